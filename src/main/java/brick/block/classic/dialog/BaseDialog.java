package brick.block.classic.dialog;

import brick.block.classic.Home;
import brick.block.classic.Play;
import brick.block.classic.entity.BaseSprite;
import brick.block.classic.selector.IButtonClick;
import brick.block.classic.soundeffect.SoundEffectManager;

import com.baselib.base.BaseGame;
import com.baselib.myinterface.IClose;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Shared parts of the engine dialogs: a transparent full-screen layer parked one screen above the
 * view, which slides down to show and back up to hide. Its buttons ignore touches until
 * setIsTouch(true), which the slide-in does once the layer is in place. Images load under the
 * screen's current asset base path.
 */
public abstract class BaseDialog {
	public BaseGame mBasegame;
	public Engine mEngine;
	public Scene mScene;
	protected Play mPlay;
	protected Home mHome;
	protected SoundEffectManager mSoundEffectManager;
	protected ITextureRegion trBg, trDialog;
	protected Rectangle recDialog;
	protected Font mFont;
	protected boolean isTouch = false;
	protected ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

	/**
	 * A dialog on Play's HUD, on the background and dialog images that Play gives.
	 */
	public void onCreate(BaseGame pBasegame, Engine pEngine, Camera pCamera, Play pPlay, ITextureRegion pBg, ITextureRegion pDialog) {
		init(pBasegame, pEngine, pPlay.getManagerSound());
		this.mPlay = pPlay;
		this.trBg = pBg;
		this.trDialog = pDialog;
	}

	/**
	 * A dialog on Home's scene.
	 */
	public void onCreate(BaseGame pBasegame, Engine pEngine, Camera pCamera, Home pHome) {
		init(pBasegame, pEngine, pHome.getManagerSound());
		this.mHome = pHome;
	}

	private void init(BaseGame pBasegame, Engine pEngine, SoundEffectManager pSoundEffectManager) {
		this.mBasegame = pBasegame;
		this.mEngine = pEngine;
		this.mSoundEffectManager = pSoundEffectManager;
	}

	public void setIsTouch(boolean isTouch) {
		this.isTouch = isTouch;
	}

	public ITextureRegion loadRegion(String name, int width, int height) {
		return mBasegame.loadTextureRegion("", name, width, height, mListBitmapTextureAtlas);
	}

	public void loadFont() {
		mFont = mBasegame.loadFont("AldotheApache.ttf", 40);
	}

	/**
	 * Attaches the parked layer to the scene that the buttons register on.
	 */
	public void attachLayer(Scene pScene) {
		mScene = pScene;
		recDialog = new Rectangle(0, -1280, 720, 1280, mEngine.getVertexBufferObjectManager());
		recDialog.setAlpha(0);
		mScene.attachChild(recDialog);
	}

	/**
	 * The panel that the dialog's parts sit on: the dialog image, centred on the screen, or the
	 * whole background when there is no dialog image.
	 */
	public Sprite addPanel(ITextureRegion background, ITextureRegion dialog) {
		Sprite panel = dialog != null
				? new Sprite(360 - dialog.getWidth() / 2, 640 - dialog.getHeight() / 2, dialog, mEngine.getVertexBufferObjectManager())
				: new Sprite(0, 0, background, mEngine.getVertexBufferObjectManager());
		recDialog.attachChild(panel);
		return panel;
	}

	/**
	 * A title centred at the top of the panel.
	 */
	public Text addTitle(Sprite panel, String title) {
		Text mText = addText(panel, 0, 40, title, title.length());
		mText.setX(panel.getWidth() / 2 - mText.getWidth() / 2);
		return mText;
	}

	public Text addText(Entity parent, float pX, float pY, String text, int length) {
		Text mText = new Text(pX, pY, mFont, text, length, mEngine.getVertexBufferObjectManager());
		parent.attachChild(mText);
		return mText;
	}

	/**
	 * A button that clicks and acts only while the dialog takes touches.
	 */
	public BaseSprite addButton(Entity parent, float pX, float pY, ITextureRegion region, final Runnable click) {
		BaseSprite button = new BaseSprite(pX, pY, region, mEngine.getVertexBufferObjectManager());
		button.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				if (isTouch) {
					mSoundEffectManager.playClickButton();
				}
			}

			@Override
			public void onClick() {
				if (isTouch) {
					click.run();
				}
			}
		});
		parent.attachChild(button);
		mScene.registerTouchArea(button);
		return button;
	}

	/**
	 * Shows a save slot's picture on its button in place of the old one; no file, no picture.
	 */
	public Sprite showPicture(Sprite slot, Sprite oldPicture, File file) {
		mBasegame.removeEntity(oldPicture);
		if (!file.exists()) {
			return null;
		}
		FileBitmapTextureAtlasSource source = FileBitmapTextureAtlasSource.create(file);
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(mEngine.getTextureManager(), Math.max(1, source.getTextureWidth()),
				Math.max(1, source.getTextureHeight()), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, source, 0, 0);
		atlas.load();
		Sprite picture = new Sprite(10, 10, slot.getWidth() - 20, slot.getHeight() - 20, region, mEngine.getVertexBufferObjectManager());
		slot.attachChild(picture);
		return picture;
	}

	/**
	 * Replay and Home at the foot of a Play dialog: Replay hides the dialog, starts a new game and
	 * resumes; Home closes Play.
	 */
	public void addReplayAndHome(Sprite panel, final Runnable hide) {
		addButton(panel, 33, 420, loadRegion("btn_replay.png", 300, 100), new Runnable() {

			@Override
			public void run() {
				hide.run();
				mPlay.newGame();
				mPlay.setPosDialogBg();
			}
		});
		addButton(panel, 333, 420, loadRegion("btn_home.png", 300, 100), new Runnable() {

			@Override
			public void run() {
				mPlay.finish();
			}
		});
	}

	public void slideIn() {
		recDialog.clearEntityModifiers();
		recDialog.registerEntityModifier(new MoveYModifier(0.5f, -1280, 0, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				setIsTouch(true);
			}
		}));
	}

	/**
	 * Slides the layer back up, then calls onClose when it is given.
	 */
	public void slideOut(final IClose onClose) {
		setIsTouch(false);
		recDialog.clearEntityModifiers();
		recDialog.registerEntityModifier(new MoveYModifier(0.5f, recDialog.getY(), -1280, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				if (onClose != null) {
					onClose.onClose();
				}
			}
		}));
	}
}
