/*
 * Maps a tap on the fund query menu list to a page number and navigates to that page.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

/** 基金查询菜单：份额、委托、成交、公司（与menuItems同序） */
class FundQueryMenuClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Indexed by list position, so the order must match the menu items: position 0 opens 2019 and
	 * position 3 opens 2024.
	 */
	static final int[] PAGES = { 2019, 2020, 2022, 2024 };
	final FundCXActivity screen;

	FundQueryMenuClickListener(FundCXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.navigateTo(PAGES[position], null, false);
	}
}
