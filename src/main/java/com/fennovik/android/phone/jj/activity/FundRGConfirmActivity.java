/*
 * Shows a fund subscription for confirmation and resubmits it. initViews replaces infoArray with
 * the string array stored under "RGINFO" and writes slots 0 to 6 into seven text views.
 * onLayoutClick then sends the purchase from slots 3, 5 and 7, and confirmListener takes the
 * reply. initViews has to run before onLayoutClick, because the request reads the stored array.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.FundRequest;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.app.user.TradeUser;
import com.fennovik.common.protocol.fund.FundRiskProtocol;

/**
 *基金认购确认Activity
 */
public class FundRGConfirmActivity extends FundBaseActivity{
	
	public FundRGConfirmActivity(){
		pageId = 2002;
		setNavBarEnabled(false);
	}

 	private TextView typeView;
 	private TextView fundNameView;
 	private TextView fundCodeView;
 	private TextView amountView;
 	private TextView feeView;
 	private TextView dateView;
 	private TextView remarkView;

 	/**
 	 * This eight-slot default is replaced in initViews. The stored array needs at least eight
 	 * entries, or the reads of slots 6 and 7 throw.
 	 */
 	private String[] infoArray = new String[8]; 
 	FundRiskProtocol purchaseInfo;
 	
 	/**
 	 * Created once per activity instance and reused for every confirm request.
 	 */
 	RgConfirmListener confirmListener = new RgConfirmListener(this, this);
	
	@Override
	protected int getLayoutId() {
		return R.layout.fund_rg_qr;
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		titleText.setText("基金认购确认");
		// The right title button gets the confirm label here instead of being hidden.
		if (rightButton2 != null) 
			rightButton2.setText(ResourceHelper.getString(R.string.sure));
	}

	@Override
	protected void onLayoutClick(View v) {
		showLoading(this);
		
		// Sends the stored array's indices 3 (the fund code), 7 and 5 in the same slots
		// FundRGActivity.submitPurchase uses, with "JJRG" as the trade type. The tenth argument
		// here is "0" where submitPurchase passes "1".
		FundRequest.requestFundPurchase(
		   	TradeUser.getAccount(),
			infoArray[3],
			TradeUser.getSessionId(),
			infoArray[7],
			"0",
			infoArray[5],
			"JJRG",
			"",
			"",
			"0",
			"0",
			confirmListener, //监听器
			"fund_rg_sg");
	}

	@Override
	protected void initViews() {
		super.initViews();

		// Whatever array is stored under "RGINFO" at this moment is what the screen shows and what
		// onLayoutClick sends.
		infoArray = PreferenceHelper.getStringArray("RGINFO");
		
		typeView = (TextView)findViewById(R.id.type);
		fundNameView = (TextView)findViewById(R.id.fund_qr_name);
		fundCodeView = (TextView)findViewById(R.id.fund_qr_code);
		amountView = (TextView)findViewById(R.id.amount);
		feeView = (TextView)findViewById(R.id.mmf);
		dateView = (TextView)findViewById(R.id.date);
		remarkView = (TextView)findViewById(R.id.remark);
		
		// Slot 7 is sent by onLayoutClick but never displayed.
		typeView.setText(infoArray[0]);
		fundNameView.setText(infoArray[1]);
		fundCodeView.setText(infoArray[2]);
		amountView.setText(infoArray[3]);
		feeView.setText(infoArray[4]);
		dateView.setText(infoArray[5]);
		remarkView.setText(infoArray[6]);
	}

	@Override
	public void onSwitched() {
	  super.onSwitched();
	}

}
