/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite that shows one tile at a time and can step through tiles over time. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mDurations;
	private int[] mFrames;
	private boolean mLoop, mRunning;
	private int mFrame;
	private long mFrameElapsed;
	private IAnimationListener mListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * This stub extends Sprite and keeps the tile index itself, unlike AndEngine, where
	 * AnimatedSprite extends TiledSprite, so code that expects a TiledSprite will not accept it.
	 */
	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTiledTextureRegion().getTileCount()) {
			throw new IndexOutOfBoundsException("tile " + pTileIndex);
		}
		mCurrentTileIndex = pTileIndex;
	}

	/** Shows pFrames[i] for pDurations[i] milliseconds each, once or in a loop. */
	public void animate(long[] pDurations, int[] pFrames, boolean pLoop, IAnimationListener pListener) {
		mDurations = pDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mListener = pListener;
		mFrame = 0;
		mFrameElapsed = 0;
		mRunning = true;
		setCurrentTileIndex(mFrames[0]);
		if (mListener != null) {
			mListener.onAnimationStarted(this, mLoop ? -1 : 1);
		}
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mRunning && !isIgnoreUpdate()) {
			mFrameElapsed += Math.round(pSecondsElapsed * 1000);
			while (mRunning && mFrameElapsed >= mDurations[mFrame]) {
				mFrameElapsed -= mDurations[mFrame];
				int old = mFrames[mFrame];
				if (mFrame + 1 < mFrames.length) {
					mFrame++;
				} else if (mLoop) {
					mFrame = 0;
					if (mListener != null) {
						mListener.onAnimationLoopFinished(this, -1, -1);
					}
				} else {
					mRunning = false;
					if (mListener != null) {
						mListener.onAnimationFinished(this);
					}
					break;
				}
				setCurrentTileIndex(mFrames[mFrame]);
				if (mListener != null) {
					mListener.onAnimationFrameChanged(this, old, mFrames[mFrame]);
				}
			}
		}
		super.onUpdate(pSecondsElapsed);
	}

	public static interface IAnimationListener {
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
