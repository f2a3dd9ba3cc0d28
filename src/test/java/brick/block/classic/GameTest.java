package brick.block.classic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import brick.block.classic.entity.Cubic;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the game as a player: touches on the game view in the 720 x 1280 scene, and the clock. */
public class GameTest {

	static RenderSurfaceView gameView(Activity activity) {
		return find(activity.getWindow().getDecorView());
	}

	private static RenderSurfaceView find(View view) {
		if (view instanceof RenderSurfaceView) {
			return (RenderSurfaceView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RenderSurfaceView found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void touch(Activity activity, int action, float sceneX, float sceneY) {
		View view = gameView(activity);
		float x = view.getWidth() > 0 ? sceneX * view.getWidth() / 720f : sceneX;
		float y = view.getHeight() > 0 ? sceneY * view.getHeight() / 1280f : sceneY;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(Activity activity, float sceneX, float sceneY) {
		touch(activity, MotionEvent.ACTION_DOWN, sceneX, sceneY);
		touch(activity, MotionEvent.ACTION_UP, sceneX, sceneY);
	}

	/** Taps the middle of an entity, wherever it is on the screen. */
	static void tap(Activity activity, Entity entity) {
		float[] place = sceneCenter(entity);
		tap(activity, place[0], place[1]);
	}

	static float[] sceneCenter(Entity entity) {
		float x = entity.getWidth() / 2, y = entity.getHeight() / 2;
		for (Entity e = entity; e != null; e = e.getParent()) {
			x += e.getX();
			y += e.getY();
		}
		return new float[] { x, y };
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Starts Play in the mode that the "play" preference names, and runs it up to the first piece. */
	static Play startPlay(int mode) {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("play", mode).commit();
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		idle(0.1);
		tap(play, (Entity) field(play, "sprBtnPlayGame"));
		idle(3.8);
		return play;
	}

	/** The falling piece's container. */
	static Entity piece(Play play) {
		String[] names = { "mItype", "mOtype", "mJtype", "mLtype", "mStype", "mZtype", "mTtype" };
		Object type = field(play, names[play.getTypeObj()]);
		try {
			return (Entity) type.getClass().getMethod("getRecType").invoke(type);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Board cells taken, as the sprites on the board. */
	static int cells(Play play) {
		Sprite[][] board = field(play, "sprMatrixCubic");
		int count = 0;
		for (Sprite[] row : board) {
			for (Sprite cell : row) {
				count += cell == null ? 0 : 1;
			}
		}
		return count;
	}

	/** Puts a block of colour 0 on the board, as a landed piece leaves it. */
	static void putCell(Play play, int row, int col) {
		Sprite[][] board = field(play, "sprMatrixCubic");
		ITextureRegion[] cubic = field(play, "trCubic");
		Entity border = field(play, "recBorder");
		board[row][col] = new Sprite(col * 48, row * 48, cubic[0], play.getVertexBufferObjectManager());
		border.attachChild(board[row][col]);
		play.getCubicMatrix()[row][col] = new Cubic(0);
	}

	/** Fills a row but the cells that the falling piece's lowest cells take when it drops straight. */
	static void fillRowUnderPiece(Play play, int row) {
		Entity piece = piece(play);
		float bottom = 0;
		for (int i = 0; i < piece.getChildCount(); i++) {
			bottom = Math.max(bottom, piece.getChildByIndex(i).getY());
		}
		boolean[] free = new boolean[14];
		for (int i = 0; i < piece.getChildCount(); i++) {
			if (piece.getChildByIndex(i).getY() == bottom) {
				free[play.getCol() + (int) piece.getChildByIndex(i).getX() / 48] = true;
			}
		}
		for (int col = 0; col < 14; col++) {
			Sprite[][] board = field(play, "sprMatrixCubic");
			if (!free[col] && board[row][col] == null) {
				putCell(play, row, col);
			}
		}
	}

	/** Fills the board up to row 1 but its last column, so the piece can't leave row 0. */
	static void fillToTheTop(Play play) {
		for (int row = 1; row < 20; row++) {
			for (int col = 0; col < 13; col++) {
				putCell(play, row, col);
			}
		}
	}

	/** Drops the piece with a swipe and runs the clock until the next piece is out. */
	static void land(Play play) {
		Entity before = piece(play);
		swipeDown(play);
		for (int i = 0; i < 100 && piece(play) == before; i++) {
			idle(0.02);
		}
	}

	/** A swipe down: the piece drops fast. */
	static void swipeDown(Activity activity) {
		touch(activity, MotionEvent.ACTION_DOWN, 360, 500);
		touch(activity, MotionEvent.ACTION_MOVE, 360, 620);
		touch(activity, MotionEvent.ACTION_UP, 360, 620);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field field = find(owner.getClass(), name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void setField(Object owner, String name, Object value) {
		try {
			Field field = find(owner.getClass(), name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field find(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}
}
