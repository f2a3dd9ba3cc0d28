/* Stand-in for Facebook's app events, an analytics service that is not rebuilt here: nothing is logged. */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
	public static void activateApp(Context context) {
	}

	public static void deactivateApp(Context context) {
	}
}
