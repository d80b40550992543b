// Stand-in for the Youmi ad service: the spot (interstitial) ad is a placeholder
// dialog, shown only once loadSpotAds() has been called.
package net.youmi.android.spot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class SpotManager {
	private static final SpotManager instance = new SpotManager();
	private boolean loaded;
	private Dialog dialog;

	public static SpotManager getInstance(Context context) {
		return instance;
	}

	public void loadSpotAds() {
		loaded = true;
	}

	public void showSpotAds(Context context) {
		if (loaded) {
			dialog = new AlertDialog.Builder(context).setTitle("Spot ad").setMessage("AD").show();
		}
	}

	/** Closes the spot ad and says whether one was up. */
	public boolean disMiss(boolean animate) {
		boolean shown = dialog != null && dialog.isShowing();
		if (shown) {
			dialog.dismiss();
		}
		return shown;
	}

	public void unregisterSceenReceiver() {
		disMiss(false);
		dialog = null;
	}
}
