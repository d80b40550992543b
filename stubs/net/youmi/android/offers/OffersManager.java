// Stand-in for the Youmi ad service: the offers wall is a placeholder dialog.
package net.youmi.android.offers;

import android.app.AlertDialog;
import android.content.Context;

public class OffersManager {
	private final Context context;

	private OffersManager(Context context) {
		this.context = context;
	}

	public static OffersManager getInstance(Context context) {
		return new OffersManager(context);
	}

	public void onAppLaunch() {
	}

	public void showOffersWall() {
		showOffersWallDialog(context);
	}

	public void showOffersWallDialog(Context activity) {
		new AlertDialog.Builder(activity).setTitle("Offers wall").setMessage("AD").show();
	}
}
