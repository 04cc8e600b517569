/*
 * Shows a bundled help page in a WebView, choosing the HTML asset by the device's language, and
 * reports the screen to Google Analytics. onCreate inflates the layout before init looks up the
 * WebView, then sends one screen-view hit. onStart and onStop report the span during which the
 * activity is visible.
 */
package elnoria.android.compass;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class HelpActivity extends Activity {

	WebView wvHelp=null;
	
	
	String TAG = "HelpActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before init, because its findViewById depends on this layout being set.
		setContentView(R.layout.help);
		
		((ApplicationController)getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);
		
		init();
		
		Tracker t = ((ApplicationController)getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER); 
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

	private void init() {
		wvHelp=findViewById(R.id.wvHelp);
	    wvHelp.getSettings().setDefaultTextEncodingName("utf-8");
		// Only the language code is compared, so every regional variant of French, Romanian,
		// Spanish, Portuguese, German or Russian gets that page. Any other language falls back to
		// the default help page.
		if (Locale.getDefault().getLanguage().equals("fr")) {
			wvHelp.loadUrl("file:///android_asset/help_fr.html");
		} else if (Locale.getDefault().getLanguage().equals("ro")) {
			wvHelp.loadUrl("file:///android_asset/help_ro.html");
		} else if (Locale.getDefault().getLanguage().equals("es")) {
			wvHelp.loadUrl("file:///android_asset/help_es.html");
		} else if (Locale.getDefault().getLanguage().equals("pt")) {
			wvHelp.loadUrl("file:///android_asset/help_pt.html");
		} else if (Locale.getDefault().getLanguage().equals("de")) {
			wvHelp.loadUrl("file:///android_asset/help_de.html");
		} else if (Locale.getDefault().getLanguage().equals("ru")) {
			wvHelp.loadUrl("file:///android_asset/help_ru.html");
		} else {
			wvHelp.loadUrl("file:///android_asset/help.html");
		}
	}

}
