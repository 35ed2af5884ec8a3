/*
 * Runs the fund purchase input screen in the same flow as the subscription screen. onResume blanks
 * the fields and takes a one-time fund code from the "JJ_FECX" preference. initViews binds the
 * boxes and attaches the Sg listener classes, and the replies to queryFundInfo and submitPurchase
 * go to the listener fields. buildPurchaseParams packs purchaseInfo and the typed amount into an
 * eight-slot array, which submitPurchase reads at slots 3, 5 and 7. Requests here carry the
 * "fund_sg" query tag and the "JJSG" trade type.
 */
package com.fennovik.android.phone.jj.activity;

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

/**
 *基金申购Activity
 */
public class FundSGActivity extends FundBaseActivity {
	
	public FundSGActivity(){
		// Set at construction, before any lifecycle callback runs.
		pageId = 2003;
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
 	 * Never null after onResume, which sets it to the handed-over code or to "".
 	 */
 	String fundCode; /** 传入的基金代码 */
 	String[] fundInfo; /** 传入的基金相关信息数组 */
 	/**
 	 * Reset to false on every onResume, so data loaded on an earlier visit never counts as loaded.
 	 */
 	boolean infoLoaded = false;
 	SgQueryListener queryListener = new SgQueryListener(this, this);
 	SgPurchaseListener purchaseListener = new SgPurchaseListener(this, this);
 	
 	boolean riskConfirmed = false;
 	SgRiskOkListener riskOkListener = new SgRiskOkListener();
 	SgRiskCancelListener riskCancelListener = new SgRiskCancelListener();

	/** 显示查询到的基金信息 */
	void showFundInfo(AProtocol info){
		// Throws ClassCastException unless info is a FundInfoProtocol.
		FundInfoProtocol i = (FundInfoProtocol)info;
		nameEdit.setText(i.m_cFundAccount);
		rateEdit.setText(i.m_cFundCode);
		priceEdit.setText(i.m_cFundName);
	}

	/** 查询基金信息 */
	void queryFundInfo(){
		showLoading(this);
		// The "255" value is passed through as on the subscription screen, but the tag is
		// "fund_sg".
		FundRequest.requestFundInfo(TradeUser.getAccount(), fundCode, "0",
				TradeUser.getSessionId(), "255", queryListener, "fund_sg");
	}

	/** 弹出风险提示框 */
	void showRiskDialog(){
		// riskInfo must already be set, or reading its message throws.
		DialogHelper.showConfirmDialog(this, "风险提示", riskInfo.m_cRiskMessage, "确定",
				"取消", riskOkListener, riskCancelListener);
		// Cleared each time the dialog is shown, so an earlier confirmation does not carry over.
		riskConfirmed = false;
	}

	/** 发送申购请求 */
	void submitPurchase(){
		showLoading(this);
		// Reads fundInfo positions 3 (the fund code), 7 and 5, so fundInfo needs at least 8 entries. The trade
		// type sent is "JJSG".
		FundRequest.requestFundPurchase(TradeUser.getAccount(), fundInfo[3], TradeUser.getSessionId(),
				fundInfo[7], "0", fundInfo[5], "JJSG", "", "", "1", "0", purchaseListener, "fund_rg_sg");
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
		return R.layout.fund_sg;
	}

	/**
	 * Slot 3 holds the fund code, slot 5 holds the amount text and slot 7 holds "0", the three
	 * slots submitPurchase reads. For example, amount "500" gives fundInfo[5] = "500".
	 */
	public String[] buildPurchaseParams( AProtocol info ){
		String []pageDataList = new String[8];
		FundInfoProtocol i = (FundInfoProtocol)info;
		pageDataList[0] = "基金申购";
		pageDataList[1] = i.m_cFundTA;
		pageDataList[2] = i.m_cFundAccount;
		pageDataList[3] = i.m_cFundCode;
		pageDataList[4] = i.m_cFundName;
		pageDataList[5] = amountEdit.getText().toString();
		// A null or empty share class becomes "默认", so slot 6 is never null.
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
		titleText.setText("基金申购");
	}

	@Override
	protected void initViews() {
		super.initViews();
	 	// clearInputs in onResume dereferences these views, so they must be bound before the first
	 	// onResume.
	 	codeEdit = (EditText)this.findViewById(R.id.fund_sg_code);
	 	nameEdit = (EditText)this.findViewById(R.id.fund_sg_name);
	 	rateEdit = (EditText)this.findViewById(R.id.fund_sg_rate);
	 	priceEdit = (EditText)this.findViewById(R.id.scxjg);
	 	amountEdit = (EditText)this.findViewById(R.id.sgje);
	 	amountEdit.addTextChangedListener(new AmountTextWatcher());
	 	submitButton = (Button)this.findViewById(R.id.submit);
	 	submitButton.setOnClickListener(new SgSubmitClickListener());
	 	resetButton = (Button)this.findViewById(R.id.fund_sg_reset);
	 	resetButton.setOnClickListener(new SgResetClickListener(this));
	 	// Unlike the subscription screen, the code box keeps its default key handling.
	 	codeEdit.addTextChangedListener(new SgCodeTextWatcher());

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
	   // The fields and flags are cleared before the hand-over is read, so stale fund data is
	   // dropped on every resume.
	   clearInputs();
	   fundCode = "";
	   infoLoaded = false;
	   
	   // 检查是否存在传入的基金代码
	   fundCode = PreferenceHelper.getString("JJ_FECX");
	   // A null or empty preference leaves fundCode as "", never null.
	   if( fundCode!=null && !fundCode.equals("") ){
		   codeEdit.setText(fundCode);
		   // Writing "" consumes the hand-over so that it fills the code box only once.
		   PreferenceHelper.putString("JJ_FECX", "");
	   }else {
		   fundCode = "";
	   }
	   super.onResume();
	}
}
