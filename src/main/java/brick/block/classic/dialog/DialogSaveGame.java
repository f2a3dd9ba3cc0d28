/*
 * Loading must come first: onLoadResources fetches the slot and close images, then onLoadScene
 * lays one slot button per SaveGame.TOTAL_SLOT on a panel, with Close below them. showDialogSave
 * refreshes every slot before sliding in, and both kinds of button close the dialog through mPlay.
 */
package brick.block.classic.dialog;

import brick.block.classic.SaveGame;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Play's save dialog on the HUD: the save slots with their pictures, or empty. A slot keeps the
 * game there; Close goes back to the game.
 */
public class DialogSaveGame extends BaseDialog {
	private ITextureRegion trSlot, trClose;
	private Sprite[] sprSlot = new Sprite[SaveGame.TOTAL_SLOT];
	private Sprite[] sprPicture = new Sprite[SaveGame.TOTAL_SLOT];
	private Text[] txtEmpty = new Text[SaveGame.TOTAL_SLOT];

	public void onLoadResources() {
		loadFont();
		trSlot = loadRegion("slot.png", 200, 300);
		trClose = loadRegion("btn_close.png", 300, 100);
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(trBg, trDialog);
		addTitle(panel, "SAVE GAME");
		for (int i = 0; i < SaveGame.TOTAL_SLOT; i++) {
			final int index = i;
			// Slots sit 230 apart starting at x 30, so slot 2 is at x 490. The index is copied
			// into a final local so that each button saves into its own slot.
			sprSlot[i] = addButton(panel, 30 + i * 230, 400, trSlot, new Runnable() {

				@Override
				public void run() {
					mPlay.saveData(index);
					mPlay.showToastMessage("Game saved in slot " + (index + 1));
					mPlay.hideDialogSave();
					mPlay.setPosDialogBg();
				}
			});
			txtEmpty[i] = addText(sprSlot[i], 50, 130, "EMPTY", 5);
		}
		addButton(panel, 210, 900, trClose, new Runnable() {

			@Override
			public void run() {
				mPlay.hideDialogSave();
				mPlay.setPosDialogBg();
			}
		});
	}

	public void showDialogSave() {
		SaveGame mSaveGame = new SaveGame(mBasegame);
		for (int i = 0; i < SaveGame.TOTAL_SLOT; i++) {
			sprPicture[i] = showPicture(sprSlot[i], sprPicture[i], mSaveGame.getPicture(i));
			// EMPTY is shown exactly where showPicture returned null for that slot.
			txtEmpty[i].setVisible(sprPicture[i] == null);
		}
		slideIn();
	}

	public void hideDialogSave() {
		slideOut(null);
	}
}
