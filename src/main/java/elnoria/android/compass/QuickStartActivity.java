/*
 * Walks the user through a three-page quick-start guide. Each press of the Next button advances a
 * page counter, and loadPage swaps in the text and image for that page. Pressing the button on the
 * last page closes the activity. The activity also sends one Google Analytics screen-view hit on
 * creation and reports its start and stop to Analytics.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class QuickStartActivity extends Activity {

	Button btnNext;
	TextView tvQuickstartText;
	ImageView ivQuickstartImage;

	/**
	 * The click handler increments the counter before calling loadPage, so loadPage is never
	 * called with 1 here. The counter is not saved, so a recreated activity starts again at 1.
	 */
	int pageNumber = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_start);

		btnNext = findViewById(R.id.btnNext);
		tvQuickstartText = findViewById(R.id.tvQuickstartText);
		ivQuickstartImage = findViewById(R.id.ivQuickstartImage);

		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pageNumber++;
				loadPage(pageNumber);
			}
		});

		((ApplicationController) getApplication())
				.getTracker(ApplicationController.TrackerName.APP_TRACKER);
		Tracker t = ((ApplicationController) getApplication())
				.getTracker(ApplicationController.TrackerName.APP_TRACKER);
		t.setScreenName(getLocalClassName());
		t.send(new HitBuilders.AppViewBuilder().build());

	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	void loadPage(int number) {
		switch (number) {
		case 1:
			tvQuickstartText.setText(R.string.quick_start_page_1);
			ivQuickstartImage.setImageResource(R.drawable.quickstart_01);
			break;
		case 2:
			tvQuickstartText.setText(R.string.quick_start_page_2);
			ivQuickstartImage.setImageResource(R.drawable.quickstart_02);
			break;
		case 3:
			tvQuickstartText.setText(R.string.quick_start_page_3);
			ivQuickstartImage.setImageResource(R.drawable.quickstart_03);
			// On the last page the button text changes, and the next press reaches the default
			// branch.
			btnNext.setText(R.string.enjoy);
			break;
		default:
			// Any counter above 3 closes the guide. With page 3 showing, one more press makes the
			// counter 4 and lands here.
			finish();
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.quick_start, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
