/*
 * Drives MainActivity with fake orientation events through Robolectric's shadow SensorManager. The
 * tests check the heading text, the unit toggle, the screens the menu opens, and that pausing
 * unregisters the listener. The orientation sensor is added before the activity is built, because
 * onResume registers for the default orientation sensor.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	SensorManager sensorManager;
	Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
	ActivityController<MainActivity> controller;
	MainActivity activity;
	TextView tvHeading;

	@Before
	public void setUp() {
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// This must run before the setup on the next line, or onResume would find no orientation
		// sensor to listen to.
		shadowOf(sensorManager).addSensor(orientation);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		tvHeading = activity.findViewById(R.id.tvHeading);
	}

	void send(float... azimuths) {
		for (float azimuth : azimuths) {
			// Only values[0], the azimuth, is read by the activity. The other two values are zero.
			shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder
					.newBuilder().setSensor(orientation).setValues(new float[] { azimuth, 0, 0 })
					.build());
		}
	}

	void assertStarts(int itemId, Class<? extends Activity> screen) {
		shadowOf(activity).clickMenuItem(itemId);
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
		// the screen its own click started.
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity()
				.getComponent().getClassName());
	}

	@Test
	public void showsHeadingSwitchesUnitsAndOpensScreens() {
		send(350, 10);
		// A plain mean of 350 and 10 would be 180. The circular mean crosses north and gives 0.
		assertEquals("0 degrees", tvHeading.getText().toString());

		shadowOf(activity).clickMenuItem(R.id.action_units);
		// 0 * 6400 / 360 = 0. The toggle redraws without any new reading.
		assertEquals("0 mils", tvHeading.getText().toString());

		assertStarts(R.id.action_help, HelpActivity.class);
		assertStarts(R.id.action_quick_start, QuickStartActivity.class);

		controller.pause();
		// Once paused, the activity no longer receives sensor events.
		assertFalse(shadowOf(sensorManager).hasListener(activity));
	}

	@Test
	public void headingKeepsLastFiveReadingsInZeroTo360() {
		send(270);
		assertEquals("270 degrees", tvHeading.getText().toString());

		// Five readings of 90 push the 270 out.
		send(90, 90, 90, 90, 90);
		assertEquals("90 degrees", tvHeading.getText().toString());

		shadowOf(activity).clickMenuItem(R.id.action_units);
		// 90 * 6400 / 360 = 1600.
		assertEquals("1600 mils", tvHeading.getText().toString());
		shadowOf(activity).clickMenuItem(R.id.action_units);
		// A second toggle returns to degrees with the same heading.
		assertEquals("90 degrees", tvHeading.getText().toString());
	}

}
