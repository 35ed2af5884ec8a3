package com.fennovik.android.phone.news.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/** The warnings list: "暂无消息" shows only when no warning came. */
class YJXXNewsListener extends NewsListListener {
	final YJXXNewsActivity yjxx;

	YJXXNewsListener(Activity a, YJXXNewsActivity screen) {
		super(a, screen);
		yjxx = screen;
	}

	@Override
	void onRows(int count) {
		yjxx.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
	}
}

/** A row opens or closes its actions. */
class WarningItemClickListener implements AdapterView.OnItemClickListener {
	final YJXXNewsActivity activity;

	WarningItemClickListener(YJXXNewsActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.newsAdapter.select(position);
	}
}

/** "股票预警": the user's warning list (5301). */
class WarningButtonClickListener implements View.OnClickListener {
	final YJXXNewsActivity activity;

	WarningButtonClickListener(YJXXNewsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(5301, null, false);
	}
}
