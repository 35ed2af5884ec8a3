/*
 * Reverse of the balance listener: hides contentLayout and shows detailLayout, so only the detail
 * area remains visible.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 明细键：显示明细区 */
class JYZCCXDetailClickListener implements View.OnClickListener {
	final JYZCCXActivity screen;

	JYZCCXDetailClickListener(JYZCCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.contentLayout.setVisibility(View.GONE);
		screen.detailLayout.setVisibility(View.VISIBLE);
	}
}
