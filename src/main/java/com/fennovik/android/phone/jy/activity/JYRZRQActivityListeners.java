package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.prefs.PreferenceHelper;

import custom.android.toast.MessageToast;

/** 报价转让首页：意向/定价/成交买卖打开买卖页（先记下模式），意向单打开查询 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
	static final int[] MODES = { 10, 11, 14, 15, 12, 13 };
	final JY_BJZR_HomeActivity screen;

	HomeItemClickListener(JY_BJZR_HomeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < MODES.length) {
			PreferenceHelper.putInt("JY_MM", MODES[position]);
			KActivityMgr.switchWindow(screen, JYTradeActivity.class);
		} else {
			screen.navigateTo(1219, null, false);
		}
	}
}

/** 报价转让"更多"：更改账号、修改密码 */
class MoreItemClickListener implements AdapterView.OnItemClickListener {
	final JY_BJZR_MoreActivity screen;

	MoreItemClickListener(JY_BJZR_MoreActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		screen.navigateTo(position == 0 ? 1080 : 1090, null, false);
	}
}

/** 融资融券首页的菜单：按名称打开对应页面，没有页面的功能只提示 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final JY_RZRQ_HomeActivity screen;

	ItemClickListener(JY_RZRQ_HomeActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title = screen.menuItems[position];
		if ("持仓查询".equals(title)) {
			screen.navigateTo(1020, null, false);
		} else if ("担保品买入".equals(title) || "担保品卖出".equals(title)) {
			PreferenceHelper.putInt("JY_MM", "担保品买入".equals(title) ? 0 : 1);
			KActivityMgr.switchWindow(screen, JYTradeActivity.class);
		} else if ("委托撤单".equals(title)) {
			KActivityMgr.switchWindow(screen, JYWTCDActivity.class);
		} else if ("银证转账".equals(title)) {
			KActivityMgr.switchWindow(screen, JYYZZZTabActivity.class);
		} else if ("综合查询".equals(title)) {
			KActivityMgr.switchWindow(screen, JY_RZRQ_ZHCXActivity.class);
		} else {
			MessageToast.show(screen, title + "暂未开通");
		}
	}
}

/** 信用账户查询菜单 */
class MenuClickListener implements AdapterView.OnItemClickListener {
	final JY_RZRQ_ZHCXActivity screen;

	MenuClickListener(JY_RZRQ_ZHCXActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title = screen.menuItems[position];
		if ("委托查询".equals(title)) {
			screen.navigateTo(1232, null, false);
		} else if ("成交查询".equals(title)) {
			screen.navigateTo(1050, null, false);
		} else if ("资产负债查询".equals(title)) {
			KActivityMgr.switchWindow(screen, JYZCCXActivity.class);
		} else if ("资金流水".equals(title)) {
			KActivityMgr.switchWindow(screen, JYZJLSActivity.class);
		} else {
			MessageToast.show(screen, title + "暂未开通");
		}
	}
}

/** 融资融券委托查询：日期先后正确时打开结果页 */
class QueryClickListener implements View.OnClickListener {
	final JY_RZRQ_WTCXActivity screen;

	QueryClickListener(JY_RZRQ_WTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.startDateInt > screen.endDateInt) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
		} else {
			screen.navigateTo(1233, null, false);
		}
	}
}

/** 信用登录应答：登录后转到目标页 */
class LoginRequestCallback extends TradeLoginCallback {
	final JY_RZRQ_LoginActivity screen;

	LoginRequestCallback(Activity activity, JY_RZRQ_LoginActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	void loggedIn() {
		screen.onLoginSuccess();
	}
}

/** 以下各页的菜单框：选中一项打开同名的页面 */
class HomeTaskCallback extends LoginCallback {

	HomeTaskCallback(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

class MoreTaskCallback extends LoginCallback {

	MoreTaskCallback(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

class RequestDataListener extends LoginCallback {

	RequestDataListener(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

class SelectionDialogListener extends LoginCallback {

	SelectionDialogListener(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

class DialogSelectListener extends LoginCallback {

	DialogSelectListener(KdsBaseActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}
