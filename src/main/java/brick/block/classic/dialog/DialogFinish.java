package brick.block.classic.dialog;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * Play's game-over dialog on the HUD: the score and the level. Showing it asks Play to save a top
 * score; Replay starts a new game, Home closes Play.
 */
public class DialogFinish extends BaseDialog {
	private Text txtScore, txtLevel;

	public void onLoadResources() {
		loadFont();
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(trBg, trDialog);
		addTitle(panel, "GAME OVER");
		txtScore = addText(panel, 100, 150, "", 20);
		txtLevel = addText(panel, 100, 230, "", 20);
		addReplayAndHome(panel, new Runnable() {

			@Override
			public void run() {
				mPlay.hideDialogFinish();
			}
		});
	}

	public void showDialogFinish(int score, int level, int mode) {
		txtScore.setText("SCORE: " + score);
		txtLevel.setText("LEVEL: " + level);
		slideIn();
		mPlay.saveScore();
	}

	public void hideDialogFinish() {
		slideOut(null);
	}
}
