/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.audio.music;

/** A music track that keeps its state (playing, looping, volume) and makes no noise. */
public class Music {
	private volatile boolean mPlaying, mLooping;
	private volatile float mVolume = 1;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public float getVolume() {
		return mVolume;
	}
}
