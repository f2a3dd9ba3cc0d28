/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.audio.sound;

import java.util.concurrent.atomic.AtomicInteger;

/** A sound effect that counts how often it was played and makes no noise. */
public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;
	private final AtomicInteger mPlayCount = new AtomicInteger();

	public Sound(SoundManager pSoundManager, String pAssetPath) {
		mSoundManager = pSoundManager;
		mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public void play() {
		mPlayCount.incrementAndGet();
	}

	public int getPlayCount() {
		return mPlayCount.get();
	}

	public float getActualVolume() {
		return mSoundManager.getMasterVolume();
	}
}
