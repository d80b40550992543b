// Stand-in for the Youmi ad service: a banner's size in dp.
package net.youmi.android.banner;

public class AdSize {
	public static final AdSize SIZE_320x50 = new AdSize(320, 50);
	public final int width, height;

	protected AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
