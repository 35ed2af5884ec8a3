/*
 * Applies a bank chosen in a dialog to one of two transfer screens and shows only the input fields
 * that bank requires.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;
import android.view.View;

import com.fennovik.common.trade.account.BankInfo;

/** 选中一家银行：按该行的要求显示密码、账号框 */
class BankChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Exactly one of in and out is non-null, depending on which constructor was used; onClick
	 * picks its branch by testing in.
	 */
	final JYYZZActivity in;
	final JYZZYActivity out;

	BankChoiceListener(JYYZZActivity screen) {
		in = screen;
		out = null;
	}

	BankChoiceListener(JYZZYActivity screen) {
		in = null;
		out = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped item's position, used directly as the bank index in BankInfo.
		if (in != null) {
			in.selectedBankIndex = which;
			in.bankNameButton.setText(BankInfo.getBankName(which));
			in.firstFieldEnabled = BankInfo.isFirstFieldRequired(which);
			in.secondFieldEnabled = BankInfo.isSecondFieldRequired(which);
			in.firstField.setVisibility(in.firstFieldEnabled ? View.VISIBLE : View.GONE);
			in.secondField.setVisibility(in.secondFieldEnabled ? View.VISIBLE : View.GONE);
		} else {
			out.selectedBank = which;
			out.bankButton.setText(BankInfo.getBankName(which));
			out.needsAccountField = BankInfo.needsBankAccount(which);
			out.needsPasswordField = BankInfo.needsBankPassword(which);
			out.accountEdit.setVisibility(out.needsAccountField ? View.VISIBLE : View.GONE);
			out.passwordEdit.setVisibility(out.needsPasswordField ? View.VISIBLE : View.GONE);
		}
		// Runs after either branch has updated its fields, so the dialog closes only once the
		// screen reflects the new bank.
		dialog.dismiss();
	}
}
