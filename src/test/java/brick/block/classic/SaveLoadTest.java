/*
 * Saves a classic game through Play's save dialog, then checks from Home's load dialog what each
 * slot shows, what loading rebuilds and what deleting removes. saveGameWith1000Points writes the
 * game out as text with game() just before saving and keeps it in saved. After the countdown, the
 * load test compares the restored game with that text. The first slot is expected as save0.json
 * and save0.png in the files directory.
 */
package brick.block.classic;

import static brick.block.classic.GameTest.field;
import static brick.block.classic.GameTest.fillRowUnderPiece;
import static brick.block.classic.GameTest.idle;
import static brick.block.classic.GameTest.land;
import static brick.block.classic.GameTest.piece;
import static brick.block.classic.GameTest.putCell;
import static brick.block.classic.GameTest.setField;
import static brick.block.classic.GameTest.startPlay;
import static brick.block.classic.GameTest.tap;
import static brick.block.classic.GameTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import brick.block.classic.entity.BaseSprite;
import brick.block.classic.entity.Cubic;

import java.io.File;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Saving a game in Play's save dialog, and loading or deleting it in Home's load dialog. */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
	/**
	 * JUnit builds a new instance for each test, so this text never carries over between tests.
	 */
	private String saved;

	/** Plays a classic game to 1000 points and level 2, turns a piece that has turns, and saves it in the first slot. */
	private Play saveGameWith1000Points() {
		Play play = startPlay(0);
		setField(play, "mScore", 900);
		// The cell at 18,13 drops to 19,13 when row 19 clears, so the saved board is not empty;
		// 900 plus 100 gives 1000 and level 2.
		putCell(play, 18, 13);
		fillRowUnderPiece(play, 19);
		land(play);
		if (play.getTypeObj() == 1) {
			land(play);
		}
		// The tap turns the piece and the 1.05 s moves it down a row, so style and row in the save
		// are not the start values.
		tap(play, 360, 700);
		idle(1.05);
		tap(play, (Entity) field(play, "sprSave"));
		idle(0.6);
		// The text is taken while the save dialog is open and before the slot tap, so it matches
		// what the save holds.
		saved = game(play);
		tap(play, slot(field(play, "mDialogSave"), 0));
		idle(0.1);
		return play;
	}

	@Test
	public void saveButtonKeepsTheGameInTheFirstSlotWhichHomeShowsWithItsPicture() {
		Play play = saveGameWith1000Points();
		// After saving, the toast names slot 1 and the main scene must be updating again.
		assertEquals("Game saved in slot 1", ShadowToast.getTextOfLatestToast());
		assertFalse(((Scene) field(play, "mainScene")).isIgnoreUpdate());

		Home home = openLoadDialog();
		assertEquals("picture", shown(slot(field(home, "mDialogLoadGame"), 0)));
		assertEquals("empty", shown(slot(field(home, "mDialogLoadGame"), 1)));
		assertEquals("empty", shown(slot(field(home, "mDialogLoadGame"), 2)));
	}

	@Test
	public void loadingRebuildsBoardScoreLevelSpeedAndPiecesAndTheNextRowMakes1100() {
		saveGameWith1000Points();
		Home home = openLoadDialog();
		tap(home, slot(field(home, "mDialogLoadGame"), 0));
		// "play" 2 marks a loaded game and "loadgame" holds the slot index, 0.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(home).getInt("play", -1));
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(home).getInt("loadgame", -1));
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(Play.class.getName(), started.getComponent().getClassName());

		Play play = Robolectric.buildActivity(Play.class, started).setup().get();
		idle(0.1);
		assertEquals(1000, play.getScore());
		assertEquals("1000", ((Text) field(play, "txtChangeScore")).getText().toString().trim());
		assertEquals(2, play.getLevel());
		tap(play, (Entity) field(play, "sprBtnPlayGame"));
		idle(3.8);
		// Piece, style, position, colours, next piece and board must all match the saved text
		// exactly.
		assertEquals(saved, game(play));
		int row = play.getRow();
		idle(1.45);
		// Two rows in 1.45 s shows that level 2's speed came back with the save.
		assertEquals(row + 2, play.getRow());

		// The loaded piece to the left wall, clear of the cells left by the saved game's row.
		touch(play, MotionEvent.ACTION_DOWN, 600, 600);
		// Ten moves of 48 px, from 552 down to 120, carry the piece to the left wall.
		for (int x = 552; x >= 120; x -= 48) {
			touch(play, MotionEvent.ACTION_MOVE, x, 600);
		}
		touch(play, MotionEvent.ACTION_UP, 120, 600);
		fillRowUnderPiece(play, 19);
		land(play);
		// One more cleared row on top of the loaded 1000 must give 1100.
		assertEquals(1100, play.getScore());
	}

	@Test
	public void aPieceThatFollowsATurnedOneIsSavedUnturned() {
		Play play = startPlay(0);
		if (play.getTypeObj() == 1) {
			land(play);
		}
		tap(play, 360, 700);
		land(play);
		// The next piece must start at style 0 even though the piece before it was turned.
		assertEquals(0, play.getCurrentCubicStyle());
	}

	@Test
	public void emptySlotLoadsNothing() {
		Home home = openLoadDialog();
		tap(home, slot(field(home, "mDialogLoadGame"), 1));
		idle(0.1);
		// Index 1 is slot 2, which must report empty and start nothing.
		assertEquals("Slot 2 is empty", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void deleteEmptiesASlot() {
		Play play = saveGameWith1000Points();
		Home home = openLoadDialog();
		Entity slot = slot(field(home, "mDialogLoadGame"), 0);
		Entity panel = slot.getParent();
		for (int i = 0; i < panel.getChildCount(); i++) {
			Entity delete = panel.getChildByIndex(i);
			// The delete button is taken to be the BaseSprite sibling with the same x as the slot;
			// every such sibling gets a tap.
			if (delete != slot && delete instanceof BaseSprite && delete.getX() == slot.getX()) {
				tap(home, delete);
			}
		}
		idle(0.1);
		// Deleting must remove both files and make the slot show empty, and a later tap on it must
		// start nothing.
		assertFalse(new File(play.getFilesDir(), "save0.json").exists());
		assertFalse(new File(play.getFilesDir(), "save0.png").exists());
		assertEquals("empty", shown(slot));
		tap(home, slot);
		idle(0.1);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	private static Home openLoadDialog() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		idle(1);
		tap(home, (Entity) field(home, "sprLoadgame"));
		idle(0.6);
		return home;
	}

	private static Entity slot(Object dialog, int index) {
		return ((Entity[]) field(dialog, "sprSlot"))[index];
	}

	/** What a slot shows: its picture (a sprite on it), or the word EMPTY. */
	private static String shown(Entity slot) {
		String shown = "";
		for (int i = 0; i < slot.getChildCount(); i++) {
			Entity child = slot.getChildByIndex(i);
			// A Sprite child adds "picture" and a visible non-Sprite child adds "empty", so a slot
			// holding both would read "pictureempty" and match neither check.
			shown += child instanceof Sprite ? "picture" : child.isVisible() ? "empty" : "";
		}
		return shown;
	}

	/** The falling piece, the next piece and the board, as the player sees them. */
	private static String game(Play play) {
		// Reads piece type, colour, style, row and column, and each cell's x,y, for both the
		// falling and the next piece.
		StringBuilder s = new StringBuilder("piece " + play.getTypeObj() + " colour " + play.getCurrentCubicColor() + " style "
				+ play.getCurrentCubicStyle() + " at " + play.getRow() + "," + play.getCol() + cells(piece(play)) + "\nnext "
				+ play.getNextCubic() + " colour " + play.getNextCubicColor() + cells(field(play, "sprNextItem")));
		for (Cubic[] row : play.getCubicMatrix()) {
			s.append('\n');
			for (Cubic cell : row) {
				// Each board row becomes one line, with "." for an empty cell and the cell's
				// colour otherwise.
				s.append(cell == null ? "." : "" + cell.getmColor());
			}
		}
		return s.toString();
	}

	private static String cells(Entity parent) {
		String cells = "";
		for (int i = 0; i < parent.getChildCount(); i++) {
			// Each child adds " x,y" in child order, so the same cells in another order give
			// another string.
			cells += " " + parent.getChildByIndex(i).getX() + "," + parent.getChildByIndex(i).getY();
		}
		return cells;
	}
}
