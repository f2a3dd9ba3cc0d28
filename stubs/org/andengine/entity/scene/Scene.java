/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Root of an entity tree. A touch goes first to the area or listener bound to the gesture, then
 * to the registered areas that contain it (front to back: last registered first, or the other
 * way), then to the scene touch listener.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mBindAreaOnDown, mBindAreaOnMove, mBindListenerOnDown, mFrontToBack;
	private ITouchArea mBoundArea;
	private boolean mListenerBound;

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindAreaOnDown = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mBindAreaOnMove = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
		mBindListenerOnDown = pEnabled;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		boolean ends = pEvent.isActionUp() || pEvent.isActionCancel();
		ITouchArea offered = null;
		if (pEvent.isActionDown()) {
			mBoundArea = null;
			mListenerBound = false;
		} else {
			if (mListenerBound && mOnSceneTouchListener != null) {
				mListenerBound = !ends;
				if (mOnSceneTouchListener.onSceneTouchEvent(this, pEvent)) {
					return true;
				}
			}
			offered = mBoundArea;
			if (offered != null) {
				if (ends) {
					mBoundArea = null;
				}
				if (offer(offered, pEvent)) {
					return true;
				}
			}
		}
		ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
		for (int n = 0; n < areas.size(); n++) {
			ITouchArea area = areas.get(mFrontToBack ? areas.size() - 1 - n : n);
			if (area != offered && area.contains(pEvent.getX(), pEvent.getY()) && offer(area, pEvent)) {
				if ((mBindAreaOnDown && pEvent.isActionDown()) || (mBindAreaOnMove && pEvent.isActionMove())) {
					mBoundArea = ends ? null : area;
				}
				return true;
			}
		}
		if (mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent)) {
			mListenerBound = mBindListenerOnDown && pEvent.isActionDown();
			return true;
		}
		return false;
	}

	private boolean offer(ITouchArea pArea, TouchEvent pEvent) {
		float[] local = pArea.convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY());
		return pArea.onAreaTouched(pEvent, local[0], local[1]);
	}
}
