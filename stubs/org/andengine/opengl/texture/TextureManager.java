/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** Keeps the textures that are loaded; there is no surface to upload them to. */
public class TextureManager {
	private final Set<Object> mLoaded = new HashSet<Object>();

	public void loadTexture(Object pTexture) {
		mLoaded.add(pTexture);
	}

	public void unloadTexture(Object pTexture) {
		mLoaded.remove(pTexture);
	}

	public int getLoadedTextureCount() {
		return mLoaded.size();
	}
}
