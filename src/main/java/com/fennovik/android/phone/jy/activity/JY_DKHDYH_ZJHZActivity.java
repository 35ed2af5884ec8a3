/*
 * Implements a screen for moving funds between two of the user's accounts. initViews starts an
 * account query and wires the out-account, in-account and confirm buttons to one shared click
 * listener. accountInfo holds parallel arrays (accounts, mainFlags, currencies), and
 * outAccountIndex and inAccountIndex index into them. The static helpers take the activity as a
 * parameter and read or write its fields directly. submitTransfer builds a FundTransferRequest
 * from the chosen indices and the current field text and queues it for transferCallback.
 * resetAfterTransfer re-queries the accounts and clears the inputs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.DeviceInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.MoneyTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.app.user.TradeUser;
import com.fennovik.common.net.ConnectMode;
import com.fennovik.common.net.connect.ConnectInfo;
import com.fennovik.common.net.queue.RequestQueue;
import com.fennovik.common.protocol.message.NetMessage;
import com.fennovik.common.protocol.trade.FundTransferRequest;
import com.fennovik.common.protocol.trade.MultiAccountResponse;

import custom.android.toast.MessageToast;

public class JY_DKHDYH_ZJHZActivity extends JYDKHDYHBaseActivity {
	
	public JY_DKHDYH_ZJHZActivity(){
		pageId = 1217;
	}

	/**
	 * One listener instance serves the out-account, in-account and confirm buttons, so it has to
	 * tell them apart by the clicked view.
	 */
	private ButtonClickListener2 clickListener = new ButtonClickListener2(this);

	private QueryCallback2 queryCallback = new QueryCallback2(this, this);//资金划转查询
	TransferCallback3 transferCallback = new TransferCallback3(this, this);//执行资金划转

	/**
	 * The defaults pick the first account as source and the second as destination. accountInfo
	 * must therefore hold at least two accounts before any dialog, check or submit reads these
	 * indices.
	 */
	int outAccountIndex = 0, inAccountIndex = 1;
	String tradePassword;
	String inputAmount;
	/**
	 * Set by markAccountsLoaded; while false, showInAccountDialog only shows a toast instead of
	 * the picker.
	 */
	boolean accountsLoaded;
	/**
	 * Set by markPasswordRequired; while false, submitTransfer sends an empty out-account password
	 * instead of passwordInput's text.
	 */
	boolean passwordRequired;
	
	Button outAccountButton, inAccountButton;
	EditText currencyInput;
	EditText availableAmountInput;
	EditText transferAmountInput;
	EditText passwordInput;
	private Button confirmButton;
	
	MultiAccountResponse accountInfo;
	
	@Override
	protected final int getLayoutId(){
		return R.layout.jy_dkhdyh_zjhz_activity;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		
		tabButton5.setSelected(true);
		// The query starts as soon as the base views exist, and its result is delivered to
		// queryCallback.
		queryAccounts();
		
		currencyInput = (EditText) findViewById(R.id.hzCurrencyType);
		availableAmountInput = (EditText) findViewById(R.id.hzAvailableAmount);
		
		outAccountButton = (Button) findViewById(R.id.btnHzOutAccounts);
		outAccountButton.setOnClickListener(clickListener);
		outAccountButton.setTextColor(Color.BLACK);
		
		inAccountButton = (Button) findViewById(R.id.btnHzInAccounts);
		inAccountButton.setOnClickListener(clickListener);
		inAccountButton.setTextColor(Color.BLACK);
		
		currencyInput = (EditText) findViewById(R.id.hzCurrencyType);
		availableAmountInput = (EditText) findViewById(R.id.hzAvailableAmount);

		transferAmountInput = (EditText) findViewById(R.id.hzTransferAmount);
		transferAmountInput.addTextChangedListener(new MoneyTextWatcher());
		
		passwordInput = (EditText) findViewById(R.id.hzPassword);
		// Hidden at first; submitTransfer reads its text only when passwordRequired is true.
		passwordInput.setVisibility(View.GONE);
		
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(clickListener);
		
		outAccountButton.setText("转出账号");
		inAccountButton.setText("转入账号");
		currencyInput.setText("币种");
		availableAmountInput.setText("可转金额");
	}
	
	final void queryAccounts() {
		showLoading(this);
		TradeRequests.queryFunds("Z", TradeUser.getAccountId(), TradeUser.getBranchId(),
				TradeUser.getToken(), TradeUser.getUserCode(), queryCallback, "jy_dzhzjcx");
	}
	
	/**
	 * Maps the code at index to a name: "0" gives RMB, "1" HKD and "2" USD, and any other code
	 * returns an empty string. index must be inside currencies, and a null entry there throws.
	 */
	static String getCurrencyName(MultiAccountResponse accountInfo, int index) {
		String name = "";
		String[] currencies = accountInfo.currencies;
		if (currencies[index].equals("0")) {
			name = "人民币";
		} else if (currencies[index].equals("1")) {
			name = "港币";
		} else if (currencies[index].equals("2")) {
			name = "美元";
		}
		return name;
	}
	
	/**
	 * Unlike showInAccountDialog, this does not check accountsLoaded, so accountInfo must already
	 * be set. The current outAccountIndex is preselected. The OK button has a null listener, so it
	 * only dismisses the dialog.
	 */
	static void showOutAccountDialog(JY_DKHDYH_ZJHZActivity activity) {
		new AlertDialog.Builder(activity).setTitle("转出账号选择")
				.setSingleChoiceItems(buildAccountNames(activity.accountInfo), activity.outAccountIndex,
						new OutAccountSelectListener(activity))
				.setNegativeButton("确定", null).create().show();
	}
	
	/**
	 * Makes one label per account, adding 主 when the flag is "1" and 辅 for anything else; for
	 * example, account 123 with flag "0" becomes "123(辅)". accountCount sets the length, so
	 * accounts and mainFlags need at least that many entries.
	 */
	private static String[] buildAccountNames(MultiAccountResponse accountInfo) {
		String[] ss = new String[accountInfo.accountCount];
		for (int i = 0; i < accountInfo.accountCount; i++) {
			if(accountInfo.mainFlags[i].equals("1")){
				ss[i] = accountInfo.accounts[i] + "(主)";
			} else {
				ss[i] = accountInfo.accounts[i] + "(辅)";
			}
		}
		return ss;
	}
	
	// 账号未查询到时只提示
	static void showInAccountDialog(JY_DKHDYH_ZJHZActivity activity) {
		if (!activity.accountsLoaded) {
			MessageToast.show(activity, ResourceHelper.getString(R.string.jy_dkhdyh_zjhz_no_account));
		} else {
			new AlertDialog.Builder(activity).setTitle("转入账号选择")
					.setSingleChoiceItems(buildAccountNames(activity.accountInfo), activity.inAccountIndex,
							new InAccountSelectListener(activity))
					.setNegativeButton("确定", null).create().show();
		}
	}
	
	// 转出、转入账号都是辅账号
	static boolean areBothSecondary(JY_DKHDYH_ZJHZActivity activity) {
		// True only when both chosen flags are exactly "0"; a flag of "1" or any other value makes
		// it false.
		return activity.accountInfo.mainFlags[activity.outAccountIndex].equals("0")
				&& activity.accountInfo.mainFlags[activity.inAccountIndex].equals("0");
	}
	
	/**
	 * The message shows the raw amount text as typed, so it matches what submitTransfer will send.
	 */
	static void showConfirmDialog(JY_DKHDYH_ZJHZActivity activity) {
		new AlertDialog.Builder(activity).setTitle("资金划转确认")
				.setMessage("转出账号：" + activity.accountInfo.accounts[activity.outAccountIndex]
						+ "\n转入账号：" + activity.accountInfo.accounts[activity.inAccountIndex] + "\n转出金额："
						+ activity.transferAmountInput.getText().toString() + "元\n您确定资金划转?")
				.setPositiveButton("确定", new ConfirmTransferListener(activity))
				.setNegativeButton("取消", new CancelTransferListener(activity)).create().show();
	}
	
	static void submitTransfer(JY_DKHDYH_ZJHZActivity activity) {
		showLoading(activity);
		String accountId = TradeUser.getAccountId();
		String outAccount = activity.accountInfo.accounts[activity.outAccountIndex];
		String outPassword = activity.passwordRequired ? activity.passwordInput.getText().toString() : "";
		String inAccount = activity.accountInfo.accounts[activity.inAccountIndex];
		// The in-account password is the stored tradePassword, not a field on this screen.
		String inPassword = activity.tradePassword;
		String amount = activity.transferAmountInput.getText().toString();
		String token = TradeUser.getToken();
		String siteInfo = DeviceInfo.getSiteInfo();
		String branchId = TradeUser.getBranchId();
		TransferCallback3 callback = activity.transferCallback;
		FundTransferRequest request = new FundTransferRequest("jy_dzhzjhz");
		request.accountId = accountId;
		request.outAccount = outAccount;
		request.outPassword = outPassword;
		request.inAccount = inAccount;
		request.inPassword = inPassword;
		request.amount = amount;
		request.remark = "";
		request.token = token;
		request.siteInfo = siteInfo;
		request.accountType = "Z";
		request.branchId = branchId;
		ConnectInfo connectInfo = ConnectInfo.create(8);
		// The request is queued rather than sent inline, and its reply goes to transferCallback.
		NetMessage message = new NetMessage("jy_dzhzjhz", ConnectMode.high, request, connectInfo, false, callback);
		RequestQueue.getInstance().add(message);
	}
	
	/**
	 * Both helpers set their flag and always return true.
	 */
	static boolean markAccountsLoaded(JY_DKHDYH_ZJHZActivity activity) {
		activity.accountsLoaded = true;
		return true;
	}
	
	static boolean markPasswordRequired(JY_DKHDYH_ZJHZActivity activity) {
		activity.passwordRequired = true;
		return true;
	}
	
	// 划转完成后重新查询并清空输入
	static void resetAfterTransfer(JY_DKHDYH_ZJHZActivity activity) {
		activity.queryAccounts();
		activity.transferAmountInput.setText("");
		activity.passwordInput.setText("");
	}
	
}
