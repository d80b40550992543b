// Stand-in for China Mobile's MM SMS billing SDK: the callbacks SMSPurchase makes.
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	int INIT_OK = 100;
	int ORDER_OK = 101;
	int ORDER_FAIL = 102;
	/** Key of the order's pay code in onBillingFinish's map. */
	String PAYCODE = "Paycode";

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap<String, String> artifacts);
}
