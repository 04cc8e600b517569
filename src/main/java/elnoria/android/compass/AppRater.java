/*
 * Counts app launches in private preferences and, once enough launches are recorded, shows a
 * hand-built rating dialog on each launch until the user presses one of its buttons. app_launched
 * reads and updates the counters through one Editor, passes that same Editor to showRateDialog,
 * and then commits it. The dialog's buttons later set the stop flag through that same Editor.
 * showRateDialog can also be called directly with a null editor to show the dialog without
 * changing any stored state.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater extends Activity {

	private static final String APP_TITLE = MainActivity.APP_NAME;// App Name
	private static final String PACKAGE_NAME = MainActivity.PACKAGE_NAME;
	/**
	 * With zero days the date check in app_launched passes as soon as the launch threshold is
	 * reached, so only LAUNCHES_UNTIL_PROMPT controls when the dialog appears.
	 */
	private static final int DAYS_UNTIL_PROMPT = 0;// Min number of days
	private static final int LAUNCHES_UNTIL_PROMPT = 5;// Min number of
														// launches

	public static void app_launched(Context mContext) {
		// Once the stop flag is set, the method returns before touching the counter, so later
		// launches are no longer counted.
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first-launch time has been stored yet, so the current time is saved only
		// on the first call.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// The day offset is computed in int arithmetic and only then widened to long, so it
			// stays in int range only up to 24 days.
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}

		// Commits the counter and first-launch time right away, since show() does not wait for the
		// dialog. A button pressed later commits the stop flag through the same Editor.
		editor.commit();
	}

	/**
	 * All three buttons accept a null editor; with one, they store nothing.
	 */
	public static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {
		// Only the three buttons store the stop flag. If the dialog is closed any other way,
		// nothing is saved and the prompt returns on the next launch.
		final Dialog dialog = new Dialog(mContext, R.style.Dialog);
		dialog.setTitle("Rate " + APP_TITLE);

		// density converts dp to pixels, so 140 * density gives the button height, for example 280
		// px at density 2.0.
		float scale = mContext.getResources().getDisplayMetrics().density;

		int dialogHeight = (int) (140 * scale);
		
		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setPadding(10, 10, 10, 30);

		TextView tv = new TextView(mContext);
		tv.setText(R.string.app_rater_1);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
				.getDimension(R.dimen.large_text));
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(40, 40, 40, 40);
		ll.addView(tv);

		LinearLayout linearLayout = new LinearLayout(mContext);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Each button has weight 1 out of a weight sum of 3, so the three share the row width
		// equally. All three reuse the single lButton LayoutParams object.
		linearLayout.setWeightSum(3f);

		LinearLayout.LayoutParams lButton = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dialogHeight, 1f);
		int buttonMargin = 5;
		lButton.setMargins(buttonMargin, buttonMargin, buttonMargin,
				buttonMargin);
		lButton.gravity = Gravity.CENTER;

		Button bRate = new Button(mContext);
		bRate.setText(R.string.app_rater_2);
		bRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
				.getDimension(R.dimen.medium_text));
		bRate.setTextColor(mContext.getResources().getColor(R.color.color1));
		bRate.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
		bRate.setLayoutParams(lButton);

		// Opens the store listing for PACKAGE_NAME through a market URI, then stores the stop
		// flag.
		bRate.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + PACKAGE_NAME)));
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		linearLayout.addView(bRate);

		Button bFeed = new Button(mContext);
		bFeed.setText(R.string.app_rater_3);
		bFeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
				.getDimension(R.dimen.medium_text));
		bFeed.setTextColor(mContext.getResources().getColor(R.color.color1));
		bFeed.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
		bFeed.setLayoutParams(lButton);
		bFeed.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a mailto URI whose subject is the encoded app_rater_5 string and whose
				// body is empty. ACTION_SENDTO limits the handlers to apps that accept that
				// scheme.
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri
						.parse("mailto:feedback@app.example?subject="
								+ Uri.encode(mContext
										.getText(R.string.app_rater_5)
										.toString()) + "&body="
								+ Uri.encode("")));
				mContext.startActivity(intent);

				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		linearLayout.addView(bFeed);

		Button bNo = new Button(mContext);
		bNo.setText(R.string.app_rater_4);
		bNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
				.getDimension(R.dimen.medium_text));
		bNo.setTextColor(mContext.getResources().getColor(R.color.color1));
		bNo.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
		bNo.setLayoutParams(lButton);

		// Declining stores the same stop flag as rating or sending feedback, so any of the three
		// buttons ends the prompts.
		bNo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		linearLayout.addView(bNo);

		ll.addView(linearLayout);

		dialog.setContentView(ll);
		dialog.show();
	}

	void test() {
		float scale = getResources().getDisplayMetrics().density;
		android.graphics.drawable.GradientDrawable bgShape = new GradientDrawable();
		bgShape.setCornerRadius(5.0f * scale);
	}
}
