package brick.block.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher activity as Android does, and prints Home's menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

	@Test
	public void launcherStartsHomeWithItsMenu() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		@SuppressWarnings("unchecked")
		Class<? extends Home> type = (Class<? extends Home>) Class.forName(info.activityInfo.name);
		Home home = Robolectric.buildActivity(type, launch.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
		GameTest.idle(1);

		Entity menu = GameTest.field(home, "recButton");
		print(menu, "");
		assertEquals(455f, ((Entity) GameTest.field(home, "sprPlay")).getWidth(), 0);
		assertNotNull(GameTest.gameView(home));
	}

	private static void print(Entity entity, String indent) {
		System.out.println(indent + entity.getClass().getSimpleName() + " at " + entity.getX() + "," + entity.getY() + " size "
				+ entity.getWidth() + "x" + entity.getHeight());
		for (int i = 0; i < entity.getChildCount(); i++) {
			print(entity.getChildByIndex(i), indent + "  ");
		}
	}
}
