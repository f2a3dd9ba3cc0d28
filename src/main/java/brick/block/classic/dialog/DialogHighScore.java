/*
 * onLoadScene lays out Database.TOP rows of four texts once, and showDialogHighScore rewrites
 * every row before sliding in. The database is opened only for the one read and closed straight
 * after. Closing is left to Home through the back button.
 */
package brick.block.classic.dialog;

import brick.block.classic.database.Database;
import brick.block.classic.obj.Score;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Home's high-score dialog: rank, name, score and level of the top ten, best first, read afresh
 * each time it opens.
 */
public class DialogHighScore extends BaseDialog {
	/**
	 * Both the name Text's capacity and the cut applied before setText, so a 14-character name
	 * shows its first 10.
	 */
	private static final int NAME_LENGTH = 10;
	private ITextureRegion trBack;
	private Text[][] txtRows = new Text[Database.TOP][4];

	public void onLoadResources() {
		loadFont();
		trDialog = loadRegion("bg_dialog.png", 666, 1000);
		trBack = loadRegion("btn_back.png", 300, 100);
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(null, trDialog);
		addTitle(panel, "HIGH SCORE");
		for (int i = 0; i < Database.TOP; i++) {
			// Rows sit 70 apart from 120, so the tenth is at 750, above the back button at 860.
			float pY = 120 + i * 70;
			// A capacity of 3 fits the longest rank, "10.".
			txtRows[i][0] = addText(panel, 30, pY, "", 3);
			txtRows[i][1] = addText(panel, 110, pY, "", NAME_LENGTH);
			txtRows[i][2] = addText(panel, 340, pY, "", 10);
			txtRows[i][3] = addText(panel, 560, pY, "", 3);
		}
		addButton(panel, 183, 860, trBack, new Runnable() {

			@Override
			public void run() {
				mHome.hideDialogHighScore();
				mHome.setPosDialogBg();
			}
		});
	}

	public void showDialogHighScore() {
		Database mDatabase = new Database(mBasegame);
		mDatabase.openDatabase();
		ArrayList<Score> scores = mDatabase.getListHighScore();
		mDatabase.closeDatabase();
		for (int i = 0; i < Database.TOP; i++) {
			// With 4 stored scores, rows 4 to 9 are set to empty strings, clearing whatever an
			// earlier opening wrote there.
			boolean filled = i < scores.size();
			String name = filled ? scores.get(i).getmName() : "";
			txtRows[i][0].setText(filled ? (i + 1) + "." : "");
			txtRows[i][1].setText(name.length() > NAME_LENGTH ? name.substring(0, NAME_LENGTH) : name);
			txtRows[i][2].setText(filled ? "" + scores.get(i).getmScore() : "");
			txtRows[i][3].setText(filled ? "" + scores.get(i).getmLevel() : "");
		}
		slideIn();
	}

	public void hideDialogHighScore() {
		slideOut(null);
	}
}
