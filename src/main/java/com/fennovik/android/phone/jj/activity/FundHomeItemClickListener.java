package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

/** 掌上基金的功能列表：按位置打开对应页面（与menu_fund_names同序） */
class FundHomeItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Indexed by list position, so the list may hold at most 10 entries in this order. For
	 * example, position 2 opens page 2005.
	 */
	static final int[] PAGES = { 2001, 2003, 2005, 2007, 2009, 2016, 2018, 2025, 2027, 2024 };
	final FundHomeActivity activity;

	FundHomeItemClickListener(FundHomeActivity activity, byte mode) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.navigateTo(PAGES[position], null, false);
	}
}
