/*
 * Wraps common Android intents: a short toast, a text/plain share through the system chooser, and
 * store pages. Each store method builds a market: link and an https link for the same app or
 * publisher, and hands both to openStore.
 */
package gioi.developer.mylib.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Toasts, sharing and the store pages. A store link opens in the store app, or in the browser when
 * no store app is there.
 */
public class UtilLib {
	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showDetailApp(Context context, String packageName) {
		openStore(context, "market://details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName);
	}

	public static void nextMyListAppOnGooglePlay(Context context, String publisher) {
		openStore(context, "market://search?q=pub:" + publisher, "https://play.google.com/store/apps/developer?id=" + publisher);
	}

	public static void showDialogShare(Context context, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(share, "Share"));
	}

	private static void openStore(Context context, String storeLink, String webLink) {
		try {
			// The market: link is tried first. When no activity can handle it,
			// ActivityNotFoundException sends the user to the web link instead.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
		}
	}
}
