/*
 * Form for adding warnings on the stock whose code and market ids were last stored in preferences.
 * onResume reads that stock, switches the labels when marketType is 1, and requests a quote with
 * warningCallback. checkInput and submitWarning read the check boxes and inputs bound in
 * initViews, plus marketType and stockCode set in onResume, so both views and stock must be in
 * place first. submitWarning turns each checked box into one slot of six parallel arrays.
 * sendWarningRequest then sends those arrays through DialogUtil.requestWarningSetting, and the
 * reply returns to the same AddWarningCallback that receives the quote.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;
import com.fennovik.android.phone.util.UserManager;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.helper.DialogUtil;
import com.fennovik.android.phone.request.QuoteRequester;
import com.fennovik.common.protocol.MarketTypeUtil;
import com.fennovik.common.protocol.hq.DmcxQueryCallback;
import com.fennovik.common.util.StringUtils;

import custom.android.widget.ToastUtil;

/**
 * 添加预警的Activity
 * 
 */
public class TJYJActivity extends KdsBaseActivity {
	/**
	 * Derived in onResume from the stored HQ_MARKETID and HQ_STOCKTYPE; the value 1 selects the
	 * index labels in onResume and the index type codes in submitWarning.
	 */
	int marketType;
	
	public TJYJActivity() {
		pageId = 5300;
		disableBottomBar();
	}
	
	/** 处理预警提交 */
	private AddWarningCallback warningCallback = new AddWarningCallback(this, this);
	
	/**
	 * Shows loading, then forwards the arrays unchanged, with the customer id, account type, query
	 * flag "0" and five xh entries of 0x01. messageType is cast to short, so callers pass the
	 * number of conditions there. The reply goes to warningCallback.
	 */
	final void sendWarningRequest(int messageType, int[] action, short[] condition, int[] threshold, String[] dnsz, String[] hjsz, String[] rqsz) {
		showLoading(TJYJActivity.this);
		String khbh;
		khbh = AppConfig.customerId;
		UserManager.getInstance();
		String zhlb = UserManager.getAccountType();
		short[] xh = new short[5];
		for (int i = 0; i < 5; i++) {
			xh[i] = 0x01;
		}
		DialogUtil.requestWarningSetting(khbh, "0", zhlb, (short) messageType, action, condition, threshold, dnsz, hjsz, rqsz, xh, warningCallback);
	}
	
	/** 校验预警条件，未勾选或输入为空时提示 */
	static boolean checkInput(TJYJActivity activity) {
		// Only the first failing rule shows a toast, checked in this order: nothing checked, then
		// price above, price below, change above and change below with empty text. The volume box
		// has no input, so checking only volume passes. Example: price above checked with an empty
		// field shows "输入不能为空" and returns false.
		boolean valid = false;
		if (!activity.priceAboveCheck.isChecked() && !activity.priceBelowCheck.isChecked() && !activity.changeAboveCheck.isChecked()
				&& !activity.changeBelowCheck.isChecked() && !activity.volumeCheck.isChecked()) {
			ToastUtil.show(activity, "请您添加预警条件");
		} else if (activity.priceAboveCheck.isChecked() && activity.priceAboveInput.getText().toString().equals("")) {
			ToastUtil.show(activity, "输入不能为空");
		} else if (activity.priceBelowCheck.isChecked() && activity.priceBelowInput.getText().toString().equals("")) {
			ToastUtil.show(activity, "输入不能为空");
		} else if (activity.changeAboveCheck.isChecked() && activity.changeAboveInput.getText().toString().equals("")) {
			ToastUtil.show(activity, "输入不能为空");
		} else if (activity.changeBelowCheck.isChecked() && activity.changeBelowInput.getText().toString().equals("")) {
			ToastUtil.show(activity, "输入不能为空");
		} else {
			valid = true;
		}
		return valid;
	}
	
