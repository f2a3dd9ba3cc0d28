/*
 * Shows the puzzle levels on Home. onLoadScene builds one button per level in rows of COLUMNS,
 * each with its number, a lock and three stars. checkStar reads the puzzle table and sets which
 * locks and stars are visible and which levels respond. A tap uses isOpen as it was at the last
 * checkStar, not a fresh read. Rows are read by list index, which is the level because the table
 * is ordered by level, and any row past TOTAL_LEVEL is not read.
 */
package brick.block.classic.dialog;

import brick.block.classic.database.Database;
import brick.block.classic.levelpuzzle.Level;
import brick.block.classic.obj.PuzzleGameObj;

import com.baselib.myinterface.IClose;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Home's puzzle dialog: a grid of the levels, numbered from 1, with a lock on a locked level and
 * its stars on a played one. An open level starts it in Play.
 */
public class DialogModePuzzle extends BaseDialog {
	/**
	 * Levels per row of the grid.
	 */
	private static final int COLUMNS = 3;
	private ITextureRegion trLevel, trLock, trStar, trBack;
	private Sprite[] sprLock = new Sprite[Level.TOTAL_LEVEL];
	private Sprite[][] sprStar = new Sprite[Level.TOTAL_LEVEL][3];
	private boolean[] isOpen = new boolean[Level.TOTAL_LEVEL];

	public void onLoadResources() {
		loadFont();
		trDialog = loadRegion("bg_dialog.png", 666, 1000);
		trLevel = loadRegion("level.png", 150, 150);
		trLock = loadRegion("lock.png", 60, 60);
		trStar = loadRegion("star.png", 36, 36);
		trBack = loadRegion("btn_back.png", 300, 100);
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(null, trDialog);
		addTitle(panel, "PUZZLE");
		for (int i = 0; i < Level.TOTAL_LEVEL; i++) {
			final int index = i;
			// Level index 4 goes in column 1, row 1, at x 248 and y 320.
			Sprite level = addButton(panel, 48 + (i % COLUMNS) * 200, 120 + (i / COLUMNS) * 200, trLevel, new Runnable() {

				@Override
				public void run() {
					// A locked level still plays the click sound on press, but its click does
					// nothing.
					if (isOpen[index]) {
						mHome.puzzleLevel(index);
					}
				}
			});
			// Shown from 1, while the index passed to puzzleLevel counts from 0.
			addText(level, 55, 15, "" + (i + 1), 2);
			sprLock[i] = new Sprite(45, 60, trLock, mEngine.getVertexBufferObjectManager());
			level.attachChild(sprLock[i]);
			for (int s = 0; s < 3; s++) {
				sprStar[i][s] = new Sprite(15 + s * 42, 100, trStar, mEngine.getVertexBufferObjectManager());
				level.attachChild(sprStar[i][s]);
			}
		}
		addButton(panel, 183, 860, trBack, new Runnable() {

			@Override
			public void run() {
				mHome.hideDialogPuzzle();
				mHome.setPosDialogBg();
			}
		});
	}

	/**
	 * Re-reads the puzzle table and refreshes the grid, dismisses Home's spinner and then calls
	 * onClose.
	 */
	public void checkStar(IClose onClose) {
		Database mDatabase = new Database(mBasegame);
		mDatabase.openDatabase();
		ArrayList<PuzzleGameObj> puzzles = mDatabase.getListPuzzleObject();
		mDatabase.closeDatabase();
		for (int i = 0; i < Level.TOTAL_LEVEL; i++) {
			// Only complete equal to 1 opens a level.
			isOpen[i] = puzzles.get(i).getmComplete() == 1;
			sprLock[i].setVisible(!isOpen[i]);
			for (int s = 0; s < 3; s++) {
				// A level with 2 stars shows stars 0 and 1 and hides star 2.
				sprStar[i][s].setVisible(s < puzzles.get(i).getmStar());
			}
		}
		mHome.progressDismiss();
		onClose.onClose();
	}

	public void showDialogPuzzle() {
		slideIn();
	}

	public void hideDialogPuzzle() {
		slideOut(null);
	}
}
