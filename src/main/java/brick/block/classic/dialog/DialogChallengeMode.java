package brick.block.classic.dialog;

import brick.block.classic.gameconfig.GameConfig;

import com.baselib.myinterface.IClose;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Home's mode dialog: Classic, Time, Puzzle and Back. A choice slides the dialog out before it
 * takes effect.
 */
public class DialogChallengeMode extends BaseDialog {
	private ITextureRegion trClassic, trTime, trPuzzle, trBack;

	public void onLoadResources() {
		loadFont();
		trDialog = loadRegion("bg_dialog.png", 666, 1000);
		trClassic = loadRegion("btn_classic.png", 455, 116);
		trTime = loadRegion("btn_time.png", 455, 116);
		trPuzzle = loadRegion("btn_puzzle.png", 455, 116);
		trBack = loadRegion("btn_back.png", 300, 100);
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(null, trDialog);
		addTitle(panel, "CHOOSE MODE");
		addButton(panel, 105, 150, trClassic, chooseMode(GameConfig.CLASSIC));
		addButton(panel, 105, 300, trTime, chooseMode(GameConfig.TIME));
		addButton(panel, 105, 450, trPuzzle, chooseMode(GameConfig.PUZZLE));
		addButton(panel, 183, 860, trBack, new Runnable() {

			@Override
			public void run() {
				mHome.hideDialogPlay();
			}
		});
	}

	private Runnable chooseMode(final int mode) {
		return new Runnable() {

			@Override
			public void run() {
				hideDialogPlayWhenChooseMode(mode);
			}
		};
	}

	public void showDialogPlay() {
		slideIn();
	}

	/**
	 * Slides the dialog out, then: Classic or Time starts Play and puts the menu back in place for
	 * the player's return; Puzzle opens the puzzle dialog; Back slides the menu back in.
	 */
	public void hideDialogPlayWhenChooseMode(final int mode) {
		slideOut(new IClose() {

			@Override
			public void onClose() {
				if (mode == GameConfig.CLASSIC || mode == GameConfig.TIME) {
					mHome.choosePlay(mode);
					mHome.refreshBgHomeDialog();
					mHome.setPosDialogBg();
				} else if (mode == GameConfig.PUZZLE) {
					mHome.choosePlay(mode);
				} else {
					mHome.hideBgHomeDialog();
					mHome.setPosDialogBg();
				}
			}
		});
	}
}
