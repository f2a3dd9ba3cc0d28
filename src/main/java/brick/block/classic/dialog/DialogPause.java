/*
 * Builds the pause panel's three buttons on Play's HUD. Resume and Restart both hide the dialog
 * and then reset Play's dialog background, with Restart starting a new game in between. Home
 * closes Play without hiding the dialog.
 */
package brick.block.classic.dialog;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Play's pause dialog on the HUD: Resume goes on with the game, Restart starts a new one, Home
 * closes Play.
 */
public class DialogPause extends BaseDialog {
	private ITextureRegion trResume, trRestart, trHome;

	public void onLoadResources() {
		loadFont();
		trResume = loadRegion("btn_resume.png", 300, 100);
		trRestart = loadRegion("btn_restart.png", 300, 100);
		trHome = loadRegion("btn_home.png", 300, 100);
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(trBg, trDialog);
		addTitle(panel, "PAUSE");
		// Buttons are stacked 120 apart, at 130, 250 and 370.
		addButton(panel, 183, 130, trResume, new Runnable() {

			@Override
			public void run() {
				mPlay.hideDialogPause();
				mPlay.setPosDialogBg();
			}
		});
		addButton(panel, 183, 250, trRestart, new Runnable() {

			@Override
			public void run() {
				mPlay.hideDialogPause();
				mPlay.newGame();
				mPlay.setPosDialogBg();
			}
		});
		addButton(panel, 183, 370, trHome, new Runnable() {

			@Override
			public void run() {
				mPlay.finish();
			}
		});
	}

	public void showDialogPause() {
		slideIn();
	}

	public void hideDialogPause() {
		slideOut(null);
	}
}
