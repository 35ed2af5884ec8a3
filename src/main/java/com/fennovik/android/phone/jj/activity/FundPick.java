/*
 * Saves the fund code from column 1 of the chosen query row, then opens the page whose number is
 * given.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.prefs.PreferenceHelper;

import custom.android.toast.MessageToast;

/** 查询表选中的基金转到认购、申购或赎回页（基金代码在"JJ_FECX"下，第1列） */
final class FundPick {
	private FundPick() {
	}

	static void open(FundBaseActivity screen, String[][] rows, int position, int page) {
		// A position of -1 (nothing selected) or one past the end shows a prompt instead of
		// indexing the array.
		if (position < 0 || position >= rows.length) {
			MessageToast.show(screen, "请先选择基金");
			return;
		}
		PreferenceHelper.putString("JJ_FECX", rows[position][1]);
		screen.navigateTo(page, null, false);
	}
}
