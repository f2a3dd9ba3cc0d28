/*
 * Resolves the launcher activity through the package manager as the system would, starts it under
 * Robolectric and checks that it is a Home whose menu container holds the expected sprites at the
 * expected sizes. The entity tree under that container is printed first, so a failed size or
 * parent check can be read against the real layout.
 */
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
		// Limiting the intent to this package keeps queryIntentActivities from matching other
		// apps' launchers; get(0) throws if the manifest declares none.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		@SuppressWarnings("unchecked")
		Class<? extends Home> type = (Class<? extends Home>) Class.forName(info.activityInfo.name);
		Home home = Robolectric.buildActivity(type, launch.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
		GameTest.idle(1);

		Entity menu = GameTest.field(home, "recButton");
		print(menu, "");
		String[] parts = { "sprTxtTetris 720x435", "sprPlay 455x116", "sprLoadgame 455x116", "sprHighScore 455x116",
				"sprMoreApp 455x116", "animsprSound 106x106", "animsprMusic 106x106", "btn_More 106x106", "btn_Rate 106x106",
				"bgApp_SP 720x159" };
		for (String part : parts) {
			// Each entry is a field name and an expected size split on the space; the whole entry
			// is the assertion message, so a failure names its part.
			Entity entity = GameTest.field(home, part.split(" ")[0]);
			assertEquals(part, menu, entity.getParent());
			// Sizes are cut to int before comparing, so a width of 455.9 still reads as 455.
			assertEquals(part, part.split(" ")[1], (int) entity.getWidth() + "x" + (int) entity.getHeight());
		}
		Entity strip = GameTest.field(home, "bgApp_SP");
		// The strip must hold exactly seven children, each 100 wide.
		assertEquals(7, strip.getChildCount());
		for (int i = 0; i < 7; i++) {
			assertEquals(100, strip.getChildByIndex(i).getWidth(), 0);
		}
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
