/*
 * Confirmation page for a fund conversion. initViews loads the seven-element array stored under
 * "CHANGINFO" in PreferenceHelper and shows elements 0 through 5 in six text views. The right
 * title button is labelled with the confirm string. A layout click sends the conversion through
 * FundRequests.submitChange, answered by FundChangeConfirmCallback.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.FundRequests;
import com.fennovik.common.account.session.TradeSession;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.fund.FundRiskMsg;

/**
 * <B>说明： : </B> 基金转换
 */
public class FundChangeConfirmActivity extends FundBaseActivity {
	FundRiskMsg confirmResult;
	private TextView fromFundText;
	private TextView toFundText;
	private TextView amountText;
	private TextView feeText;
	private TextView sharesText;
	private TextView dateText;
	/**
	 * The empty seven-element array is replaced in initViews by the stored array, which must hold
	 * at least six elements for the text views and the submit call.
	 */
	private String[] changeInfo = new String[7];
	/**
	 * Receives the result of the submission sent from onLayoutClick.
	 */
	private FundChangeConfirmCallback submitListener = new FundChangeConfirmCallback(this, this);

	public FundChangeConfirmActivity() {
		super();
		pageId = 2010;
		setShowMenu(false);
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.fund_change_qr;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金转换确认");
		if (rightButton2 != null) {
			rightButton2.setText(ResourceHelper.getString(com.fennovik.android.phone.R.string.pageId_confirm));
		}
	}

	/**
	 * Replaces the exit-trade confirmation from FundBaseActivity: a layout click on this page
	 * submits the conversion.
	 */
	@Override
	protected final void onLayoutClick(View v) {
		//转换按钮	
		showLoading(this);
		String cpid = TradeSession.getCpid();
		// The submit call takes element 1, element 4 and element 2 of the stored array, in the
		// same order FundChangeActivity uses, and passes "0" where that screen passes "1".
		String fshare = changeInfo[1];
		String money = changeInfo[4];
		String bankid = changeInfo[2];
		String actionIn = TradeSession.getAccountId();

		FundRequests.submitChange(cpid, fshare, money, bankid, actionIn, "", "", "0",
				submitListener, "fund_fhsz");

	}

	@Override
	protected final void initViews() {
		super.initViews();
		changeInfo = PreferenceHelper.getStringArray("CHANGINFO");
		sharesText = (TextView) findViewById(com.fennovik.android.phone.R.id.fund_change_qr_type);
		fromFundText = (TextView) findViewById(com.fennovik.android.phone.R.id.fund_change_qr_code);
		toFundText = (TextView) findViewById(com.fennovik.android.phone.R.id.fund_change_qr_amount);
		amountText = (TextView) findViewById(com.fennovik.android.phone.R.id.fund_change_qr_available);
		feeText = (TextView) findViewById(com.fennovik.android.phone.R.id.fund_change_qr_target);
		dateText = (TextView) findViewById(com.fennovik.android.phone.R.id.fund_change_qr_charge);

		// Each index goes to the text view bound to the matching qr layout id: 0 to
		// fund_change_qr_type, 1 to code, 2 to amount, 3 to available, 4 to target and 5 to
		// charge.
		sharesText.setText(changeInfo[0]);
		fromFundText.setText(changeInfo[1]);
		toFundText.setText(changeInfo[2]);
		amountText.setText(changeInfo[3]);
		feeText.setText(changeInfo[4]);
		dateText.setText(changeInfo[5]);
	}

	@Override
	public final void goBack() {
		super.goBack();
	}

}
