/*
 * Applies the bank chosen in a dialog to the securities-to-bank screen. It stores the index, shows
 * the bank name and fund account, and shows only the remark and account number fields that bank
 * requires.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.common.trade.account.BankInfo;

/** 选中一家银行：按该行的要求显示备注、账号框 */
class BankSelectListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZZYActivity screen;

	BankSelectListener(JY_DKHDYH_ZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		screen.selectedBankIndex = which;
		// The label text includes a caption and tabs, so reading it back does not give the bare
		// bank name or account.
		screen.bankButton.setText("银行\t\t" + BankInfo.getBankName(which));
		screen.accountNoDisplayInput.setText("资金账号\t\t" + BankInfo.getFundAccount(which));
		screen.hasRemarkField = BankInfo.isRemarkRequired(which);
		screen.hasAccountNoField = BankInfo.isAccountNoRequired(which);
		screen.remarkInput.setVisibility(screen.hasRemarkField ? View.VISIBLE : View.GONE);
		screen.accountNoInput.setVisibility(screen.hasAccountNoField ? View.VISIBLE : View.GONE);
		dialog.dismiss();
	}
}
