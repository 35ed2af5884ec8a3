package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.android.phone.utils.InputTextWatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundChangeQueryMsg;
import com.fennovik.common.protocol.fund.FundDividendInfoProtocol;
import com.fennovik.common.protocol.fund.FundDividendSetProtocol;
import com.fennovik.common.protocol.fund.FundRiskMsg;

import custom.android.toast.MessageToast;

/** 可转换份额应答：显示可用份额 */
class FundSharesQueryCallback extends JYReply {
	final FundChangeActivity screen;

	FundSharesQueryCallback(Activity activity, FundChangeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.queryResult = (FundChangeQueryMsg) p;
		screen.queryDone = true;
		screen.showResultAmount(p);
	}
}

/** 转换的风险检查应答：有风险提示先确认，否则去确认页 */
class FundChangeSubmitCallback extends JYReply {
	final FundChangeActivity screen;

	FundChangeSubmitCallback(Activity activity, FundChangeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.confirmResult = (FundRiskMsg) p;
		String risk = screen.confirmResult.riskMessage;
		if (risk != null && risk.length() > 0) {
			screen.showRiskDialog();
		} else {
			FundDialogs.confirm(screen, "CHANGINFO", screen.changeInfo, 2010);
		}
	}
}

class RiskConfirmListener implements DialogInterface.OnClickListener {
	final FundChangeActivity screen;

	RiskConfirmListener(FundChangeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		screen.submitted = true;
		FundDialogs.confirm(screen, "CHANGINFO", screen.changeInfo, 2010);
	}
}

class RiskCancelListener extends RgRiskCancelListener {
	RiskCancelListener(FundChangeActivity screen, byte mode) {
	}
}

class FundAmountWatcher extends AmountTextWatcher {
	FundAmountWatcher(FundChangeActivity screen, byte mode) {
	}
}

/** 份额输入：数字和小数点 */
class FundAmountKeyListener extends NumberKeyListener {
	private static final char[] CHARS = "0123456789.".toCharArray();

	FundAmountKeyListener(FundChangeActivity screen) {
	}

	@Override
	protected char[] getAcceptedChars() {
		return CHARS;
	}

	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}

/** 提交：检查输入后发风险检查 */
class FundChangeSubmitClickListener implements View.OnClickListener {
	final FundChangeActivity screen;

	FundChangeSubmitClickListener(FundChangeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.fundCode == null || screen.fundCode.length() < 6) {
			MessageToast.show(screen, "请输入正确的基金代码！");
		} else if (screen.amountEdit.getText().toString().equals("")) {
			MessageToast.show(screen, "请输入转换份额！");
		} else if (!screen.queryDone) {
			MessageToast.show(screen, "获得基金信息错误！");
		} else {
			screen.changeInfo = screen.buildParams(screen.queryResult);
			screen.sendChangeRequest();
		}
	}
}

class FundChangeResetListener implements View.OnClickListener {
	final FundChangeActivity screen;

	FundChangeResetListener(FundChangeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.resetFields();
		screen.queryDone = false;
	}
}

/** 基金代码：最多6位，满6位查可转换份额 */
class FundCodeWatcher extends InputTextWatcher {
	final FundChangeActivity screen;

	FundCodeWatcher(FundChangeActivity screen, byte mode) {
		this.screen = screen;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		screen.fundCode = s.toString();
		screen.queryDone = false;
		if (s.length() == 6) {
			screen.queryFundShares();
		}
	}
}

class FundCodeKeyListener extends FundCodeInput {
	FundCodeKeyListener(FundChangeActivity screen) {
	}
}

/** 转换委托应答：提示委托编号 */
class FundChangeConfirmCallback extends JYReply {
	final FundChangeConfirmActivity screen;

	FundChangeConfirmCallback(Activity activity, FundChangeConfirmActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.confirmResult = (FundRiskMsg) p;
		FundDialogs.submitted(screen, screen.confirmResult.orderNo);
	}
}

/** 基金信息应答（分红设置）：显示名称与份额 */
class FundFHSZRequestCallback extends JYReply {
	final FundFHSZActivity screen;

	FundFHSZRequestCallback(Activity activity, FundFHSZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.dividendInfo = (FundDividendInfoProtocol) p;
		screen.ready = true;
		FundFHSZActivity.showFundInfo(screen, p);
	}
}

class FundFHSZQueryCallback extends FundFHSZRequestCallback {
	FundFHSZQueryCallback(Activity activity, FundFHSZActivity screen) {
		super(activity, screen);
	}
}

class FundFHSZSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
	final FundFHSZActivity screen;

	FundFHSZSpinnerListener(FundFHSZActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
		screen.onItemSelected(parent, view, position, id);
	}

	public void onNothingSelected(android.widget.AdapterView<?> parent) {
		screen.onNothingSelected(parent);
	}
}

class FundFHSZResetListener implements View.OnClickListener {
	final FundFHSZActivity screen;

	FundFHSZResetListener(FundFHSZActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.clearInputs();
		screen.ready = false;
	}
}

/** 下一步：检查后去确认页 */
class FundFHSZButtonListener extends TitleRightClickListener {
	FundFHSZButtonListener(FundFHSZActivity screen) {
		super(screen);
	}
}

/** 基金代码：最多6位，满6位查基金信息 */
class FundFHSZTextWatcher extends InputTextWatcher {
	final FundFHSZActivity screen;

	FundFHSZTextWatcher(FundFHSZActivity screen, byte mode) {
		this.screen = screen;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		screen.fundCode = s.toString();
		screen.ready = false;
		if (s.length() == 6) {
			FundFHSZActivity.requestFundInfo(screen);
		}
	}
}

class FundFHSZKeyListener extends FundCodeInput {
	FundFHSZKeyListener(FundFHSZActivity screen) {
	}
}

/** 分红设置应答：提示委托编号 */
class FundFHSZConfirmCallback extends JYReply {
	final FundFHSZConfirmActivity screen;

	FundFHSZConfirmCallback(Activity activity, FundFHSZConfirmActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.dividendInfo = (FundDividendSetProtocol) p;
		FundDialogs.submitted(screen, screen.dividendInfo.orderNo);
	}
}
