/*
 * Validates the date range, swaps the date area for the result area, sets queryMode to click,
 * rebuilds the title and then starts the new-stock query.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.xml.LoadXML;

import custom.android.toast.MessageToast;

/** 查询键：起始日期不晚于结束日期时显示结果区并查询 */
class JYZQCXSearchListener implements View.OnClickListener {
	final JYZQCXActivity screen;

	JYZQCXSearchListener(JYZQCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		LoadXML.refreshJY();
		// Keys compare as yyyyMMdd ints, so numeric order matches date order; equal start and end
		// dates pass.
		if (screen.startDateKey > screen.endDateKey) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
			return;
		}
		screen.dateLayout.setVisibility(View.GONE);
		screen.resultLayout.setVisibility(View.VISIBLE);
		screen.queryMode = "click";
		screen.initTitleView();
		JYZQCXActivity.startQuery(screen);
	}
}
