package com.tellalor.rollerrally;

import cn.sharesdk.framework.ShareSDK;

import com.unity3d.player.UnityPlayer;

/**
 * Starts ShareSDK for the game.
 */
public class ShareSDKUtils {
	public static void prepare() {
		ShareSDK.initSDK(UnityPlayer.currentActivity);
	}
}
