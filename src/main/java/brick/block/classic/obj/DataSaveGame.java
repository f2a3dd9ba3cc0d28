/*
 * Holds a saved game state: level, score, two Cubic grids, current and next piece codes with
 * colour and style, the piece's row and column, game mode, puzzle level and play time. Each field
 * is public and also has a getter and a setter, and both paths read and write the same storage. No
 * step copies, checks or validates anything. Ints default to 0 and arrays to null until they are
 * set.
 */
package brick.block.classic.obj;

import brick.block.classic.entity.Cubic;

public class DataSaveGame {
	public int mLevel;
	public int mScore;
	/**
	 * Both grids are held by reference, so later changes to an array passed in also show through
	 * this object.
	 */
	public Cubic[][] mMatrixCubic;
	public Cubic[][] mPuzzleMatrix;
	public int mCurrentCubic;
	public int mCurrentCubicColor;
	public int mCurrentCubicStyle;
	public int mNextCubic;
	public int mNextCubicColor;
	public int currentRow;
	public int currentCol;
	public int modeGame;
	public int levelPuzzle;
	public int timePlayGame;

	public int getmLevel() {
		return mLevel;
	}

	public void setmLevel(int mLevel) {
		this.mLevel = mLevel;
	}

	public int getmScore() {
		return mScore;
	}

	public void setmScore(int mScore) {
		this.mScore = mScore;
	}

	public Cubic[][] getmMatrixCubic() {
		return mMatrixCubic;
	}

	/**
	 * Stores the caller's array itself, not a copy; pass a fresh array if the live grid keeps
	 * changing.
	 */
	public void setmMatrixCubic(Cubic[][] mMatrixCubic) {
		this.mMatrixCubic = mMatrixCubic;
	}

	public Cubic[][] getmPuzzleMatrix() {
		return mPuzzleMatrix;
	}

	public void setmPuzzleMatrix(Cubic[][] mPuzzleMatrix) {
		this.mPuzzleMatrix = mPuzzleMatrix;
	}

	public int getmCurrentCubic() {
		return mCurrentCubic;
	}

	public void setmCurrentCubic(int mCurrentCubic) {
		this.mCurrentCubic = mCurrentCubic;
	}

	public int getmCurrentCubicColor() {
		return mCurrentCubicColor;
	}

	public void setmCurrentCubicColor(int mCurrentCubicColor) {
		this.mCurrentCubicColor = mCurrentCubicColor;
	}

	public int getmCurrentCubicStyle() {
		return mCurrentCubicStyle;
	}

	public void setmCurrentCubicStyle(int mCurrentCubicStyle) {
		this.mCurrentCubicStyle = mCurrentCubicStyle;
	}

	public int getmNextCubic() {
		return mNextCubic;
	}

	public void setmNextCubic(int mNextCubic) {
		this.mNextCubic = mNextCubic;
	}

	public int getmNextCubicColor() {
		return mNextCubicColor;
	}

	public void setmNextCubicColor(int mNextCubicColor) {
		this.mNextCubicColor = mNextCubicColor;
	}

	public int getCurrentRow() {
		return currentRow;
	}

	public void setCurrentRow(int currentRow) {
		this.currentRow = currentRow;
	}

	public int getCurrentCol() {
		return currentCol;
	}

	public void setCurrentCol(int currentCol) {
		this.currentCol = currentCol;
	}

	public int getModeGame() {
		return modeGame;
	}

	public void setModeGame(int modeGame) {
		this.modeGame = modeGame;
	}

	public int getLevelPuzzle() {
		return levelPuzzle;
	}

	public void setLevelPuzzle(int levelPuzzle) {
		this.levelPuzzle = levelPuzzle;
	}

	public int getTimePlayGame() {
		return timePlayGame;
	}

	public void setTimePlayGame(int timePlayGame) {
		this.timePlayGame = timePlayGame;
	}

}
