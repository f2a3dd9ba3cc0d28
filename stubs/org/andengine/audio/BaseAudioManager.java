/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.audio;

/** Holds the master volume of the sounds or tracks it makes. */
public class BaseAudioManager {
	private volatile float mMasterVolume = 1;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
