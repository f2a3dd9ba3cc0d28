/*
 * Runs one round of a falling-block game on a 20-row by 14-column board of 48-pixel cells, in
 * classic, puzzle, time or restored-save form, chosen from the "play" preference when createScene
 * runs. The Play button starts countdownTime, whose end calls playGame; playGame spawns the
 * current piece and the preview, and timerGamePlay registers one repeating TimerHandler that
 * lowers the piece a cell per tick while checkMove allows it. When a piece can no longer fall,
 * createCubic stamps its cells into sprMatrixCubic and saveMatrixCubic, checkEat clears full rows
 * and shifts the rest, and playGame runs again for the next piece. onSceneTouchEvent reads the
 * same grids to slide, rotate or fast-drop the current piece; the pause, save, finish and cleared
 * dialogs are paired with pauseGameWhenShowDialog, and setPosDialogBg lifts the touch blocker and
 * resumes. Interstitial ads are gated by two small text files, handled through write and read.
 */
package brick.block.classic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import brick.block.classic.database.Database;
import brick.block.classic.dialog.DialogCleared;
import brick.block.classic.dialog.DialogFinish;
import brick.block.classic.dialog.DialogPause;
import brick.block.classic.dialog.DialogSaveGame;
import brick.block.classic.dialog.DialogSaveName;
import brick.block.classic.entity.BaseSprite;
import brick.block.classic.entity.Cubic;
import brick.block.classic.entity.Itype;
import brick.block.classic.entity.Jtype;
import brick.block.classic.entity.Ltype;
import brick.block.classic.entity.Otype;
import brick.block.classic.entity.Stype;
import brick.block.classic.entity.Ttype;
import brick.block.classic.entity.Ztype;
import brick.block.classic.gameconfig.GameConfig;
import brick.block.classic.levelpuzzle.Level;
import brick.block.classic.obj.DataSaveGame;
import brick.block.classic.obj.PuzzleGameObj;
import brick.block.classic.obj.Score;
import brick.block.classic.selector.IButtonClick;
import brick.block.classic.selector.IFaild;
import brick.block.classic.selector.ISuccess;
import brick.block.classic.sharedpref.SharePref;
import brick.block.classic.soundeffect.SoundEffectManager;

import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.util.UtilFormat;
import gioi.developer.mylib.util.UtilLib;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.FileUtils;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own scene touch listener, registered in createScene, so onSceneTouchEvent receives
 * the touches that no button and no dialog blocker consumed.
 */
public class Play extends BaseGame implements IOnSceneTouchListener {
	// time update
	private Timer mTimer;
	// manager sound
	private SoundEffectManager mSoundEffectManager;
	// dialog
	private DialogPause mDialogPause;
	/**
	 * The finish, cleared and save dialogs, like the pause dialog, are created once in createScene
	 * on mHud and are then only shown and hidden.
	 */
	private DialogFinish mDialogFinish;
	private DialogCleared mDialogCleared;
	/**
	 * Unlike the other dialogs, this one is built fresh in saveScore each time a score qualifies.
	 */
	private DialogSaveName mDialogSaveName;
	private DialogSaveGame mDialogSave;
	/**
	 * Stays false until the countdown ends, so the pause, save and share buttons ignore clicks,
	 * and their click sound, before the first piece drops.
	 */
	private boolean touchButton = false;
	// sprite play
	private Sprite sprBgPlay, sprLevel, sprScore, sprLogo, sprTime, sprNextItem;
	/**
	 * Play button shown before the round; clicking it moves it off screen and starts the
	 * countdown.
	 */
	private BaseSprite sprBtnPlayGame;
	private BaseSprite sprPause, sprSave, sprShare;
	private Sprite sprStart;
	/**
	 * Three-frame countdown animation, hidden until countdownTime plays it.
	 */
	private AnimatedSprite animsprDownTime;
	// rectangle
	private Rectangle recBgDialog, recScenePlay;
	// texture region
	private ITextureRegion trBgPlay, trLevel, trScore, trLogo, trTime, trPlayGame, trStart;
	private ITextureRegion trNextItem, trPause, trSave, trShare;
	private ITextureRegion trDialog;
	/**
	 * Tiled region cut from count_down.png into three columns and one row, one frame per countdown
	 * step.
	 */
	private ITiledTextureRegion ttrDownTime;
	// font
	private Font mFont;
	private BitmapTextureAtlas mFontTexture;
	/**
	 * Attached to the scene only while captureScreen runs, and detached again in either capture
	 * callback.
	 */
	ScreenCapture mScreenCapture;
	/**
	 * Non-null while a loading dialog opened by progressLoading is showing; progressLoading
	 * toggles it and progressDismiss clears it.
	 */
	ProgressDialog mProgressDialog;
	/**
	 * Source of the mode ("play"), the puzzle level, the save slot and the music setting; it is
	 * created in createResources, so createScene depends on createResources having run first.
	 */
	private SharePref mSharePref;
	// interstitial advertising
	InterstitialAd mInterstitialAd;
	// size of the board
	private int totalRow = 20;
	/**
	 * The board is 20 rows by 14 columns of 48-pixel cells, 672 by 960 pixels, matching recBorder;
	 * these counts also size the four grids and the grid lines, and many checks below hard-code
	 * the matching bottom rows 16 to 19.
	 */
	private int totalCol = 14;
	// board cubic sprites and saved cubic data
	private Sprite[][] sprMatrixCubic = new Sprite[totalRow][totalCol];
	/**
	 * Colour of each landed cell, kept in step with sprMatrixCubic, the sprite grid used for
	 * collisions: every write, clear or shift of one is done to the other, and getCubicMatrix
	 * hands this grid out.
	 */
	private Cubic[][] saveMatrixCubic = new Cubic[totalRow][totalCol];
	/**
	 * Sprites of preset puzzle blocks; each preset cell also has its own sprite in sprMatrixCubic,
	 * so collisions see it, while this grid lets resetMatrixAfterEat tell when every preset block
	 * is gone.
	 */
	private Sprite[][] sprMatrixPuzzleCubic = new Sprite[totalRow][totalCol];
	/**
	 * Colour record of the preset blocks, colour index 6 wherever set, returned by
	 * getPuzzleCubicMatrix.
	 */
	private Cubic[][] saveMatrixPuzzle = new Cubic[totalRow][totalCol];
	
	/**
	 * Board rectangle at (23, 193); landed cell sprites and piece boxes are attached to it, so
	 * cell (row, col) sits at local (col*48, row*48).
	 */
	private Rectangle recBorder;
	
	/**
	 * One texture per colour index 0 to 6, loaded from cubic0.png to cubic6.png; a Cubic's colour
	 * picks the texture whenever its sprite is rebuilt.
	 */
	private ITextureRegion trCubic[] = new ITextureRegion[7];
	private BitmapTextureAtlas[] btaCubic = new BitmapTextureAtlas[7];
	// current and next object state
	private int curTypeObj = 0, curTypeColor = 0, curObjStyle = 0, nextTypeObj = 0, nextTypeColor = 0;
	/**
	 * Pixels per step, equal to one cell; the drop timer and horizontal moves pass it to the
	 * piece, and playGame resets it to 48 for each piece.
	 */
	private int moveObj = 48;
	/**
	 * Holds the normal drop interval while a swipe-down briefly sets timerDown to 0.03 seconds.
	 */
	private float timerDownCurrent = 0;
	/**
	 * Seconds between drop steps: 1 at classic level 1, falling to 0.1 at level 5, and 0.5 in
	 * puzzle and time modes.
	 */
	private float timerDown = 1;
	/**
	 * The four preview sprites now inside sprNextItem, kept so clearNextCubic can remove them
	 * before the next preview is drawn.
	 */
	private ArrayList<Sprite> arrNextCubic = new ArrayList<Sprite>();

	/**
	 * Classic level 1 to 5 and score; in puzzle mode mlevelGame holds the puzzle level instead,
	 * which feeds the cleared-score bonus and the database update.
	 */
	int mlevelGame = 1, mScore = 0;
	/**
	 * Starting value handed to a new Timer: 0 for puzzle, 300 (5 * 60) for time mode, the saved
	 * value after a load.
	 */
	private int timePlayGame = 0;
	/**
	 * isPlaying: play accepts touches. isTouch: the gesture is still a tap. isMove: the gesture
	 * may move the piece. touchScene: a release may re-enable input.
	 */
	boolean isPlaying = false, isTouch = false, isMove = false, touchScene = false;
	/**
	 * True from a touch-down until the gesture makes a horizontal step or a fast drop, so one
	 * gesture can trigger the fast drop at most once and not after sliding.
	 */
	boolean moveFast = true;
	/**
	 * Reference point of the gesture: startY stays at the touch-down, while startX moves to the
	 * finger after each horizontal step, so each further 48 pixels makes one more step.
	 */
	int startX = 0, startY = 0;
	/**
	 * Top-left cell of the piece box as last computed by playGame or the drop timer.
	 */
	private int currentRow = 0, currentCol = 0;
	/**
	 * Mode constant from GameConfig and the puzzle level; both come from preferences or the loaded
	 * save, and the timer, updateLevel and newGame use them to choose rules.
	 */
	private int modeGame = 0, levelPuzzle = 0;

	// load game
	private boolean loadGameScene = false;
	// load game save data
	private DataSaveGame mDataSaveGame;
	/**
	 * True means the next createNextCubic draws a random current piece instead of taking the
	 * previewed one; newGame sets it back to true.
	 */
	boolean firstGame = true;
	// objs
	private Itype mItype;
	/**
	 * One object per piece type; createTypeObject replaces the one of the current type, and
	 * curTypeObj picks which of them getRow, getCol, checkMove and the touch code read.
	 */
	private Otype mOtype;
	private Jtype mJtype;
	private Ltype mLtype;
	private Stype mStype;
	private Ztype mZtype;
	private Ttype mTtype;

