/*
 * Exercises the classic mode of Play: the start screen, the three-two-one countdown, falling,
 * turning, dragging, dropping, row clears, levels, game over and when the interstitial shows. Most
 * tests start with startPlay(0), move time on with idle, read private fields by name with field
 * and feed taps and touch events to the game view. The board is 14 columns by 20 rows of 48-pixel
 * cells, so positions are checked both as row and column numbers and as pixel offsets.
 */
package brick.block.classic;

import static brick.block.classic.GameTest.cells;
import static brick.block.classic.GameTest.field;
import static brick.block.classic.GameTest.idle;
import static brick.block.classic.GameTest.land;
import static brick.block.classic.GameTest.piece;
import static brick.block.classic.GameTest.startPlay;
import static brick.block.classic.GameTest.tap;
import static brick.block.classic.GameTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.File;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The classic game, played on Play's game view. */
@RunWith(RobolectricTestRunner.class)
public class PlayClassicTest {

	@Test
	public void startShowsBoardScoreLevelAndPlayButton() {
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		Entity board = field(play, "recBorder");
		// The border is 14 × 48 = 672 wide and 20 × 48 = 960 tall, placed at 23,193.
		assertEquals(23, board.getX(), 0);
		assertEquals(193, board.getY(), 0);
		assertEquals(672, board.getWidth(), 0);
		assertEquals(960, board.getHeight(), 0);
		// Score and level texts are padded with leading spaces, so the value 0 reads "  0".
		assertEquals("  0", ((Text) field(play, "txtChangeScore")).getText());
		assertEquals("  1", ((Text) field(play, "txtChangeLevel")).getText());
		assertTrue(((Entity) field(play, "sprLevel")).isVisible());
		assertFalse(((Entity) field(play, "sprTime")).isVisible());
		assertEquals(520, ((Entity) field(play, "sprBtnPlayGame")).getY(), 0);
		assertEquals(0, cells(play));
	}

	@Test
	public void playButtonCountsDownThreeTwoOneThenStarts() {
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		tap(play, (Entity) field(play, "sprBtnPlayGame"));
		AnimatedSprite countDown = field(play, "animsprDownTime");
		idle(0.1);
		// The countdown shows tiles 0, 1 and 2 about 0.9 s apart, then hides and gives way to the
		// start sprite.
		assertTrue(countDown.isVisible());
		assertEquals(0, countDown.getCurrentTileIndex());
		idle(0.9);
		assertEquals(1, countDown.getCurrentTileIndex());
		idle(0.9);
		assertEquals(2, countDown.getCurrentTileIndex());
		idle(0.9);
		assertFalse(countDown.isVisible());
		assertTrue(((Sprite) field(play, "sprStart")).isVisible());
		assertNull(field(play, "mItype"), field(play, "mJtype"));
		// A second after the start sprite it is hidden, the first piece hangs in the scene and
		// touchButton reports that input is taken.
		idle(1);
		assertFalse(((Sprite) field(play, "sprStart")).isVisible());
		assertNotNull(piece(play).getParent());
		assertTrue((Boolean) field(play, "touchButton"));
	}

	@Test
	public void pieceFallsOneRowASecond() {
		Play play = startPlay(0);
		assertEquals(0, play.getRow());
		assertEquals(5, play.getCol());
		idle(1);
		assertEquals(1, play.getRow());
		idle(1);
		assertEquals(2, play.getRow());
		// Row 2 puts the piece at y 2 × 48 = 96.
		assertEquals(96, piece(play).getY(), 0);
	}

	@Test
	public void tapRotatesThePiece() {
		Play play = startPlay(0);
		// Type 1 has a single style (STYLES in RulesTest), so turning it would change nothing; it
		// is landed to bring on another piece.
		if (play.getTypeObj() == 1) {
			land(play);
		}
		Entity piece = piece(play);
		float[] before = layout(piece);
		// A tap at 360,700 must move the style from 0 to 1 and change where the four cells sit.
		tap(play, 360, 700);
		assertEquals(1, play.getCurrentCubicStyle());
		assertFalse(java.util.Arrays.equals(before, layout(piece)));
	}

	/**
	 * Flattens the x,y of the piece's four cells so Arrays.equals can compare two layouts.
	 */
	private static float[] layout(Entity piece) {
		float[] cells = new float[8];
		for (int i = 0; i < 4; i++) {
			cells[2 * i] = piece.getChildByIndex(i).getX();
			cells[2 * i + 1] = piece.getChildByIndex(i).getY();
		}
		return cells;
	}

	@Test
	public void dragMovesOneColumnPer48PixelsAndNeverPastAWall() {
		Play play = startPlay(0);
		// One 48 px drag moves one column (5 to 6); 47 px moves none; 96 px moves two (6 to 4).
		drag(play, 48);
		assertEquals(6, play.getCol());
		drag(play, -47);
		assertEquals(6, play.getCol());
		drag(play, -96);
		assertEquals(4, play.getCol());
		// A drag far past either wall stops with the piece's leftmost cell in column 0 or its
		// rightmost in column 13.
		drag(play, -480);
		assertEquals(0, play.getCol() + edge(piece(play), false));
		drag(play, 720);
		assertEquals(13, play.getCol() + edge(piece(play), true));
	}

	/** The column, in the piece, of its leftmost or rightmost cell. */
	private static int edge(Entity piece, boolean right) {
		// The starting values are the far ends of a four-column box (columns 0 to 3), so any cell
		// moves the min or max past them.
		int edge = right ? 0 : 3;
		for (int i = 0; i < 4; i++) {
			// The child's x is cut to int, then divided by 48, giving the column inside the piece.
			int col = (int) piece.getChildByIndex(i).getX() / 48;
			edge = right ? Math.max(edge, col) : Math.min(edge, col);
		}
		return edge;
	}