	/** 按勾选的条件组装预警并提交 */
	static void submitWarning(TJYJActivity activity) {
		// count is the number of checked boxes and sizes every array. For example, if price below
		// and change above are checked, count is 2, price below fills slot 0 and change above
		// fills slot 1. The slot order is always price above, price below, change above, change
		// below, volume.
		int count;
		if (activity.priceAboveCheck.isChecked()) {
			count = 1;
		} else {
			count = 0;
		}
		if (activity.priceBelowCheck.isChecked()) {
			count++;
		}
		if (activity.changeAboveCheck.isChecked()) {
			count++;
		}
		if (activity.changeBelowCheck.isChecked()) {
			count++;
		}
		if (activity.volumeCheck.isChecked()) {
			count++;
		}
		int[] actions = new int[count];
		short[] conditions = new short[count];
		int[] types = new int[count];
		String[] codes = new String[count];
		String[] values = new String[count];
		String[] directions = new String[count];
		int index;
		// 指数与个股使用不同的条件代码
		if (activity.priceAboveCheck.isChecked()) {
			actions[0] = 0;
			conditions[0] = 1;
			if (activity.marketType == 1) {
				types[0] = 8222;
			} else {
				types[0] = 8201;
			}
			codes[0] = activity.stockCode;
			values[0] = activity.priceAboveInput.getText().toString();
			directions[0] = "1";
			index = 1;
		} else {
			index = 0;
		}
		if (activity.priceBelowCheck.isChecked()) {
			actions[index] = 0;
			conditions[index] = 1;
			if (activity.marketType == 1) {
				types[index] = 8222;
			} else {
				types[index] = 8201;
			}
			codes[index] = activity.stockCode;
			values[index] = activity.priceBelowInput.getText().toString();
			directions[index] = "2";
			index++;
		}
		if (activity.changeAboveCheck.isChecked()) {
			actions[index] = 0;
			conditions[index] = 1;
			if (activity.marketType == 1) {
				types[index] = 8223;
			} else {
				types[index] = 8202;
			}
			codes[index] = activity.stockCode;
			// The change percentages are not sent as typed; they pass through StringUtils.scale
			// with "100" before being stored as strings.
			values[index] = "" + StringUtils.scale(activity.changeAboveInput.getText().toString(), "100");
			directions[index] = "1";
			index++;
		}
		if (activity.changeBelowCheck.isChecked()) {
			actions[index] = 0;
			conditions[index] = 1;
			if (activity.marketType == 1) {
				types[index] = 8223;
			} else {
				types[index] = 8202;
			}
			codes[index] = activity.stockCode;
			values[index] = "" + StringUtils.scale(activity.changeBelowInput.getText().toString(), "100");
			directions[index] = "2";
			index++;
		}
		// The volume slot sets no value or direction, so those two entries stay null. index is not
		// advanced, because volume always fills the last slot.
		if (activity.volumeCheck.isChecked()) {
			actions[index] = 0;
			conditions[index] = 1;
			types[index] = 8207;
			codes[index] = activity.stockCode;
		}
		// The arrays map in order onto the action, condition, threshold, dnsz, hjsz and rqsz
		// parameters. If nothing was checked, count 0 sends empty arrays.
		activity.sendWarningRequest(count, actions, conditions, types, codes, values, directions);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.stock_warning_add;
	}
	
