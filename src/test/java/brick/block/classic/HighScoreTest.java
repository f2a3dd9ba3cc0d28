/*
 * Tests high scores end to end under Robolectric. gameOver ends a classic game with a chosen score
 * by filling the board, and saveName answers the name dialog that game over opens. scores and
 * store read and write the Database directly, opening and closing it around each use.
 */
package brick.block.classic;

import static brick.block.classic.GameTest.field;
import static brick.block.classic.GameTest.idle;
import static brick.block.classic.GameTest.setField;
import static brick.block.classic.GameTest.startPlay;
import static brick.block.classic.GameTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import brick.block.classic.database.Database;
import brick.block.classic.dialog.DialogSaveName;
import brick.block.classic.obj.Score;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Top-ten scores: asked for at game over, listed on Home. */
@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	/** Plays a classic game to its end with the given score. */
	private static Play gameOver(int score) {
		Play play = startPlay(0);
		// mScore is set by reflection so that the game ends with exactly this score.
		setField(play, "mScore", score);
		GameTest.fillToTheTop(play);
		// With every row from 1 down filled, the piece can't leave row 0, and 1.7 s of clock lets
		// the game reach game over.
		idle(1.7);
		return play;
	}

	private static ArrayList<Score> scores() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.openDatabase();
		ArrayList<Score> scores = database.getListHighScore();
		database.closeDatabase();
		return scores;
	}

	private static void store(int... points) {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.openDatabase();
		for (int score : points) {
			// Each name is P plus the score, so 1200 is stored as P1200, which the Home test reads
			// back. Every entry gets level 1.
			database.addHighScore(new Score("P" + score, score, 1));
		}
		database.closeDatabase();
	}

	private static void saveName(String name) {
		DialogSaveName dialog = (DialogSaveName) ShadowDialog.getLatestDialog();
		// Fails if game over opened no name dialog.
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
		dialog.findViewById(R.id.btn_save).performClick();
	}

	@Test
	public void topScoreAsksForANameAndStoresIt() {
		gameOver(300);
		saveName("ANNA");
		Score score = scores().get(0);
		assertEquals("ANNA", score.getmName());
		assertEquals(300, score.getmScore());
		assertEquals(1, score.getmLevel());
	}

	@Test
	public void emptyNameIsStoredAsPlayer() {
		gameOver(200);
		saveName("");
		assertEquals("Player", scores().get(0).getmName());
	}

	@Test
	public void noPointsOrAScoreBelowAFullTopTenAsksNothing() {
		gameOver(0);
		assertNull(ShadowDialog.getLatestDialog());
		// Ten stored scores with 400 as the lowest make the list full. That makes 300 too low to
		// ask for a name, and the list stays at ten.
		store(900, 800, 700, 600, 500, 400, 400, 400, 400, 400);
		gameOver(300);
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(10, scores().size());
	}

	@Test
	public void homeListsTheScoresBestFirstAndBackBringsTheMenuBack() {
		store(300, 1200, 700);
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		tap(home, (Entity) field(home, "sprHighScore"));
		idle(0.6);
		Object dialog = field(home, "mDialogHighScore");
		Text[][] rows = field(dialog, "txtRows");
		assertEquals("1.", rows[0][0].getText());
		assertEquals("P1200", rows[0][1].getText());
		assertEquals("1200", rows[0][2].getText());
		assertEquals("1", rows[0][3].getText());
		assertEquals("700", rows[1][2].getText());
		assertEquals("300", rows[2][2].getText());
		// Only three scores are stored, so the fourth row's score text is empty.
		assertEquals("", rows[3][2].getText());
		Entity menu = field(home, "recButton");
		assertEquals(-720, menu.getX(), 0);

		// Taps scene point (360, 1050). After 0.6 s the menu is back at x 0, and the dialog and
		// its background are moved up to y -1280, off the 1280-tall scene.
		tap(home, 360, 140 + 860 + 50);
		idle(0.6);
		assertEquals(0, menu.getX(), 0);
		assertEquals(-1280, ((Entity) field(home, "recBgDialog")).getY(), 0);
		assertEquals(-1280, ((Entity) field(dialog, "recDialog")).getY(), 0);
	}
}
