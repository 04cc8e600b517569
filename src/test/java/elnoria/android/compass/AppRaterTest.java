/*
 * Robolectric tests for the rating prompt. Building MainActivity already counts as one launch, so
 * the prompt should appear on the fifth call of app_launched. The first test presses the rate
 * button and checks that it opens the store page and sets dontshowagain, which stops any later
 * dialog. The second test checks that the feedback button without an editor opens a mail intent.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Finds every view in the dialog whose text matches the label and clicks only the Buttons
	 * among them. It then checks that the dialog closed and returns the intent that was started,
	 * or null if none was.
	 */
	Intent press(Dialog dialog, int labelId) {
		ArrayList<View> found = new ArrayList<View>();
		dialog.getWindow().getDecorView().findViewsWithText(found, activity.getString(labelId),
				View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button) {
				view.performClick();
			}
		}
		assertFalse(dialog.isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void promptsOnTheFifthLaunchUntilAButtonIsPressed() {
		// The activity's own start was the first launch.
		for (int launch = 2; launch <= 4; launch++) {
			AppRater.app_launched(activity);
			assertNull(ShadowDialog.getLatestDialog());
		}
		AppRater.app_launched(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		Intent rate = press(dialog, R.string.app_rater_2);
		assertEquals("market://details?id=elnoria.android.compass", rate.getDataString());
		assertTrue(activity.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));

		AppRater.app_launched(activity);
		// Only the dialog from the fifth launch was ever shown, so the launch after pressing rate
		// showed no new one.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void feedbackWithoutEditorSendsMailAndCloses() {
		// The null second argument is the no-editor case named by the test.
		AppRater.showRateDialog(activity, null);
		Intent mail = press(ShadowDialog.getLatestDialog(), R.string.app_rater_3);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:feedback@app.example?subject=Compass%20feedback&body=",
				mail.getDataString());
	}
}
