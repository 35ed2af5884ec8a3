/*
 * Implements a bank transfer form. initViews shows the bank at selectedBankIndex and its fund
 * account. It shows the remark and account-number fields only when BankInfo says that bank needs
 * them, and records this in hasRemarkField and hasAccountNoField. submitBankTransfer reads those
 * flags, so a hidden field sends null or an empty string rather than its text. The request goes
 * out with transferCallback. onResume clears the three inputs each time the screen returns.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.DeviceInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.android.phone.utils.MoneyTextWatcher;
import com.fennovik.common.trade.account.BankInfo;
import com.fennovik.common.app.user.TradeUser;

public class JY_DKHDYH_ZZYActivity extends JYDKHDYHBaseActivity {

	public JY_DKHDYH_ZZYActivity() {
		super();
		pageId = 1213;
	}
	
	/**
	 * The current selectedBankIndex is preselected and BankSelectListener receives the choice. The
	 * OK button has a null listener, so it only dismisses the dialog.
	 */
	static void showBankDialog(JY_DKHDYH_ZZYActivity activity) {
		new AlertDialog.Builder(activity).setTitle("银行名称")
				.setSingleChoiceItems(BankInfo.getBankNames(), activity.selectedBankIndex, new BankSelectListener(activity))
				.setNegativeButton("确定", null).create().show();
	}
	
	/**
	 * The amount text is read twice, once for the amount line and once for the closing question,
	 * so both show the same value.
	 */
	static void showTransferConfirmDialog(JY_DKHDYH_ZZYActivity activity) {
		new AlertDialog.Builder(activity).setTitle("转账确认")
				.setMessage("转账银行：" + BankInfo.getBankName(activity.selectedBankIndex)
						+ "\n资金账号：" + BankInfo.getFundAccount(activity.selectedBankIndex)
						+ "\n转账金额：" + activity.amountInput.getText().toString()
						+ "元\n您确要转出资金" + activity.amountInput.getText().toString()
						+ "元吗？").setPositiveButton("确定", new ConfirmBankTransferListener(activity))
				.setNegativeButton("取消", new CancelBankTransferListener(activity)).create().show();
	}
	
	static void submitBankTransfer(JY_DKHDYH_ZZYActivity activity) {
		showLoading(activity);
		// remarkText is overwritten with the amount text here and then passed as the argument that
		// follows "0".
		activity.remarkText = activity.amountInput.getText().toString();
		// A hidden account-number field sends "", while a hidden remark field sends null. Bank
		// code, bank account and fund account all come from BankInfo at selectedBankIndex.
		TradeRequests.bankTransfer(TradeUser.getAccountId(), BankInfo.getBankCode(activity.selectedBankIndex),
				activity.hasAccountNoField ? activity.accountNoInput.getText().toString() : "",
				BankInfo.getBankAccount(activity.selectedBankIndex),
				activity.hasRemarkField ? activity.remarkInput.getText().toString() : null, "0", activity.remarkText,
				DeviceInfo.getSiteInfo(), BankInfo.getFundAccount(activity.selectedBankIndex),
				activity.transferCallback, "jy_jyzzy");
	}
	
	static void clearInputs(JY_DKHDYH_ZZYActivity activity) {
		activity.remarkInput.setText("");
		activity.accountNoInput.setText("");
		activity.amountInput.setText("");
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dkhdyh_zzy_activity;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		
		tabButton1.setSelected(true);
		
		scrollView = (ScrollView) findViewById(R.id.svZZY);
		
		ClickListener clickListener = new ClickListener(this);
		
		bankButton = (Button) findViewById(R.id.btnDKHZZYBank);
		bankButton.setOnClickListener(clickListener);
		// The two tabs separate the label from the bank name inside one button caption.
		bankButton.setText("银行\t\t" + BankInfo.getBankName(selectedBankIndex));
		bankButton.setTextColor(Color.BLACK);
		
		accountNoDisplayInput = (EditText) findViewById(R.id.etZZYFundAccount);
		accountNoDisplayInput.setText("资金账号\t\t" + BankInfo.getFundAccount(selectedBankIndex));
		
		remarkInput = (EditText) findViewById(R.id.etZZYRemark);
		// Both field flags are taken once, here, from the bank at selectedBankIndex;
		// submitBankTransfer relies on them.
		hasRemarkField = BankInfo.isRemarkRequired(selectedBankIndex);
		if(!hasRemarkField){
			remarkInput.setVisibility(View.GONE);
		}

		accountNoInput = (EditText) findViewById(R.id.etZZYAccountNo);
		hasAccountNoField = BankInfo.isAccountNoRequired(selectedBankIndex);
		if(!hasAccountNoField) {
			accountNoInput.setVisibility(View.GONE);
		}
		
		amountInput = (EditText) findViewById(R.id.etZZYAmount);
		amountInput.setOnClickListener(clickListener);
		amountInput.setOnFocusChangeListener(
				new EditTextViewFocusListener(this, scrollView, amountInput));
		
		amountInput.setOnEditorActionListener(
				new EditorActionListener2(this));
		amountInput.addTextChangedListener(new MoneyTextWatcher());
		
		confirmButton = (Button) findViewById(R.id.btnConfirm);
		confirmButton.setOnClickListener(clickListener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The null checks cover the case where the fields have not been assigned yet, so clearing
		// is skipped rather than throwing.
		if(amountInput != null) {
			amountInput.setText("");
		}
		if(remarkInput != null) {
			remarkInput.setText("");
		}
		if(accountNoInput != null) {
			accountNoInput.setText("");
		}
		
		// Rebuilds the title on each resume, after the inputs have been cleared.
		super.initTitleView();
	}

	private int maxLength = 19;
	private String[][] bankNames = new String[0][maxLength];
	private ScrollView scrollView;
	private Button confirmButton;

	BankTransferCallback transferCallback = new BankTransferCallback(this,
			this);
	Button bankButton;
	EditText remarkInput,  accountNoDisplayInput, accountNoInput,  amountInput;
	public boolean hasAccountNoField, hasRemarkField;

	/**
	 * Starts at the first bank, and every dialog, label and request reads BankInfo through this
	 * index.
	 */
	int selectedBankIndex = 0;
	public String remarkText;
}
