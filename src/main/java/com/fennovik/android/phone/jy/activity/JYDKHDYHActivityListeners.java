package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.DZHZJCXMsg;
import com.fennovik.common.protocol.trade.MultiAccountResponse;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.trade.account.BankInfo;

import custom.android.toast.MessageToast;

/** 多银行各页的标签：转到该页（已选中的不动）；新股查询的选项卡按钮：切到对应选项卡 */
class TabButtonClickListener implements View.OnClickListener {
	final JYDKHDYHBaseActivity screen;
	final JYXGPHTabActivity tabs;

	TabButtonClickListener(JYDKHDYHBaseActivity screen) {
		this.screen = screen;
		tabs = null;
	}

	TabButtonClickListener(JYXGPHTabActivity tabs) {
		screen = null;
		this.tabs = tabs;
	}

	public void onClick(View v) {
		if (tabs != null) {
			tabs.getTabHost().setCurrentTabByTag(v == tabs.tabPhButton ? "TAB_PHCX"
					: v == tabs.tabZqButton ? "TAB_ZQCX" : "TAB_EDCX");
			return;
		}
		if (v.isSelected()) {
			return;
		}
		int page;
		if (v == screen.reQueryButton) {
			page = 1212;
		} else if (v == screen.tabButton1) {
			page = 1213;
		} else if (v == screen.tabButton2) {
			page = 1214;
		} else if (v == screen.tabButton3) {
			page = 1215;
		} else if (v == screen.tabButton4) {
			page = 1216;
		} else if (v == screen.tabButton5) {
			page = 1217;
		} else {
			page = 1218;
		}
		screen.navigateTo(page, null, false);
	}
}

/** 标签条滑动后：按能否再向左、向右滑显示两头的箭头 */
class TabScrollTouchListener implements View.OnTouchListener {
	final JYDKHDYHBaseActivity screen;

	TabScrollTouchListener(JYDKHDYHBaseActivity screen) {
		this.screen = screen;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			v.post(new TabScrollRunnable(screen, false));
		}
		return false;
	}
}

/** 标签条滚到右端（选中的标签在右半边时），并更新两头的箭头 */
class TabScrollRunnable implements Runnable {
	final JYDKHDYHBaseActivity screen;
	final boolean toEnd;

	TabScrollRunnable(JYDKHDYHBaseActivity screen) {
		this(screen, true);
	}

	TabScrollRunnable(JYDKHDYHBaseActivity screen, boolean toEnd) {
		this.screen = screen;
		this.toEnd = toEnd;
	}

	public void run() {
		if (toEnd) {
			screen.tabScrollView.fullScroll(View.FOCUS_RIGHT);
		}
		int x = screen.tabScrollView.getScrollX();
		screen.scrollOffset = x;
		int max = screen.tabScrollView.getChildAt(0).getWidth() - screen.tabScrollView.getWidth();
		screen.scrollLeftButton.setVisibility(x > 0 ? View.VISIBLE : View.INVISIBLE);
		screen.scrollRightButton.setVisibility(x < max ? View.VISIBLE : View.INVISIBLE);
	}
}

/** 资金余额应答：填表 */
class QueryAccountCallback extends JYReply {
	final JY_DKHDYH_ZJYEActivity screen;

	QueryAccountCallback(Activity activity, JY_DKHDYH_ZJYEActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellTexts = JYTables.rows(p, screen.columnCount);
		screen.cellValues = JYTables.colors(screen.cellTexts, screen.columnCount, -1);
		screen.setTableData(screen.cellTexts, screen.cellValues);
	}
}

/** 转账记录应答：填表 */
class QueryBankCallback extends JYReply {
	final JY_DKHDYH_ZZCXActivity screen;

	QueryBankCallback(Activity activity, JY_DKHDYH_ZZCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.cellTexts = JYTables.rows(p, screen.columnCount);
		screen.cellValues = JYTables.colors(screen.cellTexts, screen.columnCount, -1);
		screen.setTableData(screen.cellTexts, screen.cellValues);
	}
}

