/*
 * Copies the typed fund code into the subscription screen, which must be the view's context, then
 * passes the click to onLayoutClick.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

/** 提交：取输入的代码后检查并发风险检查 */
class RgSubmitClickListener implements View.OnClickListener {
	public void onClick(View v) {
		FundRGActivity screen = (FundRGActivity) v.getContext();
		screen.fundCode = screen.codeEdit.getText().toString();
		screen.onLayoutClick(v);
	}
}
