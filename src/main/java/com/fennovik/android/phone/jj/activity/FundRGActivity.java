/*
 * Runs the fund subscription input screen. onResume blanks the fields and takes a fund code handed
 * over through the "JJ_FECX" preference, then empties that preference so the code is used only
 * once. initViews binds the input boxes and attaches the Rg listener classes for submit, reset and
 * code entry, and the replies to queryFundInfo and submitPurchase go to the listener fields.
 * onLayoutClick checks the code and the amount. Only when infoLoaded is true does it pack
 * purchaseInfo into the eight-slot array from buildPurchaseParams and send it.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.DialogHelper;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.FundRequest;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.app.user.TradeUser;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.fund.FundInfoProtocol;
import com.fennovik.common.protocol.fund.FundRiskProtocol;
import custom.android.toast.MessageToast;

/**
 *基金认购Activity
 */
public class FundRGActivity extends FundBaseActivity {
	
	/**
	 * Set at construction, before any lifecycle callback runs.
	 */
	public FundRGActivity(){
		pageId = 2001;
		setNavBarEnabled(false);
	}
	
 	private Button submitButton;
 	private Button resetButton;
 	
 	EditText codeEdit;
 	EditText nameEdit;
 	EditText rateEdit;
 	EditText priceEdit;
 	EditText amountEdit;
 	
 	FundInfoProtocol purchaseInfo;
 	FundRiskProtocol riskInfo;

 	/**
 	 * Never null after onResume, which sets it to the handed-over code or to "". onLayoutClick
 	 * validates this field, not the text in codeEdit.
 	 */
 	String fundCode; /** 传入的基金代码 */
 	String[] fundInfo; /** 传入的基金相关信息数组 */
 	/**
 	 * Reset to false on every onResume. While it is false, onLayoutClick refuses to submit and
 	 * shows an error toast.
 	 */
 	boolean infoLoaded = false;
 	boolean riskConfirmed = false;
 	
 	/**
 	 * Built once per activity instance and reused for every query, purchase and risk dialog.
 	 */
 	RgQueryListener queryListener = new RgQueryListener(this, this);
 	RgPurchaseListener purchaseListener = new RgPurchaseListener(this, this);
 	RgRiskOkListener riskOkListener = new RgRiskOkListener();
 	RgRiskCancelListener riskCancelListener = new RgRiskCancelListener();

	/** 显示查询到的基金信息 */
	void showFundInfo(AProtocol info){
		// Throws ClassCastException unless info is a FundInfoProtocol. Three of its fields are
		// copied into the name, rate and price boxes.
		FundInfoProtocol i = (FundInfoProtocol)info;
		nameEdit.setText(i.m_cFundAccount);
		rateEdit.setText(i.m_cFundCode);
		priceEdit.setText(i.m_cFundName);
	}

	/** 查询基金信息 */
	void queryFundInfo(){
		showLoading(this);
		// The "255" value and the "fund_rg" tag are passed through unchanged, and the reply goes
		// to queryListener.
		FundRequest.requestFundInfo(TradeUser.getAccount(), fundCode, "0",
				TradeUser.getSessionId(), "255", queryListener, "fund_rg");
	}

	/** 弹出风险提示框 */
	void showRiskDialog(){
		// riskInfo must already hold a reply here, or reading its message throws.
		DialogHelper.showConfirmDialog(this, "风险提示", riskInfo.m_cRiskMessage, "确定",
				"取消", riskOkListener, riskCancelListener);
		// Cleared each time the dialog is shown, so a confirmation from an earlier dialog does not
		// carry over.
		riskConfirmed = false;
	}

	/** 发送认购请求 */
	void submitPurchase(){
		showLoading(this);
		// Sends fundInfo positions 3 (the fund code), 7 and 5, so fundInfo must hold at least 8 entries before
		// this runs. Otherwise the array access throws.
		FundRequest.requestFundPurchase(TradeUser.getAccount(), fundInfo[3], TradeUser.getSessionId(),
				fundInfo[7], "0", fundInfo[5], "JJRG", "", "", "1", "0", purchaseListener, "fund_rg_sg");
	}

