/*
 * Maps the pressed button to a page: the first button to 2001, the second to 2003, and any other
 * to 2005. It then opens that page through FundPick for the selected row.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** 代码查询：认购、申购、赎回 */
class DmcxClickListener implements View.OnClickListener {
	final FundDMCXActivity screen;

	DmcxClickListener(FundDMCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		int page = id == R.id.btn_lcgl_zybl_fjy_fundquery_1 ? 2001 : id == R.id.btn_lcgl_zybl_fjy_fundquery_2 ? 2003 : 2005;
		FundPick.open(screen, screen.textValues, screen.selectedPosition, page);
	}
}
