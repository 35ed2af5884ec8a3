/*
 * Handles taps on the fixed-amount menu. Only position 0 opens a page (2026); every other position
 * shows the not-supported toast and nothing else.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

import custom.android.toast.MessageToast;

/** 定期定额菜单：基金定投打开定投查询（可申请、撤消）；定赎没有对应的页面 */
class DsdeItemClickListener implements AdapterView.OnItemClickListener {
	final FundDSDEActivity screen;

	DsdeItemClickListener(FundDSDEActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			screen.navigateTo(2026, null, false);
		} else {
			MessageToast.show(screen, "暂不支持基金定赎");
		}
	}
}
