/*
 * Shows an alert with the tapped company's name and code. The position indexes companyNames and
 * companyCodes, which FundCompanyQueryCallback fills together with equal lengths.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.dialog.AlertUtil;

/** 点一家公司：显示它的名称和代码 */
class FundCompanyItemClickListener implements AdapterView.OnItemClickListener {
	final FundCompanyQryActivity screen;

	FundCompanyItemClickListener(FundCompanyQryActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AlertUtil.show(screen, true, "基金公司", screen.companyNames[position] + "\n公司代码："
				+ screen.companyCodes[position], "确定", null, null);
	}
}
