/*
 * Two screen codes, 0 and 1, that choose which sounds load.
 */
package brick.block.classic.soundeffect;

public enum EnumEffect {
	HOME (0),
	PLAY(1);
	private final int mActivity;
	private EnumEffect(int aActivity) {
		mActivity = aActivity;
	}
	public int activity() {
		return mActivity;
	}
	
}
