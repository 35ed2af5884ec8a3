package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.utils.InputTextWatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundInfoProtocol;
import com.fennovik.common.protocol.fund.FundRiskProtocol;

import custom.android.toast.MessageToast;

class SgCodeTextWatcher extends InputTextWatcher {
}

/** 基金信息应答：显示并记下 */
class SgQueryListener extends JYReply {
	final FundSGActivity screen;

	SgQueryListener(Activity activity, FundSGActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.purchaseInfo = (FundInfoProtocol) p;
		screen.infoLoaded = true;
		screen.showFundInfo(p);
	}
}

/** 风险检查应答：有风险提示先确认，否则去确认页 */
class SgPurchaseListener extends JYReply {
	final FundSGActivity screen;

	SgPurchaseListener(Activity activity, FundSGActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.riskInfo = (FundRiskProtocol) p;
		String risk = screen.riskInfo.m_cRiskMessage;
		if (risk != null && risk.length() > 0) {
			screen.showRiskDialog();
		} else {
			FundDialogs.confirm(screen, "SGINFO", screen.fundInfo, 2004);
		}
	}
}

class SgRiskOkListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		FundSGActivity screen = (FundSGActivity) FundDialogs.owner(dialog);
		screen.riskConfirmed = true;
		FundDialogs.confirm(screen, "SGINFO", screen.fundInfo, 2004);
	}
}

class SgRiskCancelListener extends RgRiskCancelListener {
}

/** 提交：代码不足6位或没填金额时提示；还没有基金信息时先查，有了就发风险检查 */
class SgSubmitClickListener implements View.OnClickListener {
	public void onClick(View v) {
		FundSGActivity screen = (FundSGActivity) v.getContext();
		screen.fundCode = screen.codeEdit.getText().toString();
		if (screen.fundCode.length() < 6) {
			MessageToast.show(screen, "请输入正确的基金代码！");
		} else if (!screen.infoLoaded) {
			screen.queryFundInfo();
		} else if (screen.amountEdit.getText().length() == 0) {
			MessageToast.show(screen, "请输入申购金额！");
		} else {
			screen.fundInfo = screen.buildPurchaseParams(screen.purchaseInfo);
			screen.submitPurchase();
		}
	}
}

class SgResetClickListener implements View.OnClickListener {
	final FundSGActivity screen;

	SgResetClickListener(FundSGActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.clearInputs();
		screen.infoLoaded = false;
	}
}

/** 申购委托应答：提示委托编号 */
class SgConfirmListener extends JYReply {
	final FundSGConfirmActivity screen;

	SgConfirmListener(Activity activity, FundSGConfirmActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.purchaseInfo = (FundRiskProtocol) p;
		FundDialogs.submitted(screen, screen.purchaseInfo.m_cOrderNo);
	}
}
