package brick.block.classic.dialog;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * Play's end-of-round dialog on the HUD for the puzzle and time modes: the score and the time,
 * under a title that tells a cleared puzzle from a round that ended. Replay starts a new round,
 * Home closes Play.
 */
public class DialogCleared extends BaseDialog {
	private Text txtTitle, txtScore, txtTime;

	public void onLoadResources() {
		loadFont();
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(trBg, trDialog);
		txtTitle = addText(panel, 0, 40, "", 10);
		txtScore = addText(panel, 100, 150, "", 20);
		txtTime = addText(panel, 100, 230, "", 20);
		addReplayAndHome(panel, new Runnable() {

			@Override
			public void run() {
				mPlay.hideDialogCleared();
			}
		});
	}

	/**
	 * cleared is true for a cleared puzzle, false for a round that ended.
	 */
	public void showDialogCleared(int score, String time, boolean cleared) {
		txtTitle.setText(cleared ? "CLEARED" : "GAME OVER");
		txtTitle.setX(333 - txtTitle.getWidth() / 2);
		txtScore.setText("SCORE: " + score);
		txtTime.setText("TIME: " + time);
		slideIn();
	}

	public void hideDialogCleared() {
		slideOut(null);
	}
}
