/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * A modifier that runs for a duration, sets a value that goes from one number to another over it
 * and tells its listeners when it starts and when it ends.
 */
public class EntityModifier implements IEntityModifier {
	private final float mDuration, mFrom, mTo;
	private float mElapsed;
	private boolean mStarted, mFinished;
	private final ArrayList<IModifierListener<IEntity>> mListeners = new ArrayList<IModifierListener<IEntity>>();

	protected EntityModifier(float pDuration, float pFrom, float pTo, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		if (pListener != null) {
			mListeners.add(pListener);
		}
	}

	/** Sets the value on the entity; the base class has none to set. */
	protected void onSetValue(Entity pEntity, float pValue) {
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onSetValue((Entity) pItem, mFrom);
			notifyStarted(pItem);
		}
		float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
		mElapsed += used;
		float percent = mDuration <= 0 ? 1 : Math.min(1, mElapsed / mDuration);
		onSetValue((Entity) pItem, mFrom + (mTo - mFrom) * percent);
		if (mElapsed >= mDuration) {
			mFinished = true;
			notifyFinished(pItem);
		}
		return used;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	public float getDuration() {
		return mDuration;
	}

	public void addModifierListener(IModifierListener<IEntity> pListener) {
		mListeners.add(pListener);
	}

	protected void notifyStarted(IEntity pItem) {
		for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
			listener.onModifierStarted(this, pItem);
		}
	}

	protected void notifyFinished(IEntity pItem) {
		for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
