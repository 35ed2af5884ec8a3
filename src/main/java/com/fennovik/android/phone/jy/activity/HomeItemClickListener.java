/*
 * Rows 0 to 5 of the list save a mode under JY_MM and switch to JYTradeActivity; all later rows
 * navigate to page 1219 instead.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.prefs.PreferenceHelper;

/** 报价转让首页：意向/定价/成交买卖打开买卖页（先记下模式），意向单打开查询 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Each list position stores its own entry, e.g. position 2 stores 14. Adding rows before the
	 * last entry shifts every mapping.
	 */
	static final int[] MODES = { 10, 11, 14, 15, 12, 13 };
	final JY_BJZR_HomeActivity screen;

	HomeItemClickListener(JY_BJZR_HomeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any position of 6 or more goes to the navigate branch.
		if (position < MODES.length) {
			PreferenceHelper.putInt("JY_MM", MODES[position]);
			KActivityMgr.switchWindow(screen, JYTradeActivity.class);
		} else {
			screen.navigateTo(1219, null, false);
		}
	}
}
