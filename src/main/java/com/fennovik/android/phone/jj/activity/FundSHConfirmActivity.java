/*
 * Shows a fund redemption for confirmation and sends it. initViews replaces infoArray with the
 * string array stored under "SHINFO" and writes slots 0 to 7 into eight text views. onLayoutClick
 * calls requestFundRedeem with slots 3, 8 and 6 and trade type "JJSH", and confirmListener takes
 * the reply. initViews must run before onLayoutClick, because the request reads the stored array.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.FundRequest;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.app.user.TradeUser;
import com.fennovik.common.protocol.fund.FundRedeemProtocol;

/**
 *基金赎回确认Activity
 */
public class FundSHConfirmActivity extends FundBaseActivity{
	
	public FundSHConfirmActivity(){
		pageId = 2006;
		setNavBarEnabled(false);
	}

 	private TextView typeView;
 	private TextView fundNameView;
 	private TextView fundCodeView;
 	private TextView shareView;
 	private TextView amountView;
 	private TextView feeView;
 	private TextView dateView;
 	private TextView remarkView;

 	/**
 	 * This nine-slot default is replaced in initViews. The stored array needs at least nine
 	 * entries, or the read of slot 8 throws.
 	 */
 	private String[] infoArray = new String[9]; 
 	FundRedeemProtocol redeemInfo;
 	
 	ShConfirmListener confirmListener = new ShConfirmListener(this,this);

 	@Override
 	protected int getLayoutId() {
 		return R.layout.fund_sh_qr;
 	}

 	@Override
 	protected void initTitleView() {
 		super.initTitleView();
 		titleText.setText("基金赎回确认");
 		if (rightButton2 != null) 
 			rightButton2.setText(ResourceHelper.getString(R.string.sure));
 	}
 	
 	@Override
 	protected void onLayoutClick( View v ){
 		// If the stored array has the layout FundSHActivity.buildRedeemParams produces, slots 3, 8
 		// and 6 are the fund code, "0" and the typed amount.
 		showLoading(this);
 		// 确认交易发送

	   	FundRequest.requestFundRedeem(
			TradeUser.getAccount(),
			this.infoArray[3],
			TradeUser.getSessionId(),
			this.infoArray[8],
			this.infoArray[6],
			"0",
			"JJSH",
			"",
			"0",
			"1",
			"",
			"", 
			confirmListener, //监听器
			"fund_sh"); 
 	}

	@Override
	protected void initViews() {
		super.initViews();

		// The array stored under "SHINFO" at this moment is both displayed and sent.
		infoArray = PreferenceHelper.getStringArray("SHINFO");

		typeView = (TextView)findViewById(R.id.type);
		fundNameView = (TextView)findViewById(R.id.fund_qr_name);
		fundCodeView = (TextView)findViewById(R.id.fund_qr_code);
		shareView = (TextView)findViewById(R.id.amount);
		amountView = (TextView)findViewById(R.id.mmf);
		feeView = (TextView)findViewById(R.id.fund_sh_qr_fee);
		dateView = (TextView)findViewById(R.id.fund_sh_qr_date);
		remarkView = (TextView)findViewById(R.id.remark);
		// Slots 0 to 7 are displayed, and slot 8 is only sent.
		typeView.setText(infoArray[0]);
		fundNameView.setText(infoArray[1]);
		fundCodeView.setText(infoArray[2]);
		shareView.setText(infoArray[3]);
		amountView.setText(infoArray[4]);
		feeView.setText(infoArray[5]);
		dateView.setText(infoArray[6]);
		remarkView.setText(infoArray[7]);
	}

	@Override
	public void onSwitched() {
	  super.onSwitched();
	}

}
