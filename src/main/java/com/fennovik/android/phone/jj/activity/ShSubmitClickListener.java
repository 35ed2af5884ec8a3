/*
 * Checks a redemption submit in a fixed order: code length, loaded fund info, then share count.
 * Unlike purchase, a passing submit opens confirm page 2006 directly, with no risk check.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import custom.android.toast.MessageToast;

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
