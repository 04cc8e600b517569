/*
 * Keeps one analytics tracker per TrackerName for the whole app. getTracker builds it from the
 * ga_tracking_id string on the first request and caches it in mTrackers, so later calls return
 * that same object.
 */
package elnoria.android.compass;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class ApplicationController extends Application {

	public enum TrackerName {
		APP_TRACKER, // Tracker used only in this app.
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Creates each name's tracker on first use and hands back the same one after.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) {
		// The method is synchronized, so two first calls at once cannot both create a tracker.
		if (!mTrackers.containsKey(trackerId)) {
			Tracker t = GoogleAnalytics.getInstance(this).newTracker(
					getString(R.string.ga_tracking_id));
			mTrackers.put(trackerId, t);
		}
		return mTrackers.get(trackerId);
	}
}
