/*
 * Holds three ints for one puzzle entry (level, completion value and star count). The constructor
 * sets all three together, and each can be changed afterwards through its setter.
 */
package brick.block.classic.obj;

public class PuzzleGameObj {

	private int mLevel;
	private int mComplete;
	private int mStar;

	public PuzzleGameObj(int level, int complete, int star) {
		this.mLevel = level;
		this.mComplete = complete;
		this.mStar = star;
	}

	public int getmLevel() {
		return mLevel;
	}

	public void setmLevel(int mLevel) {
		this.mLevel = mLevel;
	}

	public int getmComplete() {
		return mComplete;
	}

	public void setmComplete(int mComplete) {
		this.mComplete = mComplete;
	}

	public int getmStar() {
		return mStar;
	}

	public void setmStar(int mStar) {
		this.mStar = mStar;
	}

}
