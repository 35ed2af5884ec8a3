package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.trade.account.BankInfo;

/** 存管银行查询应答：记下银行列表 */
class AssetCallback extends UserInfoCallback {

	AssetCallback(Activity activity, JYHomeActivity screen) {
		super(activity, screen);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		BankInfo.setBanks(((TradeProtocol) protocol).resp_rows);
	}
}

/** 多存管银行查询应答：记下多银行列表 */
class DzhyCallback extends UserInfoCallback {

	DzhyCallback(Activity activity, JYHomeActivity screen) {
		super(activity, screen);
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		BankInfo.setMultiBanks(((TradeProtocol) protocol).resp_rows);
	}
}

/** 交易首页菜单里选中的一项 */
class ResultCallback extends LoginCallback {

	ResultCallback(JYHomeActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

/** 交易首页的功能格子：图标和名称 */
class MenuAdapter extends BaseAdapter {
	final JYHomeActivity activity;
	final LayoutInflater inflater;
	final String[] titles;

	MenuAdapter(JYHomeActivity activity, LayoutInflater inflater, String[] titles, byte style) {
		this.activity = activity;
		this.inflater = inflater;
		this.titles = titles;
	}

	public int getCount() {
		return titles.length;
	}

	public Object getItem(int position) {
		return titles[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : inflater.inflate(R.layout.jy_home_menu_item, parent, false);
		((ImageView) v.findViewById(R.id.jy_home_menu_icon)).setImageResource(activity.menuIcons[position]);
		((TextView) v.findViewById(R.id.jy_home_menu_text)).setText(titles[position]);
		return v;
	}
}

/** 交易首页的功能格子：按名称打开对应页面（买卖委托先记下买卖方向） */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final JYHomeActivity activity;

	MenuItemClickListener(JYHomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String title = activity.menuTitles[position];
		if ("资产查询".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYZCCXActivity", null, false);
		} else if ("持仓查询".equals(title)) {
			activity.navigateTo(1020, null, false);
		} else if ("买入委托".equals(title) || "卖出委托".equals(title)) {
			PreferenceHelper.putInt("JY_MM", "买入委托".equals(title) ? 0 : 1);
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYTradeActivity", null, false);
		} else if ("委托撤单".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYWTCDActivity", null, false);
		} else if ("委托查询".equals(title)) {
			activity.navigateTo(1040, null, false);
		} else if ("成交查询".equals(title)) {
			activity.navigateTo(1050, null, false);
		} else if ("资金流水".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYZJLSActivity", null, false);
		} else if ("新股配号".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYXGPHTabActivity", null, false);
		} else if ("银证转账".equals(title)) {
			KActivityMgr.switchWindow(activity, "com.fennovik.android.phone.jy.activity.JYYZZZTabActivity", null, false);
		} else if ("更换账号".equals(title)) {
			activity.navigateTo(1080, null, false);
		} else if ("修改密码".equals(title)) {
			activity.navigateTo(1090, null, false);
		} else if ("报价转让".equals(title)) {
			activity.navigateTo(1091, null, false);
		} else if ("更多".equals(title)) {
			activity.navigateTo(5402, null, false);
		}
	}
}
