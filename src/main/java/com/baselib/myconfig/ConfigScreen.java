package com.baselib.myconfig;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Screen settings that BaseGame builds the camera and engine from. Each game sets them in
 * iniConfigScreen; the _REAL sizes are the display's, filled in by BaseGame.
 */
public class ConfigScreen {
	public static int SCREENWIDTH = 720;
	public static int SCREENHEIGHT = 1280;
	public static int SCREENWIDTH_REAL;
	public static int SCREENHEIGHT_REAL;
	public static ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
	/**
	 * null makes BaseGame use a ratio policy of SCREENWIDTH x SCREENHEIGHT.
	 */
	public static RatioResolutionPolicy mRatioResolutionPolicy = null;
}
