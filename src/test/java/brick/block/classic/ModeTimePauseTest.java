/*
 * Drives Home's mode dialog and Play's pause dialog by tapping their entities and letting time
 * pass, then reads the outcome from fields, the started intent and the default shared preferences.
 * Choosing a mode is expected to store a number under "play" (0 for Classic, 4 for Time) before
 * Play starts. The time mode must count a five-minute clock down and end in the cleared dialog. A
 * dialog counts as shown when its recDialog is at y 0 and hidden at y -1280, so each tap is
 * followed by a wait long enough for the slide to finish.
 */
package brick.block.classic;

import static brick.block.classic.GameTest.field;
import static brick.block.classic.GameTest.idle;
import static brick.block.classic.GameTest.startPlay;
import static brick.block.classic.GameTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's mode dialog, the time mode and Play's pause dialog. */
@RunWith(RobolectricTestRunner.class)
public class ModeTimePauseTest {

	/** Opens the mode dialog and taps one of its parts: 1 Classic, 2 Time, 3 Puzzle, 4 Back. */
	private static void chooseMode(Home home, int button) {
		tap(home, (Entity) field(home, "sprPlay"));
		idle(0.6);
		Entity dialog = field(field(home, "mDialogChallengeMode"), "recDialog");
		// The check before the tap fails if 0.6 s was not enough for the dialog to slide in; the
		// one after checks it slid out again.
		assertEquals(0, dialog.getY(), 0);
		// The choices are children of the dialog's first child, indexed as in the Javadoc above.
		tap(home, dialog.getChildByIndex(0).getChildByIndex(button));
		idle(0.6);
		assertEquals(-1280, dialog.getY(), 0);
	}

	private static void assertMenuIsBack(Home home) {
		// The menu is back when recButton has returned to x 0 and the dialog background sits off
		// screen at y -1280.
		assertEquals(0, ((Entity) field(home, "recButton")).getX(), 0);
		assertEquals(-1280, ((Entity) field(home, "recBgDialog")).getY(), 0);
	}

	@Test
	public void classicAndTimeStartPlayInTheirModes() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		chooseMode(home, 1);
		// Robolectric's getNextStartedActivity removes the intent it returns, so the check after
		// the second choice sees only the second start.
		assertEquals(Play.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(home).getInt("play", -1));
		assertMenuIsBack(home);
		chooseMode(home, 2);
		assertEquals(Play.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals(4, PreferenceManager.getDefaultSharedPreferences(home).getInt("play", -1));
	}

	@Test
	public void backBringsTheMenuBack() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		chooseMode(home, 4);
		idle(0.5);
		assertMenuIsBack(home);
		// Back must start no activity at all.
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void timeModeCountsDownFromFiveMinutesAndEndsWithTheClearedDialog() {
		Play play = startPlay(4);
		Text time = field(play, "txtTime");
		assertEquals("05:00", time.getText());
		idle(1);
		assertEquals("04:59", time.getText());
		// Setting the score to 200 and the timer's remaining time to one second lets the next
		// idle(1) reach 00:00 without a five-minute wait; the 200 must then show in the cleared
		// dialog.
		GameTest.setField(play, "mScore", 200);
		GameTest.setField(field(play, "mTimer"), "mTime", 1);
		idle(1);
		assertEquals("00:00", time.getText());
		// The extra 1.1 s gives the cleared dialog time to slide in after the clock reaches zero.
		idle(1.1);
		Entity dialog = field(field(play, "mDialogCleared"), "recDialog");
		assertEquals(0, dialog.getY(), 0);
		assertEquals("SCORE: 200", ((Text) field(field(play, "mDialogCleared"), "txtScore")).getText());
	}

	@Test
	public void pauseStopsPieceAndClockResumeGoesOnRestartStartsAfreshHomeCloses() {
		Play play = startPlay(4);
		idle(1);
		Text time = field(play, "txtTime");
		int row = play.getRow();
		Entity panel = ((Entity) field(field(play, "mDialogPause"), "recDialog")).getChildByIndex(0);
		tap(play, (Entity) field(play, "sprPause"));
		// If either kept running during these two paused seconds, the row would go up by two and
		// the clock would read 04:57.
		idle(2);
		assertEquals(row, play.getRow());
		assertEquals("04:59", time.getText());

		// Child 1 of the pause panel resumes: after 1.1 s the piece must be lower and the clock
		// one second on.
		tap(play, panel.getChildByIndex(1));
		idle(1.1);
		assertTrue(play.getRow() > row);
		assertEquals("04:58", time.getText());

		// A cell and a score are set so that restart (child 2) has something to clear: cells and
		// score back to 0 and the clock back to 05:00.
		GameTest.putCell(play, 19, 0);
		GameTest.setField(play, "mScore", 300);
		tap(play, (Entity) field(play, "sprPause"));
		idle(0.6);
		tap(play, panel.getChildByIndex(2));
		assertEquals(0, GameTest.cells(play));
		assertEquals(0, play.getScore());
		assertEquals("05:00", time.getText());

		idle(0.6);
		tap(play, (Entity) field(play, "sprPause"));
		idle(0.6);
		// Child 3 of the pause panel must finish Play.
		tap(play, panel.getChildByIndex(3));
		assertTrue(play.isFinishing());
	}
}
