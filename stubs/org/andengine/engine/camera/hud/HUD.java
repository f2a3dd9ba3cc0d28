/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene that stays over the camera's view and is touched before the main scene. */
public class HUD extends Scene {
}
