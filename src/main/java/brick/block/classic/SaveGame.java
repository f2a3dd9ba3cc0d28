/*
 * Writes a Play's state into one numbered slot in the app's private files directory and reads it
 * back as a DataSaveGame. saveData copies Play's getters into one JSON object under fixed keys,
 * writes it as UTF-8, then copies the screenshot next to it. loadData reads the file whole and
 * fills the DataSaveGame from the same keys. toJson and toMatrix are the two directions of the
 * board encoding and must agree on the -1 code for an empty cell. Errors are printed and
 * swallowed, so callers see only a missing picture or a null load.
 */
package brick.block.classic;

import android.content.Context;

import brick.block.classic.entity.Cubic;
import brick.block.classic.obj.DataSaveGame;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.andengine.util.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The save slots. A slot is a JSON file with the fields of DataSaveGame, each board cell as its
 * colour or -1 when empty, beside a picture: the screenshot tmp.png taken before saving.
 */
public class SaveGame {
	/**
	 * Slots are indexed from 0, so the three slots are the file pairs save0 to save2.
	 */
	public static final int TOTAL_SLOT = 3;

	private Context mContext;

	public SaveGame(Context context) {
		this.mContext = context;
	}

	/**
	 * Each index always maps to the same pair of file names, so saving into a slot replaces what
	 * it held.
	 */
	public File getPicture(int index) {
		return new File(mContext.getFilesDir(), "save" + index + ".png");
	}

	private File getData(int index) {
		return new File(mContext.getFilesDir(), "save" + index + ".json");
	}

	public void saveData(int index, Play play) {
		try {
			JSONObject data = new JSONObject();
			data.put("level", play.getLevel());
			data.put("score", play.getScore());
			data.put("matrix", toJson(play.getCubicMatrix()));
			data.put("puzzle", toJson(play.getPuzzleCubicMatrix()));
			data.put("current", play.getCurrentCubic());
			data.put("currentColor", play.getCurrentCubicColor());
			data.put("currentStyle", play.getCurrentCubicStyle());
			data.put("next", play.getNextCubic());
			data.put("nextColor", play.getNextCubicColor());
			data.put("row", play.getCurrentRow());
			data.put("col", play.getCurrentCol());
			data.put("mode", play.getModeGame());
			data.put("levelPuzzle", play.getLevelPuzzle());
			data.put("time", play.getTimePlayGame());
			// FileOutputStream truncates an existing file, so no bytes from an older, longer save
			// remain.
			OutputStream out = new FileOutputStream(getData(index));
			out.write(data.toString().getBytes("UTF-8"));
			out.close();
			// The copy runs only after the JSON is written and closed; if tmp.png is absent the
			// IOException is caught below, and the slot keeps its JSON without a new picture.
			copy(new File(FileUtils.getAbsolutePathOnExternalStorage(mContext, "tmp.png")), getPicture(index));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The slot's game, or null when the slot is empty or can't be read.
	 */
	public DataSaveGame loadData(int index) {
		File file = getData(index);
		// A missing file returns null with no exception, which the load dialog treats as an empty
		// slot.
		if (!file.exists()) {
			return null;
		}
		try {
			byte[] bytes = new byte[(int) file.length()];
			InputStream in = new FileInputStream(file);
			int read = 0;
			while (read < bytes.length) {
				// read may return fewer bytes than asked, so the offset advances until the buffer
				// holds the whole file.
				read += in.read(bytes, read, bytes.length - read);
			}
			in.close();
			JSONObject data = new JSONObject(new String(bytes, "UTF-8"));
			DataSaveGame game = new DataSaveGame();
			// getInt and getJSONArray throw on a missing key, so a file lacking any one field
			// makes the whole load return null.
			game.setmLevel(data.getInt("level"));
			game.setmScore(data.getInt("score"));
			game.setmMatrixCubic(toMatrix(data.getJSONArray("matrix")));
			game.setmPuzzleMatrix(toMatrix(data.getJSONArray("puzzle")));
			game.setmCurrentCubic(data.getInt("current"));
			game.setmCurrentCubicColor(data.getInt("currentColor"));
			game.setmCurrentCubicStyle(data.getInt("currentStyle"));
			game.setmNextCubic(data.getInt("next"));
			game.setmNextCubicColor(data.getInt("nextColor"));
			game.setCurrentRow(data.getInt("row"));
			game.setCurrentCol(data.getInt("col"));
			game.setModeGame(data.getInt("mode"));
			game.setLevelPuzzle(data.getInt("levelPuzzle"));
			game.setTimePlayGame(data.getInt("time"));
			return game;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * delete returning false is ignored, so resetting an empty slot does nothing.
	 */
	public void resetData(int index) {
		getData(index).delete();
		getPicture(index).delete();
	}

	private JSONArray toJson(Cubic[][] matrix) {
		JSONArray rows = new JSONArray();
		for (Cubic[] row : matrix) {
			JSONArray cells = new JSONArray();
			for (Cubic cubic : row) {
				// For example, a row of an empty cell and a cubic of colour 3 is written as
				// [-1,3].
				cells.put(cubic == null ? -1 : cubic.getmColor());
			}
			rows.put(cells);
		}
		return rows;
	}

	private Cubic[][] toMatrix(JSONArray rows) throws JSONException {
		// Each row takes the length stored in the JSON, so the matrix shape follows the file, not
		// a fixed board size.
		Cubic[][] matrix = new Cubic[rows.length()][];
		for (int i = 0; i < rows.length(); i++) {
			JSONArray cells = rows.getJSONArray(i);
			matrix[i] = new Cubic[cells.length()];
			for (int j = 0; j < cells.length(); j++) {
				int color = cells.getInt(j);
				// Any negative value becomes an empty cell; only the colour is written, so a cell
				// is rebuilt from that alone.
				matrix[i][j] = color < 0 ? null : new Cubic(color);
			}
		}
		return matrix;
	}

	private void copy(File from, File to) throws IOException {
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		byte[] buffer = new byte[8192];
		int count;
		// read returns -1 at the end of the file, which stops the loop.
		while ((count = in.read(buffer)) > 0) {
			out.write(buffer, 0, count);
		}
		in.close();
		out.close();
	}
}
