// Stand-in for the Unity engine's player: each message meant for the game is logged under the tag
// "Unity" as "object.method(message)", so that runs and tests read what the game was sent.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + "(" + message + ")");
	}
}
