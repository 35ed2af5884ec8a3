package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.view.View;

import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.utils.InputTextWatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundInfoProtocol;
import com.fennovik.common.protocol.fund.FundRedeemProtocol;

import custom.android.toast.MessageToast;

class ShCodeTextWatcher extends InputTextWatcher {
}

/** 基金信息应答：显示可赎回份额等 */
class ShQueryListener extends JYReply {
	final FundSHActivity screen;

	ShQueryListener(Activity activity, FundSHActivity screen) {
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

/** 赎回委托应答：提示委托编号 */
class ShRedeemListener extends JYReply {
	final FundBaseActivity screen;

	ShRedeemListener(Activity activity, FundBaseActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		FundDialogs.submitted(screen, ((FundRedeemProtocol) p).m_cOrderNo);
	}
}

/** 提交：代码不足6位或没填份额时提示；还没有基金信息时先查，有了就去确认页 */
class ShSubmitClickListener implements View.OnClickListener {
	public void onClick(View v) {
		FundSHActivity screen = (FundSHActivity) v.getContext();
		screen.fundCode = screen.codeEdit.getText().toString();
		if (screen.fundCode.length() < 6) {
			MessageToast.show(screen, "请输入正确的基金代码！");
		} else if (!screen.infoLoaded) {
			screen.queryFundInfo();
		} else if (screen.amountEdit.getText().length() == 0) {
			MessageToast.show(screen, "请输入赎回份额！");
		} else {
			FundDialogs.confirm(screen, "SHINFO", screen.buildRedeemParams(screen.purchaseInfo), 2006);
		}
	}
}

class ShResetClickListener implements View.OnClickListener {
	final FundSHActivity screen;

	ShResetClickListener(FundSHActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.clearInputs();
		screen.infoLoaded = false;
	}
}

class ShConfirmListener extends ShRedeemListener {
	ShConfirmListener(Activity activity, FundSHConfirmActivity screen) {
		super(activity, screen);
	}
}
