package com.baselib.util;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Texture helpers.
 */
public class GameUtil {
	/**
	 * Makes sure a region that is drawn stretched is loaded on its texture, so the sprite shows.
	 */
	public static void clearITextureRegion(ITextureRegion pTextureRegion) {
		if (pTextureRegion instanceof TextureRegion) {
			((TextureRegion) pTextureRegion).getTexture().load();
		}
	}
}
