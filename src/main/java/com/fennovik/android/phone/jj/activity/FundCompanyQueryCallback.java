/*
 * Splits the company reply into two parallel arrays, one code and one name per row, then gives
 * them to the adapter and asks it to redraw.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundCompanyQueryMsg;

/** 基金公司应答：每行为公司代码、公司名称 */
class FundCompanyQueryCallback extends JYReply {
	final FundCompanyQryActivity screen;

	FundCompanyQueryCallback(Activity activity, FundCompanyQryActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.queryResult = (FundCompanyQueryMsg) p;
		String[][] rows = JYTables.rows(p, 2);
		screen.companyCodes = new String[rows.length];
		screen.companyNames = new String[rows.length];
		// For rows {{"A1","Alpha"}}, companyCodes becomes ["A1"] and companyNames becomes
		// ["Alpha"]. An empty reply leaves both arrays empty.
		for (int i = 0; i < rows.length; i++) {
			screen.companyCodes[i] = rows[i][0];
			screen.companyNames[i] = rows[i][1];
		}
		// setData takes names first and codes second.
		screen.companyAdapter.setData(screen.companyNames, screen.companyCodes);
		screen.companyAdapter.notifyDataSetChanged();
	}
}
