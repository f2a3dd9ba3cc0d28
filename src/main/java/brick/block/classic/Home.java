/*
 * Builds and runs the game's home menu on the AndEngine-based BaseGame. createResources loads
 * every texture and the sound manager. createScene then lays the menu out, and the background is
 * the only part attached straight to mainScene. The title, the four stacked buttons, the sound,
 * music, share and download toggles and the bottom app strip all hang under the invisible
 * full-screen rectangle recButton. Opening a dialog moves the touch-absorbing rectangle
 * recBgDialog onto the screen and slides recButton off to the right. Hiding a dialog slides it
 * back in from the left. Sound and music state come from SharePref keys "isSound" and "isMusic".
 */
package brick.block.classic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;

import brick.block.classic.dialog.DialogChallengeMode;
import brick.block.classic.dialog.DialogHighScore;
import brick.block.classic.dialog.DialogLoadGame;
import brick.block.classic.dialog.DialogModePuzzle;
import brick.block.classic.entity.BaseAnimatedSprite;
import brick.block.classic.entity.BaseSprite;
import brick.block.classic.gameconfig.GameConfig;
import brick.block.classic.selector.IButtonClick;
import brick.block.classic.sharedpref.SharePref;
import brick.block.classic.soundeffect.SoundEffectManager;

import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.baselib.mylog.Log;
import com.facebook.appevents.AppEventsLogger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.util.UtilLib;

import java.util.ArrayList;

