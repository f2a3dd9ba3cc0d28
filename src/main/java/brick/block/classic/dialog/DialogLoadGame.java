/*
 * Shows the save slots on Home. onLoadScene builds a slot button, an EMPTY label and a Delete
 * button for each slot. refreshSlot caches whether a slot loads into isFilled and redraws its
 * picture. loadResource runs refreshSlot for every slot before the dialog is shown, and Delete
 * runs it for one slot. Choosing a filled slot puts the mode 2 and the slot index into Home's
 * shared preferences and then starts the Play activity.
 */
package brick.block.classic.dialog;

import android.content.Intent;

import brick.block.classic.Play;
import brick.block.classic.SaveGame;

import com.baselib.myinterface.IClose;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Home's load dialog: the save slots with their pictures. A filled slot resumes its game in Play,
 * an empty one says so; Delete empties a slot.
 */
public class DialogLoadGame extends BaseDialog {
	private ITextureRegion trSlot, trDelete, trBack;
	/**
	 * Arrays indexed by slot number; sprPicture holds each slot's current picture so the next
	 * refresh can remove it.
	 */
	private Sprite[] sprSlot = new Sprite[SaveGame.TOTAL_SLOT];
	private Sprite[] sprPicture = new Sprite[SaveGame.TOTAL_SLOT];
	private Text[] txtEmpty = new Text[SaveGame.TOTAL_SLOT];
	private boolean[] isFilled = new boolean[SaveGame.TOTAL_SLOT];

	public void onLoadResources() {
		loadFont();
		trDialog = loadRegion("bg_dialog.png", 666, 1000);
		trSlot = loadRegion("slot.png", 200, 300);
		trDelete = loadRegion("btn_delete.png", 200, 70);
		trBack = loadRegion("btn_back.png", 300, 100);
	}

	public void onLoadScene(Scene pScene) {
		attachLayer(pScene);
		Sprite panel = addPanel(null, trDialog);
		addTitle(panel, "LOAD GAME");
		for (int i = 0; i < SaveGame.TOTAL_SLOT; i++) {
			final int index = i;
			// Slots are placed 220 apart from x 13, at 13, 233 and 453.
			sprSlot[i] = addButton(panel, 13 + i * 220, 150, trSlot, new Runnable() {

				@Override
				public void run() {
					// isFilled comes from the last refresh, not a fresh read of the file.
					if (isFilled[index]) {
						mHome.mSharePref.set("play", 2);
						mHome.mSharePref.set("loadgame", index);
						mHome.startActivity(new Intent(mHome, Play.class));
					} else {
						mHome.showToastMessage("Slot " + (index + 1) + " is empty");
					}
				}
			});
			txtEmpty[i] = addText(sprSlot[i], 50, 130, "EMPTY", 5);
			addButton(panel, 13 + i * 220, 470, trDelete, new Runnable() {

				@Override
				public void run() {
					// Home removes the slot's files first, so the refresh then finds nothing,
					// shows EMPTY and drops the picture.
					mHome.removeData(index);
					refreshSlot(new SaveGame(mBasegame), index);
				}
			});
		}
		addButton(panel, 183, 860, trBack, new Runnable() {

			@Override
			public void run() {
				mHome.hideDialogLoadGame();
				mHome.setPosDialogBg();
			}
		});
	}

	/**
	 * Reads the slots and their pictures, dismisses Home's spinner and then calls onClose.
	 */
	public void loadResource(IClose onClose) {
		SaveGame mSaveGame = new SaveGame(mBasegame);
		for (int i = 0; i < SaveGame.TOTAL_SLOT; i++) {
			refreshSlot(mSaveGame, i);
		}
		mHome.progressDismiss();
		// onClose runs only after the spinner is dismissed.
		onClose.onClose();
	}

	private void refreshSlot(SaveGame mSaveGame, int index) {
		// A slot counts as filled only when its JSON loads; the picture is shown whenever its file
		// exists.
		isFilled[index] = mSaveGame.loadData(index) != null;
		// showPicture removes the old sprite and returns null when there is no file, so the stored
		// reference is always the one on screen.
		sprPicture[index] = showPicture(sprSlot[index], sprPicture[index], mSaveGame.getPicture(index));
		txtEmpty[index].setVisible(!isFilled[index]);
	}

	public void showDialogLoadGame() {
		slideIn();
	}

	public void hideDialogLoadGame() {
		slideOut(null);
	}
}
