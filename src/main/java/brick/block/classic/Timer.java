package brick.block.classic;

import gioi.developer.mylib.util.UtilFormat;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Play's clock: counts seconds up, or down to 0, while started, and shows each value on Play's time
 * label. It ticks on the engine, so it runs while Play is resumed.
 */
public class Timer {
	private Play mPlay;
	private int mStartTime;
	private int mTime;
	private boolean countDown;
	private TimerHandler mTimerHandler;

	public Timer(Play play, int seconds, boolean countDown) {
		this.mPlay = play;
		this.mStartTime = seconds;
		this.mTime = seconds;
		this.countDown = countDown;
	}

	/**
	 * Starts the clock if it is stopped; a running clock goes on as it is.
	 */
	public void start() {
		if (mTimerHandler != null) {
			return;
		}
		mTimerHandler = new TimerHandler(1, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (countDown) {
					if (mTime > 0) {
						mTime--;
					}
				} else {
					mTime++;
				}
				mPlay.setTextTime(UtilFormat.getTime(mTime));
			}
		});
		mPlay.getEngine().registerUpdateHandler(mTimerHandler);
	}

	public void stop() {
		if (mTimerHandler != null) {
			mPlay.getEngine().unregisterUpdateHandler(mTimerHandler);
			mTimerHandler = null;
		}
	}

	/**
	 * Goes back to the first value; a running clock keeps running.
	 */
	public void resetTimer() {
		mTime = mStartTime;
		mPlay.setTextTime(UtilFormat.getTime(mTime));
	}

	public int getmTime() {
		return mTime;
	}
}
