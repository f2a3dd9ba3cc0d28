package brick.block.classic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import brick.block.classic.levelpuzzle.Level;
import brick.block.classic.obj.PuzzleGameObj;
import brick.block.classic.obj.Score;

import com.baselib.mylog.Log;

import java.util.ArrayList;

/**
 * The game's SQLite database: the high scores, and one puzzle row per level (level, complete,
 * star). Level 0 starts open (complete 1) and the others locked; the table holds one row past the
 * last level, so that clearing the last level can open the next row. openDatabase must be called
 * before any other method, closeDatabase after.
 */
public class Database {
	private static final String DATABASE_NAME = "brickblock.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * How many scores the high-score list keeps.
	 */
	public static final int TOP = 10;

	private DatabaseHelper mHelper;
	private SQLiteDatabase mDatabase;

	public Database(Context context) {
		mHelper = new DatabaseHelper(context);
	}

	public void openDatabase() {
		mDatabase = mHelper.getWritableDatabase();
	}

	public void closeDatabase() {
		mHelper.close();
	}

	public void addHighScore(Score score) {
		ContentValues values = new ContentValues();
		values.put("name", score.getmName());
		values.put("score", score.getmScore());
		values.put("level", score.getmLevel());
		mDatabase.insert("highscore", null, values);
	}

	/**
	 * The place, from 0, that the score would take in the top ten, behind the equal scores already
	 * there; -1 when it would not enter.
	 */
	public int checkIsInsert(Score score) {
		Cursor cursor = mDatabase.rawQuery("SELECT COUNT(*) FROM highscore WHERE score >= ?",
				new String[] { Integer.toString(score.getmScore()) });
		cursor.moveToFirst();
		int place = cursor.getInt(0);
		cursor.close();
		return place < TOP ? place : -1;
	}

	/**
	 * The top ten, best first; equal scores in the order they were stored.
	 */
	public ArrayList<Score> getListHighScore() {
		ArrayList<Score> list = new ArrayList<Score>();
		Cursor cursor = mDatabase.rawQuery("SELECT name, score, level FROM highscore ORDER BY score DESC, id ASC LIMIT ?",
				new String[] { Integer.toString(TOP) });
		while (cursor.moveToNext()) {
			list.add(new Score(cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
		}
		cursor.close();
		return list;
	}

	/**
	 * Every puzzle row ordered by level, so that the index is the level.
	 */
	public ArrayList<PuzzleGameObj> getListPuzzleObject() {
		ArrayList<PuzzleGameObj> list = new ArrayList<PuzzleGameObj>();
		Cursor cursor = mDatabase.rawQuery("SELECT level, complete, star FROM puzzle ORDER BY level", null);
		while (cursor.moveToNext()) {
			list.add(new PuzzleGameObj(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)));
		}
		cursor.close();
		return list;
	}

	public void updatePuzzle(PuzzleGameObj puzzle, int level) {
		ContentValues values = new ContentValues();
		values.put("complete", puzzle.getmComplete());
		values.put("star", puzzle.getmStar());
		mDatabase.update("puzzle", values, "level = ?", new String[] { Integer.toString(level) });
	}

	public void logPuzzleObj() {
		for (PuzzleGameObj puzzle : getListPuzzleObject()) {
			Log.e("Database", "level = " + puzzle.getmLevel() + " complete = " + puzzle.getmComplete() + " star = " + puzzle.getmStar());
		}
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE highscore (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, score INTEGER, level INTEGER)");
			db.execSQL("CREATE TABLE puzzle (level INTEGER PRIMARY KEY, complete INTEGER, star INTEGER)");
			for (int level = 0; level <= Level.TOTAL_LEVEL; level++) {
				ContentValues values = new ContentValues();
				values.put("level", level);
				values.put("complete", level == 0 ? 1 : 0);
				values.put("star", 0);
				db.insert("puzzle", null, values);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
