/* Stand-in for Google Analytics v3, an analytics service that is not rebuilt here: hits are kept, not sent. */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/** Builds a hit as a map of parameters. */
public class MapBuilder {
	private final Map<String, String> mMap = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
		builder.set("&ev", value == null ? null : Long.toString(value));
		return builder;
	}

	public MapBuilder set(String key, String value) {
		if (value != null) {
			mMap.put(key, value);
		}
		return this;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(mMap);
	}
}
