// Stand-in for the Youmi ad service: a placeholder banner, the word "AD" in white
// on dark blue, sized by its AdSize.
package net.youmi.android.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AdSize size) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		setMinWidth((int) (size.width * density));
		setMinHeight((int) (size.height * density));
		setGravity(Gravity.CENTER);
		setText("AD");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1A237E);
	}
}
