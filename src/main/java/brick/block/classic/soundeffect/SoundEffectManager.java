/*
 * Loads and plays a game's sound effects and music through the engine's audio managers. load()
 * must run first: it reads the isSound and isMusic flags from preferences and keeps the context,
 * and the stop and set methods depend on both. Effects run each on a new thread and only while
 * isSound is true. Music play and pause requests go through one shared single-thread executor, so
 * they run in the order they were asked for. Toggles change the engine master volume and also save
 * the flag for the next load.
 */
package brick.block.classic.soundeffect;

import android.util.Log;

import brick.block.classic.sharedpref.SharePref;

import com.baselib.base.BaseGame;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.util.debug.Debug;

public class SoundEffectManager {
	Sound clickButton;
	Sound test;
	Sound winGame;
	Sound overGame;
	Sound lostGame;
	Sound cubicAdd;
	Sound cubicDown;
	Sound cubicMove;
	Sound cubicRotate;
	/**
	 * Four clear sounds, one per index 0 to 3, filled only for the PLAY screen.
	 */
	Sound[] cubicDel = new Sound[4];

	SharePref mSharePref;

	/**
	 * Both flags stay true until load() replaces them with the saved values.
	 */
	boolean isSound = true;
	boolean isMusic = true;

	public Music musicBG;
	public Music startGame;

	private BaseGame mBaseGame;
	/**
	 * Music plays and pauses on this one thread, in the order they are asked for.
	 */
	private static final ExecutorService mMusicThread = Executors.newSingleThreadExecutor();

	int mActivity = 0;

	/**
	 * If any asset fails, the IOException ends the try block. Everything after it stays null, and
	 * the play methods skip null sounds and music without error.
	 */
	public void load(Engine mEngine, BaseGame context, int activity) {

		mSharePref = new SharePref(context);
		isSound = mSharePref.getBoolean("isSound", true);
		isMusic = mSharePref.getBoolean("isMusic", true);

		this.mActivity = activity;
		this.mBaseGame = context;
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		try {
			musicBG = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), context, "tetris_music.mp3");
			// HOME loads only the click sound; PLAY loads every effect plus the count music.
			// musicBG is loaded for either value.
			if (mActivity == EnumEffect.HOME.activity()) {
				clickButton = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "clickbutton.mp3");
			}
			if (mActivity == EnumEffect.PLAY.activity()) {
				clickButton = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "clickbutton.mp3");
				startGame = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), context, "startgame.ogg");
				lostGame = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "lost.wav");
				winGame = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "win.ogg");
				overGame = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "gameover.ogg");
				cubicAdd = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "cubicadd.ogg");
				cubicDown = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "cubicdown.ogg");
				cubicRotate = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "cubicrotate.ogg");
				cubicMove = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context, "cubicmove.ogg");
				// Builds the names delcubic0.ogg to delcubic3.ogg; for example, i = 2 gives
				// delcubic2.ogg.
				for (int i = 0; i < cubicDel.length; i++) {
					cubicDel[i] = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), context,
							"delcubic" + i + ".ogg");
				}
			}
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	public void playClickButton() {
		playSound(clickButton);
	}

	public void playLostGame() {
		playSound(lostGame);
	}

	public void playWinGame() {
		playSound(winGame);
	}

	public void playOverGame() {
		playSound(overGame);
	}

	public void seCubicAdd() {
		playSound(cubicAdd);
	}

	public void seCubicRotate() {
		playSound(cubicRotate);
	}

	public void seCubicDown() {

	}

	/**
	 * line must be 0 to 3, or the array access throws; for example, 2 plays delcubic2.ogg.
	 */
	public void seCubicDel(int line) {
		playSound(cubicDel[line]);
	}

	public void seCubicMove() {
		playSound(cubicMove);
	}

	public void musicBgPlay() {
		Log.e("TAG", "method play music");
		MusicPlay(musicBG);
	}

	public void musicBgStop() {

		MusicStop(musicBG);
	}

	/**
	 * True sets the music master volume to 1 and false sets it to 0. Either way the flag is also
	 * saved, and playback is not paused.
	 */
	public void stopAllMusic(boolean status) {

		if (status == true) {
			Log.e("TAG", "true");
			mBaseGame.getEngine().getMusicManager().setMasterVolume(1f);
			setMusic(status);
		} else {
			Log.e("TAG", "false");
			mBaseGame.getEngine().getMusicManager().setMasterVolume(0f);
			setMusic(status);
		}

	}

	/**
	 * Same pattern as for music, but on the sound manager's master volume and the isSound flag.
	 */
	public void stopAllSound(boolean status) {
		if (status == true) {
			mBaseGame.getEngine().getSoundManager().setMasterVolume(1f);
			setSound(status);
		} else {
			mBaseGame.getEngine().getSoundManager().setMasterVolume(0f);
			setSound(status);
		}
	}

	/**
	 * Skipped when the sound failed to load or effects are off; otherwise play() runs on a new
	 * thread started for this one call.
	 */
	private void playSound(final Sound sound) {
		if (sound != null && isSound) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					sound.play();

				}
			}).start();
		}
	}

	public void playCountTime() {
		if (startGame != null) {
			// Queued on the shared music thread, so a later pauseCountTime cannot run before this
			// play.
			mMusicThread.execute(new Runnable() {

				@Override
				public void run() {
					startGame.play();

				}
			});
		}
	}

	public void pauseCountTime() {
		if (startGame != null) {
			mMusicThread.execute(new Runnable() {

				@Override
				public void run() {
					startGame.pause();

				}
			});
		}
	}

	/**
	 * Looping and volume 0.6 are set on the music thread right after play() starts, in that order.
	 */
	public void MusicPlay(final Music music) {

		if (music != null) {
			mMusicThread.execute(new Runnable() {

				@Override
				public void run() {
					Log.e("TAG", "MusicPlay = " + isMusic);
					music.play();
					music.setLooping(true);
					music.setVolume(0.6f);
				}
			});
		}
	}

	public void MusicStop(final Music music) {

		if (music != null) {
			mMusicThread.execute(new Runnable() {

				@Override
				public void run() {
					Log.e("TAG", "MusicStop = " + isMusic);

					music.pause();
				}
			});
		}
	}

	public boolean isSound() {
		return isSound;
	}

	public boolean isMusic() {
		return isMusic;
	}

	/**
	 * Also saves the value under "isSound", so the next load() starts with it.
	 */
	public void setSound(boolean isSound) {
		this.isSound = isSound;
		mSharePref.set("isSound", isSound);
	}

	public void setMusic(boolean isMusic) {
		this.isMusic = isMusic;
		mSharePref.set("isMusic", isMusic);
	}

}
