/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.texture;

/** Has no textures to manage: nothing is uploaded. */
public class TextureManager {
}
