/*
 * Tests Home's buttons through taps on the game view: the sound and music switches and their saved
 * preferences, the store and publisher links, the app strip, the click sound, the analytics calls
 * on start and stop, and Play's share button. Sound and music run off the test thread, so those
 * checks poll with waitFor. Started intents are read back from the activity's shadow, which
 * records them instead of running them.
 */
package brick.block.classic;

import static brick.block.classic.GameTest.field;
import static brick.block.classic.GameTest.idle;
import static brick.block.classic.GameTest.tap;
import static brick.block.classic.GameTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home's own buttons, and Play's share button. */
@RunWith(RobolectricTestRunner.class)
public class HomeButtonsTest {

	private static Home startHome() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// Runs posted main-looper work so that the scene is ready for taps.
		idle(0.1);
		return home;
	}

	private static boolean pref(Home home, String key) {
		// A key that was never written reads as true, so both switches count as on by default.
		return PreferenceManager.getDefaultSharedPreferences(home).getBoolean(key, true);
	}

	/** Sounds and music are played on threads of their own. */
	private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// Polls up to 200 times, 10 ms apart (about two seconds), then asserts once more so that a
		// timeout fails the test.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(10);
		}
		assertTrue(condition.call());
	}

	@Test
	public void soundIconTurnsSoundsOffAndOn() {
		Home home = startHome();
		AnimatedSprite sound = field(home, "animsprSound");
		tap(home, sound);
		// Tile 1 is the off icon. The first tap mutes the sound manager and stores isSound false;
		// the second tap restores tile 0, volume 1 and true.
		assertEquals(1, sound.getCurrentTileIndex());
		assertEquals(0, home.getEngine().getSoundManager().getMasterVolume(), 0);
		assertFalse(pref(home, "isSound"));
		tap(home, sound);
		assertEquals(0, sound.getCurrentTileIndex());
		assertEquals(1, home.getEngine().getSoundManager().getMasterVolume(), 0);
		assertTrue(pref(home, "isSound"));
	}

	@Test
	public void musicIconTurnsMusicOffAndOnAndMusicPlaysWhileHomeIsResumed() throws Exception {
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		final Home home = controller.get();
		final Music music = home.getManagerSound().musicBG;
		// Music starts on its own after setup, so the test waits for it before toggling.
		waitFor(() -> music.isPlaying());
		AnimatedSprite icon = field(home, "animsprMusic");
		tap(home, icon);
		assertEquals(1, icon.getCurrentTileIndex());
		assertEquals(0, home.getEngine().getMusicManager().getMasterVolume(), 0);
		assertFalse(pref(home, "isMusic"));
		tap(home, icon);
		assertEquals(0, icon.getCurrentTileIndex());
		assertEquals(1, home.getEngine().getMusicManager().getMasterVolume(), 0);
		assertTrue(pref(home, "isMusic"));
		controller.pause();
		// Pausing Home must stop the music.
		waitFor(() -> !music.isPlaying());
	}

	@Test
	public void savedSwitchesAreShownAndAppliedWhenHomeAndPlayStart() throws Exception {
		Home first = startHome();
		tap(first, (Entity) field(first, "animsprSound"));
		tap(first, (Entity) field(first, "animsprMusic"));
		// A second Home reads back the switches the first one saved, both off.
		Home home = startHome();
		assertEquals(1, ((AnimatedSprite) field(home, "animsprSound")).getCurrentTileIndex());
		assertEquals(1, ((AnimatedSprite) field(home, "animsprMusic")).getCurrentTileIndex());
		assertEquals(0, home.getEngine().getMusicManager().getMasterVolume(), 0);
		tap(home, (Entity) field(home, "btn_Rate"));
		// A click would play on another thread, so the sleep gives it time to happen before the
		// count is checked to be 0.
		Thread.sleep(100);
		assertEquals(0, ((Sound) field(home.getManagerSound(), "clickButton")).getPlayCount());
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		assertEquals(0, play.getEngine().getMusicManager().getMasterVolume(), 0);
		// Play applies the same saved switches: music muted and sound off.
		assertFalse(play.getManagerSound().isSound());
	}

	@Test
	public void rateIconOpensThisAppsStorePage() {
		Home home = startHome();
		tap(home, (Entity) field(home, "btn_Rate"));
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The package in the link is the app's own, brick.block.classic.
		assertEquals("market://details?id=brick.block.classic", intent.getDataString());
	}

	@Test
	public void moreAppsButtonAndIconOpenThePublishersList() {
		Home home = startHome();
		// Both the button and the icon must open the same publisher search.
		for (String name : new String[] { "sprMoreApp", "btn_More" }) {
			tap(home, (Entity) field(home, name));
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://search?q=pub:MiniStoreGame", intent.getDataString());
		}
	}

	@Test
	public void eachStripIconOpensItsAppsStorePageAndASlideOffOpensNothing() {
		Home home = startHome();
		String[] apps = { "imo.brick.breaker", "imosys.brickblock.classic", "tarzan.king.jungle", "com.example.loderunner2.face2face",
				"block.clever", "solitaire.classic", "com.arcade.emotionlink" };
		Entity strip = field(home, "bgApp_SP");
		assertEquals(7, strip.getChildCount());
		for (int i = 0; i < 7; i++) {
			tap(home, strip.getChildByIndex(i));
			// Icons are checked in child order against apps, so the strip's order is part of the
			// test.
			assertEquals("market://details?id=" + apps[i], shadowOf(home).getNextStartedActivity().getDataString());
		}
		float[] icon = GameTest.sceneCenter(strip.getChildByIndex(3));
		touch(home, MotionEvent.ACTION_DOWN, icon[0], icon[1]);
		touch(home, MotionEvent.ACTION_MOVE, icon[0], icon[1] - 100);
		touch(home, MotionEvent.ACTION_UP, icon[0], icon[1] - 100);
		// Pressing icon 3 and sliding 100 up before release must start no activity.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void everyButtonPressPlaysTheClickSound() throws Exception {
		Home home = startHome();
		final Sound click = field(home.getManagerSound(), "clickButton");
		String[] buttons = { "sprPlay", "sprLoadgame", "sprHighScore", "sprMoreApp", "animsprSound", "btn_More", "btn_Rate" };
		for (int i = 0; i < buttons.length; i++) {
			Entity button = field(home, buttons[i]);
			float[] place = GameTest.sceneCenter(button);
			touch(home, MotionEvent.ACTION_DOWN, place[0], place[1]);
			// Each press slides 200 up before release, yet the click count must still reach i + 1,
			// one click per button. For example, it is 3 after sprHighScore.
			touch(home, MotionEvent.ACTION_MOVE, place[0], place[1] - 200);
			touch(home, MotionEvent.ACTION_UP, place[0], place[1] - 200);
			final int count = i + 1;
			waitFor(() -> click.getPlayCount() == count);
		}
	}

	@Test
	public void startAndStopGoThroughAnalytics() {
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		EasyTracker tracker = EasyTracker.getInstance(controller.get());
		// The last hit sent must be an event with screen name and category HomeScreen.
		Map<String, String> hit = tracker.getSentHits().get(tracker.getSentHits().size() - 1);
		assertEquals("HomeScreen", hit.get("&cd"));
		assertEquals("event", hit.get("&t"));
		assertEquals("HomeScreen", hit.get("&ec"));
		assertEquals(controller.get(), tracker.getActivity());
		controller.pause().stop();
		// The tracker holds the activity while it runs and drops it once it stops.
		assertNull(tracker.getActivity());
	}

	@Test
	public void shareButtonSharesTheStoreLinkOncePlayHasStarted() {
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		Entity share = field(play, "sprShare");
		tap(play, share);
		// Before the game has started, share opens nothing.
		assertNull(shadowOf(play).getNextStartedActivity());
		play = GameTest.startPlay(0);
		tap(play, (Entity) field(play, "sprShare"));
		Intent chooser = shadowOf(play).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the linkshare string followed by the app's package name, carried in
		// an ACTION_SEND inside a chooser.
		assertEquals(play.getString(R.string.linkshare) + "brick.block.classic", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
