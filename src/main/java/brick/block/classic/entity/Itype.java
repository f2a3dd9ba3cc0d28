/*
 * Straight four-cell piece built in three steps: onCreate stores the game, engine and colour,
 * onLoadResources loads the cell texture, and onLoadScene builds a transparent container holding
 * four cell sprites. They run in that order because each step uses the fields set before it.
 * Movement shifts only the container, while changeStyle and setPositionWithStyle rearrange the
 * cells inside it between a row (style 0) and a column (style 1).
 */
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

public class Itype extends BaseStyle {
	private int color;

	private Rectangle recIType;
	private int mType = 0;
	private BitmapTextureAtlas btaIstyle;
	private ITextureRegion trIstyle;
	/**
	 * This and mEngine shadow the BaseStyle fields of the same name; onCreate fills both copies.
	 */
	private BaseGame mBasegame;
	private Sprite[] sprObj = new Sprite[4];
	Engine mEngine;
	private int mStyle;
	/**
	 * Cell offsets 48 apart, used as x for the row and as y for the column.
	 */
	private int[] posYStyle = { 0, 48, 96, 144 };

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
		btaIstyle = new BitmapTextureAtlas(mEngine.getTextureManager(),
				48, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The image comes from the asset "cubic" + colour + ".png", so each colour number needs a
		// matching file.
		trIstyle = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btaIstyle, mBasegame, "cubic"
						+ color + ".png", 0, 0);
		btaIstyle.load();

	}

	@Override
	public void onLoadScene(Entity pScene) {
		mScene = pScene;
		// 192 by 192 holds four 48-unit cells in either a row or a column.
		recIType = new Rectangle(240, 0, 192, 192,
				mEngine.getVertexBufferObjectManager());
		recIType.setColor(Color.TRANSPARENT);
		mScene.attachChild(recIType);

		for (int i = 0; i < sprObj.length; i++) {
			sprObj[i] = new Sprite(this.posYStyle[i], 0, trIstyle,
					mEngine.getVertexBufferObjectManager());
			recIType.attachChild(sprObj[i]);

		}

	}

	public void move(int yObj) {

		recIType.setPosition(recIType.getX(), recIType.getY() + yObj);
	}
	public void moveTouch(int xObj) {

		recIType.setPosition(recIType.getX() + xObj, recIType.getY());
	}

	// toggles between horizontal (0) and vertical (1) while there is room below
	public void changeStyle(int typeStyle) {
		switch (typeStyle) {
		case 0:
			// Both checks keep the new shape above 960: a column is 192 tall, so y must be below
			// 768, and a row is 48 tall, so y must be below 912. At y = 800 the switch to a column
			// is refused.
			if (recIType.getY() < 768) {
				this.setStyle(1);
				for (int i = 0; i < sprObj.length; i++) {
					sprObj[i].setPosition(0, posYStyle[i]);
				}
			}

			break;

		case 1:
			if (recIType.getY() < 912) {
				this.setStyle(0);
				for (int i = 0; i < sprObj.length; i++) {
					sprObj[i].setPosition(posYStyle[i], 0);
				}
			}
			break;
		}
	}

	public Sprite getObjStyle(int pos) {
		return sprObj[pos];
	}

	public int getType() {
		return mType;
	}

	public int getStyle() {
		return mStyle;
	}

	public void setStyle(int style) {
		this.mStyle = style;
	}

	public int getColor() {
		return color;
	}

	@Override
	public void onDestroy() {
		btaIstyle.unload();
	}

	public Rectangle getRecType() {
		return recIType;

	}
	public void setPositionWithStyle(int style){
		this.setStyle(style);
		switch (style) {
		case 0:
			
			for (int i = 0; i < sprObj.length; i++) {
				sprObj[i].setPosition(this.posYStyle[i], 0);
			}
			break;

		case 1:
			for (int i = 0; i < sprObj.length; i++) {
				sprObj[i].setPosition(0, posYStyle[i]);
			}
			break;
		}
	}
	/**
	 * Removes the container, which carries all four cells as children, and unloads the cell
	 * texture.
	 */
	public void recycleItem() {
		 mBasegame.removeEntity(recIType);
		onDestroy();

	}
}
