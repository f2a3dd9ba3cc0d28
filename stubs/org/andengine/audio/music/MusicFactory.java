/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Makes silent tracks; no audio file is read, so the base path is not used. */
public class MusicFactory {
	public static void setAssetBasePath(String pAssetBasePath) {
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		return new Music();
	}
}
