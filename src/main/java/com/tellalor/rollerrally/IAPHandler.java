/*
 * Hands billing-init completion to the main looper, where it closes the RollerRallySMSActivity's
 * wait dialog on the UI thread.
 */
package com.tellalor.rollerrally;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Gets IAPListener's messages on the UI thread.
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 1;

	private Activity context;

	public IAPHandler(Activity context) {
		// Binding to the main looper runs every message on the UI thread, whatever thread sent it.
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// 短代支付初始化完成，关闭等待框
		if (msg.what == INIT_FINISH) {
			((RollerRallySMSActivity) context).dismissProgressDialog();
		}
	}
}
