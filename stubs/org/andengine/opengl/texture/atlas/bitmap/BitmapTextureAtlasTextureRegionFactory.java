/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Places images from the assets (under a base path) or from files on atlases. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		int[] size = assetSize(pContext, pAssetPath);
		place(pAtlas, pX, pY, size[0], size[1]);
		return new TextureRegion(pAtlas, pX, pY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		int[] size = assetSize(pContext, pAssetPath);
		place(pAtlas, pX, pY, size[0], size[1]);
		return new TiledTextureRegion(pAtlas, pX, pY, size[0], size[1], pColumns, pRows);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas, FileBitmapTextureAtlasSource pSource, int pX, int pY) {
		place(pAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
		return new TextureRegion(pAtlas, pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	/**
	 * This only checks that the image fits inside the atlas and stores nothing on it. AndEngine
	 * also adds the image to the atlas as a source, which is drawn when the atlas loads.
	 */
	private static void place(BitmapTextureAtlas pAtlas, int pX, int pY, int pWidth, int pHeight) {
		if (pX < 0 || pY < 0 || pX + pWidth > pAtlas.getWidth() || pY + pHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied source must not exceed bounds of Texture.");
		}
	}

	private static int[] assetSize(Context pContext, String pAssetPath) {
		String path = sAssetBasePath + pAssetPath;
		try {
			InputStream in = pContext.getAssets().open(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			return new int[] { options.outWidth, options.outHeight };
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap in asset " + path, e);
		}
	}
}
