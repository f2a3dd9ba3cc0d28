/*
 * Covers puzzle mode across both activities: Home's level grid with its lock and star sprites, a
 * puzzle level played in Play with its preset blocks, and the records that a clear writes to the
 * puzzle database. The level to play travels through default shared preferences, with "play" set
 * to 1 and "puzzlelevel" to the level's index. The grid must reflect the database once Home comes
 * back to the foreground. clearLevelZero sets up the shared case of level 0 cleared by one full
 * row.
 */
package brick.block.classic;

import static brick.block.classic.GameTest.cells;
import static brick.block.classic.GameTest.field;
import static brick.block.classic.GameTest.idle;
import static brick.block.classic.GameTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import brick.block.classic.database.Database;
import brick.block.classic.obj.PuzzleGameObj;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Puzzle mode: Home's level grid, a level played in Play, and what a clear stores. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

	/** Home -> Play -> Puzzle: the grid slides in; gives the level buttons' lock sprites. */
	private static Sprite[] openGrid(Home home) {
		tap(home, (Entity) field(home, "sprPlay"));
		idle(0.6);
		Entity modePanel = ((Entity) field(field(home, "mDialogChallengeMode"), "recDialog")).getChildByIndex(0);
		// Child 3 of the mode panel is Puzzle; the 1.2 s wait lets the grid slide in fully.
		tap(home, modePanel.getChildByIndex(3));
		idle(1.2);
		// Lock i belongs to level i + 1, and its parent is the tappable level button, whose first
		// child is the number text.
		return field(field(home, "mDialogPuzzle"), "sprLock");
	}

	private static Entity clearedPanel(Play play) {
		return ((Entity) field(field(play, "mDialogCleared"), "recDialog")).getChildByIndex(0);
	}

	private static List<PuzzleGameObj> puzzles() {
		// A new Database is opened on each call and closed before returning, so each read sees
		// what Play last stored.
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.openDatabase();
		List<PuzzleGameObj> list = database.getListPuzzleObject();
		database.closeDatabase();
		return list;
	}

	private static Play clearLevelZero() {
		// commit writes before returning, so the level is in place when startPlay(1) builds Play.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("puzzlelevel", 0).commit();
		Play play = GameTest.startPlay(1);
		idle(1);
		GameTest.fillRowUnderPiece(play, 19);
		GameTest.land(play);
		// The 0.6 s after landing gives the cleared dialog time to slide in.
		idle(0.6);
		return play;
	}

	@Test
	public void gridShowsLevelOneOpenAndLevelTwoLocked() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		Sprite[] locks = openGrid(home);
		assertEquals(0, ((Entity) field(field(home, "mDialogPuzzle"), "recDialog")).getY(), 0);
		assertFalse(locks[0].isVisible());
		assertTrue(locks[1].isVisible());
		assertEquals("1", ((Text) locks[0].getParent().getChildByIndex(0)).getText().toString());
		assertEquals("2", ((Text) locks[1].getParent().getChildByIndex(0)).getText().toString());
	}

	@Test
	public void levelOneStartsPlayWithItsBlocksAndAClockCountingUp() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		tap(home, openGrid(home)[0].getParent());
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Play.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(home).getInt("play", -1));
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(home).getInt("puzzlelevel", -1));

		Play play = Robolectric.buildActivity(Play.class, intent).setup().get();
		Sprite[][] board = field(play, "sprMatrixCubic");
		// Level one starts with ten board cells, some of them in row 19 at columns 0, 4, 9 and 13.
		assertEquals(10, cells(play));
		for (int col : new int[] { 0, 4, 9, 13 }) {
			assertNotNull(board[19][col]);
		}
		idle(0.1);
		tap(play, (Entity) field(play, "sprBtnPlayGame"));
		// After the 3.8 s countdown the puzzle clock reads 00:00 and then counts up, unlike the
		// time mode's countdown.
		idle(3.8);
		Text time = field(play, "txtTime");
		assertEquals("00:00", time.getText().toString());
		idle(1);
		assertEquals("00:01", time.getText().toString());
	}

	@Test
	public void clearingTheLevelShowsClearedStoresThreeStarsAndOpensTheNextInHomesGrid() {
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		// The lock sprites are taken before Home is paused and stopped, so the same sprites can be
		// checked after restart and resume bring it back.
		Sprite[] locks = field(field(controller.get(), "mDialogPuzzle"), "sprLock");
		controller.pause().stop();
		Play play = clearLevelZero();
		assertEquals(0, clearedPanel(play).getParent().getY(), 0);
		assertEquals("CLEARED", ((Text) clearedPanel(play).getChildByIndex(0)).getText().toString());
		assertEquals("SCORE: 100", ((Text) clearedPanel(play).getChildByIndex(1)).getText().toString());
		// A clear of level 0 must store three stars for it and a complete value of 1 on the second
		// entry, and level two's lock is then expected to be hidden.
		assertEquals(3, puzzles().get(0).getmStar());
		assertEquals(1, puzzles().get(1).getmComplete());

		// Child 4 of the cleared panel must finish Play; child 3 (used below) replays the level.
		tap(play, clearedPanel(play).getChildByIndex(4));
		assertTrue(play.isFinishing());
		controller.restart().resume();
		idle(0.1);
		assertFalse(locks[1].isVisible());
		Sprite[][] stars = field(field(controller.get(), "mDialogPuzzle"), "sprStar");
		// The third star of the first level must be showing.
		assertTrue(stars[0][2].isVisible());
	}

	@Test
	public void tapOnALockedLevelStartsNothing() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		// A tap on level two's button while it is locked must start nothing.
		tap(home, openGrid(home)[1].getParent());
		idle(0.6);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void replayBringsTheBlocksBackAndAClearCountsForTheSameLevel() {
		Play play = clearLevelZero();
		// Replay must put the ten preset cells back.
		tap(play, clearedPanel(play).getChildByIndex(3));
		idle(0.6);
		assertEquals(10, cells(play));
		GameTest.fillRowUnderPiece(play, 19);
		GameTest.land(play);
		idle(0.6);
		assertEquals("CLEARED", ((Text) clearedPanel(play).getChildByIndex(0)).getText().toString());
		assertEquals("SCORE: 100", ((Text) clearedPanel(play).getChildByIndex(1)).getText().toString());
		// A second clear still counts for level 0: the second entry gets no stars.
		assertEquals(0, puzzles().get(1).getmStar());
	}
}
