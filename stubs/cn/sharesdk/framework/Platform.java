// Stand-in for the ShareSDK sharing service: a platform to share to, and what is shared.
package cn.sharesdk.framework;

public class Platform {
	public static class ShareParams {
	}
}
