package gioi.developer.mylib.util;

import java.util.Locale;

/**
 * Text formats.
 */
public class UtilFormat {
	/**
	 * Seconds as mm:ss, for example 300 gives 05:00.
	 */
	public static String getTime(int seconds) {
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
