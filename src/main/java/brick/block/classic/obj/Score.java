package brick.block.classic.obj;

/**
 * One high-score entry: the player's name, the score and the level reached.
 */
public class Score {
	private String mName;
	private int mScore;
	private int mLevel;

	public Score(String name, int score, int level) {
		this.mName = name;
		this.mScore = score;
		this.mLevel = level;
	}

	public String getmName() {
		return mName;
	}

	public int getmScore() {
		return mScore;
	}

	public int getmLevel() {
		return mLevel;
	}
}
