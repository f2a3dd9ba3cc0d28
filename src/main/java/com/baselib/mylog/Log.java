package com.baselib.mylog;

/**
 * Error log that writes only while debug is on.
 */
public class Log {
	private static boolean isDebug = false;

	public static void setDebug(boolean debug) {
		isDebug = debug;
	}

	public static void e(String tag, String msg) {
		if (isDebug) {
			android.util.Log.e(tag, msg);
		}
	}
}
