/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A typeface at one size and colour; it measures text but draws nothing. */
public class Font {
	private final BitmapTextureAtlas mTexture;
	private final float mSize;
	private final int mColor;
	private boolean mLoaded;

	public Font(FontManager pFontManager, BitmapTextureAtlas pTexture, float pSize, int pColor) {
		mTexture = pTexture;
		mSize = pSize;
		mColor = pColor;
	}

	public void load() {
		mLoaded = true;
		mTexture.load();
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public float getLineHeight() {
		return mSize;
	}

	public int getColor() {
		return mColor;
	}

	/** Each character is taken as half the font size wide. */
	public float getTextWidth(CharSequence pText) {
		return pText.length() * mSize / 2;
	}
}
