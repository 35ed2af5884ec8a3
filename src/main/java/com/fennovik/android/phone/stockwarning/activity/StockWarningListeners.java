package com.fennovik.android.phone.stockwarning.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.data.number.DecimalValue;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.warning.WarningQueryMsg;

import custom.android.widget.ToastUtil;

/** The alerts reply into the list: a row is the code and its condition (8201/8222 price, 8202/8223 change, 8207 volume). */
class WarningDataCallback extends UINetReceiveListener {
	final GPYJActivity page;

	WarningDataCallback(Activity a, GPYJActivity page) {
		super(a);
		this.page = page;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		WarningQueryMsg p = (WarningQueryMsg) protocol;
		int n = p.resp_stockCode_s == null ? 0 : p.resp_stockCode_s.length;
		String[][] rows = new String[n][];
		for (int i = 0; i < n; i++) {
			int type = p.resp_type_s[i];
			String kind = type == 8207 ? "实时成交量" : type == 8202 || type == 8223 ? "涨跌幅" : "价格";
			String way = type == 8207 ? "" : "1".equals(p.resp_direction_s[i]) ? "高于 " : "低于 ";
			rows[i] = new String[] { p.resp_stockCode_s[i], kind + " " + way + (p.resp_value_s[i] == null ? "" : p.resp_value_s[i]) };
		}
		page.adapter.setRows(rows);
	}
}

/** An alert: the add-alert screen (5300) for its stock. */
class WarningItemClickListener implements AdapterView.OnItemClickListener {
	final GPYJActivity page;

	WarningItemClickListener(GPYJActivity page) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PreferenceHelper.instance.putString("HQ_STOCKCODE", ((String[]) page.adapter.getItem(position))[0]);
		page.navigateTo(5300, null, false);
	}
}

/** The menu: 最近浏览 102, 综合排名 702, 资讯中心 4000, 设置 21. */
class WarningResultListener implements SelectionDialog.OnSelectListener {
	final KdsBaseActivity activity;

	WarningResultListener(KdsBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		int page = "最近浏览".equals(title) ? 102 : "综合排名".equals(title) ? 702 : "资讯中心".equals(title) ? 4000 : 21;
		activity.navigateTo(page, null, false);
	}
}

class AddResultListener extends WarningResultListener {
	AddResultListener(TJYJActivity activity, SelectionDialog dialog) {
		super(activity, dialog);
	}
}

class BackButtonListener implements View.OnClickListener {
	final KdsBaseActivity activity;

	BackButtonListener(KdsBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onNavigateBack();
	}
}

/** The title's add button: a new alert (5300). */
class AddButtonListener implements View.OnClickListener {
	final GPYJActivity activity;

	AddButtonListener(GPYJActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(5300, null, false);
	}
}

/** 刷新: the list asked again. */
class ListButtonListener implements View.OnClickListener {
	final GPYJActivity activity;

	ListButtonListener(GPYJActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		GPYJActivity.runActivityHelper(activity);
	}
}

/** The stock's quote (price and change % beside the inputs), or the setting's reply (done: back). */
class AddWarningCallback extends UINetReceiveListener {
	final TJYJActivity page;

	AddWarningCallback(Activity a, TJYJActivity page) {
		super(a);
		this.page = page;
	}

	@Override
	public void onShowStatus(int status, NetMsg msg) {
		KdsBaseActivity.dismissLoading();
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		if (protocol instanceof HQZXProtocol) {
			HQZXProtocol p = (HQZXProtocol) protocol;
			if (p.resp_wCount > 0) {
				page.priceLabel.setText(new DecimalValue().set(p.resp_nZjcj_s[0]).toString());
				page.changeLabel.setText(new DecimalValue().set(p.resp_nZdf_s[0]).toString() + "%");
			}
			return;
		}
		ToastUtil.show(page, "预警设置成功");
		page.onNavigateBack();
	}
}

/** Title buttons: back, or 完成 (the ticked conditions checked and sent). */
class SubmitClickListener implements View.OnClickListener {
	final TJYJActivity activity;

	SubmitClickListener(TJYJActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.title_bar_gszx_back) {
			activity.onNavigateBack();
		} else if (TJYJActivity.checkInput(activity)) {
			TJYJActivity.submitWarning(activity);
		}
	}
}

/** A value box taken into use ticks its condition. */
class InputFocusListener implements View.OnFocusChangeListener {
	final TJYJActivity activity;

	InputFocusListener(TJYJActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			return;
		}
		CheckBox box = v == activity.priceAboveInput ? activity.priceAboveCheck
				: v == activity.priceBelowInput ? activity.priceBelowCheck
				: v == activity.changeAboveInput ? activity.changeAboveCheck : activity.changeBelowCheck;
		box.setChecked(true);
	}
}
