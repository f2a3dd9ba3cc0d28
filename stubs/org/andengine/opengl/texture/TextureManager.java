/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.texture;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Keeps the textures that are loaded. */
public class TextureManager {
	private final ArrayList<BitmapTextureAtlas> mLoaded = new ArrayList<BitmapTextureAtlas>();

	public synchronized void load(BitmapTextureAtlas pTexture) {
		if (!mLoaded.contains(pTexture)) {
			mLoaded.add(pTexture);
		}
	}

	public synchronized void unload(BitmapTextureAtlas pTexture) {
		mLoaded.remove(pTexture);
	}

	public synchronized boolean isLoaded(BitmapTextureAtlas pTexture) {
		return mLoaded.contains(pTexture);
	}
}
