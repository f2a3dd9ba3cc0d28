package brick.block.classic.entity;

import com.baselib.base.BaseGame;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

/**
 * Square piece: four cells, two by two, in a 192×192 container. It has one style, which a turn
 * keeps.
 */
public class Otype extends BaseStyle {
	private int color;
	private Sprite[] sprObj = new Sprite[4];
	Engine mEngine;

	private Rectangle recOType;
	private int mStyle = 0;
	private BitmapTextureAtlas btaOstyle;
	private ITextureRegion trOstyle;
	private BaseGame mBasegame;
	private int[] posXStyle0 = { 0, 48, 0, 48 };
	private int[] posYStyle0 = { 0, 0, 48, 48 };

	@Override
	public void onCreate(BaseGame pBasegame, Engine pEngine, Camera pCamera,
			int pColor) {
		this.init(pBasegame, pEngine, pCamera);
		this.mEngine = pEngine;
		this.mBasegame = pBasegame;
		this.color = pColor;
	}

	@Override
	public void onLoadResources() {
		btaOstyle = new BitmapTextureAtlas(mEngine.getTextureManager(),
				48, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trOstyle = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btaOstyle, mBasegame, "cubic"
						+ color + ".png", 0, 0);
		btaOstyle.load();
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onLoadScene(Entity pScene) {
		this.mScene = pScene;
		recOType = new Rectangle(240, 0, 192, 192,
				mEngine.getVertexBufferObjectManager());
		recOType.setColor(Color.TRANSPARENT);
		mScene.attachChild(recOType);

		for (int i = 0; i < sprObj.length; i++) {
			sprObj[i] = new Sprite((float) posXStyle0[i],
					(float) posYStyle0[i], trOstyle,
					mEngine.getVertexBufferObjectManager());
			recOType.attachChild(sprObj[i]);
		}
	}

	public void move(int yObg) {
		recOType.setPosition(recOType.getX(), recOType.getY() + yObg);
	}

	public void moveTouch(int xObg) {
		recOType.setPosition(recOType.getX() + xObg, recOType.getY());
	}

	/**
	 * A square looks the same turned, so it stays in style 0.
	 */
	public void changeStyle() {
		mStyle = 0;
	}

	public int getStyle() {
		return mStyle;
	}

	public int getColor() {
		return color;
	}

	public Rectangle getRecType() {
		return recOType;
	}

	/**
	 * Removes the container, which carries all four cells as children.
	 */
	public void recycleItem() {
		mBasegame.removeEntity(recOType);
	}
}