	@Override
	protected final void onDialogPrepared(SelectionDialog dialog) {
		dialog.setListener(new AddResultListener(TJYJActivity.this, dialog));
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// The title bar is inflated once and then reused. The back and complete buttons share one
		// clickListener, which therefore has to tell the two views apart.
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(R.layout.title_bar_gszx, (ViewGroup) getWindow().getDecorView(), false);
			// 标题
			TextView titleText = (TextView) titleView.findViewById(R.id.title_bar_gszx_title);
			// 返回
			Button backButton = (Button) titleView.findViewById(R.id.title_bar_gszx_back);
			titleText.setText("添加预警");
			Button completeBtn = (Button) titleView.findViewById(R.id.title_bar_gszx_custom_button);
			completeBtn.setText("完成");
			completeBtn.setVisibility(View.VISIBLE);
			// 返回
			backButton.setOnClickListener(clickListener);
			// 完成
			completeBtn.setOnClickListener(clickListener);
		}
		setTitleView(titleView);
	}
	
	EditText priceAboveInput;
	EditText priceBelowInput;
	EditText changeAboveInput;
	EditText changeBelowInput;
	
	TextView priceLabel;
	TextView priceUnitLabel;
	TextView changeLabel;
	TextView changeUnitLabel;
	TextView percentLabel;
	TextView percentUnitLabel;
	TextView volumeLabel;
	
	CheckBox priceAboveCheck;
	CheckBox priceBelowCheck;
	CheckBox changeAboveCheck;
	CheckBox changeBelowCheck;
	CheckBox volumeCheck;
	/**
	 * These labels and the volume row are only rewritten for index stocks; onResume gives them
	 * point units and index texts and hides the volume row.
	 */
	private TextView unitLabel, unitLabel2;
	private TextView indexUpLabel;
	private TextView indexDownLabel;
	private LinearLayout volumeLayout;
	
	@Override
	protected final void initViews() {
		super.initViews();
		priceLabel = (TextView) findViewById(R.id.gpyjtjActivity_price_label);
		priceUnitLabel = (TextView) findViewById(R.id.gpyjtjActivity_price_unit);
		changeLabel = (TextView) findViewById(R.id.gpyjtjActivity_changeRate_label);
		changeUnitLabel = (TextView) findViewById(R.id.gpyjtjActivity_changeRate_unit);
		percentLabel = (TextView) findViewById(R.id.gpyjtjActivity_range_label);
		percentUnitLabel = (TextView) findViewById(R.id.gpyjtjActivity_range_unit);
		volumeLabel = (TextView) findViewById(R.id.gpyjtjActivity_realtimevolume_label);
		
		priceAboveCheck = (CheckBox) findViewById(R.id.gpyjtjActivity_priceUpSwitch);
		priceBelowCheck = (CheckBox) findViewById(R.id.gpyjtjActivity_priceDownSwitch);
		changeAboveCheck = (CheckBox) findViewById(R.id.gpyjtjActivity_riseRangeSwitch);
		changeBelowCheck = (CheckBox) findViewById(R.id.gpyjtjActivity_fallRangeSwitch);
		volumeCheck = (CheckBox) findViewById(R.id.gpyjtjActivity_realtimevolumeSwitch);
		
		priceAboveInput = (EditText) findViewById(R.id.gpyjtjActivity_price_up_input);
		priceBelowInput = (EditText) findViewById(R.id.gpyjtjActivity_price_down_input);
		changeAboveInput = (EditText) findViewById(R.id.gpyjtjActivity_rise_range_input);
		changeBelowInput = (EditText) findViewById(R.id.gpyjtjActivity_fall_range_input);
		
		unitLabel = (TextView) findViewById(R.id.gpyjtjActivity_price_down_unit);
		unitLabel2 = (TextView) findViewById(R.id.gpyjtjActivity_price_down_unit2);
		indexUpLabel = (TextView) findViewById(R.id.gpyjtjActivity_priceup);
		indexDownLabel = (TextView) findViewById(R.id.gpyjtjActivity_price_down_label);
		volumeLayout = (LinearLayout) findViewById(R.id.gpyjtjActivity_realtime_volume);
		
		// The four text inputs share one focus listener; the volume condition has no input field.
		priceAboveInput.setOnFocusChangeListener(focusListener);
		priceBelowInput.setOnFocusChangeListener(focusListener);
		changeAboveInput.setOnFocusChangeListener(focusListener);
		changeBelowInput.setOnFocusChangeListener(focusListener);
	}
	
	DmcxQueryCallback quoteRequest;
	private View.OnClickListener clickListener = new SubmitClickListener(TJYJActivity.this);
	
	private View.OnFocusChangeListener focusListener = new InputFocusListener(TJYJActivity.this);
	
	@Override
	protected final void onLayoutReady() {
		String[] btnStrs = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] btnImages = new int[] { R.drawable.bottom_bar_recent, R.drawable.bottom_bar_rank, R.drawable.bottom_bar_news, R.drawable.bottom_bar_settings };
		WatchlistConfig.getInstance().setButtons(btnStrs, btnImages);
	}
	
	int mode;
	
	com.fennovik.common.protocol.model.WarningCondition priceRequest;
	com.fennovik.common.protocol.model.WarningCondition changeRequest;
	com.fennovik.common.protocol.model.WarningCondition volumeRequest;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Nothing changes unless HQ_STOCKCODE is non-empty. Otherwise stockCode and marketType
		// keep their earlier values (marketType starts at 0) and no quote is requested.
		if(!StringUtils.isEmpty(PreferenceHelper.instance.getString("HQ_STOCKCODE"))){
			this.stockCode = PreferenceHelper.instance.getString("HQ_STOCKCODE");
		    marketType = MarketTypeUtil.getMarketType(PreferenceHelper.instance.getShort("HQ_MARKETID"), PreferenceHelper.instance.getShort("HQ_STOCKTYPE"));
			// 获取单股
				if (marketType == 1) {
					unitLabel.setText("点");
					unitLabel2.setText("点");
					indexUpLabel.setText("指数上涨到");
					indexDownLabel.setText("指数下跌到");
					volumeLayout.setVisibility(View.GONE);
				}
				// The local copy shadows the field of the same name. The quote reply is handled by
				// warningCallback, the same object that later receives the submit reply.
				String stockCode = this.stockCode;
				showLoading(TJYJActivity.this);
				QuoteRequester.requestQuote(stockCode, 1, (byte)0, 0, warningCallback, "hqzx", false);
		}
	}
}
