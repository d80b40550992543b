/*
 * Relays MM SMS billing callbacks to the activity. Init completion is posted through IAPHandler as
 * INIT_FINISH with the code in arg1. Billing results call the activity directly, so context must
 * be a RollerRallySMSActivity.
 */
package com.tellalor.rollerrally;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

/**
 * Receives the MM SMS billing results and hands them to the activity.
 */
public class IAPListener implements OnSMSPurchaseListener {
	private Context context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		Log.d("IAPListener", "init finish: " + code);
		// Posted rather than called, so the dialog closes on the UI thread.
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH, code, 0).sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap<String, String> artifacts) {
		Log.d("IAPListener", "billing finish: " + code);
		RollerRallySMSActivity activity = (RollerRallySMSActivity) context;
		// Any other code, ORDER_FAIL included, counts as failure; success passes on the order's
		// pay code.
		if (code == ORDER_OK) {
			activity.MMpaySuccess(artifacts.get(PAYCODE));
		} else {
			activity.MMpayFaild();
		}
	}
}