	/** One gesture that moves in steps of 48 px or less, as a finger does. */
	private static void drag(Play play, int dx) {
		touch(play, MotionEvent.ACTION_DOWN, 200, 600);
		int step = dx > 0 ? 48 : -48;
		int x = 200;
		// For dx -96, step is -48: moves go to x 152 and 104, then 48 + 48 ≤ 96 holds no longer
		// once moved is -96, so the loop stops.
		for (int moved = 0; Math.abs(moved) + 48 <= Math.abs(dx); moved += step) {
			x += step;
			touch(play, MotionEvent.ACTION_MOVE, x, 600);
		}
		// For dx -47 the loop does nothing; Java's % keeps the sign, so -47 % 48 is -47 and the
		// one move goes to x 153.
		if (Math.abs(dx) % 48 != 0) {
			x += dx % 48;
			touch(play, MotionEvent.ACTION_MOVE, x, 600);
		}
		touch(play, MotionEvent.ACTION_UP, x, 600);
	}

	@Test
	public void swipeDownDropsThePieceFastAndItBecomesCellsWhileThePreviewPieceFallsNext() {
		Play play = startPlay(0);
		// The next type is read before the drop, because it must become the falling type once the
		// landed piece turns into four cells and the new piece starts at row 0.
		int next = play.getNextCubic();
		GameTest.swipeDown(play);
		idle(0.7);
		assertEquals(4, cells(play));
		Sprite[][] board = field(play, "sprMatrixCubic");
		for (int col = 0; col < 14; col++) {
			assertNull(board[17][col]);
		}
		assertEquals(next, play.getTypeObj());
		assertEquals(0, play.getRow());
	}

	@Test
	public void fullRowClearsRowsAboveMoveDownFor100Points() {
		Play play = startPlay(0);
		// The cell at 18,13 sits above the row that is about to clear, so it has to move down into
		// row 19 at y 19 × 48 = 912, leaving 18,13 empty.
		GameTest.putCell(play, 18, 13);
		GameTest.fillRowUnderPiece(play, 19);
		land(play);
		Sprite[][] board = field(play, "sprMatrixCubic");
		assertEquals(100, play.getScore());
		assertEquals("  100", ((Text) field(play, "txtChangeScore")).getText());
		assertNotNull(board[19][13]);
		assertEquals(19 * 48, board[19][13].getY(), 0);
		assertNull(board[18][13]);
	}

	@Test
	public void thousandPointsGiveLevelTwoAndAShorterDropIntervalUntilARestart() {
		Play play = startPlay(0);
		// 900 plus 100 for the row gives 1000 and level 2; after 1.45 s the piece must then be at
		// row 2, where level 1 only reaches row 1.
		GameTest.setField(play, "mScore", 900);
		GameTest.fillRowUnderPiece(play, 19);
		land(play);
		assertEquals(1000, play.getScore());
		assertEquals(2, play.getLevel());
		assertEquals("  2", ((Text) field(play, "txtChangeLevel")).getText());
		idle(1.45);
		assertEquals(2, play.getRow());

		Entity panel = ((Entity) field(field(play, "mDialogPause"), "recDialog")).getChildByIndex(0);
		tap(play, (Entity) field(play, "sprPause"));
		idle(0.6);
		// Child 2 of the pause panel restarts the game, which must put the level and the drop
		// speed back to level 1.
		tap(play, panel.getChildByIndex(2));
		assertEquals(1, play.getLevel());
		idle(1.45);
		assertEquals(1, play.getRow());
	}

	@Test
	public void landedPiecesGiveBackTheirTextures() {
		Play play = startPlay(0);
		land(play);
		// The count is taken after the first landing, and two more landings must not raise it.
		int loaded = play.getTextureManager().getLoadedTextureCount();
		land(play);
		land(play);
		assertEquals(loaded, play.getTextureManager().getLoadedTextureCount());
	}

	@Test
	public void pieceThatCannotLeaveTheTopRowEndsTheGameAndReplayStartsAfresh() {
		Play play = startPlay(0);
		GameTest.fillToTheTop(play);
		idle(1.7);
		Entity dialog = field(field(play, "mDialogFinish"), "recDialog");
		assertEquals(0, dialog.getY(), 0);
		assertEquals("SCORE: 0", ((Text) field(field(play, "mDialogFinish"), "txtScore")).getText());
		assertEquals("LEVEL: 1", ((Text) field(field(play, "mDialogFinish"), "txtLevel")).getText());
		// Once the game is over, the main scene must ignore updates until replay.
		assertTrue(((Scene) field(play, "mainScene")).isIgnoreUpdate());

		// The tap at 210,824 is expected to hit the finish dialog's replay button: board and score
		// back to 0, dialog out at y -1280, scene running again.
		tap(play, 210, 824);
		idle(0.6);
		assertEquals(0, cells(play));
		assertEquals(0, play.getScore());
		assertEquals(-1280, dialog.getY(), 0);
		assertFalse(((Scene) field(play, "mainScene")).isIgnoreUpdate());
		idle(1);
		assertEquals(1, play.getRow());
	}

	@Test
	public void backKeyDoesNothing() {
		Play play = startPlay(0);
		play.onBackPressed();
		assertFalse(play.isFinishing());
	}

	@Test
	public void interstitialShowsAtMostOnceInTwoMinutes() {
		Play play = startPlay(0);
		// startPlay is expected to have shown one interstitial and written time.txt; a runADS
		// right after must leave the show count at 0.
		assertEquals(1, play.mInterstitialAd.getShowCount());
		assertTrue(new File(play.getFilesDir(), "time.txt").exists());
		play.runADS();
		idle(0.1);
		assertEquals(0, play.mInterstitialAd.getShowCount());
	}
}
