// Stand-in for the ShareSDK sharing service: it only keeps the context it was started with.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	static Context context;

	public static void initSDK(Context context) {
		ShareSDK.context = context;
	}
}
