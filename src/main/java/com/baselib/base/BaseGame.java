package com.baselib.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baselib.myconfig.ConfigScreen;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Activity base of the game screens. The camera and engine options come from ConfigScreen, which
 * iniConfigScreen fills; subclasses load textures in createResources and build mainScene (and the
 * HUD mHud on mCamera) in createScene. A 50 dp banner band sits at the bottom of the view until
 * setVisiableFacebook(false) hides it.
 */
public abstract class BaseGame extends SimpleBaseGameActivity {
	protected Camera mCamera;
	protected Scene mainScene;
	protected HUD mHud;
	protected VertexBufferObjectManager mVertexBufferObjectManager;
	private View mBanner;
	/**
	 * Regions already loaded by loadTextureRegion, by folder + name, so an image that several
	 * dialogs show is loaded once.
	 */
	private HashMap<String, ITextureRegion> mLoadedRegions = new HashMap<String, ITextureRegion>();
	/**
	 * Fonts already loaded by loadFont, by name + size.
	 */
	private HashMap<String, Font> mLoadedFonts = new HashMap<String, Font>();

	public void iniConfigScreen() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ConfigScreen.SCREENWIDTH_REAL = metrics.widthPixels;
		ConfigScreen.SCREENHEIGHT_REAL = metrics.heightPixels;
	}

	public abstract void createResources();

	public abstract void createScene();

	@Override
	public EngineOptions onCreateEngineOptions() {
		iniConfigScreen();
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		RatioResolutionPolicy policy = ConfigScreen.mRatioResolutionPolicy;
		if (policy == null) {
			policy = new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		}
		return new EngineOptions(true, ConfigScreen.mScreenOrientation, policy, mCamera);
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		mBanner = new View(this);
		mBanner.setBackgroundColor(0xff202020);
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		addContentView(mBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
	}

	@Override
	protected void onCreateResources() {
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		createResources();
	}

	@Override
	protected Scene onCreateScene() {
		mainScene = new Scene();
		mHud = new HUD();
		mCamera.setHUD(mHud);
		createScene();
		return mainScene;
	}

	/**
	 * Detaches the entity on the update thread, so it never leaves a tree that is being updated.
	 * null is ignored.
	 */
	public void removeEntity(final IEntity pEntity) {
		if (pEntity == null) {
			return;
		}
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				pEntity.detachSelf();
			}
		});
	}

	/**
	 * Loads folder + name (under the current asset base path) on its own atlas of the given size,
	 * which is added to the list so that the caller can unload it. An image this activity has
	 * already loaded is returned as it is.
	 */
	public ITextureRegion loadTextureRegion(String folder, String name, int width, int height, ArrayList<BitmapTextureAtlas> list) {
		if (mLoadedRegions.containsKey(folder + name)) {
			return mLoadedRegions.get(folder + name);
		}
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, folder + name, 0, 0);
		atlas.load();
		list.add(atlas);
		mLoadedRegions.put(folder + name, region);
		return region;
	}

	/**
	 * Loads font/ + name, white and antialiased, on its own 512 x 512 atlas; a font this activity
	 * has already loaded at that size is returned as it is.
	 */
	public Font loadFont(String name, int size) {
		if (!mLoadedFonts.containsKey(name + size)) {
			BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			FontFactory.setAssetBasePath("font/");
			Font font = FontFactory.createFromAsset(getFontManager(), fontTexture, getAssets(), name, size, true, -1);
			font.load();
			mLoadedFonts.put(name + size, font);
		}
		return mLoadedFonts.get(name + size);
	}

	public Context getmContext() {
		return this;
	}

	public void setVisiableFacebook(final boolean visible) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		});
	}
}
