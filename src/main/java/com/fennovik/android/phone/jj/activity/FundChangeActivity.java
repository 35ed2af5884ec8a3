/*
 * Fund conversion entry form with four fields: fund code, amount, available amount and target. The
 * listener and callback classes built with this activity share its package-private fields and
 * methods: queryFundShares sends a share query answered by FundSharesQueryCallback,
 * showResultAmount fills the available field, showRiskDialog shows the risk text from
 * confirmResult, and sendChangeRequest submits changeInfo. buildParams packs the form into a
 * seven-element array. onResume clears the form and queryDone before the base resume runs.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.dialog.AlertUtil;
import com.fennovik.android.phone.request.FundRequests;
import com.fennovik.android.phone.utils.InputTextWatcher;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundChangeQueryMsg;
import com.fennovik.common.protocol.fund.FundRiskMsg;

/**
 * <B>说明： : </B> 基金转换
 */
public class FundChangeActivity extends FundBaseActivity {
	private EditText fundCodeEdit;
	EditText amountEdit;
	EditText resultEdit;
	EditText remarkEdit;
	private Button submitButton;
	private Button resetButton;
	String fundCode;
	/**
	 * Cleared on every resume; the listener and callback classes use it to track whether the share
	 * query has finished.
	 */
	boolean queryDone = false;
	FundSharesQueryCallback queryCallback = new FundSharesQueryCallback(this, this);
	FundChangeSubmitCallback changeCallback = new FundChangeSubmitCallback(this, this);
	FundRiskMsg confirmResult;
	FundChangeQueryMsg queryResult;
	boolean submitted = false;
	RiskConfirmListener confirmListener = new RiskConfirmListener(this, (byte) 0);
	RiskCancelListener cancelListener = new RiskCancelListener(this, (byte) 0);
	/**
	 * Read at indices 1, 2 and 4 by sendChangeRequest, so it needs at least five elements before
	 * that call.
	 */
	String[] changeInfo;

	public FundChangeActivity() {
		super();
		pageId = 2009;
		setShowMenu(false);
	}

	// 显示查询返回的金额，空值显示为0
	final void showResultAmount(AProtocol message) {
		FundChangeQueryMsg result = (FundChangeQueryMsg) message;
		// An empty availableAmount shows "0", while a value such as "1200.00" is shown as it is.
		if (result.availableAmount.equals("")) {
			resultEdit.setText("0");
		} else {
			resultEdit.setText(result.availableAmount);
		}
	}

	final void queryFundShares() {
		showLoading(this);
		// The share query uses the typed fund code, "0", the session account, "150", the shared
		// queryCallback and the "fund_rg" id.
		FundRequests.queryShares(TradeSession.getCpid(), fundCode, "0", TradeSession.getAccountId(), "150",
				queryCallback, "fund_rg");
	}

	final void showRiskDialog() {
		// confirmResult must already be set, because its riskMessage is the dialog body. The two
		// buttons go to confirmListener and cancelListener.
		AlertUtil.showTwoButtonDialog(this, "风险提示", confirmResult.riskMessage, "确定", "取消", confirmListener,
				cancelListener);
		// The flag is cleared right after the dialog is shown, before the user answers.
		submitted = false;
	}

	final void sendChangeRequest() {
		showLoading(this);
		// The argument order matches the call in FundChangeConfirmActivity: element 1, element 4,
		// element 2, then the account. This call passes "1" in the position where the confirmation
		// page passes "0".
		FundRequests.submitChange(TradeSession.getCpid(), changeInfo[1], changeInfo[4], changeInfo[2],
				TradeSession.getAccountId(), "", "", "1", changeCallback, "fund_fhsz");
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.fund_change;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金转换");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void onLayoutClick(View v) {
	}

	final void resetFields() {
		// All four fields are cleared, including the available amount filled from the query
		// result.
		fundCodeEdit.setText("");
		amountEdit.setText("");
		resultEdit.setText("");
		remarkEdit.setText("");
	}

	//基金转换
	@Override
	protected final void initViews() {
		super.initViews();
		fundCodeEdit = (EditText) findViewById(com.fennovik.android.phone.R.id.fund_change_code);

		amountEdit = (EditText) findViewById(com.fennovik.android.phone.R.id.fund_change_amount);
		amountEdit.addTextChangedListener(new FundAmountWatcher(this, (byte) 0));
		amountEdit.setKeyListener(new FundAmountKeyListener(this));
		resultEdit = (EditText) findViewById(com.fennovik.android.phone.R.id.fund_change_available);
		remarkEdit = (EditText) findViewById(com.fennovik.android.phone.R.id.fund_change_target);
		remarkEdit.addTextChangedListener(new InputTextWatcher());
		submitButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_change_submit);
		submitButton.setOnClickListener(new FundChangeSubmitClickListener(this, (byte) 0));
		resetButton = (Button) findViewById(com.fennovik.android.phone.R.id.fund_change_reset);
		resetButton.setOnClickListener(new FundChangeResetListener(this));

		fundCodeEdit.addTextChangedListener(new FundCodeWatcher(this, (byte) 0));
		fundCodeEdit.setKeyListener(new FundCodeKeyListener(this));
	}

	@Override
	public final void goBack() {
		super.goBack();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The form is reset before super.onResume, which goes on to refresh, clear the trade cache
		// and rebuild the title.
		resetFields();
		queryDone = false;
		super.onResume();
	}

	/**
	 * With code "000001", amount "100", available "500", target "000002" and a null chargeType,
	 * the result is {"基金转换","000001","100","500","000002","默认","0"}. chargeType falls back to "默认"
	 * when it is null or empty.
	 */
	public final String[] buildParams(AProtocol request) {
		FundChangeQueryMsg request_rg = (FundChangeQueryMsg) request;
		String[] show = new String[7];
		show[0] = "基金转换";
		show[1] = fundCodeEdit.getText().toString();
		show[2] = amountEdit.getText().toString();
		show[3] = resultEdit.getText().toString();
		show[4] = remarkEdit.getText().toString();
		if (request_rg.chargeType == null || request_rg.chargeType.equals("")) {
			show[5] = "默认";
		} else {
			show[5] = request_rg.chargeType;
		}
		show[6] = "0";
		return show;
	}
}
