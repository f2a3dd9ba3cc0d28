/* Stand-in for AndEngine (org.andengine), an OpenGL game engine that cannot run here: no drawing, only the state the game uses. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
