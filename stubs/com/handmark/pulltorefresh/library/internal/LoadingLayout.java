// Stands in for the handmark pull-to-refresh library's LoadingLayout (not served): the header or
// footer line that says what a pull will do. Screens set its text colour by reflection on
// setTextColor(ColorStateList), so that method is declared here.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
	private final TextView label;
	private CharSequence pullLabel = "下拉刷新";

	public LoadingLayout(Context context) {
		super(context);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setPullLabel(CharSequence text) {
		pullLabel = text;
	}

	void setTextColor(ColorStateList color) {
		label.setTextColor(color);
	}

	/** Shows the text for state: 0 pull, 1 release, 2 refreshing. */
	public void show(int state) {
		label.setText(state == 0 ? pullLabel : state == 1 ? "释放立即刷新" : "正在刷新...");
	}
}
