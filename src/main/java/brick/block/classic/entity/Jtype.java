/*
 * Four-cell piece made of a row or column of three plus one corner cell, in four orientations,
 * built like Itype. onCreate, onLoadResources and onLoadScene must run in that order; the last
 * attaches a transparent 192-unit container at x = 240 with its cells in orientation 0. move and
 * moveTouch shift only the container. changeStyle steps through orientations 0 to 3 and back to 0
 * when there is room, while setPositionWithStyle jumps to an orientation without that check.
 */
package brick.block.classic.entity;

import com.baselib.base.BaseGame;
import com.baselib.mylog.Log;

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

public class Jtype extends BaseStyle {
	private int color;
	private Sprite[] sprObj = new Sprite[4];
	Engine mEngine;

	private Rectangle recJType;
	private int mStyle = 0;
	private int mType = 0;
	private BitmapTextureAtlas btaJstyle;
	private ITextureRegion trJstyle;
	private BaseGame mBasegame;
	/**
	 * Offset pairs per orientation, in 48-unit cells: style 0 is a cell at top left above a row of
	 * three, and style 2 is a row of three with a cell below its right end.
	 */
	protected int[] posXStyle0 = { 0, 0, 48, 96 };
	protected int[] posYStyle0 = { 0, 48, 48, 48 };

	/**
	 * Styles 1 and 3 are columns of three at x = 48, with the extra cell top right for 1 and
	 * bottom left for 3.
	 */
	protected int[] posXStyle1 = { 48, 96, 48, 48 };
	protected int[] posYStyle1 = { 0, 0, 48, 96 };

	protected int[] posXStyle2 = { 0, 48, 96, 96 };
	protected int[] posYStyle2 = { 0, 0, 0, 48 };

	protected int[] posXStyle3 = { 48, 48, 48, 0 };
	protected int[] posYStyle3 = { 0, 48, 96, 96 };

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
		Log.e("Jtype", "Jtype + color = " + this.color);
		btaJstyle = new BitmapTextureAtlas(mEngine.getTextureManager(),
				48, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		trJstyle = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(btaJstyle, mBasegame, "cubic"
						+ color + ".png", 0, 0);
		btaJstyle.load();

	}

	@Override
	public void onDestroy() {
		// All four cells share this one texture region, so unloading it affects every cell.
		btaJstyle.unload();
	}

	@Override
	public void onLoadScene(Entity pScene) {
		this.mScene = pScene;
		recJType = new Rectangle(240, 0, 192, 192,
				mEngine.getVertexBufferObjectManager());
		recJType.setColor(Color.TRANSPARENT);
		mScene.attachChild(recJType);

		for (int i = 0; i < sprObj.length; i++) {
			sprObj[i] = new Sprite(posXStyle0[i],
					posYStyle0[i], trJstyle,
					mEngine.getVertexBufferObjectManager());
			recJType.attachChild(sprObj[i]);

		}

	}

	public void move(int yObj) {

		recJType.setPosition(recJType.getX(), recJType.getY() + yObj);
	}
	public void moveTouch(int xObj) {

		recJType.setPosition(recJType.getX() + xObj, recJType.getY());
	}

	// rotates to the next of the four orientations while there is room below
	public void changeStyle(int typeStyle) {

		// Turning to the tall styles 1 and 3 (144 high) needs y below 816, and turning to the wide
		// styles 2 and 0 (96 high) needs y below 864, so the shape ends above 960. For example, at
		// y = 840 from style 0 nothing changes.
		switch (typeStyle) {
		case 0:
			if (recJType.getY() < 816) {
				this.setStyle(1);
				for (int i = 0; i < sprObj.length; i++) {
					sprObj[i].setPosition(posXStyle1[i], posYStyle1[i]);
				}
			}

			break;

		case 1:
			if (recJType.getY() < 864) {
				this.setStyle(2);
				for (int i = 0; i < sprObj.length; i++) {
					sprObj[i].setPosition(posXStyle2[i], posYStyle2[i]);
				}
			}
			break;
		case 2:
			if (recJType.getY() < 816) {
				this.setStyle(3);
				for (int i = 0; i < sprObj.length; i++) {
					sprObj[i].setPosition(posXStyle3[i], posYStyle3[i]);
				}
			}
			break;
		case 3:
			if (recJType.getY() < 864) {
				this.setStyle(0);
				for (int i = 0; i < sprObj.length; i++) {
					sprObj[i].setPosition(posXStyle0[i], posYStyle0[i]);
				}
			}
			break;
		}

	}

	/**
	 * pos runs 0 to 3; other values throw ArrayIndexOutOfBoundsException.
	 */
	public Sprite getObjStyle(int pos) {
		return sprObj[pos];
	}

	/**
	 * mType is never assigned here, so this returns 0.
	 */
	public int getType() {
		return mType;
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
		return recJType;

	}
	/**
	 * Values outside 0 to 3 still become the style but leave the cells where they are.
	 */
	public void setPositionWithStyle(int style){
		this.setStyle(style);
		switch (style) {
		case 0:
			
			for (int i = 0; i < sprObj.length; i++) {
				sprObj[i].setPosition(this.posXStyle0[i], this.posYStyle0[i]);
			}
			break;
		case 1:
			for (int i = 0; i < sprObj.length; i++) {
				sprObj[i].setPosition(this.posXStyle1[i], this.posYStyle1[i]);
			}
			break;
		case 2:
			for (int i = 0; i < sprObj.length; i++) {
				sprObj[i].setPosition(this.posXStyle2[i], this.posYStyle2[i]);
			}
			break;
		case 3:
			for (int i = 0; i < sprObj.length; i++) {
				sprObj[i].setPosition(this.posXStyle3[i], this.posYStyle3[i]);
			}
			break;
			
		}
	}
	/**
	 * Removes the container, which carries all four cells as children, and unloads the cell
	 * texture.
	 */
	public void recycleItem() {
		mBasegame.removeEntity(recJType);
		onDestroy();

	}
}
