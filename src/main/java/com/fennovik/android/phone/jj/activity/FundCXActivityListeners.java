package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.jy.activity.JYTables;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundCompanyQueryMsg;

import custom.android.toast.MessageToast;

/** 基金查询菜单：份额、委托、成交、公司（与menuItems同序） */
class FundQueryMenuClickListener implements AdapterView.OnItemClickListener {
	static final int[] PAGES = { 2019, 2020, 2022, 2024 };
	final FundCXActivity screen;

	FundQueryMenuClickListener(FundCXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.navigateTo(PAGES[position], null, false);
	}
}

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
		for (int i = 0; i < rows.length; i++) {
			screen.companyCodes[i] = rows[i][0];
			screen.companyNames[i] = rows[i][1];
		}
		screen.companyAdapter.setData(screen.companyNames, screen.companyCodes);
		screen.companyAdapter.notifyDataSetChanged();
	}
}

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
