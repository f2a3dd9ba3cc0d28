package brick.block.classic.gameconfig;

/**
 * Game modes, as stored under the "play" preference that Play switches on. 2 there means a loaded
 * game, which takes its mode from the save.
 */
public class GameConfig {
	public static final int CLASSIC = 0;
	public static final int PUZZLE = 1;
	public static final int TIME = 4;
	/**
	 * Leaving the mode choice without a mode; no mode uses this value.
	 */
	public static final int BACKPLAY = -1;
}
