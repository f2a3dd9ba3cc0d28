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
 * S-shaped piece: four cells in a 192×192 container, two orientations, each given by one pair of
 * offset arrays below; they are the cells Play.createCubic writes for each style.
 */
public class Stype extends BaseStyle {
	private int color;
	private Sprite[] sprObj = new Sprite[4];
	Engine mEngine;

	private Rectangle recSType;
	/**
	 * Starts at 0, matching the layout built in onLoadScene.
	 */
	private int mStyle = 0;
	private BitmapTextureAtlas btaSstyle;
	private ITextureRegion trSstyle;
	private BaseGame mBasegame;
	/**
	 * Style 0 is three cells wide and two tall (96); style 1 two wide and three tall (144).
	 */
	protected int[] posXStyle0 = { 48, 96, 0, 48 };
	protected int[] posYStyle0 = { 0, 0, 48, 48 };

	protected int[] posXStyle1 = { 0, 0, 48, 48 };
	protected int[] posYStyle1 = { 0, 48, 48, 96 };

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
		btaSstyle = new BitmapTextureAtlas(mEngine.getTextureManager(),
				48, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trSstyle = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btaSstyle, mBasegame, "cubic"
						+ color + ".png", 0, 0);
		btaSstyle.load();
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onLoadScene(Entity pScene) {
		this.mScene = pScene;
		recSType = new Rectangle(240, 0, 192, 192,
				mEngine.getVertexBufferObjectManager());
		recSType.setColor(Color.TRANSPARENT);
		mScene.attachChild(recSType);

		for (int i = 0; i < sprObj.length; i++) {
			sprObj[i] = new Sprite((float) posXStyle0[i],
					(float) posYStyle0[i], trSstyle,
					mEngine.getVertexBufferObjectManager());
			recSType.attachChild(sprObj[i]);
		}
	}

	public void move(int yObg) {
		recSType.setPosition(recSType.getX(), recSType.getY() + yObg);
	}

	public void moveTouch(int xObg) {
		recSType.setPosition(recSType.getX() + xObg, recSType.getY());
	}

	// toggles between the two orientations while there is room below
	public void changeStyle(int typeStyle) {
		// typeStyle is the current style. The limits are 960 minus the new shape's height: 816 +
		// 144 and 864 + 96 both give 960. At the limit itself the turn is refused.
		switch (typeStyle) {
		case 0:
			if (recSType.getY() < 816) {
				setPositionWithStyle(1);
			}
			break;
		case 1:
			if (recSType.getY() < 864) {
				setPositionWithStyle(0);
			}
			break;
		}
	}

	public int getStyle() {
		return mStyle;
	}

	public void setStyle(int mStyle) {
		this.mStyle = mStyle;
	}

	public int getColor() {
		return color;
	}

	public Rectangle getRecType() {
		return recSType;
	}

	/**
	 * Unlike changeStyle, this applies the layout with no position check.
	 */
	public void setPositionWithStyle(int style) {
		this.setStyle(style);
		int[] posX = style == 0 ? posXStyle0 : posXStyle1;
		int[] posY = style == 0 ? posYStyle0 : posYStyle1;
		for (int i = 0; i < sprObj.length; i++) {
			sprObj[i].setPosition(posX[i], posY[i]);
		}
	}

	/**
	 * Removes the container, which carries all four cells as children.
	 */
	public void recycleItem() {
		mBasegame.removeEntity(recSType);
	}
}
