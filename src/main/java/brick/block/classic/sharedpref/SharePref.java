/*
 * Wraps Android's default SharedPreferences for the given Context, giving typed string, int and
 * boolean setters and getters. Each getter returns the caller's default when the key is absent.
 * Nothing is cached, and instances built on the same app context share one preferences file.
 */
package brick.block.classic.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePref {
	protected Context mContext;

	public SharePref(Context context) {
		mContext = context;
	}

	public void set(String keyName, String keyValue) {
		SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor edit = mPreference.edit();
		edit.putString(keyName, keyValue);
		// commit() writes to disk synchronously on the calling thread and returns a success flag,
		// which is ignored here.
		edit.commit();
	}

	public void set(String keyName, int keyValue) {
		SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor edit = mPreference.edit();
		edit.putInt(keyName, keyValue);
		edit.commit();

	}

	public void set(String keyName, boolean keyValue) {
		SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor edit = mPreference.edit();
		edit.putBoolean(keyName, keyValue);
		edit.commit();
	}

	public String getString(String keyName, String default_value) {
		SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);

		return mPreference.getString(keyName, default_value);
	}

	/**
	 * Throws ClassCastException if the key was stored with a different type, for example by
	 * set(String, String).
	 */
	public int getInt(String keyName, int default_value) {
		SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);

		return mPreference.getInt(keyName, default_value);
	}

	public boolean getBoolean(String keyName, boolean default_value) {
		SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
		return mPreference.getBoolean(keyName, default_value);

	}
}
