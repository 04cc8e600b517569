/*
 * Walks QuickStartActivity's three pages by clicking Next. On each page it checks the text, the
 * image resource and the button label, and checks that only the click on the last page finishes
 * the activity. The views are looked up once when the fields are set up, so the pages must reuse
 * the same views.
 */
package elnoria.android.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuickStartActivityTest {

	QuickStartActivity activity = Robolectric.buildActivity(QuickStartActivity.class).setup().get();
	TextView text = activity.findViewById(R.id.tvQuickstartText);
	ImageView image = activity.findViewById(R.id.ivQuickstartImage);
	Button next = activity.findViewById(R.id.btnNext);

	void assertPage(int textId, int imageId, int labelId) {
		assertEquals(activity.getString(textId), text.getText().toString());
		// The image is compared by the drawable resource id it was loaded from, not by its pixels.
		assertEquals(imageId, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(activity.getString(labelId), next.getText().toString());
	}

	@Test
	public void nextWalksThePagesThenFinishes() {
		assertPage(R.string.quick_start_page_1, R.drawable.quickstart_01, R.string.next);
		next.performClick();
		assertPage(R.string.quick_start_page_2, R.drawable.quickstart_02, R.string.next);
		next.performClick();
		// The label changes to the enjoy string only on the third page.
		assertPage(R.string.quick_start_page_3, R.drawable.quickstart_03, R.string.enjoy);
		// After two clicks the activity must still be open. Only the third click finishes it.
		assertFalse(activity.isFinishing());
		next.performClick();
		assertTrue(activity.isFinishing());
	}
}
