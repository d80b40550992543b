// Stand-in for China Telecom's Egame billing SDK: no SMS is sent. A payment answers unpaid, unless
// a test has called setAnswer(PAID) or setAnswer(CANCELLED).
package cn.egame.terminal.paysdk;

import android.app.Activity;
import java.util.Map;

public class EgamePay {
	public static final int PAID = 0, FAILED = 1, CANCELLED = 2;
	private static Activity activity;
	private static int answer = FAILED;

	public static void setAnswer(int answer) {
		EgamePay.answer = answer;
	}

	public static void init(Activity activity) {
		EgamePay.activity = activity;
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (answer == PAID) {
			listener.paySuccess(params);
		} else if (answer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, FAILED);
		}
	}
}
