// Stand-in for the Youmi ad service: a placeholder offers banner, the word "AD" in
// white on dark green, sized by its OffersAdSize.
package net.youmi.android.offers;

import android.content.Context;
import net.youmi.android.banner.AdView;

public class OffersBanner extends AdView {
	public OffersBanner(Context context, OffersAdSize size) {
		super(context, size);
		setBackgroundColor(0xFF1B5E20);
	}
}
