/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.opengl.texture.region;

/** Width and height are those of one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
