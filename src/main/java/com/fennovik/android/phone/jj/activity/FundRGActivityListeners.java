package com.fennovik.android.phone.jj.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.View;

import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.utils.InputTextWatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundInfoProtocol;
import com.fennovik.common.protocol.fund.FundRiskProtocol;

/** 基金委托界面共用：提示框所属的界面、去确认页、委托结果 */
final class FundDialogs {

	private FundDialogs() {
	}

	static Activity owner(DialogInterface d) {
		Context c = ((Dialog) d).getContext();
		while (!(c instanceof Activity)) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return (Activity) c;
	}

	/** 委托参数存在key下，打开确认页 */
	static void confirm(FundBaseActivity screen, String key, String[] info, int page) {
		PreferenceHelper.bundle.putStringArray(key, info);
		screen.navigateTo(page, null, false);
	}

	/** 委托已提交：提示委托编号，确定后回到基金首页 */
	static void submitted(final FundBaseActivity screen, String orderNo) {
		AlertUtil.show(screen, false, "提示", "委托已提交，委托编号：" + orderNo, "确定", null,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						screen.navigateTo(2000, null, false);
					}
				});
	}
}

/** 基金代码输入：只收数字，满6位就查基金信息 */
class FundCodeInput extends NumberKeyListener {
	private static final char[] DIGITS = "0123456789".toCharArray();

	@Override
	protected char[] getAcceptedChars() {
		return DIGITS;
	}

	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}

	@Override
	public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
		boolean handled = super.onKeyUp(view, content, keyCode, event);
		if (content.length() == 6) {
			onCode(content.toString());
		}
		return handled;
	}

	void onCode(String code) {
	}
}

class RgCodeKeyListener extends FundCodeInput {
	final FundRGActivity screen;

	RgCodeKeyListener(FundRGActivity screen) {
		this.screen = screen;
	}

	@Override
	void onCode(String code) {
		screen.fundCode = code;
		screen.queryFundInfo();
	}
}

class RgCodeTextWatcher extends InputTextWatcher {
}

/** 基金信息应答：显示并记下 */
class RgQueryListener extends JYReply {
	final FundRGActivity screen;

	RgQueryListener(Activity activity, FundRGActivity screen) {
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
class RgPurchaseListener extends JYReply {
	final FundRGActivity screen;

	RgPurchaseListener(Activity activity, FundRGActivity screen) {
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
			FundDialogs.confirm(screen, "RGINFO", screen.fundInfo, 2002);
		}
	}
}

class RgRiskOkListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		FundRGActivity screen = (FundRGActivity) FundDialogs.owner(dialog);
		screen.riskConfirmed = true;
		FundDialogs.confirm(screen, "RGINFO", screen.fundInfo, 2002);
	}
}

/** 风险提示的取消键：关掉提示框（申购、转换也用它） */
class RgRiskCancelListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/** 提交：取输入的代码后检查并发风险检查 */
class RgSubmitClickListener implements View.OnClickListener {
	public void onClick(View v) {
		FundRGActivity screen = (FundRGActivity) v.getContext();
		screen.fundCode = screen.codeEdit.getText().toString();
		screen.onLayoutClick(v);
	}
}

class RgResetClickListener implements View.OnClickListener {
	final FundRGActivity screen;

	RgResetClickListener(FundRGActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.clearInputs();
		screen.infoLoaded = false;
	}
}

/** 认购委托应答：提示委托编号 */
class RgConfirmListener extends JYReply {
	final FundRGConfirmActivity screen;

	RgConfirmListener(Activity activity, FundRGConfirmActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.purchaseInfo = (FundRiskProtocol) p;
		FundDialogs.submitted(screen, screen.purchaseInfo.m_cOrderNo);
	}
}
