/*
 * Shows a fund purchase for confirmation and resubmits it. initViews replaces infoArray with the
 * string array stored under "SGINFO" and fills seven text views from slots 0 to 6. onLayoutClick
 * sends slots 3, 7 and 5 with trade type "JJSG", and confirmListener takes the reply. initViews
 * must run before onLayoutClick, because the request reads the stored array.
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
 *基金申购确认Activity
 */
public class FundSGConfirmActivity extends FundBaseActivity {
	
	public FundSGConfirmActivity(){
		pageId = 2004;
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
 	
 	SgConfirmListener confirmListener = new SgConfirmListener(this,this);

 	@Override
 	protected int getLayoutId() {
 		return R.layout.fund_sg_qr;
 	}

 	@Override
 	protected void initTitleView() {
 		super.initTitleView();
 		titleText.setText("基金申购确认");
 		// The right title button is relabelled with the confirm string when it exists.
 		if (rightButton2 != null) 
 			rightButton2.setText(ResourceHelper.getString(R.string.sure));
 	}

 	@Override
 	protected void onLayoutClick(View v) {
 		showLoading(this);
 		// 确认交易发送
		FundRequest.requestFundPurchase(
				TradeUser.getAccount(),
				infoArray[3],
				TradeUser.getSessionId(),
				infoArray[7],
				"0",
				infoArray[5],
				"JJSG",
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

		// The array stored under "SGINFO" at this moment is both displayed and sent.
		infoArray = PreferenceHelper.getStringArray("SGINFO");

		typeView = (TextView)findViewById(R.id.type);
		fundNameView = (TextView)findViewById(R.id.fund_qr_name);
		fundCodeView = (TextView)findViewById(R.id.fund_qr_code);
		amountView = (TextView)findViewById(R.id.amount);
		feeView = (TextView)findViewById(R.id.mmf);
		// The date view here uses the js_date id, not the id used by the subscription confirm
		// screen.
		dateView = (TextView)findViewById(R.id.js_date);
		remarkView = (TextView)findViewById(R.id.remark);

		// Slot 7 is sent but never displayed.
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
