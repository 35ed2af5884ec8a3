/*
 * Bank-to-securities transfer page. The user picks a bank from a single-choice dialog, which sets
 * selectedBankIndex, and enters an amount. Each of the two extra input fields is shown or hidden
 * depending on whether that bank needs it. showConfirmDialog sums up the bank and the amount
 * before the transfer. submitTransfer sends the request with TransferCallback and passes null for
 * any field that is disabled. onResume empties the inputs.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.JYRequests;
import com.fennovik.common.trade.account.BankInfo;
import com.fennovik.common.trade.account.TradeAccount;

/**
 * 交易 - 银证转账之银行转证券
 */
public class JYYZZActivity extends JYYZZZBaseActivity {

	/** 银行下拉列表 */
	Button bankNameButton;
	/** 左输入框 */
	EditText firstField;
	/** 右输入框 */
	EditText secondField;
	/** 输入金额框 */
	EditText amountField;

	/** 第一个输入框生是否启用 */
	public boolean firstFieldEnabled;
	/** 第二个输入框生是否启用 */
	public boolean secondFieldEnabled;

	/** 金额 */
	public String amount;

	// /////////////////////////////////////////

	/** 提交按钮 */
	private Button submitButton;

	// /////////////////////////////////////////

	/** 数据表的列数 */
	private int columnCount = 19;
	/**
	 * A table with zero rows of columnCount (19) columns.
	 */
	private String[][] tableData = new String[0][columnCount];

	// /////////////////////////////////////////

	/** 转账 -- 结果回调 */
	TransferCallback callback10 = new TransferCallback(this, this);

	/** 当前选中的银行索引  */
	int selectedBankIndex = 0;

	public JYYZZActivity() {
		pageId = 1201;
	}


	// ////////////////////////业务方法////////////////////////////

	/** 弹出银行名称选择对话框 */
	void showBankNameDialog() {
		// The current bank is preselected; the "确定" button only closes the dialog.
		new AlertDialog.Builder(this).setTitle("银行名称")
				.setSingleChoiceItems(BankInfo.getBankNames(), selectedBankIndex, new BankChoiceListener(this))
				.setNegativeButton("确定", null).create().show();
	}

	/** 清除输入框 */
	final void clearInputs() {
		firstField.setText("");
		secondField.setText("");
		amountField.setText("");
	}

	/** 弹出转账确认对话框 */
	void showConfirmDialog() {
		// The message uses the selected bank and the amount text as they are when the dialog
		// opens.
		new AlertDialog.Builder(this).setTitle("银行转证券操作")
				.setMessage("转账方式：银行转证券（转入）\n转账银行："
						+ BankInfo.getBankName(selectedBankIndex) + "\n转账金额："
						+ amountField.getText().toString() + "元\n您确认以上操作!")
				.setPositiveButton("确定", new ConfirmClickListener(this))
				.setNegativeButton("取消", new CancelClickListener(this))
				.create().show();
	}

	/** 提交银行转证券请求 */
	void submitTransfer() {
		showLoadingDialog(this);
		// The amount is kept in a field before the request is sent.
		amount = amountField.getText().toString();
		// The second field's text comes before the bank account and the first field's text comes
		// after it; each is null when its field is disabled.
		JYRequests.transferBankToSecurities(TradeAccount.getAccountId(), BankInfo.getBankCode(selectedBankIndex),
				secondFieldEnabled ? secondField.getText().toString() : null, BankInfo.getBankAccount(selectedBankIndex),
				firstFieldEnabled ? firstField.getText().toString() : null, "1", amount, callback10, "jy_jyyzz");
	}

	// /////////////// 用于设置主页的XML布局文件 //////////////////////

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_yzz;// 主页的XML布局文件
	}

	@Override
	protected final void initViews() {
		super.initViews();

		// yzzButton is bound by the base initViews, so super.initViews must run first.
		yzzButton.setSelected(true);

		TransferButtonClickListener listener = new TransferButtonClickListener(this);

		// 银行列表
		bankNameButton = (Button) findViewById(R.id.yhzz_bank_name_btn);
		bankNameButton.setOnClickListener(listener);
		bankNameButton.setText(BankInfo.getBankName(selectedBankIndex));
		bankNameButton.setTextColor(Color.BLACK);

		// 左输入框
		firstField = (EditText) findViewById(R.id.yhzz_input1_edittext);
		// Here the visibility is decided from the bank index at creation time, which is 0.
		firstFieldEnabled = BankInfo.isFirstFieldRequired(selectedBankIndex);
		if(!firstFieldEnabled){
			firstField.setVisibility(View.GONE);
		}

		// 右输入框
		secondField = (EditText) findViewById(R.id.yhzz_input2_edittext);
		secondFieldEnabled = BankInfo.isSecondFieldRequired(selectedBankIndex);
		if(!secondFieldEnabled){
			secondField.setVisibility(View.GONE);	
		}

		// 金额
		amountField = (EditText) findViewById(R.id.yhzz_input3_edittext);
		amountField.setOnClickListener(listener);

		submitButton = (Button) findViewById(R.id.yhzz_submit_btn);
		submitButton.setOnClickListener(listener);

		clearInputs();

		// 金额输入框的编辑动作监听器
		amountField.setOnEditorActionListener(new AmountEditorActionListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null checks guard against onResume running before initViews has bound the fields.
		if (amountField != null)
			amountField.setText("");
		if (firstField != null)
			firstField.setText("");
        if (secondField != null)
        	secondField.setText("");
		initTitleView();
	}
}
