/*
 * Base for a falling piece: init stores the game, engine and camera. Subclasses are then driven
 * through onCreate, onLoadResources, onLoadScene and onDestroy.
 */
package brick.block.classic.entity;

import brick.block.classic.Play;

import com.baselib.base.BaseGame;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;

public abstract class BaseStyle {
	public BaseGame mBasegame;
	public Camera mCamera = null;
	public Engine mEngine = null;
	public Entity mScene = null;
	public Play mPlay = null;
	public void init(BaseGame pBasegame,
			 Engine pEngine,
			 Camera pCamera) {
		this.mBasegame = pBasegame;
		this.mEngine = pEngine;
		this.mCamera = pCamera;
		// The game passed in must be a Play, or this cast throws ClassCastException.
		this.mPlay = (Play)pBasegame;
	}
	public abstract void onCreate(BaseGame pBasegame,
										Engine pEngine,
										Camera pCamera,
											int pColor);
	public abstract void onDestroy();
	
	public abstract void onLoadResources();
	
	public abstract void onLoadScene(Entity pScene);
}
