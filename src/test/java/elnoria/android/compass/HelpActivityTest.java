/*
 * Starts HelpActivity under several default locales and reads the URL its WebView last loaded.
 * This checks which help page is chosen and that the page exists in the assets. The original
 * locale is restored after each test.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

	Locale locale = Locale.getDefault();

	@After
	public void tearDown() {
		// Locale.setDefault changes the whole JVM, so without this restore one test's language
		// would leak into later tests.
		Locale.setDefault(locale);
	}

	String loadedPage(String language) throws Exception {
		Locale.setDefault(new Locale(language));
		HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
		String url = shadowOf((WebView) activity.findViewById(R.id.wvHelp)).getLastLoadedUrl();
		// Removing the asset URL prefix leaves the asset path. The open on the next line throws if
		// that file is absent, which fails the test.
		String asset = url.substring("file:///android_asset/".length());
		// The page must be in the assets.
		activity.getAssets().open(asset).close();
		return asset;
	}

	@Test
	public void loadsThePageOfTheLocaleLanguage() throws Exception {
		assertEquals("help_fr.html", loadedPage("fr"));
		assertEquals("help_ru.html", loadedPage("ru"));
		// Italian has no page of its own, so the plain help.html is expected.
		assertEquals("help.html", loadedPage("it"));
	}

	@Test
	public void trackerIsCreatedOnce() {
		ApplicationController app = (ApplicationController) Robolectric
				.buildActivity(HelpActivity.class).setup().get().getApplication();
		// assertSame checks that both calls return the very same object, not just an equal one.
		assertSame(app.getTracker(ApplicationController.TrackerName.APP_TRACKER),
				app.getTracker(ApplicationController.TrackerName.APP_TRACKER));
	}
}
