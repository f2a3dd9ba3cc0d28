/* Stand-in for Google Analytics v3, an analytics service that is not rebuilt here: hits are kept, not sent. */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One tracker per process: values set on it go into every hit; sent hits are kept in a list. */
public class EasyTracker {
	private static EasyTracker sInstance;
	private final Map<String, String> mValues = new HashMap<String, String>();
	private final List<Map<String, String>> mSent = new ArrayList<Map<String, String>>();
	private Activity mActivity;

	public static synchronized EasyTracker getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public synchronized void set(String key, String value) {
		mValues.put(key, value);
	}

	public synchronized void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(mValues);
		hit.putAll(params);
		mSent.add(hit);
	}

	public synchronized List<Map<String, String>> getSentHits() {
		return new ArrayList<Map<String, String>>(mSent);
	}

	public synchronized void activityStart(Activity activity) {
		mActivity = activity;
	}

	public synchronized void activityStop(Activity activity) {
		if (mActivity == activity) {
			mActivity = null;
		}
	}

	public synchronized Activity getActivity() {
		return mActivity;
	}
}
