/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Makes silent sounds; no audio file is read, so the base path is not used. */
public class SoundFactory {
	public static void setAssetBasePath(String pAssetBasePath) {
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		return new Sound();
	}
}
