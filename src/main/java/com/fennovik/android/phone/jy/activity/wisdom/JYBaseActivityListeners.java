package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.MenuConfig;
import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.popup.TitlePopupMenu;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.trade.account.BankInfo;

/** 标题栏：左键返回，右键退出交易 */
class BaseClickListener implements View.OnClickListener {
	final JYBaseActivity activity;

	BaseClickListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.sub_title_header_button) {
			activity.onBackClick(v);
		} else {
			activity.onLayoutClick(v);
		}
	}
}

/** 标题切换键：按下时打开功能菜单 */
class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
	final JYBaseActivity activity;

	ToggleCheckListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			activity.showTitleMenu();
		}
	}
}

/** 菜单里选中一项：打开该功能页（买入、卖出先记下方向） */
class TitleMenuSelectListener implements TitlePopupMenu.OnSelectListener {
	final JYBaseActivity activity;
	final TitlePopupMenu menu;

	TitleMenuSelectListener(JYBaseActivity activity, TitlePopupMenu menu) {
		this.activity = activity;
		this.menu = menu;
	}

	public void onSelect(int position) {
		int index = MenuConfig.getOrders()[position];
		if (index == 1 || index == 2) {
			PreferenceHelper.putInt("JY_MM", index - 1);
		}
		activity.navigateTo(MenuConfig.getPage(index), null, false);
	}
}

/** 菜单关闭：标题切换键弹起 */
class TitleMenuCloseListener implements PopupWindow.OnDismissListener {
	final JYBaseActivity activity;

	TitleMenuCloseListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onDismiss() {
		activity.toggleButton.setChecked(false);
	}
}

/** 确认退出交易：结束会话、清掉交易数据，回到首页 */
class ExitListener implements DialogInterface.OnClickListener {
	final JYBaseActivity activity;

	ExitListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		TradeSession.logout();
		JYBaseActivity.releaseResources();
		activity.navigateTo(10, null, true);
	}
}

/** 交易应答：存管银行、多存管银行记入银行表；买卖页的持仓、行情、可买卖量交给该页 */
class TradeCallback extends JYReply {
	final JYBaseActivity screen;

	TradeCallback(Activity activity, JYBaseActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		if ("jy_yhcx".equals(p.protocolName)) {
			BankInfo.setBanks(((TradeProtocol) p).resp_rows);
		} else if ("jy_dzhyhcx".equals(p.protocolName)) {
			BankInfo.setMultiBanks(((TradeProtocol) p).resp_rows);
		} else if (screen instanceof MyJYTradeActivity) {
			MyJYTradeActivityListeners.onTradeData((MyJYTradeActivity) screen, p);
		}
	}
}
