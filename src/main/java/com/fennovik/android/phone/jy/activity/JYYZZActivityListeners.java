package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.trade.account.BankInfo;

import custom.android.toast.MessageToast;

/** 银证转账各页之间切换 */
class BaseButtonClickListener implements View.OnClickListener {
	final JYYZZZBaseActivity screen;

	BaseButtonClickListener(JYYZZZBaseActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v.isSelected()) {
			return;
		}
		int id = v.getId();
		if (id == R.id.jyzz_yzz_btn) {
			screen.navigateTo(1201, null, false);
		} else if (id == R.id.jyzz_zzy_btn) {
			screen.navigateTo(1202, null, false);
		} else if (id == R.id.jyzz_zzcx_btn) {
			com.fennovik.android.phone.KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYZZCXActivity", null, false);
		} else {
			com.fennovik.android.phone.KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYYHYEActivity", null, false);
		}
	}
}

/** 银行转证券：银行键选银行，提交键（或金额框按完成）检查金额后确认 */
class TransferButtonClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final JYYZZActivity screen;

	TransferButtonClickListener(JYYZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.bankNameButton) {
			screen.showBankNameDialog();
		} else if (v.getId() == R.id.yhzz_submit_btn) {
			onEditorAction(null, EditorInfo.IME_ACTION_DONE, null);
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE && JYYZZActivityListeners.checkAmount(screen, screen.amountField)) {
			screen.showConfirmDialog();
			return true;
		}
		return false;
	}
}

class AmountEditorActionListener extends TransferButtonClickListener {
	AmountEditorActionListener(JYYZZActivity screen) {
		super(screen);
	}
}

/** 选中一家银行：按该行的要求显示密码、账号框 */
class BankChoiceListener implements DialogInterface.OnClickListener {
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
		dialog.dismiss();
	}
}

/** 确认银行转证券 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final JYYZZActivity screen;

	ConfirmClickListener(JYYZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		screen.submitTransfer();
	}
}

/** 取消键：关掉对话框（各转账页的取消键都用它） */
class DismissListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

class CancelClickListener extends DismissListener {
	CancelClickListener(JYYZZActivity screen) {
	}
}

/** 确认证券转银行 */
class TransferConfirmListener implements DialogInterface.OnClickListener {
	final JYZZYActivity screen;

	TransferConfirmListener(JYZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JYZZYActivity.submitTransfer(screen);
	}
}

class TransferCancelListener extends DismissListener {
	TransferCancelListener(JYZZYActivity screen) {
	}
}

/** 银行转证券应答：提示受理并清空输入 */
class TransferCallback extends JYReply {
	final JYYZZActivity screen;

	TransferCallback(Activity activity, JYYZZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "银行转证券", screen.amount, p);
		screen.clearInputs();
	}
}

/** 证券转银行应答：提示受理并清空输入 */
class TransferCallback2 extends JYReply {
	final JYZZYActivity screen;

	TransferCallback2(Activity activity, JYZZYActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "证券转银行", screen.amount, p);
		screen.clearInputs();
	}
}

final class JYYZZActivityListeners {

	private JYYZZActivityListeners() {
	}

	/** 金额须为大于0的数 */
	static boolean checkAmount(Activity screen, EditText amount) {
		try {
			if (Double.parseDouble(amount.getText().toString()) > 0) {
				return true;
			}
		} catch (NumberFormatException e) {
			// 空或不是数字
		}
		MessageToast.show(screen, "请输入转账金额");
		return false;
	}

	static void done(com.fennovik.android.phone.activity.KdsBaseActivity screen, String kind, String amount, AProtocol p) {
		screen.showAlertDialog(kind, kind + amount + "元的申请已提交" + (p.serverMsg.length() > 0 ? "：" + p.serverMsg : ""),
				"确定", null, null, null);
	}
}
