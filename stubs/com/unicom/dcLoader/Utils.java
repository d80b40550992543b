// Stand-in for China Unicom's SMS billing SDK: no SMS is sent. A payment answers unpaid (flag 2),
// unless a test has called setAnswer with 9 (paid) or 3 (cancelled).
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static final Utils instance = new Utils();
	private Context context;
	private int flag = 2;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String desc);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void setAnswer(int flag) {
		this.flag = flag;
	}

	public void initSDK(Context context, int mode) {
		this.context = context;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		listener.PayResult(paycode, flag, " flag " + flag);
	}
}
