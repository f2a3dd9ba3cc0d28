/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** The font file must be in the assets, as a typeface is made from it. */
	public static Font createFromAsset(FontManager pFontManager, BitmapTextureAtlas pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		try {
			InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath);
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("native typeface cannot be made: " + sAssetBasePath + pAssetPath, e);
		}
		return new Font(pFontManager, pTexture, pSize, pColor);
	}
}
