package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;

import custom.android.toast.MessageToast;

/** 菜单里选中的一项：按名称打开对应页面 */
class FundHomeCallback implements SelectionDialog.OnSelectListener {
	final FundHomeActivity activity;

	FundHomeCallback(FundHomeActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.bold_menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.bold_menu_pages);
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
				return;
			}
		}
	}
}

/** 掌上基金的功能列表：按位置打开对应页面（与menu_fund_names同序） */
class FundHomeItemClickListener implements AdapterView.OnItemClickListener {
	static final int[] PAGES = { 2001, 2003, 2005, 2007, 2009, 2016, 2018, 2025, 2027, 2024 };
	final FundHomeActivity activity;

	FundHomeItemClickListener(FundHomeActivity activity, byte mode) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.navigateTo(PAGES[position], null, false);
	}
}

/** 基金账户查询应答：没有基金账户时提示 */
class FundHomeRefreshCallback extends JYReply {
	final FundHomeActivity screen;

	FundHomeRefreshCallback(Activity activity, FundHomeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		if (((TradeProtocol) p).getRowCount() == 0) {
			MessageToast.show(screen, "您还没有开立基金账户");
		}
	}
}
