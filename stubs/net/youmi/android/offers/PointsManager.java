// Stand-in for the Youmi ad service: the offers wall's points, kept on the device
// (SharedPreferences) instead of on the ad server.
package net.youmi.android.offers;

import android.content.Context;
import android.content.SharedPreferences;

public class PointsManager {
	private final SharedPreferences prefs;

	private PointsManager(Context context) {
		prefs = context.getSharedPreferences("youmi_points", Context.MODE_PRIVATE);
	}

	public static PointsManager getInstance(Context context) {
		return new PointsManager(context);
	}

	public int queryPoints() {
		return prefs.getInt("points", 0);
	}

	/** Adds points; a negative amount takes them away. */
	public boolean awardPoints(int points) {
		return prefs.edit().putInt("points", queryPoints() + points).commit();
	}

	/** Takes the points only when the balance covers them. */
	public boolean spendPoints(int points) {
		return points <= queryPoints() && awardPoints(-points);
	}
}