import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class Home extends BaseGame {

	private BaseSprite	sprPlay, sprLoadgame, sprHighScore, sprMoreApp;
	private ITextureRegion trPlay, trLoadGame, trHighScore, trMoreApp;
							
	private Sprite sprBgHome, sprTxtTetris;
	/**
	 * recButton is the container every menu control is attached to, so moving it moves the whole
	 * menu at once. recBgDialog is the full-screen touch blocker placed in front of it.
	 */
	private Rectangle recButton, recBgDialog;

	private ITextureRegion trBgHome;

	private ITextureRegion trTxtTetris;

	private ITextureRegion trMoreGame;

	private ITiledTextureRegion ttrSound, ttrMusic;
	private BaseAnimatedSprite animsprSound, animsprMusic;
	private SoundEffectManager mSoundEffectManager;

	private DialogChallengeMode mDialogChallengeMode;

	private DialogHighScore mDialogHighScore;

	private DialogLoadGame mDialogLoadGame;

	private DialogModePuzzle mDialogPuzzle;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	/**
	 * Each progressLoading call dismisses the previous dialog before creating a new one, so this
	 * field refers to at most one dialog at a time.
	 */
	ProgressDialog mProgressDialog;

	public SharePref mSharePref;

	BaseSprite btn_More, btn_Rate;

	private ITextureRegion btnRate;

	/**
	 * Stays 0 until createResources sets it. createScene reads it, so that order is required.
	 */
	float PH_ADMOB = 0;

	/**
	 * Analytic
	 */
	public void AddOncreat() {

		// Runs from onStart, so the screen name is set and a "HomeScreen" event is sent on every
		// start, not only the first.
		easyTracker = EasyTracker.getInstance(this);
		easyTracker.set("&cd", "HomeScreen");
		EventCheck("HomeScreen", "HomeScreen", "HomeScreen");
	}

	private EasyTracker easyTracker = null;

	/**
	 * Sends an event whose action, name and label are all homeapp.
	 */
	public void Getvent(String homeapp, String homemap, String map) {
		easyTracker = EasyTracker.getInstance(this);
		EventCheck(homeapp, homeapp, homeapp);
	}

	/**
	 * Requires easyTracker to be set first by AddOncreat or Getvent; the field starts as null.
	 */
	public void EventCheck(String your_action, String event_name,
			String button_name) {
		easyTracker.send(MapBuilder
				.createEvent(your_action, event_name, button_name, null).build());
	}

	/**
	 * Start
	 */
	@Override
	public void onStart() {
		super.onStart();
		// The tracker is configured and its event sent before activityStart is reported.
		AddOncreat();
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * Stop
	 */
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		MyLibUtil.clear();
		
		super.onCreate(pSavedInstanceState);
	}
	
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
	}

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();
		// Fixes a portrait logical screen of 720 by 1280. The literal 720 and 1280 sizes used in
		// createScene and addButtonTop assume these values.
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		ConfigScreen.SCREENWIDTH = 720;
		ConfigScreen.SCREENHEIGHT = 1280;
		ConfigScreen.mRatioResolutionPolicy = null;
		Log.setDebug(false);
		Log.e("", "iniConfigScreen");
	}

	@Override
	public void createResources() {
        // Collects the atlases created by loadTextureRegion for the app strip and its icons.
        mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		// 50 dp converted to device pixels for the current display, for example 100 px at density
		// 2.0, then to scene units. It is subtracted from scene coordinates to lift the app strip
		// above a bottom band.
		PH_ADMOB =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,getResources().getDisplayMetrics()) * ConfigScreen.SCREENHEIGHT / ConfigScreen.SCREENHEIGHT_REAL;
		/** Load sound resource: */
		mSoundEffectManager = new SoundEffectManager();
		// Loaded before the scene exists because the button handlers, the sound and music toggles
		// and onResumeGame all call into it.
		mSoundEffectManager.load(mEngine, this, 0);

		mSharePref = new SharePref(this);

		// Any exception is swallowed. An asset that fails to load leaves its region, and every
		// region after it, null.
		try {
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/home/");
			MusicFactory.setAssetBasePath("music/");
			
			// The background atlas matches the logical screen size, so bg.png is drawn at one
			// texture pixel per scene unit.
			BitmapTextureAtlas btaBgHome = new BitmapTextureAtlas(
					getTextureManager(), ConfigScreen.SCREENWIDTH,
					ConfigScreen.SCREENHEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trBgHome = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					btaBgHome, this, "bg.png", 0, 0);
			btaBgHome.load();

			BitmapTextureAtlas btaTxtTetris = new BitmapTextureAtlas(
					getTextureManager(), 720, 435, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trTxtTetris = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaTxtTetris, this, "tetris.png", 0, 0);
			btaTxtTetris.load();

			// Each button gets its own atlas, sized 455 by 116, with its image placed at the atlas
			// origin.
			BitmapTextureAtlas btaBtnPlay = new BitmapTextureAtlas(
					getTextureManager(), 455, 116, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					btaBtnPlay, this, "btn_play.png", 0, 0);
			btaBtnPlay.load();

			BitmapTextureAtlas btaBtnLoadGame = new BitmapTextureAtlas(
					getTextureManager(), 455, 116,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trLoadGame = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaBtnLoadGame, this, "btn_loadgame.png",
							0, 0);
			btaBtnLoadGame.load();

			
			BitmapTextureAtlas btaBtnMoreApp = new BitmapTextureAtlas(
					getTextureManager(), 455, 116,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trMoreApp = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaBtnMoreApp, this, "btn_more.png",
							0, 0);
			btaBtnMoreApp.load();

			
			
			BitmapTextureAtlas btaBtnHighScore = new BitmapTextureAtlas(
					getTextureManager(), 455, 116,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trHighScore = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaBtnHighScore, this,
							"btn_highscore.png", 0, 0);
			btaBtnHighScore.load();

			BitmapTextureAtlas btaBtnMoreGame = new BitmapTextureAtlas(
					getTextureManager(), 106, 106,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trMoreGame = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaBtnMoreGame, this, "share.png", 0, 0);
			btaBtnMoreGame.load();
			

			// Splits the 212 by 106 image into 2 columns and 1 row, giving two 106-wide tiles.
			// createScene uses tile 0 for on and tile 1 for off.
			BitmapTextureAtlas btaMusic = new BitmapTextureAtlas(getTextureManager(), 212, 106, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			ttrMusic = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btaMusic , this,"music.png", 0, 0,2, 1);
			btaMusic.load();

			BitmapTextureAtlas btaSound = new BitmapTextureAtlas(getTextureManager(), 212, 106, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			ttrSound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btaSound , this,"sound.png", 0, 0,2, 1);
			btaSound.load();
			
			
			BitmapTextureAtlas btaBtnRate = new BitmapTextureAtlas(
					getTextureManager(), 106, 106,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			btnRate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					btaBtnRate, this, "download.png", 0, 0);
			btaBtnRate.load();
			
			// The strip must load here because createScene reads its height to place it at the
			// bottom.
			bgApp = loadTextureRegion("menu/", "bgMore.png", 720,159,mListBitmapTextureAtlas);
	        mArrApp = new ITextureRegion[TOTAL_APPS];
	        
	        // Loads app1.png through app7.png as 100 by 100 regions. Their count must match the
	        // package-name array in addButtonTop.
	        for (int i = 0; i < TOTAL_APPS; i++) {
	        	mArrApp[i] = loadTextureRegion("menu/", "app"+(i+1)+".png", 100,100,mListBitmapTextureAtlas);
			}
	        
		} catch (Exception e) {
		}
		
	}

	
	/**
	 * Any failure from parsing or starting the view intent is caught and ignored, for example when
	 * no activity handles it.
	 */
	public void nextApplicationOther(){
		try{
     		
    		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("MiniStoreGame"));
     		startActivity(marketIntent);
     	}catch(Exception e){
     	}
	}
	
	ITextureRegion[] mArrApp;
    Sprite bgApp_SP;
    ITextureRegion bgApp;
    /**
     * Sizes both mArrApp and the sprite array in addButtonTop, and is the number of package names
     * that addButtonTop indexes. It must be at least 2, because the gap formula divides by
     * TOTAL_APPS - 1.
     */
    int TOTAL_APPS = 7;
    
    @Override
	public void createScene() {
		// Attached to mainScene rather than recButton, so the background stays in place while the
		// menu slides.
		sprBgHome = new Sprite(0, 0, trBgHome, getVertexBufferObjectManager());
		mainScene.attachChild(sprBgHome);

		recButton = new Rectangle(0, 0, 720, 1280, getVertexBufferObjectManager());
		recButton.setAlpha(0);
		mainScene.attachChild(recButton);

		// Centres the title horizontally and places it below the top row, whose height is that of
		// the 106-high download image.
		float pX = ConfigScreen.SCREENWIDTH / 2 - trTxtTetris.getWidth() / 2;
		sprTxtTetris = new Sprite(pX, btnRate.getHeight(), trTxtTetris, getVertexBufferObjectManager());
		recButton.attachChild(sprTxtTetris);
		
		pX = 0;
		// Pins the app strip to the bottom. On a 1280-pixel-high screen at density 2.0 that is
		// 1280 - 100 - 159 = 1021.
		float pY = ConfigScreen.SCREENHEIGHT-PH_ADMOB-bgApp.getHeight(); 
		bgApp_SP = new Sprite(pX,pY, bgApp, mVertexBufferObjectManager);
		recButton.attachChild(bgApp_SP);
		
		
		
		pX = ConfigScreen.SCREENWIDTH / 2 - trPlay.getWidth() / 2;
		float DISTANCE_BUTTON = 0;
		// The buttons stack with no gap under the title. If the title is 435 high and each button
		// 116, Play sits at y 541, Load Game at 657, High Score at 773 and More at 889.
		float pY_Start = sprTxtTetris.getY() + sprTxtTetris.getHeight();
		pY = pY_Start + DISTANCE_BUTTON;
		sprPlay = new BaseSprite(pX, pY, trPlay, getVertexBufferObjectManager());
		sprPlay.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
			}

			@Override
			public void onClick() {

				Log.e("TAG", "click play");
				showDialogPlay();
			}
		});
		recButton.attachChild(sprPlay);
		// Without registration the scene never delivers touches to the button, so its listener
		// would not fire.
		mainScene.registerTouchArea(sprPlay);

		pY = sprPlay.getY() + sprPlay.getHeight() + DISTANCE_BUTTON;
		sprLoadgame = new BaseSprite(pX, pY, trLoadGame,
				getVertexBufferObjectManager());
		sprLoadgame.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
			}

			@Override
			public void onClick() {

				IClose mIClose = new IClose() {

					@Override
					public void onClose() {
						showDialogLoadGame();
					}
				};
				sprLoadgame.setScale(1.0f);
				// Shows the progress dialog, then loads the load-game dialog's resources. The
				// dialog is shown only once loading reports completion through mIClose.
				progressLoading();
				mDialogLoadGame.loadResource(mIClose);
			}
		});
		recButton.attachChild(sprLoadgame);
		mainScene.registerTouchArea(sprLoadgame);
		
		pY = sprLoadgame.getY() + sprLoadgame.getHeight() + DISTANCE_BUTTON;
		sprHighScore = new BaseSprite(pX, pY, trHighScore,getVertexBufferObjectManager());
		sprHighScore.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
			}

			@Override
			public void onClick() {

				// Play high score
				showDialogHighScore();
			}
		});
		recButton.attachChild(sprHighScore);
		mainScene.registerTouchArea(sprHighScore);
		
		pY = sprHighScore.getY() + sprHighScore.getHeight() + DISTANCE_BUTTON;
		sprMoreApp = new BaseSprite(pX, pY, trMoreApp,getVertexBufferObjectManager());
		sprMoreApp.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
			}

			@Override
			public void onClick() {
				moreApps();
			}
		});
		
		recButton.attachChild(sprMoreApp);
		mainScene.registerTouchArea(sprMoreApp);
		
		
		
		float DIS = sprHighScore.getY() - (sprPlay.getY() + sprPlay.getHeight());
		float pXLoadGame = ConfigScreen.SCREENWIDTH - trLoadGame.getWidth()
				- trLoadGame.getWidth() / 4;
		float pYLoadGame = sprPlay.getY() + sprPlay.getHeight() + DIS / 2
				- trLoadGame.getHeight() / 2;

		float DISTANCE_BUTTON_TOP = 20;
		// Top row layout, with tile width 106 and a gap of 20: sound at 360 - 106 - 10 = 244,
		// music at 244 - 20 - 106 = 118, share at 370, download at 370 + 20 + 106 = 496.
		pX = ConfigScreen.SCREENWIDTH / 2 - ttrSound.getWidth()- DISTANCE_BUTTON_TOP / 2;
		pY=0;
		
		animsprSound = new BaseAnimatedSprite(pX, pY, ttrSound, getVertexBufferObjectManager());
		animsprSound.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
			}

			@Override
			public void onClick() {

				// The tile and the flag passed to stopAllSound flip together: tile 0 pairs with
				// true, and tile 1 pairs with false.
				if (animsprSound.getCurrentTileIndex() == 0) {
					animsprSound.setCurrentTileIndex(1);					
					mSoundEffectManager.stopAllSound(false);
				} else {
					animsprSound.setCurrentTileIndex(0);					
					mSoundEffectManager.stopAllSound(true);
				}
			}
		});
		mainScene.registerTouchArea(animsprSound);
		recButton.attachChild(animsprSound);

		// Only sets the tile from the stored flag, which defaults to true. Unlike the music block
		// below, it does not call the sound manager.
		if (mSharePref.getBoolean("isSound", true)) {
			animsprSound.setCurrentTileIndex(0);
		} else {
			animsprSound.setCurrentTileIndex(1);
		}

		pX = animsprSound.getX() - DISTANCE_BUTTON_TOP- ttrMusic.getWidth();
		animsprMusic = new BaseAnimatedSprite(pX, pY, ttrMusic, getVertexBufferObjectManager());
		animsprMusic.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
			}

			@Override
			public void onClick() {

				if (animsprMusic.getCurrentTileIndex() == 0) {
					Log.e("TAG", "stop music");
					animsprMusic.setCurrentTileIndex(1);
					mSoundEffectManager.stopAllMusic(false);
					
				} else {
					Log.e("TAG", "play music");
					animsprMusic.setCurrentTileIndex(0);
					mSoundEffectManager.stopAllMusic(true);
				}
			}
		});
		mainScene.registerTouchArea(animsprMusic);
		recButton.attachChild(animsprMusic);

		// Sets both the tile and the manager, so music playback matches the stored flag as soon as
		// the scene is built.
		if (mSharePref.getBoolean("isMusic", true)) {
			animsprMusic.setCurrentTileIndex(0);
			mSoundEffectManager.stopAllMusic(true);
			
		} else {
			animsprMusic.setCurrentTileIndex(1);
			mSoundEffectManager.stopAllMusic(false);
		}

		pX = ConfigScreen.SCREENWIDTH / 2 + DISTANCE_BUTTON_TOP / 2;
		btn_More = new BaseSprite(pX, pY,trMoreGame,mVertexBufferObjectManager);
		recButton.attachChild(btn_More);
		mainScene.registerTouchArea(btn_More);
		btn_More.setOnClickListenner(new IButtonClick() {
			
			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
				
			}
			
			@Override
			public void onClick() {
				moreApps();
			}
		});
		
		
		pX = btn_More.getX()+ DISTANCE_BUTTON_TOP + ttrMusic.getWidth();
		btn_Rate = new BaseSprite(pX, pY,btnRate,mVertexBufferObjectManager);
		recButton.attachChild(btn_Rate);
		mainScene.registerTouchArea(btn_Rate);
		btn_Rate.setOnClickListenner(new IButtonClick() {
			
			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
				
			}
			
			@Override
			public void onClick() {
				// Opens the detail page for this app's own package.
				UtilLib.showDetailApp(Home.this, getPackageName());
			}
		});
		
		// Starts one screen height above the view at y = -1280, so it blocks nothing until
		// showBgHomeDialog moves it to 0,0. It returns true for every touch action, so with
		// front-to-back traversal no touch reaches the menu beneath it.
		recBgDialog = new Rectangle(0, -1280, 720, 1280,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

				} else if (pSceneTouchEvent.isActionUp()) {

				} else if (pSceneTouchEvent.isActionMove()) {
				} else if (pSceneTouchEvent.isActionOutside()) {
				}
				return true;
			}
		};
		mainScene.attachChild(recBgDialog);
		mainScene.registerTouchArea(recBgDialog);
		recBgDialog.setColor(Color.BLACK);
		recBgDialog.setAlpha(0);

		// Each dialog receives mainScene only after recBgDialog has been attached.
		createDialogPlay();
		createDialogHighScore();
		createDialogLoadGame();
		createDialogPuzzle();

		// Binding keeps delivering move and up events to the area that got the down event, even
		// after the finger leaves it. The app icons rely on this for their out-of-bounds check.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setTouchAreaBindingOnActionMoveEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();
		
		// Must run after createScene has created bgApp_SP, because the icons are attached to it.
		addButtonTop();
	}
		
		public void addButtonTop(){
			String[] mArrApp_Str = {"imo.brick.breaker","imosys.brickblock.classic","tarzan.king.jungle",
					"com.example.loderunner2.face2face", "block.clever","solitaire.classic",
					"com.arcade.emotionlink"};
			
			Sprite[] mArrApp_SP = new Sprite[TOTAL_APPS];
			// With SCREENWIDTH 720 and 100-wide icons, pWidth and pHeight are 100 and the gap is
			// (720 - 700) / 6, about 3.33. The icons sit 159 - 100 - 5 = 54 from the strip's top.
			float pWidth = ConfigScreen.SCREENWIDTH*mArrApp[0].getWidth()/720.0f;
			float pHeight =  pWidth*mArrApp[0].getHeight()/mArrApp[0].getWidth();
            float DISTANCE_APP = (ConfigScreen.SCREENWIDTH - TOTAL_APPS*pWidth)/(TOTAL_APPS-1);
            
            float pX_Start = 0;
        	float pY_Start = bgApp_SP.getHeight() - pHeight -5;    		        
            
            float  pX = pX_Start;
            float pY = pY_Start;
            for (int i = 0; i < TOTAL_APPS; i++) {
            	final int index = i;
            	mArrApp_SP[i] = new Sprite(pX,pY,pWidth,pHeight, mArrApp[i], mVertexBufferObjectManager){
            		// Records whether the current press is still valid. A down event sets it, and
            		// dragging to the edge clears it, so a release after that opens nothing.
            		boolean isUp = true;
	                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	                	if (pSceneTouchEvent.isActionDown()) {
	                		animation(this, 1,0.8f);
	                		isUp = true;
	                	}
	                	else if (pSceneTouchEvent.isActionUp()) {
	                		if (isUp) {
								animation(this, 0.8f,1);
								UtilLib.showDetailApp(Home.this, mArrApp_Str[index]);
								
							}
	                		
	                	}else if (pSceneTouchEvent.isActionMove()) {
	                		// Local coordinates within 1 unit of the border, or beyond it, count
	                		// as leaving the icon. Because of touch binding, move events keep
	                		// arriving after the finger is outside.
	                		if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth()-1|| pTouchAreaLocalY < 1 || pTouchAreaLocalY > getHeight()-1) {
	                			if (isUp) {
									animation(this, 0.8f,1);
								}
								isUp = false;
							}
	                	}
	                	else if (pSceneTouchEvent.isActionOutside()) {
	                		
	                	}
	                	return true;
	                }	
	            	};
	            	// Next x is this x plus the width plus the gap: 0, 103.33, 206.67 and so on.
	            	// The last icon starts at 620 and ends at 720.
	            	pX = mArrApp_SP[i].getX()+pWidth + DISTANCE_APP;
	            	bgApp_SP.attachChild(mArrApp_SP[i]);
	            	mainScene.registerTouchArea(mArrApp_SP[i]);
			}//End For
            
        }
		/**
		 * Scales from start to end over 0.05 s. A press scales the icon from 1 to 0.8, and a
		 * release scales it back.
		 */
		public void animation(Sprite mSprite,float start,float end){
        	float pDuration = 0.05f;
            ScaleModifier mScaleModifier = new ScaleModifier(pDuration, start, end);
            mSprite.registerEntityModifier(mScaleModifier);
        }
		

	@Override
	public void onResumeGame() {
		Log.e("TAG", "onResumeGame");
		// mDialogPuzzle is null until createScene runs, so the star refresh and its progress
		// dialog are skipped then. Otherwise the progress dialog is closed by the checkStar
		// callback.
		mSoundEffectManager.musicBgPlay();
		if (mDialogPuzzle != null) {
			IClose mIClose = new IClose() {

				@Override
				public void onClose() {
					progressDismiss();
				}
			};
			progressLoading();
			mDialogPuzzle.checkStar(mIClose);
		}
		AppEventsLogger.activateApp(this);
		super.onResumeGame();
	}

	@Override
	public void onPauseGame() {
		Log.e("TAG", "onPauseGame");
		mSoundEffectManager.musicBgStop();
		AppEventsLogger.deactivateApp(this);
		super.onPauseGame();
	}

	@Override
	public Context getmContext() {
		return super.getmContext();
	}

	public SoundEffectManager getManagerSound() {
		return mSoundEffectManager;
	}

	public void setManagerSound(SoundEffectManager mManagerSound) {
		this.mSoundEffectManager = mManagerSound;
	}

	/**
	 * Every create method follows the same order: onCreate with this activity, then
	 * onLoadResources, then onLoadScene on mainScene.
	 */
	public void createDialogPlay() {
		mDialogChallengeMode = new DialogChallengeMode();
		mDialogChallengeMode.onCreate(this, mEngine, mCamera, this);
		mDialogChallengeMode.onLoadResources();
		mDialogChallengeMode.onLoadScene(mainScene);
	}

	/**
	 * Slides the menu away and moves the touch blocker in before showing the dialog. Touch on the
	 * dialog is switched off right after it is shown.
	 */
	public void showDialogPlay() {
		showBgHomeDialog();
		mDialogChallengeMode.showDialogPlay();
		mDialogChallengeMode.setIsTouch(false);
	}

	/**
	 * Unlike the other hide methods, this one does not call hideBgHomeDialog. It only passes
	 * BACKPLAY to the dialog.
	 */
	public void hideDialogPlay() {
		mDialogChallengeMode.setIsTouch(false);
		mDialogChallengeMode
				.hideDialogPlayWhenChooseMode(GameConfig.BACKPLAY);

	}

	/**
	 * startActivity returns before Play is created, so storing the mode right after it still
	 * happens before Play starts. Values other than CLASSIC, PUZZLE and TIME do nothing.
	 */
	public void choosePlay(int play) {
		if (play == GameConfig.CLASSIC) {
			Intent intent = new Intent(this, Play.class);
			startActivity(intent);
			mSharePref.set("play", GameConfig.CLASSIC);
		} else if (play == GameConfig.PUZZLE) {
			IClose mIClose = new IClose() {

				@Override
				public void onClose() {
					showDialogPuzzle();
				}
			};
			sprLoadgame.setScale(1.0f);
			progressLoading();
			// Refreshes the puzzle stars behind the progress dialog, then shows the puzzle dialog.
			mDialogPuzzle.checkStar(mIClose);
		} else if (play == GameConfig.TIME) {
			Intent intent = new Intent(this, Play.class);
			startActivity(intent);
			mSharePref.set("play", GameConfig.TIME);
		}
	}

	/**
	 * Stores both the mode and the chosen level under "play" and "puzzlelevel".
	 */
	public void puzzleLevel(int index) {
		Intent intent = new Intent(this, Play.class);
		startActivity(intent);
		mSharePref.set("play", GameConfig.PUZZLE);
		mSharePref.set("puzzlelevel", index);

	}

	public void createDialogHighScore() {
		mDialogHighScore = new DialogHighScore();
		mDialogHighScore.onCreate(this, mEngine, mCamera, this);
		mDialogHighScore.onLoadResources();
		mDialogHighScore.onLoadScene(mainScene);
	}

	public void showDialogHighScore() {
		showBgHomeDialog();
		mDialogHighScore.showDialogHighScore();
		mDialogHighScore.setIsTouch(false);
	}

	
	public void hideDialogHighScore() {
		mDialogHighScore.setIsTouch(false);
		mDialogHighScore.hideDialogHighScore();
		hideBgHomeDialog();
	}

	public void createDialogLoadGame() {
		mDialogLoadGame = new DialogLoadGame();
		mDialogLoadGame.onCreate(this, mEngine, mCamera, this);
		mDialogLoadGame.onLoadResources();
		mDialogLoadGame.onLoadScene(mainScene);
	}

	public void showDialogLoadGame() {
		showBgHomeDialog();
		mDialogLoadGame.showDialogLoadGame();
		mDialogLoadGame.setIsTouch(false);
	}

	public void hideDialogLoadGame() {
		mDialogLoadGame.setIsTouch(false);
		mDialogLoadGame.hideDialogLoadGame();
		hideBgHomeDialog();
	}

	public void createDialogPuzzle() {
		mDialogPuzzle = new DialogModePuzzle();
		mDialogPuzzle.onCreate(this, mEngine, mCamera, this);
		mDialogPuzzle.onLoadResources();
		mDialogPuzzle.onLoadScene(mainScene);
	}

	public void showDialogPuzzle() {
		// Leaves recBgDialog and recButton where they are; no slide is started.
		mDialogPuzzle.showDialogPuzzle();
		mDialogPuzzle.setIsTouch(false);
	}

	public void hideDialogPuzzle() {
		mDialogPuzzle.setIsTouch(false);
		mDialogPuzzle.hideDialogPuzzle();
		hideBgHomeDialog();
	}

	
	
	/**
	 * Parks the blocker off-screen again. None of the hide methods here move it, so the menu below
	 * stays untouchable until this runs.
	 */
	public void setPosDialogBg() {
		recBgDialog.setPosition(0, -1280);

	}
	
	/**
	 * Slides recButton from x 0 to 720 over 0.5 s. When the slide finishes it jumps to -720, so
	 * hideBgHomeDialog can slide it in from the left, from -720 back to 0.
	 */
	public void showBgHomeDialog() {
		recBgDialog.setPosition(0, 0);
		recButton.registerEntityModifier(new MoveXModifier(0.5f, 0, recButton
				.getWidth(), new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				recButton.setPosition(-recButton.getWidth(), 0);
			}
		}));
	}

	public void hideBgHomeDialog() {
		recButton.registerEntityModifier(new MoveXModifier(0.5f, -recButton
				.getWidth(), 0));
	}

	/**
	 * Snaps the menu back to x 0 at once and keeps its current y.
	 */
	public void refreshBgHomeDialog() {
		recButton.setPosition(0, recButton.getY());
	}

	/**
	 * Creates a new SaveGame for each call and passes it the slot index.
	 */
	public void loadData(int i) {
		SaveGame mSaveGame = new SaveGame(this);
		mSaveGame.loadData(i);
	}

	public void removeData(int i) {
		SaveGame mSaveGame = new SaveGame(this);
		mSaveGame.resetData(i);
	}

	/**
	 * The dialog cannot be cancelled, so it stays until progressDismiss or the next
	 * progressLoading call replaces it. Both go through MyLibUtil.handlerDoWork.
	 */
	public void progressLoading() {
		IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
				mProgressDialog = new ProgressDialog(Home.this);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.show();

			}
		};
		MyLibUtil.handlerDoWork(mIHandler);
	}

	public void progressDismiss() {
		IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				}
			}
		};
		MyLibUtil.handlerDoWork(mIHandler);
	}

	public void showToastMessage(final String message) {
		IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				UtilLib.showToast(Home.this, message);
			}
		};
		MyLibUtil.handlerDoWork(mIHandler);

	}
	public void moreApps(){
    	UtilLib.nextMyListAppOnGooglePlay(this,"MiniStoreGame");
	}
	
}
