package brick.block.classic.dialog;

import brick.block.classic.Play;

import com.baselib.base.BaseGame;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Play's end-of-round dialog on the HUD for the puzzle and time modes: the score and the time,
 * under a title that tells a cleared puzzle from a round that ended. Replay starts a new round,
 * Home closes Play.
 */
public class DialogCleared extends BaseDialog {
	private Play mPlay;
	private ITextureRegion trBg, trDialog, trReplay, trHome;
	private Text txtTitle, txtScore, txtTime;

	public void onCreate(BaseGame pBasegame, Engine pEngine, Camera pCamera, Play pPlay, ITextureRegion pBg, ITextureRegion pDialog) {
		init(pBasegame, pEngine, pCamera, pPlay.getManagerSound());
		this.mPlay = pPlay;
		this.trBg = pBg;
		this.trDialog = pDialog;
	}

	public void onLoadResources() {
		loadFont();
		trReplay = loadRegion("btn_replay.png", 300, 100);
		trHome = loadRegion("btn_home.png", 300, 100);
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(trBg, trDialog);
		txtTitle = addText(panel, 0, 40, "", 10);
		txtScore = addText(panel, 100, 150, "", 20);
		txtTime = addText(panel, 100, 230, "", 20);
		addButton(panel, 33, 420, trReplay, new Runnable() {

			@Override
			public void run() {
				mPlay.hideDialogCleared();
				mPlay.newGame();
				mPlay.setPosDialogBg();
			}
		});
		addButton(panel, 333, 420, trHome, new Runnable() {

			@Override
			public void run() {
				mPlay.finish();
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
