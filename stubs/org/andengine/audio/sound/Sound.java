/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.audio.sound;

import java.util.concurrent.atomic.AtomicInteger;

/** A sound effect that counts how often it was played and makes no noise. */
public class Sound {
	private final AtomicInteger mPlayCount = new AtomicInteger();

	public void play() {
		mPlayCount.incrementAndGet();
	}

	public int getPlayCount() {
		return mPlayCount.get();
	}
}
