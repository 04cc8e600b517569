/*
 * Checks AppTurboUnlock's date-window helper against days taken from the current clock. Also
 * checks that the promotion stays locked even when its package is installed in Robolectric's
 * package manager.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppTurboUnlockTest {

	@Test
	public void betweenHoldsForAWindowAroundToday() {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		long now = System.currentTimeMillis();
		// 86400000 ms is one day. The window runs from yesterday to two days ahead in yyyy-MM-dd
		// form, so today is inside it on any run date.
		assertTrue(AppTurboUnlock.between(day.format(new Date(now - 86400000L)),
				day.format(new Date(now + 2 * 86400000L))));
	}

	@Test
	public void promotionIsOverEvenWithItsPackage() {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo promotion = new PackageInfo();
		promotion.packageName = "com.appturbo.appturboCA2015";
		// The package is installed so that a false result cannot come from the package being
		// absent.
		shadowOf(app.getPackageManager()).installPackage(promotion);
		assertFalse(AppTurboUnlock.isAppTurboUnlockable(app));
	}
}
