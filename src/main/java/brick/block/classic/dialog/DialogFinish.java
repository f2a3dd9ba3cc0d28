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
 * Play's game-over dialog on the HUD: the score and the level. Showing it asks Play to save a top
 * score; Replay starts a new game, Home closes Play.
 */
public class DialogFinish extends BaseDialog {
	private Play mPlay;
	private ITextureRegion trBg, trDialog, trReplay, trHome;
	private Text txtScore, txtLevel;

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
		addTitle(panel, "GAME OVER");
		txtScore = addText(panel, 100, 150, "", 20);
		txtLevel = addText(panel, 100, 230, "", 20);
		addButton(panel, 33, 420, trReplay, new Runnable() {

			@Override
			public void run() {
				mPlay.hideDialogFinish();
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
