package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.config.ColumnConfig;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.ChangePasswordMsg;
import com.fennovik.common.trade.account.TradeAccount;

/** 密码框不收空格 */
class PasswordTextWatcher implements TextWatcher {

	PasswordTextWatcher(JYXGMMActivity screen) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		for (int i = s.length() - 1; i >= 0; i--) {
			if (Character.isWhitespace(s.charAt(i))) {
				s.delete(i, i + 1);
			}
		}
	}
}

/** 选密码类型（交易密码、资金密码） */
class TypeSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final JYXGMMActivity screen;

	TypeSpinnerItemSelectedListener(JYXGMMActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		screen.passwordType = position < screen.spinnerIds.length ? screen.spinnerIds[position] : position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/** 改密码后：退出交易，重新登录 */
class ReloginClickListener implements DialogInterface.OnClickListener {
	final JYXGMMActivity screen;

	ReloginClickListener(JYXGMMActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		TradeAccount.clear();
		screen.navigateTo(1001, null, false);
	}
}

/** 改密码应答 */
class ChangePasswordCallback extends JYReply {
	final JYXGMMActivity screen;

	ChangePasswordCallback(Activity activity, JYXGMMActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.onPasswordChanged("0".equals(((ChangePasswordMsg) p).result) ? "0" : "1");
	}
}

/** 意向单应答：填表 */
class QueryCallback extends JYReply {
	final JY_BJZR_YXDCXActivity screen;

	QueryCallback(Activity activity, JY_BJZR_YXDCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.stringTable = JYTables.rows(p, screen.stringColumnCount);
		screen.intTable = JYTables.colors(screen.stringTable, screen.intColumnCount, 2);
		screen.setData(screen.stringTable, screen.intTable);
	}
}

/** 点意向单一行：逐列显示 */
class RowClickListener implements AdapterView.OnItemClickListener {
	final JY_BJZR_YXDCXActivity screen;

	RowClickListener(JY_BJZR_YXDCXActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JYQueryActivityListeners.showRow(screen, ColumnConfig.getYXDTitles(), screen.stringTable[position]);
	}
}
