/*
 * Decides whether a time-limited unlock applies. It scans the installed packages for either of two
 * fixed package names and, on the first match, returns whether the current time falls inside a
 * fixed date window, checked by between.
 */
package elnoria.android.compass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppTurboUnlock {

	/**
	 * Offer an unlock to app that can be unlocked by a certain date
	 */
	public static boolean isAppTurboUnlockable(Context context) {

		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm
				.getInstalledPackages(0);

		for (PackageInfo packageInfo : packages) {
			if (packageInfo.packageName
					.equalsIgnoreCase("com.appturbo.appturboCA2015")
					|| packageInfo.packageName
							.equalsIgnoreCase("com.appturbo.appoftheday2015")) {
				// The first matching package decides the result, and no later package is examined.
				if (between("2015-07-28", "2015-08-05"))
					return true;
				else
					return false;
			}

		}

		return false;
	}

	@SuppressLint("SimpleDateFormat")
	public static boolean between(String startDateString, String endDateString) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		Date startDate;
		Date endDate;
		Date today;
		try {
			startDate = formatter.parse(startDateString);
			endDate = formatter.parse(endDateString);
			today = Calendar.getInstance().getTime();

			if (today != null && startDate != null && endDate != null) {
				// Both bounds are exclusive and sit at midnight in the default time zone. Any
				// moment on the start day after midnight counts, but the end day itself does not,
				// and a parse failure returns false.
				return today.after(startDate) && today.before(endDate);
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return false;
	}

}
