package gioi.developer.mylib;

import android.os.Handler;
import android.os.Looper;

import gioi.developer.mylib.myinterface.IHandler;

/**
 * Runs work on the main thread. The handler is kept between calls; clear drops it, so the next
 * call binds a new one to the current main looper.
 */
public class MyLibUtil {
	private static Handler mHandler;

	public static void clear() {
		mHandler = null;
	}

	public static void handlerDoWork(final IHandler mIHandler) {
		if (mHandler == null) {
			mHandler = new Handler(Looper.getMainLooper());
		}
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}
}