/** 划转历史应答：填表 */
class QueryResultCallback2 extends JYReply {
	final JY_DKHDYH_HZCXActivity screen;

	QueryResultCallback2(Activity activity, JY_DKHDYH_HZCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.resultStrings = JYTables.rows(p, screen.columnCount);
		screen.resultColors = JYTables.colors(screen.resultStrings, screen.columnCount, -1);
		screen.setTableData(screen.resultStrings, screen.resultColors);
		if (screen.resultStrings.length == 0) {
			MessageToast.show(screen, "没有划转记录");
		}
	}
}

/** 银行转证券：银行键选银行，确定键（或金额框按完成）检查金额后确认 */
class FieldClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final JY_DKHDYH_YZZActivity screen;

	FieldClickListener(JY_DKHDYH_YZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.bankButton) {
			JY_DKHDYH_YZZActivity.showBankDialog(screen);
		} else if (v != screen.amountEdit) {
			onEditorAction(null, EditorInfo.IME_ACTION_DONE, null);
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE && JYYZZActivityListeners.checkAmount(screen, screen.amountEdit)) {
			JY_DKHDYH_YZZActivity.showConfirmDialog(screen);
			return true;
		}
		return false;
	}
}

class EditorActionListener extends FieldClickListener {
	EditorActionListener(JY_DKHDYH_YZZActivity screen) {
		super(screen);
	}
}

/** 选中一家存管银行：按该行的要求显示密码、卡号框 */
class MultiBankChoiceListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_YZZActivity screen;

	MultiBankChoiceListener(JY_DKHDYH_YZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		screen.selectedBank = which;
		screen.bankButton.setText("银行\t\t" + BankInfo.getMultiBankName(which));
		screen.accountView.setText("资金账号\t\t" + BankInfo.getMultiFundAccount(which));
		screen.needsPasswordField = BankInfo.needsMultiBankPassword(which);
		screen.needsAccountField = BankInfo.needsMultiBankAccount(which);
		screen.passwordEdit.setVisibility(screen.needsPasswordField ? View.VISIBLE : View.GONE);
		screen.bankNoEdit.setVisibility(screen.needsAccountField ? View.VISIBLE : View.GONE);
		dialog.dismiss();
	}
}

class TransferInConfirmListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_YZZActivity screen;

	TransferInConfirmListener(JY_DKHDYH_YZZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_YZZActivity.submitTransfer(screen);
	}
}

class TransferInCancelListener extends DismissListener {
	TransferInCancelListener(JY_DKHDYH_YZZActivity screen) {
	}
}

/** 银行转证券应答：提示受理并清空输入 */
class TransferResultCallback extends JYReply {
	final JY_DKHDYH_YZZActivity screen;

	TransferResultCallback(Activity activity, JY_DKHDYH_YZZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "银行转证券", screen.amount, p);
		screen.clearInputs();
	}
}

/** 证券转银行：银行键选银行，确定键（或金额框按完成）检查金额后确认 */
class ClickListener implements View.OnClickListener, TextView.OnEditorActionListener {
	final JY_DKHDYH_ZZYActivity screen;

	ClickListener(JY_DKHDYH_ZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.bankButton) {
			JY_DKHDYH_ZZYActivity.showBankDialog(screen);
		} else if (v != screen.amountInput) {
			onEditorAction(null, EditorInfo.IME_ACTION_DONE, null);
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE && JYYZZActivityListeners.checkAmount(screen, screen.amountInput)) {
			JY_DKHDYH_ZZYActivity.showTransferConfirmDialog(screen);
			return true;
		}
		return false;
	}
}

class EditorActionListener2 extends ClickListener {
	EditorActionListener2(JY_DKHDYH_ZZYActivity screen) {
		super(screen);
	}
}