	// ads interstitial
	public void ADinterstitial() {
		// Builds a new interstitial on each call and starts loading it; whether it is shown is
		// decided in onAdLoaded from the "state" and "time" files, not here.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Shows the ad only when it is loaded, "state" still reads false as written by
				// runADS, and at least 120000 ms have passed since the time stored in "time".
				// Example: stored 1,000,000 and now 1,100,000 give a gap of 100,000 ms, so the ad
				// is not shown.
				long lastTime;
				String state = read("state");
				String time = read("time");
				long now = System.currentTimeMillis();
				if (time == null || "".equals(time)) {
					// With no stored time, treating the last show as exactly 120000 ms ago lets
					// the first ad pass the gap test.
					lastTime = now - 120000;
				} else
					lastTime = Long.parseLong(time, 10);
				// show at most once every two minutes
				if (mInterstitialAd.isLoaded() && state.contains("false") && now - lastTime >= 120000) {
					// Storing the show time starts the next two-minute gap; "state" true blocks
					// further shows until runADS writes false again.
					write("true", "state");
					write(Long.toString(now), "time");
					mInterstitialAd.show();
				} else {
					// Even when the ad is not shown, "state" becomes true, so one runADS call
					// leads to at most one show.
					write("true", "state");
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdOpened() {
				// Setting "state" to true when the ad opens, and when the user leaves the app
				// through it, keeps a later load from showing again without a new runADS.
				write("true", "state");
			}

			@Override
			public void onAdLeftApplication() {
				write("true", "state");

			}

			@Override
			public void onAdClosed() {
				// A replacement is loaded after close; it is shown only if runADS has written
				// false in the meantime.
				requestNewInterstitial();
			}

		});
		requestNewInterstitial();
	}

	public void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		MyLibUtil.clear();
		super.onCreate(pSavedInstanceState);

	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// Ad loading starts once the content view exists; runADS posts the work to the UI thread.
		runADS();
	}

	/*
	 * return level
	 */
	public int getLevel() {
		return mlevelGame;
	}

	/*
	 * return score
	 */
	public int getScore() {
		return mScore;
	}

	/*
	 * return cubic matrix
	 */
	public Cubic[][] getCubicMatrix() {
		// Returns the live array, not a copy, so callers see and can change the board itself.
		return saveMatrixCubic;
	}
	/*
	 * return puzzle matrix
	 */
	public Cubic[][] getPuzzleCubicMatrix() {
		// Also the live array, holding only preset puzzle blocks.
		return saveMatrixPuzzle;
	}

	/*
	 * return type object current
	 */
	public int getCurrentCubic() {
		return curTypeObj;
	}

	/*
	 * return color of cubic current
	 */
	public int getCurrentCubicColor() {
		return curTypeColor;
	}

	/*
	 * return style of cubic current
	 */
	public int getCurrentCubicStyle() {
		return curObjStyle;
	}

	/*
	 * return next item color of cubic
	 */
	public int getNextCubicColor() {
		return nextTypeColor;
	}

	/*
	 * return next item of cubic
	 */
	public int getNextCubic() {
		return nextTypeObj;
	}

	/*
	 * return total row of cubic matrix
	 */
	public int getRowMatrix() {
		return totalRow;
	}

	/*
	 * function write
	 */
	public void write(String fcontent, String namefile) {
		try {
			// Overwrites namefile.txt in the app's internal files directory, creating it first if
			// missing; an IOException is only printed, so callers get no signal of failure.
			String fpath = getFilesDir().toString() + "/" + namefile + ".txt";
			File file = new File(fpath);
			File dir = getFilesDir();
			if (!dir.exists()) {
				dir.mkdir();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			// FileWriter without append truncates, so afterward the file holds only fcontent.
			FileWriter fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(fcontent);
			bw.close();
			Log.d("Suceess", fcontent);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * return total col of cubic matrix
	 */
	public int getColMatrix() {
		return totalCol;
	}

	/*
	 * return current row of cubic object
	 */
	public int getCurrentRow() {
		// Reads the piece box live through getRow rather than the currentRow field, which is
		// refreshed only by playGame and the drop ticks.
		return getRow();
	}

	/*
	 * return current col of cubic object
	 */
	public int getCurrentCol() {
		return getCol();
	}

	public int getModeGame() {
		return modeGame;
	}

	/*
	 * function read
	 */
	public String read(String namefile) {
		// Joins all lines with their line breaks dropped; a missing or unreadable file gives null,
		// not an empty string.
		try {
			StringBuffer output = new StringBuffer();
			String line = "";
			String fpath = getFilesDir().toString() + "/" + namefile + ".txt";
			BufferedReader br = new BufferedReader(new FileReader(fpath));
			while ((line = br.readLine()) != null) {
				output.append(line);
			}
			br.close();
			return output.toString();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int getLevelPuzzle() {
		return levelPuzzle;
	}

	/*
	 * run ads
	 */
	public void runADS() {
		// Writes "state" as false before building the ad, so the next successful load may show it;
		// the work runs on the UI thread, where the ad classes must be used.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				write("false", "state");
				ADinterstitial();
			}
		});
	}

	public int getTimePlayGame() {
		// Classic mode creates no Timer, so it reports 0.
		return mTimer != null ? mTimer.getmTime() : 0;
	}

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();
		// Fixes a portrait 720 by 1280 design size; every hard-coded coordinate in createScene
		// assumes it.
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		ConfigScreen.SCREENWIDTH = 720;
		ConfigScreen.SCREENHEIGHT = 1280;
		ConfigScreen.mRatioResolutionPolicy = null;

		com.baselib.mylog.Log.setDebug(true);
		com.baselib.mylog.Log.e("", "iniConfigScreen");
	}

	@Override
	public void createScene() {
		// screen capture
		mScreenCapture = new ScreenCapture();
		// Starts empty and is replaced by loadData when a save is restored.
		mDataSaveGame = new DataSaveGame();

		// sprite bg play
		sprBgPlay = new Sprite(0, 0, trBgPlay, getVertexBufferObjectManager());
		mainScene.attachChild(sprBgPlay);

		// sprite scene play
		recScenePlay = new Rectangle(0, 0, 720, 1280, getVertexBufferObjectManager());
		// Transparent full-screen parent for the play widgets, so showScenePlay and hideScenePlay
		// can slide them together.
		mainScene.attachChild(recScenePlay);
		recScenePlay.setAlpha(0);

		recBorder = new Rectangle(23, 193, 672, 960, getVertexBufferObjectManager());
		recScenePlay.attachChild(recBorder);
		recBorder.setColor(Color.BLACK);
		recBorder.setAlpha(0.7f);
		// Draws 21 horizontal lines at y = 0, 48, ..., 960 and, in the next loop, 15 vertical
		// lines at x = 0 to 672, forming the cell grid on recBorder.
		for (int i = 0; i < totalRow + 1; i++) {
			Line mLine = new Line(0, i * 48, totalCol * 48, i * 48, getVertexBufferObjectManager());
			mLine.setColor(Color.WHITE);
			mLine.setAlpha(0.2f);
			recBorder.attachChild(mLine);
		}
		for (int i = 0; i < totalCol + 1; i++) {
			Line mLine = new Line(i * 48, 0, i * 48, totalRow * 48, getVertexBufferObjectManager());
			mLine.setColor(Color.WHITE);
			mLine.setAlpha(0.3f);
			recBorder.attachChild(mLine);
		}

		// sprite logo
		sprLogo = new Sprite(55, 8, trLogo, getVertexBufferObjectManager());
		recScenePlay.attachChild(sprLogo);

		sprNextItem = new Sprite(465, 18, trNextItem, getVertexBufferObjectManager());
		recScenePlay.attachChild(sprNextItem);

		// button pause
		sprPause = new BaseSprite(301, 1165, trPause, getVertexBufferObjectManager());
		sprPause.setOnClickListenner(new IButtonClick() {

			@Override
			public void onClick() {
				// Ignored before the countdown ends and while a dialog already freezes the scene,
				// so a second tap cannot stack another pause.
				if (touchButton && !mainScene.isIgnoreUpdate()) {
					showDialogPause();
					pauseGameWhenShowDialog();
				}
			}

			@Override
			public void onDown() {
				if (touchButton)
					mSoundEffectManager.playClickButton();
			}
		});
		recScenePlay.attachChild(sprPause);
		mainScene.registerTouchArea(sprPause);
		// button save
		sprSave = new BaseSprite(161, 1197, trSave, getVertexBufferObjectManager());
		sprSave.setOnClickListenner(new IButtonClick() {

			@Override
			public void onClick() {
				if (touchButton) {
					// The screenshot goes to tmp.png first; only on success are play paused and
					// the save dialog shown, both posted through MyLibUtil.handlerDoWork, while a
					// failure shows a toast.
					captureScreen(null, "tmp.png", new ISuccess() {

						@Override
						public void onSuccess() {
							IHandler mHandler = new IHandler() {

								@Override
								public void doWork() {
									 pauseGameWhenShowDialog();
									 showDialogSave();
								}
							};
							MyLibUtil.handlerDoWork(mHandler);
						}
					}, new IFaild() {

						@Override
						public void onFaild() {
							IHandler mHandler = new IHandler() {

								@Override
								public void doWork() {
									UtilLib.showToast(Play.this, "Save fail");
								}
							};
							MyLibUtil.handlerDoWork(mHandler);
						}
					});
				}
			}

			@Override
			public void onDown() {
				if (touchButton)
					mSoundEffectManager.playClickButton();
			}
		});
		recScenePlay.attachChild(sprSave);
		mainScene.registerTouchArea(sprSave);
		// share
		sprShare = new BaseSprite(438, 1197, trShare, getVertexBufferObjectManager());
		sprShare.setOnClickListenner(new IButtonClick() {

			@Override
			public void onClick() {
				if (touchButton) {
					// The shared text is the linkshare string resource followed by the package
					// name.
					UtilLib.showDialogShare(Play.this, getResources().getString(R.string.linkshare) + getPackageName());
				}
			}

			@Override
			public void onDown() {
				if (touchButton)
					mSoundEffectManager.playClickButton();
			}
		});
		recScenePlay.attachChild(sprShare);
		mainScene.registerTouchArea(sprShare);

		// score
		sprScore = new Sprite(26, 77, trScore, getVertexBufferObjectManager());
		recScenePlay.attachChild(sprScore);
		// Made with room for 20 characters, so later score strings fit; the position given here is
		// replaced by setPosition right after.
		txtChangeScore = new Text(185, 30, mFont, "  " + mScore, 20, getVertexBufferObjectManager());
		sprScore.attachChild(txtChangeScore);
		txtChangeScore.setPosition(48, sprScore.getHeight() / 2 - txtChangeScore.getHeight() / 2 + 30);

		// level
		sprLevel = new Sprite(245, 77, trLevel, getVertexBufferObjectManager());
		recScenePlay.attachChild(sprLevel);
		txtChangeLevel = new Text(180, 100, mFont, "  " + mlevelGame, 20, getVertexBufferObjectManager());
		sprLevel.attachChild(txtChangeLevel);
		txtChangeLevel.setPosition(80, sprLevel.getHeight() / 2 - txtChangeLevel.getHeight() / 2 + 30);
		// time
		sprTime = new Sprite(245, 77, trTime, getVertexBufferObjectManager());
		recScenePlay.attachChild(sprTime);
		// The nine-character initial text sets the Text's character capacity, so time strings up
		// to nine characters fit later; it is replaced with 00:00 at once.
		txtTime = new Text(0, 0, mFont, "123456789", mVertexBufferObjectManager);
		setTextTime("00:00");
		sprTime.attachChild(txtTime);
		// Placed after the text is set, since setPositionTime centres using the text's current
		// width.
		setPositionTime();

		sprBtnPlayGame = new BaseSprite(235, 520, trPlayGame, getVertexBufferObjectManager());
		sprBtnPlayGame.setOnClickListenner(new IButtonClick() {

			@Override
			public void onDown() {
				mSoundEffectManager.playClickButton();
			}

			@Override
			public void onClick() {
				// Moving the button off screen is how it is retired; it stays registered as a
				// touch area.
				sprBtnPlayGame.setPosition(0, -256);
				mSoundEffectManager.playCountTime();
				countdownTime();
			}
		});
		recScenePlay.attachChild(sprBtnPlayGame);
		mainScene.registerTouchArea(sprBtnPlayGame);

		// count down animation
		float pY = ConfigScreen.SCREENHEIGHT / 2 - ttrDownTime.getHeight() / 2;
		animsprDownTime = new AnimatedSprite(285, pY, ttrDownTime, getVertexBufferObjectManager());
		recScenePlay.attachChild(animsprDownTime);
		animsprDownTime.setVisible(false);

		// start label
		float pX = ConfigScreen.SCREENWIDTH / 2 - trStart.getWidth() / 2;
		pY = ConfigScreen.SCREENHEIGHT / 2 - trStart.getHeight() / 2;
		sprStart = new Sprite(pX, pY, trStart, getVertexBufferObjectManager());
		recScenePlay.attachChild(sprStart);
		sprStart.setVisible(false);

		// Full-screen blocker parked above the screen at y = -1280; the show dialog methods move
		// it to 0 and setPosDialogBg moves it back. Its handler returns true for every event, so
		// while it covers the screen it swallows touches meant for the buttons and the board.
		recBgDialog = new Rectangle(0, -1280, 720, 1280, getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

				} else if (pSceneTouchEvent.isActionUp()) {

				} else if (pSceneTouchEvent.isActionMove()) {

				} else if (pSceneTouchEvent.isActionOutside()) {

				}
				return true;
			}

		};
		mainScene.attachChild(recBgDialog);
		// Registered after the buttons, so with front-to-back traversal it is tested before them.
		mainScene.registerTouchArea(recBgDialog);
		recBgDialog.setColor(Color.BLACK);
		// Fully transparent, yet still a touch area.
		recBgDialog.setAlpha(0f);

		createDialogPause();
		createDialogFinish();
		createDialogCleared();
		createDialogSave();

		// These bindings keep the moves and release of a gesture going to the area or scene
		// listener that got its touch-down, even if the finger drifts elsewhere.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setTouchAreaBindingOnActionMoveEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();
		mainScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		mainScene.setOnSceneTouchListener(this);

		// The "play" preference picks the mode; classic keeps the field defaults (level 1, a
		// 1-second drop, no Timer), and an unmatched value sets nothing.
		switch (mSharePref.getInt("play", 0)) {
		case GameConfig.CLASSIC:
			com.baselib.mylog.Log.e("TAG", "classic");
			modeGame = GameConfig.CLASSIC;
			setVisibleBgLevelAndTime(0);
			break;
		case GameConfig.PUZZLE:
			modeGame = GameConfig.PUZZLE;
			// The level is read from "puzzlelevel"; the same value becomes mlevelGame, so the
			// cleared bonus and the database update use the puzzle number.
			loadPuzzle(mSharePref.getInt("puzzlelevel", 0));
			com.baselib.mylog.Log.e("TAG", "puzzle = " + mSharePref.getInt("puzzlelevel", 0));
			mlevelGame = mSharePref.getInt("puzzlelevel", 0);
			levelPuzzle = mSharePref.getInt("puzzlelevel", 0);
			timerDown = 0.5f;
			timePlayGame = 0;
			// A puzzle Timer starts at 0 with the false flag, while time mode below starts at 300
			// with true.
			mTimer = new Timer(this, timePlayGame, false);
			setVisibleBgLevelAndTime(1);
			break;
		case 2:
			com.baselib.mylog.Log.e("TAG", "loadgame");
			loadGameScene = true;
			// Loading sets loadGameScene, so the first playGame resumes the saved piece instead of
			// spawning a new one.
			loadGame(mSharePref.getInt("loadgame", 0));
			// A loaded game gets a timer only in puzzle or time mode. It uses the same flag that
			// mode uses when started fresh, beginning from the saved time. The drop interval is
			// the mode's, or in classic the saved level's.
			if (modeGame == GameConfig.PUZZLE || modeGame == GameConfig.TIME) {
				timerDown = 0.5f;
				timePlayGame = mDataSaveGame.getTimePlayGame();
				if (modeGame == GameConfig.PUZZLE) {
					mTimer = new Timer(this, timePlayGame, false);
				} else
					mTimer = new Timer(this, timePlayGame, true);
				setVisibleBgLevelAndTime(1);
				setTextTime(UtilFormat.getTime(timePlayGame));
			} else {
				// Saved level 3 gives index 2, so a 0.5-second drop; the table matches the
				// intervals updateLevel sets at 1000, 2000, 4000 and 6000 points.
				timerDown = new float[] { 1, 0.7f, 0.5f, 0.3f, 0.1f }[mlevelGame - 1];
				setVisibleBgLevelAndTime(0);
			}
			break;
		case GameConfig.TIME:
			com.baselib.mylog.Log.e("TAG", "time");
			modeGame = GameConfig.TIME;
			timerDown = 0.5f;
			// The drop timer ends the round once the Timer reads 0 or less.
			timePlayGame = 5 * 60;
			mTimer = new Timer(this, timePlayGame, true);
			setVisibleBgLevelAndTime(1);
			setTextTime(UtilFormat.getTime(timePlayGame));
			break;
		default:
			break;
		}
	}

	@Override
	public void createResources() {
		mSoundEffectManager = new SoundEffectManager();
		mSoundEffectManager.load(mEngine, this, 1);
		// shared preference
		mSharePref = new SharePref(this);
		try {
			// Asset base paths must be set before the createFromAsset calls below, which resolve
			// file names against them.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/play/");
			FontFactory.setAssetBasePath("font/");
			MusicFactory.setAssetBasePath("music/");
			// bg dialog
			BitmapTextureAtlas btaBg = new BitmapTextureAtlas(mEngine.getTextureManager(), 666, 572, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Dialog background region, passed to the pause, finish and cleared dialogs; the save
			// dialog gets null instead.
			trDialog = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaBg, this, "bg_dialog.png", 0, 0);
			btaBg.load();
			// bg
			BitmapTextureAtlas btaBgPlay = new BitmapTextureAtlas(getTextureManager(), ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trBgPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaBgPlay, this, "bg.png", 0, 0);
			btaBgPlay.load();
			// logo
			BitmapTextureAtlas btaLogo = new BitmapTextureAtlas(getTextureManager(), 320, 54, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trLogo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaLogo, this, "logo_tetris.png", 0, 0);
			btaLogo.load();
			// item table
			BitmapTextureAtlas btaNextItem = new BitmapTextureAtlas(getTextureManager(), 230, 164, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trNextItem = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaNextItem, this, "next.png", 0, 0);
			btaNextItem.load();
			// button pause
			BitmapTextureAtlas btaPause = new BitmapTextureAtlas(getTextureManager(), 117, 105, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trPause = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaPause, this, "btn_pause.png", 0, 0);
			btaPause.load();
			// button save
			BitmapTextureAtlas btaSave = new BitmapTextureAtlas(getTextureManager(), 117, 73, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trSave = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaSave, this, "btn_save.png", 0, 0);
			btaSave.load();
			// button share
			BitmapTextureAtlas btaShare = new BitmapTextureAtlas(getTextureManager(), 117, 73, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trShare = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaShare, this, "btn_share.png", 0, 0);
			btaShare.load();
			// bg level
			BitmapTextureAtlas btaLevel = new BitmapTextureAtlas(getTextureManager(), 216, 105, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trLevel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaLevel, this, "bg_level.png", 0, 0);
			btaLevel.load();
			// score
			BitmapTextureAtlas btaScore = new BitmapTextureAtlas(getTextureManager(), 216, 105, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trScore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaScore, this, "bg_score.png", 0, 0);
			btaScore.load();
			// bg time
			BitmapTextureAtlas btaTime = new BitmapTextureAtlas(getTextureManager(), 216, 105, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trTime = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaTime, this, "bg_time.png", 0, 0);
			btaTime.load();
			// cubic
			for (int i = 0; i < 7; i++) {
				// Each colour gets its own 64 by 64 atlas; loop index i is the colour index shared
				// by Cubic values and trCubic.
				btaCubic[i] = new BitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				trCubic[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaCubic[i], this, "cubic" + i + ".png", 0, 0);
				btaCubic[i].load();
			}
			// button play game
			BitmapTextureAtlas btaPlayGame = new BitmapTextureAtlas(getTextureManager(), 200, 200, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trPlayGame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaPlayGame, this, "playgame.png", 0, 0);
			btaPlayGame.load();
			// down time
			BitmapTextureAtlas btaDownTime = new BitmapTextureAtlas(getTextureManager(), 460, 207, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			ttrDownTime = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btaDownTime, this, "count_down.png", 0, 0, 3, 1);
			btaDownTime.load();
			// start label
			BitmapTextureAtlas btaStart = new BitmapTextureAtlas(getTextureManager(), 400, 102, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			trStart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btaStart, this, "start.png", 0, 0);
			btaStart.load();
			

			// font
			mFontTexture = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// 40-pixel anti-aliased font shared by the score, level and time texts.
			mFont = FontFactory.createFromAsset(getFontManager(), mFontTexture, getAssets(), "AldotheApache.ttf", 40, true, -1);
			mFont.load();
		} catch (Exception e) {
		}

	}

	@Override
	public void onResumeGame() {
		// Background music starts, then the isMusic preference, defaulting to true, is passed to
		// stopAllMusic.
		mSoundEffectManager.musicBgPlay();
		if (mSharePref.getBoolean("isMusic", true)) {
			mSoundEffectManager.stopAllMusic(true);
		} else
			mSoundEffectManager.stopAllMusic(false);
		super.onResumeGame();
	}

	@Override
	public void onPauseGame() {
		mSoundEffectManager.musicBgStop();
		// The countdown sound is paused along with the background music.
		mSoundEffectManager.pauseCountTime();
		super.onPauseGame();
	}

	/**
	 * Overridden with an empty body, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	public void countdownTime() {
		// Frames 0, 1 and 2 each show for 900 ms without looping, then the start label shows for 1
		// second, so playGame begins about 3.7 seconds after the click.
		animsprDownTime.animate(new long[] { 900, 900, 900 }, new int[] { 0, 1, 2 }, false, new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
				animsprDownTime.setVisible(true);
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				animsprDownTime.setVisible(false);
				sprStart.setVisible(true);
				sprStart.registerEntityModifier(new DelayModifier(1, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						sprStart.setVisible(false);
						playGame();
						isTouch = false;
						isPlaying = true;
						touchScene = true;
						isMove = false;
						setVisiableFacebook(false);
						// These flags are set after playGame, so touches and the pause, save and
						// share buttons work only once the first piece exists.
						touchButton = true;
					}
				}));

			}
		});

	}

	/**
	 * Debug dump to standard output: N for an empty cell, - for a filled one, one printed line per
	 * row.
	 */
	public void showMatrix(Cubic[][] matrix, int row, int col) {
		com.baselib.mylog.Log.e("testMatrix", "======================testMatrix======================");
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				if (matrix[i][j] == null) {
					System.out.print("N,");
				} else {
					System.out.print("-,");
				}
			}
			System.out.println();
		}
		com.baselib.mylog.Log.e("testMatrix", "======================END testMatrix======================");
	}

	/**
	 * Same value as getCurrentCubic; the switches on piece type throughout this class go through
	 * it.
	 */
	public int getTypeObj() {
		return curTypeObj;
	}

	/*
	 * function create type I
	 */
	public void createIType(int color, boolean loadgame) {
		mItype = new Itype();
		// A new piece object is created, given its colour and attached to recBorder; the previous
		// object of this type was recycled when it landed or in removeCurrentObj.
		mItype.onCreate(this, mEngine, mCamera, color);
		mItype.onLoadResources();
		mItype.onLoadScene(recBorder);
		if (loadgame) {
			// A restored piece's box returns to its saved cell: saved row 5, column 3 puts it at
			// (144, 240) on recBorder, and the saved style is then applied.
			mItype.getRecType().setPosition(mDataSaveGame.getCurrentCol() * 48, mDataSaveGame.getCurrentRow() * 48);
			mItype.setPositionWithStyle(mDataSaveGame.getmCurrentCubicStyle());
		}
	}

	/*
	 * function create type O
	 */
	public void createOType(int color, boolean loadgame) {
		mOtype = new Otype();
		mOtype.onCreate(this, mEngine, mCamera, color);
		mOtype.onLoadResources();
		mOtype.onLoadScene(recBorder);
		// Only the position is restored for the O piece; no style is applied.
		if (loadgame) {
			mOtype.getRecType().setPosition(mDataSaveGame.getCurrentCol() * 48, mDataSaveGame.getCurrentRow() * 48);
		}
	}

	/*
	 * function create type J
	 */
	public void createJType(int color, boolean loadgame) {
		mJtype = new Jtype();
		mJtype.onCreate(this, mEngine, mCamera, color);
		mJtype.onLoadResources();
		mJtype.onLoadScene(recBorder);
		// Style 0 is set before any saved style is applied, so a fresh piece starts in its first
		// orientation.
		mJtype.setStyle(0);
		if (loadgame) {
			mJtype.getRecType().setPosition(mDataSaveGame.getCurrentCol() * 48, mDataSaveGame.getCurrentRow() * 48);
			mJtype.setPositionWithStyle(mDataSaveGame.getmCurrentCubicStyle());
		}
	}

	/*
	 * function create type L
	 */
	public void createLType(int color, boolean loadgame) {
		mLtype = new Ltype();
		mLtype.onCreate(this, mEngine, mCamera, color);
		mLtype.onLoadResources();
		mLtype.onLoadScene(recBorder);
		mLtype.setStyle(0);
		if (loadgame) {
			mLtype.getRecType().setPosition(mDataSaveGame.getCurrentCol() * 48, mDataSaveGame.getCurrentRow() * 48);
			mLtype.setPositionWithStyle(mDataSaveGame.getmCurrentCubicStyle());
		}
	}

	/*
	 * function create type S
	 */
	public void createSType(int color, boolean loadgame) {
		mStype = new Stype();
		mStype.onCreate(this, mEngine, mCamera, color);
		mStype.onLoadResources();
		mStype.onLoadScene(recBorder);
		mStype.setStyle(0);
		if (loadgame) {
			mStype.getRecType().setPosition(mDataSaveGame.getCurrentCol() * 48, mDataSaveGame.getCurrentRow() * 48);
			mStype.setPositionWithStyle(mDataSaveGame.getmCurrentCubicStyle());
		}
	}

	/*
	 * function create type Z
	 */
	public void createZType(int color, boolean loadgame) {
		mZtype = new Ztype();
		mZtype.onCreate(this, mEngine, mCamera, color);
		mZtype.onLoadResources();
		mZtype.onLoadScene(recBorder);
		mZtype.setStyle(0);
		if (loadgame) {
			mZtype.getRecType().setPosition(mDataSaveGame.getCurrentCol() * 48, mDataSaveGame.getCurrentRow() * 48);
			mZtype.setPositionWithStyle(mDataSaveGame.getmCurrentCubicStyle());
		}
	}

	/*
	 * function create type T
	 */
	public void createTType(int color, boolean loadgame) {
		mTtype = new Ttype();
		mTtype.onCreate(this, mEngine, mCamera, color);
		mTtype.onLoadResources();
		mTtype.onLoadScene(recBorder);
		mTtype.setStyle(0);
		if (loadgame) {
			mTtype.getRecType().setPosition(mDataSaveGame.getCurrentCol() * 48, mDataSaveGame.getCurrentRow() * 48);
			mTtype.setPositionWithStyle(mDataSaveGame.getmCurrentCubicStyle());
		}
	}

	/*
	 * function create next cubic
	 */
	public void createNextCubic() {
		if (loadGameScene) {
			// A restore keeps the saved next type, since createCubicTable skips its random draw
			// while loadGameScene is set, and rebuilds the current piece at its saved cell;
			// firstGame turns false so later spawns take the previewed piece.
			createCubicTable(mDataSaveGame.getmNextCubicColor());
			createTypeObject(mDataSaveGame.getmCurrentCubic(), curTypeColor, true);
			firstGame = false;
		} else {
			// creating next cubic
			if (firstGame) {
				firstGame = false;
				RanDomNoRepeat rdColor = new RanDomNoRepeat();
				// For the first piece of a round both colour and type are drawn at random, as no
				// preview exists yet.
				curTypeColor = rdColor.getNextInt(0, 6);

				RanDomNoRepeat rdNewColor = new RanDomNoRepeat();
				int mObjType = rdNewColor.getNextInt(0, 7);// current cubic obj
				// create current cubic
				createTypeObject(mObjType, curTypeColor, false);
			} else {
				// Order matters: the previewed type and colour become the current piece before
				// createCubicTable, below, overwrites nextTypeObj and nextTypeColor.
				createTypeObject(nextTypeObj, nextTypeColor, false);
				curTypeColor = nextTypeColor;
			}
			RanDomNoRepeat rdColor = new RanDomNoRepeat();
			// A fresh random colour is passed for the new preview; createCubicTable draws its
			// type.
			createCubicTable(rdColor.getNextInt(0, 6));
		}
	}

	// ----------------------------- NEXT ITEM CUBIC ---------------------------------

	int[] posItype = new int[] { 20, 68, 115, 163 };
	int[] posXOtype = new int[] { 67, 115, 67, 115 };
	int[] posYOtype = new int[] { 55, 55, 103, 103 };
	int[] posXJtype = new int[] { 40, 40, 88, 136 };
	int[] posYJtype = new int[] { 55, 103, 103, 103 };
	int[] posXLtype = new int[] { 40, 88, 136, 40 };
	int[] posYLtype = new int[] { 55, 55, 55, 103 };
	int[] posXStype = new int[] { 40, 88, 88, 136 };
	int[] posYStype = new int[] { 103, 103, 55, 55 };
	int[] posXZtype = new int[] { 40, 88, 88, 136 };
	int[] posYZtype = new int[] { 55, 55, 103, 103 };
	int[] posXTtype = new int[] { 45, 93, 141, 93 };
	int[] posYTtype = new int[] { 103, 103, 103, 55 };

	public void createCubicTable(int mColor) {
		// During a restore nextTypeObj already holds the saved type and is kept; otherwise a new
		// type is drawn and the colour stored.
		if (!loadGameScene) {
			RanDomNoRepeat rdTypeObj = new RanDomNoRepeat();
			nextTypeObj = rdTypeObj.getNextInt(0, 7);
			nextTypeColor = mColor;
		}
		// Type numbers match createTypeObject: 0 I, 1 O, 2 J, 3 L, 4 S, 5 Z, 6 T.
		switch (nextTypeObj) {
		case 0:
			// rectangle I
			for (int i = 0; i < 4; i++) {
				Sprite c = new Sprite(posItype[i], 80, trCubic[mColor], getVertexBufferObjectManager());
				sprNextItem.attachChild(c);
				arrNextCubic.add(c);
			}
			break;
		case 1:
			// rectangle O
			for (int i = 0; i < 4; i++) {
				Sprite c = new Sprite(posXOtype[i], posYOtype[i], trCubic[mColor], getVertexBufferObjectManager());
				sprNextItem.attachChild(c);
				arrNextCubic.add(c);
			}
			break;
		case 2:
			// rectangle J
			for (int i = 0; i < 4; i++) {
				Sprite c = new Sprite(posXJtype[i], posYJtype[i], trCubic[mColor], getVertexBufferObjectManager());
				sprNextItem.attachChild(c);
				arrNextCubic.add(c);
			}
			break;
		case 3:
			// rectangle L
			for (int i = 0; i < 4; i++) {
				Sprite c = new Sprite(posXLtype[i], posYLtype[i], trCubic[mColor], getVertexBufferObjectManager());
				sprNextItem.attachChild(c);
				arrNextCubic.add(c);
			}
			break;
		case 4:
			// rectangle S
			for (int i = 0; i < 4; i++) {
				Sprite c = new Sprite(posXStype[i], posYStype[i], trCubic[mColor], getVertexBufferObjectManager());
				sprNextItem.attachChild(c);
				arrNextCubic.add(c);
			}
			break;
		case 5:
			// rectangle Z
			for (int i = 0; i < 4; i++) {
				Sprite c = new Sprite(posXZtype[i], posYZtype[i], trCubic[mColor], getVertexBufferObjectManager());
				sprNextItem.attachChild(c);
				arrNextCubic.add(c);
			}
			break;
		case 6:
			// rectangle T
			for (int i = 0; i < 4; i++) {
				Sprite c = new Sprite(posXTtype[i], posYTtype[i], trCubic[mColor], getVertexBufferObjectManager());
				sprNextItem.attachChild(c);
				arrNextCubic.add(c);
			}
			break;

		default:
			break;
		}
	}

	/*
	 * auto level up
	 */
	public void updateLevel(int mScore) {
		// Only classic mode levels up; puzzle and time keep their fixed drop interval.
		if (modeGame != GameConfig.PUZZLE && modeGame != GameConfig.TIME) {
			// Exact matches work because checkEat adds 100 per row and calls this after each row,
			// so the score passes every multiple of 100. Example: clearing two rows from 900
			// reaches 1000 then 1100, and the 1000 case sets level 2 with 0.7 seconds, used once
			// playGame registers the next piece's timer.
			switch (mScore) {
			case 1000:
				mlevelGame = 2;
				timerDown = 0.7f;
				txtChangeLevel.setText("  " + mlevelGame);
				break;
			case 2000:
				mlevelGame = 3;
				timerDown = 0.5f;
				txtChangeLevel.setText("  " + mlevelGame);
				// From level 3 on, each level-up also asks for an interstitial.
				runADS();
				break;
			case 4000:
				mlevelGame = 4;
				timerDown = 0.3f;
				txtChangeLevel.setText("  " + mlevelGame);
				runADS();
				break;
			case 6000:
				mlevelGame = 5;
				timerDown = 0.1f;
				txtChangeLevel.setText("  " + mlevelGame);
				runADS();
				break;
			default:
				break;
			}
		}
	}

	// ----------------------------- NEXT ITEM CUBIC ---------------------------------
	public void clearNextCubic() {
		// Hides and removes each preview sprite, then empties the list; checkEat calls this before
		// every new preview and removeCurrentObj calls it too.
		for (int i = 0; i < arrNextCubic.size(); i++) {
			arrNextCubic.get(i).setVisible(false);
			removeEntity(arrNextCubic.get(i));
		}
		arrNextCubic.clear();
	}

	public void createGame() {

	}

	/*
	 * fucntion create cubic object
	 */
	public void createTypeObject(int mtype, int color, boolean loadgame) {
		// curTypeObj is set only after the piece exists, and an unknown type leaves both the piece
		// fields and curTypeObj unchanged.
		switch (mtype) {
		case 0:
			// rectangle I
			createIType(color, loadgame);
			curTypeObj = 0;
			break;
		case 1:
			// rectangle O
			createOType(color, loadgame);
			curTypeObj = 1;
			break;
		case 2:
			// rectangle J
			createJType(color, loadgame);
			curTypeObj = 2;
			break;
		case 3:
			// rectangle L
			createLType(color, loadgame);
			curTypeObj = 3;
			break;
		case 4:
			// rectangle S
			createSType(color, loadgame);
			curTypeObj = 4;
			break;
		case 5:
			// rectangle Z
			createZType(color, loadgame);
			curTypeObj = 5;
			break;
		case 6:
			// rectangle T
			createTType(color, loadgame);
			curTypeObj = 6;
			break;

		default:
			break;
		}
	}

	/**
	 * ================================= CHECK TOUCH MOVE =======================================
	 */

	/*
	 * get current row of object
	 */
	public int getRow() {
		// Top row of the current piece's box, taken from its pixel position on recBorder. An
		// unknown type gives 0.
		int value = 0;
		switch (getTypeObj()) {
		case 0:
			// Example: a box at y = 240 gives row 5; the int cast truncates any fraction.
			value = (int) mItype.getRecType().getY() / 48;
			break;
		case 1:
			value = (int) mOtype.getRecType().getY() / 48;
			break;
		case 2:
			value = (int) mJtype.getRecType().getY() / 48;
			break;
		case 3:
			value = (int) mLtype.getRecType().getY() / 48;
			break;
		case 4:
			value = (int) mStype.getRecType().getY() / 48;
			break;
		case 5:
			value = (int) mZtype.getRecType().getY() / 48;
			break;
		case 6:
			value = (int) mTtype.getRecType().getY() / 48;
			break;
		default:
			break;
		}
		return value;
	}

	/*
	 * get current col of object
	 */
	public int getCol() {
		// Left column of the piece box from its x on recBorder: x = 144 gives column 3, and an
		// unknown type gives 0.
		int value = 0;
		switch (getTypeObj()) {
		case 0:
			value = (int) mItype.getRecType().getX() / 48;
			break;
		case 1:
			value = (int) mOtype.getRecType().getX() / 48;
			break;
		case 2:
			value = (int) mJtype.getRecType().getX() / 48;
			break;
		case 3:
			value = (int) mLtype.getRecType().getX() / 48;
			break;
		case 4:
			value = (int) mStype.getRecType().getX() / 48;
			break;
		case 5:
			value = (int) mZtype.getRecType().getX() / 48;
			break;
		case 6:
			value = (int) mTtype.getRecType().getX() / 48;
			break;
		default:
			break;
		}
		return value;
	}

	/*
	 * return type cubic can and can't down
	 */
	public boolean checkMove(int row, int col) {
		// True means the piece may fall one row. Each case first stops at the last row where its
		// box still fits (19 for a flat I, 18 for two-row shapes, 17 for three-row shapes, 16 for
		// an upright I), then tests board cells in and under the box, and any occupied one gives
		// false. Unknown types give true.
		boolean value = true;
		switch (getTypeObj()) {
		case 0:
			// I rectangle
			// check next
			if (mItype.getStyle() == 0) {
				if (row == 19) {
					value = false;
				} else {
					for (int i = 0; i < 4; i++) {
						if (sprMatrixCubic[row + 1][col + i] != null || sprMatrixCubic[row][col + i] != null) {
							value = false;
						}
					}
				}
			} else {
				if (row == 16) {
					value = false;
				} else {
					for (int i = 0; i < 5; i++) {
						if (sprMatrixCubic[row + i][col] != null) {
							value = false;
						}
					}
				}
			}
			break;
		case 1:
			// O
			if (row == 18) {
				value = false;
			} else {
				for (int i = 0; i < 2; i++) {
					// Tests the O's two columns over rows row to row+2, its own two rows plus the
					// one below.
					if (sprMatrixCubic[row][col + i] != null || sprMatrixCubic[row + 1][col + i] != null || sprMatrixCubic[row + 2][col + i] != null) {
						value = false;
					}
				}
			}
			break;
		case 2:
			// J
			if (mJtype.getStyle() == 0) {
				if (row == 18) {
					value = false;
				} else {
					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row][col] != null || sprMatrixCubic[row + 1][col + i] != null || sprMatrixCubic[row + 2][col + i] != null) {
							value = false;
						}
					}
				}
			} else if (mJtype.getStyle() == 1) {
				if (row == 17) {
					value = false;
				} else {
					for (int i = 0; i < 4; i++) {
						if (sprMatrixCubic[row + i][col + 1] != null || sprMatrixCubic[row][col + 2] != null || sprMatrixCubic[row + 1][col + 2] != null) {
							value = false;
						}
					}
				}
			} else if (mJtype.getStyle() == 2) {
				if (row == 18) {
					value = false;
				} else {

					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row][col + i] != null || sprMatrixCubic[row + 1][col + 2] != null || sprMatrixCubic[row + 2][col + 2] != null) {
							value = false;
						}
					}
				}

			} else if (mJtype.getStyle() == 3) {
				if (row == 17) {
					value = false;
				} else {

					for (int i = 0; i < 2; i++) {
						if (sprMatrixCubic[row + 2][col] != null || sprMatrixCubic[row][col + 1] != null || sprMatrixCubic[row + 1][col + 1] != null || sprMatrixCubic[row + 2][col + 1] != null
								|| sprMatrixCubic[row + 3][col + i] != null) {
							value = false;
						}
					}
				}
			}

			break;
		case 3:
			// L
			if (mLtype.getStyle() == 0) {
				if (row == 18) {
					value = false;
				} else {

					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row][col + i] != null || sprMatrixCubic[row + 1][col] != null || sprMatrixCubic[row + 2][col] != null || sprMatrixCubic[row + 1][col + 1] != null
								|| sprMatrixCubic[row + 1][col + 2] != null) {
							value = false;
						}
					}
				}
			} else if (mLtype.getStyle() == 1) {
				if (row == 17) {
					value = false;
				} else {

					for (int i = 0; i < 4; i++) {
						if (sprMatrixCubic[row + i][col + 1] != null || sprMatrixCubic[row][col] != null || sprMatrixCubic[row + 1][col] != null) {
							value = false;
						}
					}
				}
			} else if (mLtype.getStyle() == 2) {

				if (row == 18) {
					value = false;
				} else {
					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row + 1][col + i] != null || sprMatrixCubic[row][col + 2] != null || sprMatrixCubic[row + 2][col + i] != null) {
							value = false;
						}
					}
				}

			} else if (mLtype.getStyle() == 3) {
				if (row == 17) {
					value = false;
				} else {

					for (int i = 0; i < 4; i++) {
						if (sprMatrixCubic[row + i][col + 1] != null || sprMatrixCubic[row + 2][col + 2] != null || sprMatrixCubic[row + 3][col + 2] != null) {
							value = false;
						}
					}
				}
			}

			break;
		case 4:
			// S
			if (mStype.getStyle() == 0) {
				if (row == 18) {
					value = false;
				} else {

					if (sprMatrixCubic[row][col + 1] != null || sprMatrixCubic[row][col + 2] != null || sprMatrixCubic[row + 1][col] != null || sprMatrixCubic[row + 1][col + 1] != null
							|| sprMatrixCubic[row + 1][col + 2] != null || sprMatrixCubic[row + 2][col] != null || sprMatrixCubic[row + 2][col + 1] != null) {
						value = false;
					}
				}
			} else {
				if (row == 17) {
					value = false;
				} else {
					// The upright S fills column col in rows row to row+1 and col+1 in rows row+1
					// to row+2; these loops extend each column by the cell below it.
					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row + i][col] != null) {
							value = false;
						}
					}
					for (int i = 1; i < 4; i++) {
						if (sprMatrixCubic[row + i][col + 1] != null) {
							value = false;
						}
					}

				}
			}
			break;
		case 5:
			// Z
			if (mZtype.getStyle() == 0) {
				if (row == 18) {
					value = false;
				} else {

					if (sprMatrixCubic[row][col] != null || sprMatrixCubic[row][col + 1] != null || sprMatrixCubic[row + 1][col] != null || sprMatrixCubic[row + 1][col + 1] != null
							|| sprMatrixCubic[row + 1][col + 2] != null || sprMatrixCubic[row + 2][col + 1] != null || sprMatrixCubic[row + 2][col + 2] != null) {
						value = false;
					}
				}
			} else {
				if (row == 17) {
					value = false;
				} else {
					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row + i][col + 1] != null) {
							value = false;
						}
					}
					for (int i = 1; i < 4; i++) {
						if (sprMatrixCubic[row + i][col] != null) {
							value = false;
						}
					}

				}
			}
			break;
		case 6:
			// T
			if (mTtype.getStyle() == 0) {
				if (row == 18) {
					value = false;
				} else {

					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row + 1][col + i] != null || sprMatrixCubic[row + 2][col + i] != null || sprMatrixCubic[row][col + 1] != null) {
							value = false;
						}
					}
				}
			} else if (mTtype.getStyle() == 1) {
				if (row == 17) {
					value = false;
				} else {

					for (int i = 0; i < 4; i++) {
						if (sprMatrixCubic[row + i][col + 1] != null || sprMatrixCubic[row + 1][col + 2] != null || sprMatrixCubic[row + 2][col + 2] != null) {
							value = false;
						}
					}

				}
			} else if (mTtype.getStyle() == 2) {

				if (row == 18) {
					value = false;
				} else {

					for (int i = 0; i < 3; i++) {
						if (sprMatrixCubic[row][col + i] != null || sprMatrixCubic[row + 1][col + i] != null || sprMatrixCubic[row + 2][col + 1] != null) {
							value = false;
						}
					}
				}

			} else if (mTtype.getStyle() == 3) {
				if (row == 17) {
					value = false;
				} else {

					for (int i = 0; i < 4; i++) {
						if (sprMatrixCubic[row + i][col + 1] != null || sprMatrixCubic[row + 1][col] != null || sprMatrixCubic[row + 2][col] != null) {
							value = false;
						}
					}
				}
			}

			break;

		default:
			break;
		}
		return value;
	}

	/**
	 * ================================= ADD CUBIC TO MATRIX=======================================
	 */
	public void createCubic(int typeObj, int row, int col) {
		switch (typeObj) {
		case 0:
			// I
			if (mItype.getStyle() == 0) {
				for (int i = 0; i < 4; i++) {
					sprMatrixCubic[row][col] = new Sprite(col * 48, row * 48, trCubic[mItype.getColor()], getVertexBufferObjectManager());
					saveMatrixCubic[row][col] = new Cubic(mItype.getColor());
					recBorder.attachChild(sprMatrixCubic[row][col]);
					// col advances in place, so the four cells run rightward from the box's left
					// column; the upright case advances row instead.
					col++;
				}
			} else {
				for (int i = 0; i < 4; i++) {
					sprMatrixCubic[row][col] = new Sprite(col * 48, row * 48, trCubic[mItype.getColor()], getVertexBufferObjectManager());
					saveMatrixCubic[row][col] = new Cubic(mItype.getColor());
					recBorder.attachChild(sprMatrixCubic[row][col]);
					row++;
				}
			}
			mItype.getRecType().setVisible(false);
			mItype.recycleItem();
			break;
		case 1:
			// O
			if (mOtype.getStyle() == 0) {
				sprMatrixCubic[row][col] = new Sprite(col * 48, row * 48, trCubic[mOtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row][col]);
				saveMatrixCubic[row][col] = new Cubic(mOtype.getColor());

				sprMatrixCubic[row][col + 1] = new Sprite((col + 1) * 48, row * 48, trCubic[mOtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row][col + 1]);
				saveMatrixCubic[row][col + 1] = new Cubic(mOtype.getColor());

				sprMatrixCubic[row + 1][col] = new Sprite(col * 48, (row + 1) * 48, trCubic[mOtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 1][col]);
				saveMatrixCubic[row + 1][col] = new Cubic(mOtype.getColor());

				sprMatrixCubic[row + 1][col + 1] = new Sprite((col + 1) * 48, (row + 1) * 48, trCubic[mOtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 1][col + 1]);
				saveMatrixCubic[row + 1][col + 1] = new Cubic(mOtype.getColor());
			}
			mOtype.getRecType().setVisible(false);
			mOtype.recycleItem();
			break;
		case 2:
			// J
			if (mJtype.getStyle() == 0) {
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + 1][col + i] = new Sprite((col + i) * 48, (row + 1) * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + 1][col + i]);
					saveMatrixCubic[row + 1][col + i] = new Cubic(mJtype.getColor());
				}
				sprMatrixCubic[row][col] = new Sprite(col * 48, row * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row][col]);
				saveMatrixCubic[row][col] = new Cubic(mJtype.getColor());
			} else if (mJtype.getStyle() == 1) {
				sprMatrixCubic[row][col + 2] = new Sprite((col + 2) * 48, row * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row][col + 2]);
				saveMatrixCubic[row][col + 2] = new Cubic(mJtype.getColor());
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mJtype.getColor());
				}
			} else if (mJtype.getStyle() == 2) {
				sprMatrixCubic[row + 1][col + 2] = new Sprite((col + 2) * 48, (row + 1) * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 1][col + 2]);
				saveMatrixCubic[row + 1][col + 2] = new Cubic(mJtype.getColor());
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row][col + i] = new Sprite((col + i) * 48, row * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row][col + i]);
					saveMatrixCubic[row][col + i] = new Cubic(mJtype.getColor());
				}
			} else if (mJtype.getStyle() == 3) {

				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mJtype.getColor());
				}
				sprMatrixCubic[row + 2][col] = new Sprite(col * 48, (row + 2) * 48, trCubic[mJtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 2][col]);
				saveMatrixCubic[row + 2][col] = new Cubic(mJtype.getColor());
			}
			mJtype.getRecType().setVisible(false);
			mJtype.recycleItem();
			break;
		case 3:
			// L
			if (mLtype.getStyle() == 0) {
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row][col + i] = new Sprite((col + i) * 48, row * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row][col + i]);
					saveMatrixCubic[row][col + i] = new Cubic(mLtype.getColor());
				}
				sprMatrixCubic[row + 1][col] = new Sprite(col * 48, (row + 1) * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 1][col]);
				saveMatrixCubic[row + 1][col] = new Cubic(mLtype.getColor());
			} else if (mLtype.getStyle() == 1) {
				sprMatrixCubic[row][col] = new Sprite(col * 48, row * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row][col]);
				saveMatrixCubic[row][col] = new Cubic(mLtype.getColor());
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mLtype.getColor());
				}
			} else if (mLtype.getStyle() == 2) {
				sprMatrixCubic[row][col + 2] = new Sprite((col + 2) * 48, row * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row][col + 2]);
				saveMatrixCubic[row][col + 2] = new Cubic(mLtype.getColor());
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + 1][col + i] = new Sprite((col + i) * 48, (row + 1) * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + 1][col + i]);
					saveMatrixCubic[row + 1][col + i] = new Cubic(mLtype.getColor());
				}
			} else if (mLtype.getStyle() == 3) {

				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mLtype.getColor());
				}
				sprMatrixCubic[row + 2][col + 2] = new Sprite((col + 2) * 48, (row + 2) * 48, trCubic[mLtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 2][col + 2]);
				saveMatrixCubic[row + 2][col + 2] = new Cubic(mLtype.getColor());
			}
			mLtype.getRecType().setVisible(false);
			mLtype.recycleItem();
			break;
		case 4:
			// S
			if (mStype.getStyle() == 0) {
				for (int i = 1; i < 3; i++) {
					sprMatrixCubic[row][col + i] = new Sprite((col + i) * 48, row * 48, trCubic[mStype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row][col + i]);
					saveMatrixCubic[row][col + i] = new Cubic(mStype.getColor());
				}
				for (int i = 0; i < 2; i++) {
					sprMatrixCubic[row + 1][col + i] = new Sprite((col + i) * 48, (row + 1) * 48, trCubic[mStype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + 1][col + i]);
					saveMatrixCubic[row + 1][col + i] = new Cubic(mStype.getColor());
				}
			} else {
				for (int i = 1; i < 3; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mStype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mStype.getColor());
				}
				for (int i = 0; i < 2; i++) {
					sprMatrixCubic[row + i][col] = new Sprite(col * 48, (row + i) * 48, trCubic[mStype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col]);
					saveMatrixCubic[row + i][col] = new Cubic(mStype.getColor());
				}
			}
			mStype.getRecType().setVisible(false);
			mStype.recycleItem();
			break;
		case 5:
			// Z
			if (mZtype.getStyle() == 0) {
				for (int i = 1; i < 3; i++) {
					sprMatrixCubic[row + 1][col + i] = new Sprite((col + i) * 48, (row + 1) * 48, trCubic[mZtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + 1][col + i]);
					saveMatrixCubic[row + 1][col + i] = new Cubic(mZtype.getColor());
				}
				for (int i = 0; i < 2; i++) {
					sprMatrixCubic[row][col + i] = new Sprite((col + i) * 48, row * 48, trCubic[mZtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row][col + i]);
					saveMatrixCubic[row][col + i] = new Cubic(mZtype.getColor());
				}
			} else {
				for (int i = 1; i < 3; i++) {
					sprMatrixCubic[row + i][col] = new Sprite(col * 48, (row + i) * 48, trCubic[mZtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col]);
					saveMatrixCubic[row + i][col] = new Cubic(mZtype.getColor());
				}
				for (int i = 0; i < 2; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mZtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mZtype.getColor());
				}
			}
			mZtype.getRecType().setVisible(false);
			mZtype.recycleItem();
			break;
		case 6:
			// T
			if (mTtype.getStyle() == 0) {
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + 1][col + i] = new Sprite((col + i) * 48, (row + 1) * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + 1][col + i]);
					saveMatrixCubic[row + 1][col + i] = new Cubic(mTtype.getColor());
				}
				sprMatrixCubic[row][col + 1] = new Sprite((col + 1) * 48, row * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row][col + 1]);
				saveMatrixCubic[row][col + 1] = new Cubic(mTtype.getColor());
			} else if (mTtype.getStyle() == 1) {
				sprMatrixCubic[row + 1][col + 2] = new Sprite((col + 2) * 48, (row + 1) * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 1][col + 2]);
				saveMatrixCubic[row + 1][col + 2] = new Cubic(mTtype.getColor());
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mTtype.getColor());
				}
			} else if (mTtype.getStyle() == 2) {
				sprMatrixCubic[row + 1][col + 1] = new Sprite((col + 1) * 48, (row + 1) * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 1][col + 1]);
				saveMatrixCubic[row + 1][col + 1] = new Cubic(mTtype.getColor());
				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row][col + i] = new Sprite((col + i) * 48, row * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row][col + i]);
					saveMatrixCubic[row][col + i] = new Cubic(mTtype.getColor());
				}
			} else if (mTtype.getStyle() == 3) {

				for (int i = 0; i < 3; i++) {
					sprMatrixCubic[row + i][col + 1] = new Sprite((col + 1) * 48, (row + i) * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
					recBorder.attachChild(sprMatrixCubic[row + i][col + 1]);
					saveMatrixCubic[row + i][col + 1] = new Cubic(mTtype.getColor());
				}
				sprMatrixCubic[row + 1][col] = new Sprite(col * 48, (row + 1) * 48, trCubic[mTtype.getColor()], getVertexBufferObjectManager());
				recBorder.attachChild(sprMatrixCubic[row + 1][col]);
				saveMatrixCubic[row + 1][col] = new Cubic(mTtype.getColor());
			}
			mTtype.getRecType().setVisible(false);
			mTtype.recycleItem();
			break;
		default:
			break;
		}
		// check eat
		checkEat();
		// checkEat has just run, so full rows are cleared and the old preview removed before
		// playGame spawns the next piece and draws a new preview.
		playGame();
	}

	/*
	 * call after play game
	 */
	public synchronized void playGame() {
		// Restore path: the piece and preview already exist from loadGame, so only the saved style
		// is taken; clearing loadGameScene makes every later call take the spawn path.
		if (loadGameScene) {
			moveObj = 48;
			currentRow = getRow();
			currentCol = getCol();
			curObjStyle = mDataSaveGame.getmCurrentCubicStyle();
			// timerGamePlay replaces any running drop handler, so only one stays registered per
			// piece.
			timerGamePlay(timerDown);
			loadGameScene = false;
			if (mTimer != null) {
				// The Timer is started on every spawn as well as on resume; classic mode has none.
				mTimer.start();
			}

		} else {
			moveObj = 48;
			createNextCubic();
			// Each spawned piece starts in style 0, so curObjStyle is reset with it.
			curObjStyle = 0;

			currentRow = getRow();
			currentCol = getCol();

			timerGamePlay(timerDown);
			if (mTimer != null) {
				mTimer.start();
			}
		}
	}

	/**
	 * The drop handler registered on mainScene, kept so the next timerGamePlay call or a landing
	 * can unregister it.
	 */
	private TimerHandler timerGamePlay;

	/*
	 * function called by timer
	 */
	public void timerGamePlay(float timer) {
		// Unregistering first keeps a fast drop or a new piece from leaving two drop handlers
		// running at once.
		if (timerGamePlay != null)
			mainScene.unregisterUpdateHandler(timerGamePlay);
		// Repeats every timer seconds while mainScene updates, so setIgnoreUpdate(true) in
		// pauseGameWhenShowDialog also stops drops during dialogs.
		timerGamePlay = new TimerHandler(timer, true, new ITimerCallback() {
			int matrixRow = 0;
			int matrixCol = 0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Time mode ends the round with the cleared dialog once the timer reads 0 or less.
				if (modeGame == GameConfig.TIME && mTimer.getmTime() <= 0) {
					pauseGameWhenShowDialog();
					showDialogCleared(mScore, "5", false);
				} else {
					// Row and column are read from the piece on each tick, so a slide or rotation
					// since the last tick is taken into account.
					matrixRow = getRow();
					currentRow = getRow();
					matrixCol = getCol();
					currentCol = getCol();
					// Three outcomes: fall one cell, lose when blocked with the top row at 0, or
					// land.
					if (checkMove(matrixRow, matrixCol)) {
						mSoundEffectManager.seCubicDown();
						switch (getTypeObj()) {
						case 0:
							mItype.move(moveObj);
							break;
						case 1:
							mOtype.move(moveObj);
							break;
						case 2:
							mJtype.move(moveObj);
							break;
						case 3:
							mLtype.move(moveObj);
							break;
						case 4:
							mStype.move(moveObj);
							break;
						case 5:
							mZtype.move(moveObj);
							break;
						case 6:
							mTtype.move(moveObj);
							break;
						default:
							break;
						}
					} else {
						// check losing game
						if (matrixRow == 0) {
							// The piece cannot move and its top row is still 0, so the game is
							// lost. Classic shows the finish dialog with score and level. Every
							// other mode shows the cleared dialog with score 0 and the elapsed
							// time.
							if (modeGame != GameConfig.CLASSIC) {
								pauseGameWhenShowDialog();
								showDialogCleared(0, UtilFormat.getTime(mTimer.getmTime()), false);
							} else {
								pauseGameWhenShowDialog();
								showDialogFinish(mScore, mlevelGame, modeGame);
							}
						} else {
							// The handler is removed before createCubic because createCubic's
							// playGame registers the handler for the next piece.
							mainScene.unregisterUpdateHandler(timerGamePlay);
							createCubic(curTypeObj, matrixRow, matrixCol);
							mSoundEffectManager.seCubicAdd();
						}
					}
				}
				matrixRow++;
			}
		});
		mainScene.registerUpdateHandler(timerGamePlay);
	}

	public void saveScore() {
		// CHECK BEST SCORE
		// INITIAL DATABASE
		final Database mDatabase = new Database(this);
		mDatabase.openDatabase();
		// checkIsInsert decides whether the score qualifies; any result other than -1, with a
		// score above 0, opens the name dialog, which receives the still-open database, and
		// otherwise the database is closed here.
		int checkS = mDatabase.checkIsInsert(new Score("AAAAA", mScore, mlevelGame));
		if (checkS != -1 && mScore > 0) {
			IHandler mHander = new IHandler() {

				@Override
				public void doWork() {
					mDialogSaveName = new DialogSaveName(Play.this, mDatabase, mScore, mlevelGame, new IClose() {

						@Override
						public void onClose() {

						}
					});
					mDialogSaveName.show();
				}
			};
			// The dialog is built and shown through MyLibUtil.handlerDoWork, like the other dialog
			// work in this activity.
			MyLibUtil.handlerDoWork(mHander);
		} else {
			mDatabase.closeDatabase();
		}

	}

	/*
	 * check eaten cubic
	 */
	int count = 0;

	/**
	 * Runs after every landing: removes the preview, clears full rows from both grids and scores
	 * them, then shifts the rows above; the field count serves as the per-row tally and is reset
	 * around each row.
	 */
	public void checkEat() {
		// delete item
		clearNextCubic();

		ArrayList<Integer> listEat = new ArrayList<Integer>();
		// Rows 19 up to 1 are scanned, so row 0 is never tested; a row is full when all 14 cells
		// hold a sprite, preset puzzle blocks included, since they also sit in sprMatrixCubic.
		for (int i = totalRow - 1; i > 0; i--) {
			count = 0;
			for (int j = 0; j < totalCol; j++) {
				if (sprMatrixCubic[i][j] != null) {
					count += 1;
				}
			}
			if (count == totalCol) {
				// eat
				for (int j = 0; j < totalCol; j++) {
					if (sprMatrixCubic[i][j] != null) {
						removeEntity(sprMatrixCubic[i][j]);
						sprMatrixCubic[i][j] = null;
						saveMatrixCubic[i][j] = null;
					}
					// Preset blocks in a full row are removed too, which is how a puzzle is worked
					// down.
					if (sprMatrixPuzzleCubic[i][j] != null) {
						removeEntity(sprMatrixPuzzleCubic[i][j]);
						sprMatrixPuzzleCubic[i][j] = null;
						saveMatrixPuzzle[i][j] = null;
					}
				}
				// Scanning bottom-up leaves listEat in descending row order, which
				// resetMatrixAfterEat relies on.
				listEat.add(i);
				// Each full row is worth 100; three rows in one landing add 300 and call
				// updateLevel three times.
				mScore += 100;
				txtChangeScore.setText("  " + mScore);
				updateLevel(mScore);
				RanDomNoRepeat rd = new RanDomNoRepeat();
				// Picks one of several row-clear sounds at random.
				int seDel = rd.getNextInt(0, 4);
				mSoundEffectManager.seCubicDel(seDel);
			}
			count = 0;
		}
		// Called even when no row was full; resetMatrixAfterEat then does nothing.
		resetMatrixAfterEat(listEat);
	}

	/**
	 * reset matrix after eat
	 */
	public void resetMatrixAfterEat(ArrayList<Integer> listEat) {
		if (listEat.size() != 0) {
			// listEat was filled from the bottom up, so its first entry is the lowest cleared row.
			int row = listEat.get(0);
			// Counts empty puzzle cells, used only in puzzle mode.
			int clear = 0;
			// Each cell is moved down by the number of cleared rows below it, starting just above
			// the lowest cleared row and working upward. That way each target cell is already empty
			// before it is filled. Example: rows 19 and 17 full moves row 18 to 19 and row 16 to
			// 18. Puzzle blocks move with their cells. Row 0 is never moved.
			for (int i = row - 1; i > 0; i--) {
				int shift = 0;
				for (int eaten : listEat) {
					if (eaten > i) {
						shift++;
					}
				}
				for (int j = 0; j < totalCol; j++) {
					if (sprMatrixCubic[i][j] != null) {
						// The sprite and its colour move together, so sprMatrixCubic and
						// saveMatrixCubic stay in step.
						Sprite tmp = sprMatrixCubic[i][j];
						sprMatrixCubic[i][j].setPosition(j * 48, (shift + i) * 48);
						sprMatrixCubic[i][j] = null;
						sprMatrixCubic[shift + i][j] = tmp;
						// cubic arraycopy
						Cubic tmpCubic = saveMatrixCubic[i][j];
						saveMatrixCubic[i][j] = null;
						saveMatrixCubic[shift + i][j] = tmpCubic;
					}
					if (sprMatrixPuzzleCubic[i][j] != null) {
						sprMatrixPuzzleCubic[i][j].setPosition(j * 48, (shift + i) * 48);
						sprMatrixPuzzleCubic[shift + i][j] = sprMatrixPuzzleCubic[i][j];
						sprMatrixPuzzleCubic[i][j] = null;
						saveMatrixPuzzle[shift + i][j] = saveMatrixPuzzle[i][j];
						saveMatrixPuzzle[i][j] = null;
					}
				}
			}

			// check puzzle game
			if (modeGame == GameConfig.PUZZLE) {
				// Only puzzle mode checks whether the preset blocks are all gone.
				for (int i = 0; i < totalRow; i++) {
					// Counts empty puzzle cells over the whole board, rows 0 to 19 included.
					for (int j = 0; j < totalCol; j++) {
						if (sprMatrixPuzzleCubic[i][j] == null) {
							clear++;
						}
					}
				}
				// All 280 cells empty means every preset block is gone.
				if (clear == (totalRow * totalCol)) {
					pauseGameWhenShowDialog();
					// The shown score adds 1000 per level: a score of 300 on puzzle 2 shows 2300.
					showDialogCleared(mScore + mlevelGame * 1000, UtilFormat.getTime(mTimer.getmTime()), true);
					// update star
					Database mDatabase = new Database(this);
					mDatabase.openDatabase();
					// Stars come from the Timer reading: above 0 up to 300 gives 3, up to 600
					// gives 2, above 600 gives 1, and 0 or less gives 0. Example: 420 gives 2.
					int star = 0;
					if (mTimer != null) {
						if (mTimer.getmTime() > 0 && mTimer.getmTime() <= 5 * 60) {
							star = 3;
						} else if (mTimer.getmTime() > 5 * 60 && mTimer.getmTime() <= 10 * 60) {
							star = 2;
						} else if (mTimer.getmTime() > 10 * 60) {
							star = 1;
						} else
							star = 0;
					}
					// Stores this level with 1 and its stars, then, unless the entry at index
					// mlevelGame + 1 already reads 1 from getmComplete, writes that next level
					// with 1 and 0 stars.
					mDatabase.updatePuzzle(new PuzzleGameObj(mlevelGame, 1, star), mlevelGame);
					ArrayList<PuzzleGameObj> arrPuzzle = mDatabase.getListPuzzleObject();
					if (arrPuzzle.get(mlevelGame + 1).getmComplete() != 1) {
						mDatabase.updatePuzzle(new PuzzleGameObj(mlevelGame + 1, 1, 0), mlevelGame + 1);
					}
					mDatabase.logPuzzleObj();
					mDatabase.closeDatabase();
				}
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// A touch-down only starts a gesture while play accepts input; isPlaying is false while
		// a dialog is shown.
		if (pSceneTouchEvent.isActionDown() && isPlaying) {
			// isTouch marks a possible tap and moveFast a possible fast drop; both are cleared
			// once the gesture slides or drops, while isMove lets move events act.
			isTouch = true;
			isMove = true;
			moveFast = true;
			startX = (int) pSceneTouchEvent.getX();
			startY = (int) pSceneTouchEvent.getY();
		} else if (pSceneTouchEvent.isActionMove()) {
			if (isMove) {
				// Each 48 pixels of rightward travel steps the piece one column, if its box stays
				// inside the 14 columns and the cells its right edge would enter are empty.
				if ((int) pSceneTouchEvent.getX() - startX >= 48) {
					// turn right
					isTouch = false;
					moveFast = false;
					switch (getTypeObj()) {
					case 0:
						// I
						// check style
						if (mItype.getStyle() == 0) {
							// A flat I's rightmost cell is col+3, so col+4 must exist and be
							// empty.
							if (getCol() + 4 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 4] == null) {
									mItype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else {
							if (getCol() + 1 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 2][getCol() + 1] == null
										&& sprMatrixCubic[getRow() + 3][getCol() + 1] == null) {
									mItype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 1:
						// O
						if (getCol() + 2 < totalCol) {
							// The O needs column col+2 free in both of its rows.
							if (sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null) {
								mOtype.moveTouch(moveObj);
								mSoundEffectManager.seCubicMove();
							}
						}
						break;
					case 2:
						// J

						if (mJtype.getStyle() == 0) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 3] == null) {
									mJtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mJtype.getStyle() == 1) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 3] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null && sprMatrixCubic[getRow() + 2][getCol() + 2] == null) {
									mJtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mJtype.getStyle() == 2) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 3] == null && sprMatrixCubic[getRow() + 1][getCol() + 3] == null) {
									mJtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mJtype.getStyle() == 3) {
							if (getCol() + 2 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null && sprMatrixCubic[getRow() + 2][getCol() + 2] == null) {
									mJtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}

						break;
					case 3:
						// L
						if (mLtype.getStyle() == 0) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow()][getCol() + 3] == null) {
									mLtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mLtype.getStyle() == 1) {
							if (getCol() + 2 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null && sprMatrixCubic[getRow() + 2][getCol() + 2] == null) {
									mLtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mLtype.getStyle() == 2) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 3] == null && sprMatrixCubic[getRow() + 1][getCol() + 3] == null) {
									mLtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mLtype.getStyle() == 3) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null && sprMatrixCubic[getRow() + 2][getCol() + 3] == null) {
									mLtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 4:
						// S

						if (mStype.getStyle() == 0) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 3] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null) {
									mStype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else {
							if (getCol() + 2 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null && sprMatrixCubic[getRow() + 2][getCol() + 2] == null) {
									mStype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 5:
						// Z
						if (mZtype.getStyle() == 0) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 3] == null) {
									mZtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else {
							if (getCol() + 2 < totalCol) {
								if (sprMatrixCubic[getRow() + 2][getCol() + 1] == null && sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null) {
									mZtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 6:
						// T
						if (mTtype.getStyle() == 0) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow() + 1][getCol() + 3] == null && sprMatrixCubic[getRow()][getCol() + 2] == null) {
									mTtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mTtype.getStyle() == 1) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 3] == null && sprMatrixCubic[getRow() + 2][getCol() + 2] == null) {
									mTtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mTtype.getStyle() == 2) {
							if (getCol() + 3 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 3] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null) {
									mTtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mTtype.getStyle() == 3) {
							if (getCol() + 2 < totalCol) {
								if (sprMatrixCubic[getRow()][getCol() + 2] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null && sprMatrixCubic[getRow() + 2][getCol() + 2] == null) {
									mTtype.moveTouch(moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					default:
						break;
					}
					// startX moves even when the step was refused, so a blocked drag needs another
					// 48 pixels before retrying.
					startX = (int) pSceneTouchEvent.getX();
				} else if ((int) pSceneTouchEvent.getX() - startX <= -48) {
					// turn left
					isTouch = false;
					// Mirror of the right move: each 48 pixels of leftward travel steps one column
					// if the cells the left edge would enter are free; styles whose box has an
					// empty left column, such as J style 1, test column col itself.
					moveFast = false;
					switch (getTypeObj()) {
					case 0:
						// check style
						if (mItype.getStyle() == 0) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null) {
									mItype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null && sprMatrixCubic[getRow() + 2][getCol() - 1] == null
										&& sprMatrixCubic[getRow() + 3][getCol() - 1] == null) {
									mItype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 1:
						if (getCol() - 1 >= 0) {
							if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null) {
								mOtype.moveTouch(-moveObj);
								mSoundEffectManager.seCubicMove();
							}
						}
						break;
					case 2:
						if (mJtype.getStyle() == 1) {
							if (getCol() >= 0) {
								if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 2][getCol()] == null) {
									mJtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mJtype.getStyle() == 0) {

							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null) {
									mJtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mJtype.getStyle() == 2) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null) {
									mJtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mJtype.getStyle() == 3) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 2][getCol() - 1] == null) {
									mJtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}

						break;
					case 3:
						if (mLtype.getStyle() == 1) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 2][getCol()] == null) {
									mLtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mLtype.getStyle() == 0) {

							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null) {
									mLtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mLtype.getStyle() == 2) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null) {
									mLtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mLtype.getStyle() == 3) {

							if (getCol() >= 0) {
								if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 2][getCol()] == null) {
									mLtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 4:
						// S
						if (mStype.getStyle() == 0) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null) {
									mStype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null && sprMatrixCubic[getRow() + 2][getCol()] == null) {
									mStype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 5:
						// Z
						if (mZtype.getStyle() == 0) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol()] == null) {
									mZtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}

						} else {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow() + 1][getCol() - 1] == null && sprMatrixCubic[getRow() + 2][getCol() - 1] == null && sprMatrixCubic[getRow()][getCol()] == null) {
									mZtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					case 6:
						// T
						if (mTtype.getStyle() == 1) {
							if (getCol() >= 0) {
								if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 2][getCol()] == null) {
									mTtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}

						} else if (mTtype.getStyle() == 0) {

							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null) {
									mTtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mTtype.getStyle() == 2) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol() - 1] == null && sprMatrixCubic[getRow() + 1][getCol()] == null) {
									mTtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						} else if (mTtype.getStyle() == 3) {
							if (getCol() - 1 >= 0) {
								if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol() - 1] == null && sprMatrixCubic[getRow() + 2][getCol()] == null) {
									mTtype.moveTouch(-moveObj);
									mSoundEffectManager.seCubicMove();
								}
							}
						}
						break;
					default:
						break;
					}
					startX = (int) pSceneTouchEvent.getX();
				} else if ((int) pSceneTouchEvent.getY() - startY >= 100 && moveFast) {
					// swipe down: drop fast
					isTouch = false;
					// A downward swipe of 100 pixels or more, before any horizontal step, swaps in
					// a 0.03-second drop handler for the current piece; timerDown is restored at
					// once, so the next piece's playGame registers the normal interval.
					moveFast = false;
					timerDownCurrent = timerDown;
					timerDown = 0.03f;
					timerGamePlay(timerDown);
					timerDown = timerDownCurrent;
				} else {
					com.baselib.mylog.Log.e("onSceneTouchEvent", "move = " + pSceneTouchEvent.getX());
				}
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			com.baselib.mylog.Log.e("onSceneTouchEvent", "touch up");
			// A release with isTouch still set is a tap and rotates the piece; each case checks
			// that the box is high enough and the rotated cells are free, calls changeStyle with
			// the current style and records the new style in curObjStyle.
			if (isTouch && isPlaying) {
				com.baselib.mylog.Log.e("onSceneTouchEvent", "isTouch && isPlaying == true");
				isMove = false;
				isTouch = false;
				switch (getTypeObj()) {
				case 0:
					// I
					// check style
					switch (mItype.getStyle()) {
					case 0:
						if (mItype.getRecType().getY() < 768) {
							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 2][getCol()] == null
									&& sprMatrixCubic[getRow() + 3][getCol()] == null) {
								mItype.changeStyle(0);
								curObjStyle = 1;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 1:
						if (mItype.getRecType().getY() < 912) {
							// check x move
							float point = mItype.getRecType().getX() + 192;
							float multi = (point - 672F) / 48F;
							if (point > 672) {
								mItype.moveTouch((int) (-48F * multi));
							}
							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow()][getCol() + 2] == null
									&& sprMatrixCubic[getRow()][getCol() + 3] == null) {
								mItype.changeStyle(1);
								curObjStyle = 0;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point > 672) {
									mItype.moveTouch((int) (48F * multi));
								}
							}
						}
						break;
					default:
						break;
					}
					break;
				case 1:
					// The O turns without any board check and keeps style 0.
					mOtype.changeStyle();
					curObjStyle = 0;
					break;
				case 2:
					// J
					switch (mJtype.getStyle()) {
					case 0:
						// 816 is row 17 and 864 row 18: turns into a three-row shape happen only
						// while the top row is 16 or less, turns into a two-row shape while it is
						// 17 or less.
						if (mJtype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 2][getCol() + 1] == null
									&& sprMatrixCubic[getRow()][getCol() + 2] == null) {
								mJtype.changeStyle(0);
								curObjStyle = 1;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 1:
						if (mJtype.getRecType().getY() < 864) {

							// A box left of the board, with x below 0, is nudged one column right
							// before the test and moved back if the turn is refused.
							float point = mJtype.getRecType().getX();
							if (point < 0) {
								mJtype.moveTouch(48);
							}
							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow()][getCol() + 2] == null
									&& sprMatrixCubic[getRow() + 1][getCol() + 2] == null) {
								mJtype.changeStyle(1);
								curObjStyle = 2;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point < 0) {
									mJtype.moveTouch(-48);
								}
							}
						}
						break;
					case 2:
						if (mJtype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 2][getCol() + 1] == null
									&& sprMatrixCubic[getRow() + 2][getCol()] == null) {
								mJtype.changeStyle(2);
								curObjStyle = 3;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 3:
						if (mJtype.getRecType().getY() < 864) {
							// Three columns wide after turning: at x = 576, point is 720, past
							// 672, so the box moves one column left first and back again if
							// blocked.
							float point = mJtype.getRecType().getX() + 48 * 3;
							if (point > 672) {
								mJtype.moveTouch(-48);
							}

							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null
									&& sprMatrixCubic[getRow() + 1][getCol() + 2] == null) {
								mJtype.changeStyle(3);
								curObjStyle = 0;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point > 672) {
									mJtype.moveTouch(48);
								}
							}
						}
						break;
					default:
						break;
					}

					break;
				case 3:
					// L
					switch (mLtype.getStyle()) {
					case 0:
						if (mLtype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null
									&& sprMatrixCubic[getRow() + 2][getCol() + 1] == null) {
								mLtype.changeStyle(0);
								curObjStyle = 1;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 1:
						if (mLtype.getRecType().getY() < 864) {
							// check x
							float point = mLtype.getRecType().getX() + 48 * 3;
							if (point > 672) {
								mLtype.moveTouch(-48);
							}
							if (sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null
									&& sprMatrixCubic[getRow()][getCol() + 2] == null) {
								mLtype.changeStyle(1);
								curObjStyle = 2;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point > 672) {
									mLtype.moveTouch(48);
								}
							}
						}
						break;
					case 2:
						if (mLtype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 2][getCol() + 1] == null
									&& sprMatrixCubic[getRow() + 2][getCol() + 2] == null) {
								mLtype.changeStyle(2);
								curObjStyle = 3;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 3:
						if (mLtype.getRecType().getY() < 864) {
							float point = mLtype.getRecType().getX();
							if (point < 0) {
								mLtype.moveTouch(48);
							}

							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow()][getCol() + 2] == null
									&& sprMatrixCubic[getRow() + 1][getCol()] == null) {
								mLtype.changeStyle(3);
								curObjStyle = 0;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point < 0) {
									mLtype.moveTouch(-48);
								}
							}
						}
						break;
					default:
						break;
					}
					break;
				case 4:
					// S
					switch (mStype.getStyle()) {
					case 0:
						if (mStype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null
									&& sprMatrixCubic[getRow() + 2][getCol() + 1] == null) {
								mStype.changeStyle(0);
								curObjStyle = 1;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 1:
						if (mStype.getRecType().getY() < 864) {
							// check x
							float point = mStype.getRecType().getX() + 48 * 3;
							if (point > 672) {
								mStype.moveTouch(-48);
							}
							if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null
									&& sprMatrixCubic[getRow()][getCol() + 2] == null) {
								mStype.changeStyle(1);
								curObjStyle = 0;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point > 672) {
									mStype.moveTouch(48);
								}
							}
						}
						break;
					default:
						break;
					}
					break;
				case 5:
					// Z
					switch (mZtype.getStyle()) {
					case 0:
						if (mZtype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol()] == null
									&& sprMatrixCubic[getRow() + 2][getCol()] == null) {
								mZtype.changeStyle(0);
								curObjStyle = 1;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 1:
						if (mZtype.getRecType().getY() < 864) {

							// check x
							float point = mZtype.getRecType().getX() + 48 * 3;
							if (point > 672) {
								mZtype.moveTouch(-48);
							}
							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null
									&& sprMatrixCubic[getRow() + 1][getCol() + 2] == null) {
								mZtype.changeStyle(1);
								curObjStyle = 0;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point > 672) {
									mZtype.moveTouch(48);
								}
							}
						}
						break;
					default:
						break;
					}

					break;
				case 6:
					// T
					switch (mTtype.getStyle()) {
					case 0:
						if (mTtype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null
									&& sprMatrixCubic[getRow() + 2][getCol() + 1] == null) {
								mTtype.changeStyle(0);
								curObjStyle = 1;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 1:
						if (mTtype.getRecType().getY() < 864) {
							float point = mTtype.getRecType().getX();
							if (point < 0) {
								mTtype.moveTouch(48);
							}
							if (sprMatrixCubic[getRow()][getCol()] == null && sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow()][getCol() + 2] == null
									&& sprMatrixCubic[getRow() + 1][getCol() + 1] == null) {
								mTtype.changeStyle(1);
								curObjStyle = 2;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point < 0) {
									mTtype.moveTouch(-48);
								}
							}
						}
						break;
					case 2:
						if (mTtype.getRecType().getY() < 816) {
							if (sprMatrixCubic[getRow() + 1][getCol()] == null && sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null
									&& sprMatrixCubic[getRow() + 2][getCol() + 1] == null) {
								mTtype.changeStyle(2);
								curObjStyle = 3;
								mSoundEffectManager.seCubicRotate();
							}
						}
						break;
					case 3:
						if (mTtype.getRecType().getY() < 864) {
							// check x
							float point = mTtype.getRecType().getX() + 48 * 3;
							if (point > 672) {
								mTtype.moveTouch(-48);
							}
							if (sprMatrixCubic[getRow()][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 1] == null && sprMatrixCubic[getRow() + 1][getCol() + 2] == null
									&& sprMatrixCubic[getRow() + 1][getCol()] == null) {
								mTtype.changeStyle(3);
								curObjStyle = 0;
								mSoundEffectManager.seCubicRotate();
							} else {
								if (point > 672) {
									mTtype.moveTouch(48);
								}
							}
						}
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			} else {
				com.baselib.mylog.Log.e("onSceneTouchEvent", "isTouch && isPlaying = " + isPlaying);
				// check touch scene to reset touch
				if (touchScene) {
					com.baselib.mylog.Log.e("onSceneTouchEvent", "touchScene == " + touchScene);
					// A release that was not a tap re-enables input only while touchScene is set;
					// pauseGameWhenShowDialog clears it, so releases during a dialog leave play
					// disabled.
					isMove = false;
					isTouch = false;
					isPlaying = true;
				}
			}
		}
		// Returning true marks every scene touch as handled.
		return true;
	}

	/*
	 * load game
	 */
	public void loadGame(int saveGame) {
		// Steps run in order: read the slot into mDataSaveGame, copy mode, score, level and piece
		// data into fields, rebuild the board, then build the preview and current piece; an
		// exception stops the remaining steps and is only printed.
		try {
			loadData(saveGame);
			// set mode game
			modeGame = mDataSaveGame.getModeGame();
			levelPuzzle = mDataSaveGame.getLevelPuzzle();
			// set score
			mScore = mDataSaveGame.getmScore();
			txtChangeScore.setText(" " + mScore);
			// set level
			mlevelGame = mDataSaveGame.getmLevel();
			txtChangeLevel.setText(" " + mlevelGame);
			// set next item and current item
			curTypeColor = mDataSaveGame.getmCurrentCubicColor();
			nextTypeColor = mDataSaveGame.getmNextCubicColor();
			// nextTypeObj must be set before createNextCubic, since the restore path of
			// createCubicTable keeps it rather than drawing one.
			nextTypeObj = mDataSaveGame.getmNextCubic();
			createSaveGameScene();
			createNextCubic();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * create cubic when load game
	 */
	public void createSaveGameScene() {
		// Rebuilds sprites from the saved colour grids; the saved puzzle colours are not read, and
		// each preset cell gets colour 6, as in loadPuzzle.
		Cubic[][] cubicMatrixSave = mDataSaveGame.getmMatrixCubic();
		Cubic[][] cubicPuzzleSave = mDataSaveGame.getmPuzzleMatrix();
		for (int i = 0; i < totalRow; i++) {
			for (int j = 0; j < totalCol; j++) {
				if (cubicMatrixSave[i][j] != null) {
					sprMatrixCubic[i][j] = new Sprite(j * 48, i * 48, trCubic[cubicMatrixSave[i][j].getmColor()], getVertexBufferObjectManager());
					saveMatrixCubic[i][j] = new Cubic(cubicMatrixSave[i][j].getmColor());
					recBorder.attachChild(sprMatrixCubic[i][j]);

				}
				if(cubicPuzzleSave[i][j] != null) {
					sprMatrixPuzzleCubic[i][j] = new Sprite(j*48, i*48, trCubic[6], getVertexBufferObjectManager());
					saveMatrixPuzzle[i][j] = new Cubic(6);
					recBorder.attachChild(sprMatrixPuzzleCubic[i][j]);
				}
			}
		}
	}

	public void loadPuzzle(int level) {
		// load data by level
		JSONObject dataLevel;
		try {
			// The level JSON holds a "data" array whose entries give a "row" number as a string
			// and a comma-separated "datarow"; any nonzero value places a colour-6 block at that
			// row and column. Example: row "19" with "0,1" puts a block at (19, 1).
			dataLevel = new JSONObject(Level.getMatrixByLevel(level));
			JSONArray array = dataLevel.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject mRowData = array.getJSONObject(i);
				int row = Integer.parseInt(mRowData.getString("row"));
				String[] rowData = mRowData.getString("datarow").split(",");
				for (int j = 0; j < rowData.length; j++) {
					int valueObj = Integer.parseInt(rowData[j]);
					if (valueObj != 0) {
						sprMatrixCubic[row][j] = new Sprite(j * 48, row * 48, trCubic[6], getVertexBufferObjectManager());
						// Two sprites are made per preset cell, one per grid, so clearing a row
						// removes both.
						sprMatrixPuzzleCubic[row][j] = new Sprite(j * 48, row * 48, trCubic[6], getVertexBufferObjectManager());
						saveMatrixCubic[row][j] = new Cubic(6);
						saveMatrixPuzzle[row][j] = new Cubic(6);

						recBorder.attachChild(sprMatrixCubic[row][j]);
						recBorder.attachChild(sprMatrixPuzzleCubic[row][j]);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/*
	 * get manager sound
	 */
	public SoundEffectManager getManagerSound() {
		return mSoundEffectManager;
	}

	public void setManagerSound(SoundEffectManager mManagerSound) {
		this.mSoundEffectManager = mManagerSound;
	}

	/*
	 * show play
	 */
	public void showScenePlay() {
		// A one-second slide from y = -1280 to 0.
		recScenePlay.registerEntityModifier(new MoveYModifier(1, -1280, 0));
	}

	/*
	 * hide scene play
	 */
	public void hideScenePlay() {
		recScenePlay.registerEntityModifier(new MoveYModifier(1, 0, 1280, new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// After sliding off the bottom the panel is parked above the screen again, so the
				// next showScenePlay slides in from the top.
				recScenePlay.setPosition(0, -1280);
			}
		}));
	}

	public void createDialogPause() {
		mDialogPause = new DialogPause();
		mDialogPause.onCreate(this, mEngine, mCamera, this, trBgPlay, trDialog);
		mDialogPause.onLoadResources();
		// Attached to mHud, so the dialog draws above the board.
		mDialogPause.onLoadScene(mHud);
	}

	/*
	 * show dialog pause
	 */
	public void showDialogPause() {
		// The blocker is moved over the screen before the dialog appears, stopping touches to the
		// board and buttons while it is up.
		recBgDialog.setPosition(0f, 0f);
		mDialogPause.showDialogPause();
		mDialogPause.setIsTouch(false);
	}

	/*
	 * hide dialog pause
	 */
	public void hideDialogPause() {
		mDialogPause.setIsTouch(false);
		mDialogPause.hideDialogPause();
	}

	public void createDialogFinish() {
		mDialogFinish = new DialogFinish();
		mDialogFinish.onCreate(this, mEngine, mCamera, this, trBgPlay, trDialog);
		mDialogFinish.onLoadResources();
		mDialogFinish.onLoadScene(mHud);
	}

	/*
	 * show dialog finish
	 */
	public void showDialogFinish(int mScore, int mlevel, int modeGame) {
		recBgDialog.setPosition(0f, 0f);
		mDialogFinish.showDialogFinish(mScore, mlevel, modeGame);
		mDialogFinish.setIsTouch(false);
		// Finish and cleared dialogs both play the lost-game sound and request an interstitial, a
		// puzzle clear included.
		mSoundEffectManager.playLostGame();
		runADS();
		com.baselib.mylog.Log.e("TAG", " showDialogFinish ");
	}

	/*
	 * hide dialog finish
	 */
	public void hideDialogFinish() {
		mDialogFinish.setIsTouch(false);
		mDialogFinish.hideDialogFinish();
		com.baselib.mylog.Log.e("TAG", " hideDialogFinish ");
	}

	public void createDialogCleared() {
		mDialogCleared = new DialogCleared();
		mDialogCleared.onCreate(this, mEngine, mCamera, this, trBgPlay, trDialog);
		mDialogCleared.onLoadResources();
		mDialogCleared.onLoadScene(mHud);
	}

	/*
	 * show dialog cleared
	 */
	public void showDialogCleared(int mScore, String mTime, boolean typeDialog) {
		recBgDialog.setPosition(0f, 0f);
		mDialogCleared.showDialogCleared(mScore, mTime, typeDialog);
		mDialogCleared.setIsTouch(false);
		mSoundEffectManager.playLostGame();
		runADS();
	}

	/*
	 * hide dialog cleared
	 */
	public void hideDialogCleared() {
		mDialogCleared.setIsTouch(false);
		mDialogCleared.hideDialogCleared();

	}

	/*
	 * init dialog save
	 */
	public void createDialogSave() {
		mDialogSave = new DialogSaveGame();
		// The save dialog receives null instead of trDialog.
		mDialogSave.onCreate(this, mEngine, mCamera, this, trBgPlay, null);
		mDialogSave.onLoadResources();
		mDialogSave.onLoadScene(mHud);
	}

	/*
	 * call dialog save
	 */
	public void showDialogSave() {
		recBgDialog.setPosition(0f, 0f);
		mDialogSave.showDialogSave();
		mDialogSave.setIsTouch(false);
	}

	/*
	 * hide dialog save
	 */
	public void hideDialogSave() {
		mDialogSave.setIsTouch(false);
		mDialogSave.hideDialogSave();
	}

	/*
	 * save game
	 */
	public void saveData(int index) {
		SaveGame mSaveGame = new SaveGame(this);
		// A new SaveGame per call writes into slot index, with this activity passed as the source
		// of the state.
		mSaveGame.saveData(index, this);
	}

	/*
	 * load game
	 */
	public void loadData(int index) {
		SaveGame mSaveGame = new SaveGame(this);
		// Replaces mDataSaveGame with the slot's data, which loadGame and the piece creators read
		// afterward.
		mDataSaveGame = mSaveGame.loadData(index);
	}

	/*
	 * remove data save game
	 */
	public void removeData(int index) {
		SaveGame mSaveGame = new SaveGame(this);
		mSaveGame.resetData(index);
	}

	/*
	 * set pos dialog bg
	 */
	public void setPosDialogBg() {
		// Lifts the blocker back above the screen and resumes play.
		recBgDialog.setPosition(0f, -1280f);
		resumeGameWhenDismissDialog();
	}

	public void pauseGameWhenShowDialog() {
		// Freezing mainScene stops its update handlers, the drop handler included, without
		// unregistering them, so resuming continues the same piece.
		mainScene.setIgnoreUpdate(true);
		isPlaying = false;
		isTouch = false;
		isMove = false;
		// touchScene false keeps a later release from re-enabling input; only
		// resumeGameWhenDismissDialog or the end of the countdown sets it back.
		touchScene = false;
		if (mTimer != null) {
			mTimer.stop();
		}
	}

	public void resumeGameWhenDismissDialog() {
		// isTouch and isMove stay false until the next touch-down.
		mainScene.setIgnoreUpdate(false);
		isPlaying = true;
		touchScene = true;
		if (mTimer != null) {
			mTimer.start();
		}
	}

	/*
	 * capture screen
	 */
	public void captureScreen(Rectangle mRectangle, String name, final ISuccess success, final IFaild fail) {
		// Shows the loading dialog, attaches the capture entity, makes sure the external files
		// directory and target file exist, then captures the real screen size into that file;
		// either callback runs the caller's hook if given, detaches the entity and dismisses the
		// dialog.
		progressLoading();
		// The ScreenCapture entity captures while it is drawn, so it is attached here and detached
		// in both callbacks.
		mainScene.attachChild(mScreenCapture);
		// create path
		String path = FileUtils.getAbsolutePathOnExternalStorage(this, "");
		File fp = new File(path);
		if (!fp.isDirectory())
			fp.mkdirs();
		// create file capture
		String file = FileUtils.getAbsolutePathOnExternalStorage(this, name);
		com.baselib.mylog.Log.e("capture", "capture save file path = " + file);
		File f = new File(file);
		if (!f.exists())
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		// The real screen size is used here rather than the 720 by 1280 design size.
		mScreenCapture.capture(0, 0, ConfigScreen.SCREENWIDTH_REAL, ConfigScreen.SCREENHEIGHT_REAL, file, new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(String pFilePath) {
				if (success != null)
					success.onSuccess();
				mScreenCapture.detachSelf();
				progressDismiss();
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				if (fail != null)
					fail.onFaild();
				mScreenCapture.detachSelf();
				progressDismiss();
			}
		});
	}

	public void progressLoading() {
		IHandler mIHandler = new IHandler() {

			@Override
			public void doWork() {
				// Works as a toggle: if a loading dialog is already up, it is dismissed instead of
				// a second one opening.
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					mProgressDialog = null;
				} else {
					// Not cancelable, so it stays until progressDismiss or another progressLoading
					// call.
					mProgressDialog = new ProgressDialog(Play.this);
					mProgressDialog.setCancelable(false);
					mProgressDialog.setMessage("Loading...");
					mProgressDialog.show();
				}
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
	/*
	 * show toast message
	 */
	public void showToastMessage(final String message) {
		// Posted through MyLibUtil.handlerDoWork like the other toast and dialog work in this
		// activity.
		IHandler mIHandler = new IHandler() {
			
			@Override
			public void doWork() {
				UtilLib.showToast(Play.this, message);
			}
		};
		MyLibUtil.handlerDoWork(mIHandler);
	}
	/*
	 * clear old data, start new game
	 */
	public void newGame() {
		// remove cubic matrix if available
		for (int i = 0; i < totalRow; i++) {
			// Clears both grids cell by cell, removing each sprite from the scene.
			for (int j = 0; j < totalCol; j++) {
				removeEntity(sprMatrixCubic[i][j]);
				sprMatrixCubic[i][j] = null;
				saveMatrixCubic[i][j] = null;
				
				removeEntity(sprMatrixPuzzleCubic[i][j]);
				sprMatrixPuzzleCubic[i][j] = null;
				saveMatrixPuzzle[i][j] = null;
			}
		}
		// A puzzle keeps its level, so that a clear counts for the level replayed. Classic starts
		// again at level 1's drop interval; puzzle and time keep their fixed one.
		mlevelGame = modeGame == GameConfig.PUZZLE ? levelPuzzle : 1;
		if (modeGame != GameConfig.PUZZLE && modeGame != GameConfig.TIME) {
			timerDown = 1;
		}
		mScore = 0;
		txtChangeLevel.setText("  " + mlevelGame);
		txtChangeScore.setText("  " + mScore);
		// firstGame true makes playGame draw a random first piece instead of the old preview.
		firstGame = true;
		// removeCurrentObj also clears the preview, so playGame draws a new one.
		removeCurrentObj();
		// In puzzle mode the layout is reloaded from levelPuzzle if above 0, else from the saved
		// "puzzlelevel".
		if(modeGame == GameConfig.PUZZLE) {
			if(levelPuzzle > 0) {
				loadPuzzle(levelPuzzle);
			}else
				loadPuzzle(mSharePref.getInt("puzzlelevel", 0));
		}
		if (mTimer != null) {
			// The Timer is reset before playGame starts it again.
			mTimer.resetTimer();
		}
		playGame();
	}

	/*
	 * remove all cubic object
	 */
	public void removeCurrentObj() {
		// Hides and recycles each piece object created so far, not only the current one, then
		// removes the preview sprites.
		if (mItype != null) {
			mItype.getRecType().setVisible(false);
			mItype.recycleItem();
		}
		if (mOtype != null) {
			mOtype.getRecType().setVisible(false);
			mOtype.recycleItem();
		}
		if (mJtype != null) {
			mJtype.getRecType().setVisible(false);
			mJtype.recycleItem();
		}
		if (mLtype != null) {
			mLtype.getRecType().setVisible(false);
			mLtype.recycleItem();
		}
		if (mStype != null) {
			mStype.getRecType().setVisible(false);
			mStype.recycleItem();
		}
		if (mZtype != null) {
			mZtype.getRecType().setVisible(false);
			mZtype.recycleItem();
		}
		if (mTtype != null) {
			mTtype.getRecType().setVisible(false);
			mTtype.recycleItem();
		}
		clearNextCubic();
	}
	/*
	 * time variable
	 */
	private Text txtTime,txtChangeLevel,txtChangeScore;
	/*
	 * set text time play
	 */
	public void setTextTime(String textTime) {
		this.txtTime.setText(textTime);
	}
	/*
	 * set position text
	 */
	public void setPositionTime() {
		// Centres the text in the time panel, shifted 25 pixels right and 30 down; it reads the
		// text's width when called, so the position fits the text set at that moment.
		txtTime.setPosition(sprTime.getWidth()/2 - txtTime.getWidth()/2 + 25, sprTime.getHeight()/2 - txtTime.getHeight()/2 + 30);
	}
	
	/*
	 * set visible for bg level and time
	 */
	public void setVisibleBgLevelAndTime(int type) {
		// The level and time panels share position (245, 77), so one of them is shown: 0 for
		// classic, 1 for puzzle and time, and other values change nothing.
		switch (type) {
		case 0:
			// classic
			com.baselib.mylog.Log.e("TAG", "bg level");
			sprLevel.setVisible(true);
			sprTime.setVisible(false);
			break;
		case 1:
			// time and puzzle
			com.baselib.mylog.Log.e("TAG", "bg time");
			sprLevel.setVisible(false);
			sprTime.setVisible(true);
			break;
		default:
			break;
		}
	}

}
