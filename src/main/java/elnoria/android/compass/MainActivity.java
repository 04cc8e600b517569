/*
 * Reads the orientation sensor only while the screen is in front: onResume registers the listener
 * and onPause removes it. Each event slides a window of recent azimuths, averages them with
 * MeanAngle and stores the result in compass before showHeading writes it to tvHeading in degrees
 * or mils. The options menu opens the help or quick start screen, or toggles the units and redraws
 * at once.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: shows the heading from the orientation sensor, smoothed over the last few
 * readings.
 */
public class MainActivity extends Activity implements SensorEventListener {

	public static final String APP_NAME = "Compass";
	public static final String PACKAGE_NAME = "elnoria.android.compass";

	// How many readings the shown heading averages.
	private static final int READINGS = 5;

	SensorManager sensorManager;
	TextView tvHeading;

	/**
	 * Holds the smoothed azimuth in 0..360. onSensorChanged writes it, and showHeading reads it
	 * back through getAzimuth.
	 */
	Compass compass = new Compass();
	MeanAngle meanAngle = new MeanAngle();
	/**
	 * Readings are kept oldest first and never exceed READINGS entries after an event is handled.
	 */
	List<Double> readings = new ArrayList<Double>();
	Units units = Units.degrees;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		tvHeading = findViewById(R.id.tvHeading);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		AppRater.app_launched(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// values[0] is the azimuth in degrees.
		readings.add((double) event.values[0]);
		// The sixth reading drops the first, so the window always holds the latest five.
		if (readings.size() > READINGS) {
			readings.remove(0);
		}
		// The mean is in -180..180; bring it into 0..360.
		compass.azimuth = (meanAngle.getMeanAngle(readings) + 360) % 360;
		showHeading();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	void showHeading() {
		double value = compass.getAzimuth();
		if (units == Units.mils) {
			// A full circle is 6400 mils, so 90 degrees gives 90 * 6400 / 360 = 1600.
			value = value * 6400 / 360;
		}
		// %.0f rounds to a whole number, giving text such as "90 degrees" or "1600 mils".
		tvHeading.setText(String.format("%.0f %s", value, units));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_help) {
			startActivity(new Intent(this, HelpActivity.class));
			return true;
		} else if (id == R.id.action_quick_start) {
			startActivity(new Intent(this, QuickStartActivity.class));
			return true;
		} else if (id == R.id.action_units) {
			// The redraw reuses the last azimuth, so the new units show without waiting for a
			// sensor event.
			units = units == Units.degrees ? Units.mils : Units.degrees;
			showHeading();
			return true;
		}

		// Any other item goes to the framework's default handling.
		return super.onOptionsItemSelected(item);
	}
}
