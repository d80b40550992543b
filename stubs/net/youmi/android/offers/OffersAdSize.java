// Stand-in for the Youmi ad service: an offers banner's size in dp.
package net.youmi.android.offers;

import net.youmi.android.banner.AdSize;

public class OffersAdSize extends AdSize {
	public static final OffersAdSize SIZE_320x60 = new OffersAdSize(320, 60);

	private OffersAdSize(int width, int height) {
		super(width, height);
	}
}
