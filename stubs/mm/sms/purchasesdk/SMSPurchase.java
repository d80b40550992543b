// Stand-in for China Mobile's MM SMS billing SDK: no SMS is sent. Init reports that it finished;
// an order answers unpaid, unless a test has called setPaid(true).
package mm.sms.purchasesdk;

import android.content.Context;
import java.util.HashMap;

public class SMSPurchase {
	private static final SMSPurchase instance = new SMSPurchase();
	private String appId, appKey;
	private boolean paid;

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(OnSMSPurchaseListener.INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		HashMap<String, String> artifacts = new HashMap<String, String>();
		artifacts.put(OnSMSPurchaseListener.PAYCODE, paycode);
		listener.onBillingFinish(paid ? OnSMSPurchaseListener.ORDER_OK : OnSMSPurchaseListener.ORDER_FAIL, artifacts);
	}
}
