/*
 * Callback interface for changing share parameters per platform before sharing.
 */
package com.tellalor.rollerrally;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback{
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
