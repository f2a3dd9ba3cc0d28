/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** A typeface at one size; it measures text but draws nothing. */
public class Font {
	private final BitmapTextureAtlas mTexture;
	private final float mSize;

	public Font(FontManager pFontManager, BitmapTextureAtlas pTexture, float pSize, int pColor) {
		mTexture = pTexture;
		mSize = pSize;
	}

	public void load() {
		mTexture.load();
	}

	public float getLineHeight() {
		return mSize;
	}

	/** Each character is taken as half the font size wide. */
	public float getTextWidth(CharSequence pText) {
		return pText.length() * mSize / 2;
	}
}