	/** 清除输入框 */
	final void clearInputs(){
		codeEdit.setText("");
		nameEdit.setText("");
		rateEdit.setText("");
		priceEdit.setText("");
		amountEdit.setText("");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fund_rg;
	}
	
	/**
	 * Slot 3 holds the fund code and slot 5 holds the amount text, and slot 7 is always "0". For
	 * amount "1000" and a blank share class, slots 5 to 7 are "1000", "默认" and "0".
	 */
	public String[] buildPurchaseParams( AProtocol info ){
		String []pageDataList = new String[8];
		FundInfoProtocol i = (FundInfoProtocol)info;
		pageDataList[0] = "基金认购";
		pageDataList[1] = i.m_cFundTA;
		pageDataList[2] = i.m_cFundAccount;
		pageDataList[3] = i.m_cFundCode;
		pageDataList[4] = i.m_cFundName;
		pageDataList[5] = amountEdit.getText().toString();
		// A null or empty share class falls back to "默认", so slot 6 is never null.
		if(i.m_cDefaultShareClass != null && !i.m_cDefaultShareClass.equals("")){
			pageDataList[6] = i.m_cDefaultShareClass;
		} else {
			pageDataList[6] = "默认";
		}
		pageDataList[7] = "0";
		return pageDataList;
	}

	@Override
	protected void initTitleView() {
		super.initTitleView();
		titleText.setText("基金认购");
		if (rightButton2 != null) 
			rightButton2.setVisibility(View.GONE);
	}
	
	@Override
	protected void onLayoutClick( View v ){
		// The checks run in order and stop at the first failure: an empty code, then a code
		// shorter than six characters ("12345" fails, "123456" passes), then an empty amount, then
		// whether infoLoaded is set.
		if(fundCode.equals("")){
			MessageToast.show(this, "请输入基金代码！");
		}else if(fundCode.toString().length() < 6){
			MessageToast.show(this, "请输入正确的基金代码！");
		}else if(amountEdit.getText().toString().equals("")){
			MessageToast.show(this, "请输入认购金额！");
		}else if(infoLoaded){
			// fundInfo is rebuilt on every accepted click, so the amount sent is whatever is in
			// the box at that moment.
			fundInfo = buildPurchaseParams(purchaseInfo); submitPurchase();
		}else{
			MessageToast.show(this, "获得基金信息错误！");
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
	 	// clearInputs in onResume dereferences these views, so they must be bound before the first
	 	// onResume.
	 	codeEdit = (EditText)this.findViewById(R.id.fund_code);
	 	nameEdit = (EditText)this.findViewById(R.id.fund_name);
	 	rateEdit = (EditText)this.findViewById(R.id.estimate_value);
	 	priceEdit = (EditText)this.findViewById(R.id.scxjg);
	 	amountEdit = (EditText)this.findViewById(R.id.rgje);
	 	amountEdit.addTextChangedListener(new AmountTextWatcher()); 
	 	submitButton = (Button)this.findViewById(R.id.submit);
	 	submitButton.setOnClickListener(new RgSubmitClickListener());
	 	resetButton = (Button)this.findViewById(R.id.reset);
	 	resetButton.setOnClickListener(new RgResetClickListener(this));
	 	codeEdit.addTextChangedListener(new RgCodeTextWatcher());
	 	// setKeyListener replaces the code box's default key handling with this listener.
	 	codeEdit.setKeyListener(new RgCodeKeyListener(this));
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
	   // The fields and the loaded flag are reset before the hand-over is read, so a fund loaded
	   // on an earlier visit cannot be submitted.
	   clearInputs();
	   infoLoaded = false;
		
	   // 检查是否存在传入的基金代码
	   fundCode = PreferenceHelper.getString("JJ_FECX");
	   // A null or empty preference means no code was handed over. fundCode becomes "" so that the
	   // equals call in onLayoutClick cannot hit null.
	   if( fundCode!=null && !fundCode.equals("") ){
		   codeEdit.setText(fundCode);
		   // Writing "" consumes the hand-over, so a later return to this screen does not refill
		   // the same code.
		   PreferenceHelper.putString("JJ_FECX", "");
	   }else {
		   fundCode = "";
	   }
	   // The base onResume runs last, after this screen's state has been reset.
	   super.onResume();
	}

}
