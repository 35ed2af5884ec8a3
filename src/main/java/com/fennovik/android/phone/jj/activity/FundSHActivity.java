/*
 * Runs the fund redemption input screen. onResume blanks the six boxes and takes a one-time fund
 * code from the "JJ_FECX" preference, and initViews binds the boxes and attaches the Sh listener
 * classes. queryFundInfo asks for fund data with the "140" value, and the reply goes to
 * queryListener. showFundInfo fills the boxes, including the redeemable share. buildRedeemParams
 * packs the fund data, the redeemable share and the typed amount into a nine-slot array.
 */
package com.fennovik.android.phone.jj.activity;

import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.FundRequest;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.app.user.TradeUser;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundInfoProtocol;
import com.fennovik.common.protocol.fund.FundRedeemProtocol;

/**
 *基金赎回Activity
 */
public class FundSHActivity extends FundBaseActivity {
	
	/**
	 * Set at construction, before any lifecycle callback runs.
	 */
	public FundSHActivity(){
		pageId = 2005;
		setNavBarEnabled(false);
	}
	
 	private Button submitButton;
 	private Button resetButton;
 	
 	EditText codeEdit;
 	EditText nameEdit;
 	EditText rateEdit;
 	EditText priceEdit;
 	EditText shareEdit;
 	EditText amountEdit;
 	
 	FundRedeemProtocol redeemInfo;
 	FundInfoProtocol purchaseInfo;

 	String fundCode; /** 传入的基金代码 */
 	String[] fundInfo; /** 传入的基金相关信息数组 */
 	ShQueryListener queryListener = new ShQueryListener(this, this);
 	ShRedeemListener redeemListener = new ShRedeemListener(this, this);
 	/**
 	 * Reset to false on every onResume, so fund data from an earlier visit is not treated as
 	 * loaded.
 	 */
 	boolean infoLoaded = false;

	/** 显示查询到的基金信息 */
	void showFundInfo(AProtocol info){
		// Throws ClassCastException unless info is a FundInfoProtocol. Besides the three fields
		// the purchase screens copy, it also shows the redeemable share.
		FundInfoProtocol i = (FundInfoProtocol)info;
		nameEdit.setText(i.m_cFundAccount);
		rateEdit.setText(i.m_cFundCode);
		priceEdit.setText(i.m_cFundName);
		shareEdit.setText(i.m_cCanRedeemShare);
	}

	/** 查询基金信息 */
	void queryFundInfo(){
		showLoading(this);
		// Uses "140" where the purchase screens pass "255", and reuses the "fund_rg" tag.
		FundRequest.requestFundInfo(TradeUser.getAccount(), fundCode, "0",
				TradeUser.getSessionId(), "140", queryListener, "fund_rg");
	}

	/**
	 * Also clears the share box, so all six boxes are reset.
	 */
	final void clearInputs( ){
		codeEdit.setText("");
		nameEdit.setText("");
		rateEdit.setText("");
		priceEdit.setText("");
		amountEdit.setText("");
		shareEdit.setText("");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_sh;
	}

	/**
	 * The array has nine slots: slot 5 holds the redeemable share, slot 6 the amount text, slot 7
	 * the share class and slot 8 "0". For example, amount "200" with a blank share gives slots 5
	 * and 6 of "0" and "200".
	 */
	public String[] buildRedeemParams( AProtocol info ){
		String []pageDataList = new String[9];
		FundInfoProtocol i = (FundInfoProtocol)info;
		pageDataList[0] = "基金赎回";
		pageDataList[1] = i.m_cFundTA;
		pageDataList[2] = i.m_cFundAccount;
		pageDataList[3] = i.m_cFundCode;
		pageDataList[4] = i.m_cFundName;
		// A null or empty redeemable share is stored as "0", so slot 5 is never null.
		if(i.m_cCanRedeemShare != null && !i.m_cCanRedeemShare.equals("")){
			pageDataList[5] = i.m_cCanRedeemShare;
		} else {
			pageDataList[5] = "0";
		}
		pageDataList[6] = amountEdit.getText().toString();
		// A null or empty share class is stored as "默认".
		if(i.m_cDefaultShareClass != null && !i.m_cDefaultShareClass.equals("")){
			pageDataList[7] = i.m_cDefaultShareClass;
		} else {
			pageDataList[7] = "默认";
		}
		pageDataList[8] = "0";
		return pageDataList;
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		titleText.setText("基金赎回");
	}
	
	@Override
	protected void initViews() {
		super.initViews();
	 	codeEdit = (EditText)this.findViewById(R.id.fund_code);
		nameEdit = (EditText)this.findViewById(R.id.fund_name);
		rateEdit = (EditText)this.findViewById(R.id.estimate_value);
		priceEdit = (EditText)this.findViewById(R.id.scxjg);
		shareEdit = (EditText)this.findViewById(R.id.keysh);
		amountEdit = (EditText)this.findViewById(R.id.shje);
		amountEdit.addTextChangedListener(new AmountTextWatcher());
		submitButton = (Button)this.findViewById(R.id.submit);
		submitButton.setOnClickListener(new ShSubmitClickListener());
		resetButton = (Button)this.findViewById(R.id.fund_sh_reset);
		resetButton.setOnClickListener(new ShResetClickListener(this));
		codeEdit.addTextChangedListener(new ShCodeTextWatcher());
	}

	@Override
	public void onSwitched() {
	  super.onSwitched();
	}

	@Override
	protected void onPause() {
	   super.onPause();
	}

	@Override
	protected void onResume() {
	   // The boxes and flags are cleared before the hand-over is read, so stale fund data is
	   // dropped.
	   clearInputs();
	   fundCode = "";
	   infoLoaded = false;
		
	   // 检查是否存在传入的基金代码
	   fundCode = PreferenceHelper.getString("JJ_FECX");
	   // A null or empty preference leaves fundCode as "". A non-empty one fills the code box and
	   // is then consumed.
	   if( fundCode!=null && !fundCode.equals("") ){
		   codeEdit.setText(fundCode);
		   PreferenceHelper.putString("JJ_FECX", "");
	   }else {
		   fundCode = "";
	   }
	   super.onResume();
	}
}