/** 选中一家银行：按该行的要求显示备注、账号框 */
class BankSelectListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZZYActivity screen;

	BankSelectListener(JY_DKHDYH_ZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		screen.selectedBankIndex = which;
		screen.bankButton.setText("银行\t\t" + BankInfo.getBankName(which));
		screen.accountNoDisplayInput.setText("资金账号\t\t" + BankInfo.getFundAccount(which));
		screen.hasRemarkField = BankInfo.isRemarkRequired(which);
		screen.hasAccountNoField = BankInfo.isAccountNoRequired(which);
		screen.remarkInput.setVisibility(screen.hasRemarkField ? View.VISIBLE : View.GONE);
		screen.accountNoInput.setVisibility(screen.hasAccountNoField ? View.VISIBLE : View.GONE);
		dialog.dismiss();
	}
}

class ConfirmBankTransferListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZZYActivity screen;

	ConfirmBankTransferListener(JY_DKHDYH_ZZYActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_ZZYActivity.submitBankTransfer(screen);
	}
}

class CancelBankTransferListener extends DismissListener {
	CancelBankTransferListener(JY_DKHDYH_ZZYActivity screen) {
	}
}

/** 证券转银行应答：提示受理并清空输入 */
class BankTransferCallback extends JYReply {
	final JY_DKHDYH_ZZYActivity screen;

	BankTransferCallback(Activity activity, JY_DKHDYH_ZZYActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "证券转银行", screen.remarkText, p);
		JY_DKHDYH_ZZYActivity.clearInputs(screen);
	}
}

/** 资金归集：查到主账号后才可确认 */
class CollectClickListener implements View.OnClickListener {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectClickListener(JY_DKHDYH_ZJGJActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.accountNo == null || screen.accountNo.length() == 0) {
			MessageToast.show(screen, "没有查到主账号");
			return;
		}
		JY_DKHDYH_ZJGJActivity.setConfirmed(screen);
		JY_DKHDYH_ZJGJActivity.showConfirmDialog(screen);
	}
}

class CollectConfirmListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectConfirmListener(JY_DKHDYH_ZJGJActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_ZJGJActivity.submitCollect(screen);
	}
}

class CollectCancelListener extends DismissListener {
	CollectCancelListener(JY_DKHDYH_ZJGJActivity screen) {
	}
}

/** 多账户资金应答：取主账号、币种和可转金额显示 */
class CollectQueryCallback extends JYReply {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectQueryCallback(Activity activity, JY_DKHDYH_ZJGJActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		DZHZJCXMsg msg = new DZHZJCXMsg(JYTables.rows(p, 4));
		screen.accountNo = JY_DKHDYH_ZJGJActivity.findMainAccount(screen, msg);
		screen.currency = JY_DKHDYH_ZJGJActivity.findMainCurrency(screen, msg);
		screen.availableAmount = msg.count > 0 ? msg.amounts[screen.selectedIndex] : "";
		JY_DKHDYH_ZJGJActivity.updateAccountViews(screen);
	}
}

/** 归集应答：提示受理并重查 */
class CollectResultCallback extends JYReply {
	final JY_DKHDYH_ZJGJActivity screen;

	CollectResultCallback(Activity activity, JY_DKHDYH_ZJGJActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		screen.showAlertDialog("资金归集", "资金归集的申请已提交" + (p.serverMsg.length() > 0 ? "：" + p.serverMsg : ""),
				"确定", null, null, null);
		screen.accountEdit.setText("");
		screen.queryAccounts();
	}
}

/** 资金划转：转出、转入账号键选账号，确定键检查后确认 */
class ButtonClickListener2 implements View.OnClickListener {
	final JY_DKHDYH_ZJHZActivity screen;

