/*
 * Checks the game's rules below the level of whole games. Each piece type's drawn cells must match
 * the cells createCubic writes to the board, in every style, and the preview must show style zero.
 * Turns and drags must respect the bottom and nearby blocks, RanDomNoRepeat must stay in range
 * without repeating, level data must be well formed, and landing pieces must not disturb the
 * time-mode clock. Pieces are reached by reflection through field and setField, and cells are
 * compared as "row,col" strings in sorted sets, so the order of children does not matter.
 */
package brick.block.classic;

import static brick.block.classic.GameTest.field;
import static brick.block.classic.GameTest.idle;
import static brick.block.classic.GameTest.piece;
import static brick.block.classic.GameTest.setField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import brick.block.classic.entity.Jtype;
import brick.block.classic.entity.Stype;
import brick.block.classic.levelpuzzle.Level;

import java.util.ArrayList;
import java.util.TreeSet;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: shapes, turns, random pieces, levels and the clock. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * The number of styles tested for each piece type, 0 to 6; type 1 has one and is never turned.
	 */
	private static final int[] STYLES = { 2, 1, 4, 4, 2, 2, 4 };

	/** Cells as "row,col", from a container's children placed about (col * 48, row * 48). */
	private static TreeSet<String> shape(Entity box, int row, int col) {
		TreeSet<String> cells = new TreeSet<String>();
		for (int i = 0; i < box.getChildCount(); i++) {
			Entity cell = box.getChildByIndex(i);
			// Rounding lets cells sit slightly off a multiple of 48: a cell at y 95 gives
			// round(1.98) = 2 rows below row.
			cells.add((row + Math.round(cell.getY() / 48)) + "," + (col + Math.round(cell.getX() / 48)));
		}
		return cells;
	}

	@Test
	public void eachPieceShowsTheCellsItLandsOnInEveryStyleAndThePreviewShowsStyleZero() throws Exception {
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		for (int type = 0; type < 7; type++) {
			for (int style = 0; style < STYLES[type]; style++) {
				play.createTypeObject(type, 0, false);
				Object piece = field(play, new String[] { "mItype", "mOtype", "mJtype", "mLtype", "mStype", "mZtype", "mTtype" }[type]);
				if (type != 1) {
					// setPositionWithStyle is found by reflection because the piece field's class
					// differs for each type.
					piece.getClass().getMethod("setPositionWithStyle", int.class).invoke(piece, style);
				}
				TreeSet<String> shown = shape(piece(play), 5, 5);
				// createCubic writes the current piece to the board at row 5, column 5; every
				// non-null board entry is then gathered.
				play.createCubic(type, 5, 5);
				TreeSet<String> landed = new TreeSet<String>();
				Sprite[][] board = field(play, "sprMatrixCubic");
				for (int row = 0; row < 20; row++) {
					for (int col = 0; col < 14; col++) {
						if (board[row][col] != null) {
							landed.add(row + "," + col);
						}
					}
				}
				assertEquals("type " + type + " style " + style, shown, landed);
				// newGame empties the board, so the next style starts from nothing.
				play.newGame();
			}
			play.createTypeObject(type, 0, false);
			// loadGameScene and nextTypeObj are forced so that clearNextCubic and
			// createCubicTable(0) draw this type's preview; loadGameScene is reset at the end of
			// each type.
			setField(play, "loadGameScene", true);
			setField(play, "nextTypeObj", type);
			play.clearNextCubic();
			play.createCubicTable(0);
			Entity preview = new Entity();
			// Shifting the preview cells by their least x and y removes where the preview sits, so
			// it can be compared with the piece's own offsets at 0,0.
			float minX = 999, minY = 999;
			for (Sprite cell : (ArrayList<Sprite>) field(play, "arrNextCubic")) {
				minX = Math.min(minX, cell.getX());
				minY = Math.min(minY, cell.getY());
			}
			for (Sprite cell : (ArrayList<Sprite>) field(play, "arrNextCubic")) {
				preview.attachChild(new Entity(cell.getX() - minX, cell.getY() - minY));
			}
			assertEquals("preview of type " + type, shape(piece(play), 0, 0), shape(preview, 0, 0));
			setField(play, "loadGameScene", false);
		}
	}

	@Test
	public void aPieceTurnsOnlyWhileItsNewShapeStaysAboveTheBottom() {
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		play.createTypeObject(4, 0, false);
		Stype piece = field(play, "mStype");
		// y 816 is row 17: style 0 must not turn there, yet must turn at row 16 (768); style 1
		// must not turn back at row 18 (864), yet must at row 17.
		piece.getRecType().setPosition(240, 816);
		piece.changeStyle(0);
		assertEquals(0, piece.getStyle());
		piece.getRecType().setPosition(240, 768);
		piece.changeStyle(0);
		assertEquals(1, piece.getStyle());
		piece.getRecType().setPosition(240, 864);
		piece.changeStyle(1);
		assertEquals(1, piece.getStyle());
		piece.getRecType().setPosition(240, 816);
		piece.changeStyle(1);
		assertEquals(0, piece.getStyle());
	}

	@Test
	public void aDragStopsAtABlockBesideAnyCellOfThePiece() {
		Play play = GameTest.startPlay(0);
		// type, style, drag, and the row and column of a block beside the piece at row 5, column 5
		int[][] cases = { { 2, 2, 48, 6, 8 }, { 2, 3, 48, 7, 7 }, { 2, 2, -48, 6, 6 }, { 3, 1, -48, 7, 5 } };
		for (int[] c : cases) {
			play.newGame();
			play.createTypeObject(c[0], 0, false);
			Object piece = field(play, c[0] == 2 ? "mJtype" : "mLtype");
			((Jtype) piece).setPositionWithStyle(c[1]);
			// x 240, y 240 puts the piece at row 5, column 5, beside the block of the case.
			piece(play).setPosition(240, 240);
			GameTest.putCell(play, c[3], c[4]);
			GameTest.touch(play, MotionEvent.ACTION_DOWN, 300, 600);
			GameTest.touch(play, MotionEvent.ACTION_MOVE, 300 + c[2], 600);
			GameTest.touch(play, MotionEvent.ACTION_UP, 300 + c[2], 600);
			// Every case's one-column drag must be stopped by the block, leaving column 5.
			assertEquals("type " + c[0] + " style " + c[1] + " drag " + c[2], 5, play.getCol());
		}
	}

	@Test
	public void randomNumbersStayInTheirRangeAndNeverRepeatTheLastOne() {
		RanDomNoRepeat random = new RanDomNoRepeat();
		int last = -1;
		TreeSet<Integer> seen = new TreeSet<Integer>();
		for (int i = 0; i < 500; i++) {
			// A new instance for each draw means the no-repeat rule must hold across instances,
			// not only within one.
			int value = new RanDomNoRepeat().getNextInt(0, 7);
			assertNotEquals(last, value);
			assertTrue(value >= 0 && value < 7);
			// Draws on the other instance are interleaved and must not break the rule for the
			// fresh ones.
			random.getNextInt(0, 6);
			seen.add(value);
			last = value;
		}
		// 500 draws must reach all seven values.
		assertEquals(7, seen.size());
		// With only 3 in range, the same value must come twice: the no-repeat rule gives way when
		// there is no other value.
		assertEquals(3, random.getNextInt(3, 4));
		assertEquals(3, random.getNextInt(3, 4));
	}

	@Test
	public void everyLevelRowHas14CellsAndAGap() throws Exception {
		for (int level = 0; level < Level.TOTAL_LEVEL; level++) {
			JSONArray rows = new JSONObject(Level.getMatrixByLevel(level)).getJSONArray("data");
			assertTrue(rows.length() > 0);
			for (int i = 0; i < rows.length(); i++) {
				int row = Integer.parseInt(rows.getJSONObject(i).getString("row"));
				String cells = rows.getJSONObject(i).getString("datarow");
				// Rows 1 to 19, 14 comma-separated cells, and at least one 0, so no preset row
				// starts full.
				assertTrue(row >= 1 && row <= 19);
				assertEquals(14, cells.split(",").length);
				assertTrue("level " + level + " row " + row, cells.contains("0"));
			}
		}
	}

	@Test
	public void newPiecesNeitherRestartNorSpeedUpTheClock() {
		Play play = GameTest.startPlay(4);
		GameTest.land(play);
		GameTest.land(play);
		idle(2.5);
		// Two landings plus 2.5 s must leave 04:57; a clock restarted by a new piece would read
		// higher, a second timer lower.
		assertEquals("04:57", ((Text) field(play, "txtTime")).getText());
	}
}
