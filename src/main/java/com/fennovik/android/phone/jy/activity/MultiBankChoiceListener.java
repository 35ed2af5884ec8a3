/*
 * Dialog choice handler for the multi-bank transfer screen. It stores the chosen index and updates
 * the bank name and fund account labels. It then shows or hides the password and bank card fields
 * as BankInfo requires for that bank.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.common.trade.account.BankInfo;

/** 选中一家存管银行：按该行的要求显示密码、卡号框 */
class MultiBankChoiceListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_YZZActivity screen;

	MultiBankChoiceListener(JY_DKHDYH_YZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		// which is the dialog row and is also used as the bank index into BankInfo, so the dialog
		// rows must be in BankInfo's order.
		screen.selectedBank = which;
		screen.bankButton.setText("银行\t\t" + BankInfo.getMultiBankName(which));
		screen.accountView.setText("资金账号\t\t" + BankInfo.getMultiFundAccount(which));
		screen.needsPasswordField = BankInfo.needsMultiBankPassword(which);
		screen.needsAccountField = BankInfo.needsMultiBankAccount(which);
		// Hidden fields use GONE rather than INVISIBLE, so they take no layout space.
		screen.passwordEdit.setVisibility(screen.needsPasswordField ? View.VISIBLE : View.GONE);
		screen.bankNoEdit.setVisibility(screen.needsAccountField ? View.VISIBLE : View.GONE);
		dialog.dismiss();
	}
}