	ButtonClickListener2(JY_DKHDYH_ZJHZActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.outAccountButton || v == screen.inAccountButton) {
			if (!screen.accountsLoaded) {
				MessageToast.show(screen, "没有查到账号");
			} else if (v == screen.outAccountButton) {
				JY_DKHDYH_ZJHZActivity.showOutAccountDialog(screen);
			} else {
				JY_DKHDYH_ZJHZActivity.showInAccountDialog(screen);
			}
		} else if (!screen.accountsLoaded) {
			MessageToast.show(screen, "没有查到账号");
		} else if (screen.outAccountIndex == screen.inAccountIndex) {
			MessageToast.show(screen, "转出、转入账号不能相同");
		} else if (JYYZZActivityListeners.checkAmount(screen, screen.transferAmountInput)) {
			JY_DKHDYH_ZJHZActivity.showConfirmDialog(screen);
		}
	}
}

/** 划转账号表的应答：记下账号表，显示默认的转出、转入账号 */
class QueryCallback2 extends JYReply {
	final JY_DKHDYH_ZJHZActivity screen;

	QueryCallback2(Activity activity, JY_DKHDYH_ZJHZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		MultiAccountResponse info = new MultiAccountResponse(JYTables.rows(p, 4));
		if (info.accountCount < 2) {
			MessageToast.show(screen, "没有可划转的账号");
			return;
		}
		screen.accountInfo = info;
		JY_DKHDYH_ZJHZActivity.markAccountsLoaded(screen);
		JYDKHDYHActivityListeners.showAccounts(screen);
	}
}

/** 划转应答：提示受理，重查并清空输入 */
class TransferCallback3 extends JYReply {
	final JY_DKHDYH_ZJHZActivity screen;

	TransferCallback3(Activity activity, JY_DKHDYH_ZJHZActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		JYYZZActivityListeners.done(screen, "资金划转", screen.transferAmountInput.getText().toString(), p);
		JY_DKHDYH_ZJHZActivity.resetAfterTransfer(screen);
	}
}

/** 选中转出账号（InAccountSelectListener：转入账号） */
class OutAccountSelectListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity screen;

	OutAccountSelectListener(JY_DKHDYH_ZJHZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		select(which);
		// 转出、转入都是辅账号时要输转出账号的密码
		if (JY_DKHDYH_ZJHZActivity.areBothSecondary(screen)) {
			JY_DKHDYH_ZJHZActivity.markPasswordRequired(screen);
			screen.passwordInput.setVisibility(View.VISIBLE);
		}
		JYDKHDYHActivityListeners.showAccounts(screen);
		dialog.dismiss();
	}

	void select(int which) {
		screen.outAccountIndex = which;
	}
}

class InAccountSelectListener extends OutAccountSelectListener {
	InAccountSelectListener(JY_DKHDYH_ZJHZActivity screen) {
		super(screen);
	}

	@Override
	void select(int which) {
		screen.inAccountIndex = which;
	}
}

class ConfirmTransferListener implements DialogInterface.OnClickListener {
	final JY_DKHDYH_ZJHZActivity screen;

	ConfirmTransferListener(JY_DKHDYH_ZJHZActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JY_DKHDYH_ZJHZActivity.submitTransfer(screen);
	}
}

class CancelTransferListener extends DismissListener {
	CancelTransferListener(JY_DKHDYH_ZJHZActivity screen) {
	}
}

final class JYDKHDYHActivityListeners {

	private JYDKHDYHActivityListeners() {
	}

	/** 显示选中的转出、转入账号，以及转出账号的币种和可转金额 */
	static void showAccounts(JY_DKHDYH_ZJHZActivity screen) {
		MultiAccountResponse info = screen.accountInfo;
		int out = screen.outAccountIndex;
		screen.outAccountButton.setText("转出账号\t\t" + info.accounts[out]);
		screen.inAccountButton.setText("转入账号\t\t" + info.accounts[screen.inAccountIndex]);
		screen.currencyInput.setText("币种\t\t" + JY_DKHDYH_ZJHZActivity.getCurrencyName(info, out));
		screen.availableAmountInput.setText("可转金额\t\t" + info.availableAmounts[out] + "\t元");
	}
}
