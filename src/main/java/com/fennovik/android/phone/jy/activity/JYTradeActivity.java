/*
 * Drives the buy/sell order-entry screen for several trade modes read from the JY_MM preference:
 * modes 0, 10, 12 and 14 count as buying, and every other mode as selling. onResume re-reads the
 * mode and the stock from preferences and rebuilds the views through initViews2. When a stock code
 * is known, onResume then calls submitOrder, which sends a trade-info query whose reply goes to
 * TradeReplyCallback. showQuotes fills the ten-level quote ladder and showAvailable fills the
 * available quantity and funds. The quote arrays, the price field and lastPrice are shared state;
 * clearData resets them on pause, on a layout click, on a stock change and right after sendOrder
 * dispatches an order.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.TradeRequest;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.task.MessageTask;
import com.fennovik.common.net.Priority;
import com.fennovik.common.net.config.RequestConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.trade.account.TradeAccount;
import com.fennovik.common.util.StringUtils;

/**
 * 买入/卖出
 */
public class JYTradeActivity extends JYBaseActivity {

	/**
	 * Request function id read from TradeConstants; the constructor separately assigns pageId
	 * = 5401 for this screen.
	 */
	private static final int FUNCTION_ID = com.fennovik.android.phone.utils.TradeConstants.FUNCTION_ID;
	/**
	 * Set only by initTitleView, for modes 12 and 13; when it is set, clearData also empties the
	 * report-number and order-reference fields and their stored preferences.
	 */
	boolean hasOrderButton;
	/**
	 * Mode code loaded from the JY_MM preference in initTitleView, initViews and onResume; it
	 * drives the title, isBuyMode, isExtendedMode and the order code in submitOrder.
	 */
	int tradeMode;

	/**
	 * Assigned in initViews; showQuotes colours the ladder from its own local green/black/red
	 * array instead of this one.
	 */
	private int[] priceColors;
	/** 当前交易方向模式:true为买入,false为卖出 */
	private boolean defaultBuy = true;

	Spinner accountSpinner; // 账户

	Spinner orderTypeSpinner; // 委托类型
	/**
	 * As declared it has one entry, so the order-type spinner built in initViews2 offers only this
	 * item, at position 0.
	 */
	String[] orderTypes = { "限价委托" };

	Button optionButton;
	EditText stockCodeEdit; // 证券代码,证券名称
	EditText priceEdit; // 价格
	EditText amountEdit; // 输入数量
	private LinearLayout amountLayout;
	TextView availableQtyView; // 可买数量/可卖数量
	TextView availableAmountView; // 可用金额

	private LinearLayout extraLayout;
	EditText reportNoEdit;
	EditText orderRefEdit;

	Button submitButton; // 提交订单
	ConfirmOrderListener clickHandler = new ConfirmOrderListener(this);

	/**
	 * Order message that sendOrder dispatches; it must be assigned before sendOrder runs, because
	 * sendOrder reads its message id directly.
	 */
	com.fennovik.common.message.trade.TradeOrderMessage request = null;

	private IntentOrderListener clickListener = new IntentOrderListener(this);
	String stockCode;
	String stockName;
	private short market;
	short boardType;

	/**
	 * Indices 0-4 are the buy levels and 5-9 the sell levels. hqAmounts and priceColorIndex run
	 * parallel to this array, and showQuotes replaces all three with the arrays passed to it.
	 */
	String[] hqPrices; // 买1，买2，买3，买4，买5；卖1，卖2，卖3，卖4，卖5
	private String[] hqAmounts;
	private int[] priceColorIndex;
	private boolean dataLoaded;
	private boolean priceReady;
	/**
	 * Last price auto-filled by showQuotes or sent by submitOrder; it is empty when submitOrder
	 * found "0" in the field.
	 */
	String lastPrice;

	/**
	 * 取有效目标价格：依次取第一个不为空且不为"---"的价格
	 * 
	 * @param targetPrice
	 *            首选价格
	 * @param buy1
	 *            第一备选价格
	 * @param sell1
	 *            第二备选价格
	 * @param lastTradePrice
	 *            以上均无效时返回的价格
	 * @return
	 */
	private static String choosePrice(String targetPrice, String buy1, String sell1, String lastTradePrice) {
		// Empty and "---" both count as no price; the arguments are tried in order and the last
		// one is returned unchecked. Example: ("---", "", "10.5", "0") skips the first two and
		// returns "10.5".
		if (StringUtils.isEmpty(targetPrice) || targetPrice.equals("---")) {
			if (StringUtils.isEmpty(buy1) || buy1.equals("---")) {
				if (StringUtils.isEmpty(sell1) || sell1.equals("---")) {
					targetPrice = lastTradePrice;
				} else {
					targetPrice = sell1;
				}
			} else {
				targetPrice = buy1;
			}
		}
		return targetPrice;
	}

	// 显示可买/可卖数量和可用金额
	static void showAvailable(JYTradeActivity activity, String canBuyQty, String availableShares, String availableFunds) {
		System.out.println(String.format("kmsl:%s,gfkys:%s,kyje:%s", canBuyQty, availableShares, availableFunds));
		// Buy modes show the purchasable quantity and sell modes the available shares; a missing
		// value shows as "0" rather than blank.
		if (activity.isBuyMode()) {
			if (StringUtils.isEmpty(canBuyQty)) {
				activity.availableQtyView.setText("0");
			} else {
				activity.availableQtyView.setText(canBuyQty);
			}
		} else if (StringUtils.isEmpty(availableShares)) {
			activity.availableQtyView.setText("0");
		} else {
			activity.availableQtyView.setText(availableShares);
		}
		// Funds are shown in both directions.
		if (StringUtils.isEmpty(availableFunds)) {
			activity.availableAmountView.setText("0");
		} else {
			activity.availableAmountView.setText(availableFunds);
		}
	}

	/**
	 * Stores the three arrays as the activity's ladder state and writes each level into its price
	 * and amount views, showing "---" for an empty value. Each array needs at least ten entries,
	 * and each colour index must be 0, 1 or 2, picking green, black or red. Afterwards, if the
	 * price field holds zero, it is filled with a default price taken from the ladder.
	 */
	final void showQuotes(String[] mPrice, String[] amount, int[] colorIndex, String lastTradePrice, String targetPrice) {
		for (int i = 0; i < 10; i++) {
			System.out.println(String.format("hqPrices[%s]=[%s],colorIndex[%s]=[%s],hqAmounts[%s]=%s", i, mPrice[i], i, colorIndex[i], i, amount[i]));
		}
		int[] colors = { Color.GREEN, Color.BLACK, Color.RED };
		this.priceColorIndex = colorIndex;
		this.hqPrices = mPrice;
		this.hqAmounts = amount;

		// The title view receives targetPrice, not a stock name; clearData passes "" and so blanks
		// it.
		TextView stockName2 = (TextView) this.findViewById(R.id.jy_query_title_stockname);
		if (null != stockName2) {
			stockName2.setText(targetPrice);
		}
		// Rows 0-2 and 5-7 are looked up without a null check, so the layout must contain them;
		// only price views are recoloured, and amount views keep their layout colour.
		TextView textView = (TextView) findViewById(R.id.jy_trade_price0);
		textView.setSelected(true);
		if (StringUtils.isEmpty(mPrice[0])) {
			textView.setText("---");
		} else {
			textView.setText(mPrice[0]);
		}

		textView.setTextColor(colors[colorIndex[0]]);
		textView = (TextView) findViewById(R.id.jy_trade_amount0);
		textView.setSelected(true);
		if (StringUtils.isEmpty(amount[0])) {
			textView.setText("---");
		} else {
			textView.setText(amount[0]);
		}

		textView = (TextView) findViewById(R.id.jy_trade_price1);
		textView.setSelected(true);
		if (StringUtils.isEmpty(mPrice[1])) {
			textView.setText("---");
		} else {
			textView.setText(mPrice[1]);
		}

		textView.setTextColor(colors[colorIndex[1]]);
		textView = (TextView) findViewById(R.id.jy_trade_amount1);
		textView.setSelected(true);
		if (StringUtils.isEmpty(amount[1])) {
			textView.setText("---");
		} else {
			textView.setText(amount[1]);
		}

		textView = (TextView) findViewById(R.id.jy_trade_price2);
		textView.setSelected(true);
		if (StringUtils.isEmpty(mPrice[2])) {
			textView.setText("---");
		} else {
			textView.setText(mPrice[2]);
		}

		textView.setTextColor(colors[colorIndex[2]]);
		textView = (TextView) findViewById(R.id.jy_trade_amount2);
		textView.setSelected(true);
		if (StringUtils.isEmpty(amount[2])) {
			textView.setText("---");
		} else {
			textView.setText(amount[2]);
		}

		// Rows 3, 4, 8 and 9 may be missing from the layout, so they are checked for null.
		textView = (TextView) findViewById(R.id.jy_trade_price3);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(mPrice[3])) {
				textView.setText("---");
			} else {
				textView.setText(mPrice[3]);
			}
			textView.setTextColor(colors[colorIndex[3]]);
		}
		textView = (TextView) findViewById(R.id.jy_trade_amount3);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(amount[3])) {
				textView.setText("---");
			} else {
				textView.setText(amount[3]);
			}
		}

		textView = (TextView) findViewById(R.id.jy_trade_price4);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(mPrice[4])) {
				textView.setText("---");
			} else {
				textView.setText(mPrice[4]);
			}
			textView.setTextColor(colors[colorIndex[4]]);
		}
		textView = (TextView) findViewById(R.id.jy_trade_amount4);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(amount[4])) {
				textView.setText("---");
			} else {
				textView.setText(amount[4]);
			}
		}

		textView = (TextView) findViewById(R.id.jy_trade_price5);
		textView.setSelected(true);
		if (StringUtils.isEmpty(mPrice[5])) {
			textView.setText("---");
		} else {
			textView.setText(mPrice[5]);
		}

		textView.setTextColor(colors[colorIndex[5]]);
		textView = (TextView) findViewById(R.id.jy_trade_amount5);
		textView.setSelected(true);
		if (StringUtils.isEmpty(amount[5])) {
			textView.setText("---");
		} else {
			textView.setText(amount[5]);
		}

		textView = (TextView) findViewById(R.id.jy_trade_price6);
		textView.setSelected(true);
		if (StringUtils.isEmpty(mPrice[6])) {
			textView.setText("---");
		} else {
			textView.setText(mPrice[6]);
		}

		textView.setTextColor(colors[colorIndex[6]]);
		textView = (TextView) findViewById(R.id.jy_trade_amount6);
		textView.setSelected(true);
		if (StringUtils.isEmpty(amount[6])) {
			textView.setText("---");
		} else {
			textView.setText(amount[6]);
		}

		textView = (TextView) findViewById(R.id.jy_trade_price7);
		textView.setSelected(true);
		if (StringUtils.isEmpty(mPrice[7])) {
			textView.setText("---");
		} else {
			textView.setText(mPrice[7]);
		}

		textView.setTextColor(colors[colorIndex[7]]);
		textView = (TextView) findViewById(R.id.jy_trade_amount7);
		textView.setSelected(true);
		if (StringUtils.isEmpty(amount[7])) {
			textView.setText("---");
		} else {
			textView.setText(amount[7]);
		}

		textView = (TextView) findViewById(R.id.jy_trade_price8);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(mPrice[8])) {
				textView.setText("---");
			} else {
				textView.setText(mPrice[8]);
			}
			textView.setTextColor(colors[colorIndex[8]]);
		}
		textView = (TextView) findViewById(R.id.jy_trade_amount8);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(amount[8])) {
				textView.setText("---");
			} else {
				textView.setText(amount[8]);
			}
		}

		textView = (TextView) findViewById(R.id.jy_trade_price9);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(mPrice[9])) {
				textView.setText("---");
			} else {
				textView.setText(mPrice[9]);
			}
			textView.setTextColor(colors[colorIndex[9]]);
		}
		textView = (TextView) findViewById(R.id.jy_trade_amount9);
		if (null != textView) {
			textView.setSelected(true);
			if (StringUtils.isEmpty(amount[9])) {
				textView.setText("---");
			} else {
				textView.setText(amount[9]);
			}
		}

		// Auto-fill happens only when the field parses to zero, so a non-zero price already in the
		// field is left alone.
		if (null != priceEdit) {
			String tmp = priceEdit.getText().toString().trim();
			final float msv = com.fennovik.common.util.NumberUtils.parseFloat(priceEdit.getText().toString().trim());
			if (msv == 0f) {
				// A buyer is offered index 5 first, then index 0, then lastTradePrice; a seller
				// gets the first two the other way round; "0" is used when all are empty or "---".
				// Example: buying with mPrice[5]="---" and mPrice[0]="9.80" fills in "9.80".
				if (isBuyMode()) {
					tmp = choosePrice(mPrice[5], mPrice[0], lastTradePrice, "0");
					priceEdit.setText(tmp);
				} else {
					tmp = choosePrice(mPrice[0], mPrice[5], lastTradePrice, "0");
					priceEdit.setText(tmp);
				}
				// Records the auto-filled price only; a price the user typed reaches lastPrice in
				// submitOrder.
				lastPrice = priceEdit.getText().toString().trim();
			}
		}
	}

	// 按账户类型选中对应的账户
	static void selectAccount(JYTradeActivity activity, String accountType) {
		// Looks up accountType among TradeAccount's account types and falls back to position 0
		// when none matches; setSelection is called only when the spinner's position differs.
		String[] types = TradeAccount.getAccountTypes();
		if (types != null && types.length != 0) {
			int index = 0;
			for (int i = 0; i < types.length; i++) {
				if (accountType.equals(types[i])) {
					index = i;
					break;
				}
			}
			if (activity.accountSpinner.getSelectedItemPosition() != index) {
				activity.accountSpinner.setSelection(index);
				activity.accountSpinner.invalidate();
			}
		}
	}

	public JYTradeActivity() {
		// Set in the constructor because the base class reads pageId and navTarget before the
		// views exist.
		pageId = 5401;
		setNavBarEnabled(false);
		navTarget = PreferenceHelper.getInt("GO");
		// Ten empty slots per array let showQuotes and clearData index 0-9 before any quote
		// arrives; colour index 0 selects green in showQuotes.
		hqPrices = new String[10];
		hqAmounts = new String[10];
		priceColorIndex = new int[10];
		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			priceColorIndex[i] = 0;
		}
		dataLoaded = false;
		priceReady = false;
		lastPrice = "";
	}

	@Override
	protected final void onBackClick(View v) {
		// Settings are reset before the base class handles the back press, and the keyboard
		// attached to the price field is hidden afterwards.
		SettingsManager.reset();
		super.onBackClick(v);
		hideKeyboard(priceEdit);
	}

	@Override
	protected final void onLayoutClick(View v) {
		// Unlike the back press, a layout click also wipes the entered order and the quote data
		// before the base handling.
		SettingsManager.reset();
		clearData();
		super.onLayoutClick(v);
		hideKeyboard(priceEdit);
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (null != rightButton) {
			rightButton.setVisibility(View.GONE);
		}
		// Re-reads the mode on every call, so a mode stored in preferences between visits retitles
		// the screen; an unknown code leaves the existing title.
		tradeMode = PreferenceHelper.getInt("JY_MM");
		if (0 == tradeMode) {
			titleText.setText("买入委托");
		} else if (1 == tradeMode) {
			titleText.setText("卖出委托");
		} else if (10 == tradeMode) {
			titleText.setText("意向买入");
		} else if (11 == tradeMode) {
			titleText.setText("意向卖出");
		} else if (12 == tradeMode) {
			// Only modes 12 and 13 show the right button, labelled 意向单 and wired to clickListener,
			// and only they set hasOrderButton.
			hasOrderButton = true;
			titleText.setText("成交买入");
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("意向单");
			rightButton.setOnClickListener(clickListener);
		} else if (13 == tradeMode) {
			hasOrderButton = true;
			titleText.setText("成交卖出");
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setText("意向单");
			rightButton.setOnClickListener(clickListener);
		} else if (14 == tradeMode) {
			titleText.setText("定价买入");
		} else if (15 == tradeMode) {
			titleText.setText("定价卖出");
		}
	}

	@Override
	protected final void initViews() {
		// Modes other than 0 and 1 leave defaultBuy unchanged.
		tradeMode = PreferenceHelper.getInt("JY_MM");
		if (0 == tradeMode) {
			defaultBuy = true;
		} else if (1 == tradeMode) {
			defaultBuy = false;
		}
		// The stock comes from the HQ_STOCKCODE and HQ_STOCKNAME preferences only when none is
		// already held, for example from setStock.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = PreferenceHelper.getString("HQ_STOCKCODE");
			stockName = PreferenceHelper.getString("HQ_STOCKNAME");
		}
		initViews2();
		priceColors = new int[] { Color.GREEN, Color.WHITE, Color.RED };
	}

	public final void onFinish() {
	}

	/**
	 * Binds every input, button and quote view and sets their texts for the current tradeMode, so
	 * tradeMode must be loaded first. It runs from both initViews and onResume, so each call
	 * installs new adapters and listeners over the old ones.
	 */
	private void initViews2() {
		ButtonClickListener buttonListener = new ButtonClickListener(this);

		// 交易账户 - 选择账户
		accountSpinner = (Spinner) findViewById(R.id.jy_trade_spinner_account);
		if (null != accountSpinner) {
			// Spinner positions follow TradeAccount.getAccountLabels(), and submitOrder indexes
			// getAccountNumbers() with the same position, so both lists must share one order.
			final ArrayAdapter<String> accountAapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TradeAccount.getAccountLabels());
			Log.i("", "---" + TradeAccount.getAccountLabels()[0]);
			accountAapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			accountSpinner.setAdapter(accountAapter);
			// 选择触发事件
			accountSpinner.setOnItemSelectedListener(new AccountSelectedListener(this));
		}
		orderTypeSpinner = (Spinner) this.findViewById(R.id.jy_trade_spinner_order_type);
		// Extended modes 10-15 hide the order-type choice and show the amount row instead; plain
		// buy and sell show the spinner with the first type preselected.
		if (isExtendedMode()) {
			orderTypeSpinner.setVisibility(View.GONE);
			amountLayout = (LinearLayout) findViewById(R.id.jy_trade_amount_layout);
			amountLayout.setVisibility(View.VISIBLE);
		} else {
			orderTypeSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, orderTypes));
			orderTypeSpinner.setOnItemSelectedListener(new OrderTypeSelectedListener(this));
			orderTypeSpinner.setSelection(0, true);
		}

		stockCodeEdit = (EditText) this.findViewById(R.id.jy_trade_stockcode);
		stockCodeEdit.setOnClickListener(buttonListener);

		amountEdit = (EditText) findViewById(R.id.jy_trade_amount);
		if (null != amountEdit) {
			if (isBuyMode()) {
				amountEdit.setHint(ResourceHelper.getString(R.string.jy_trade_amount_hint));
			} else {
				amountEdit.setHint(ResourceHelper.getString(R.string.jy_trade_sell_amount_hint));
			}
		}
		TextView txtView = (TextView) this.findViewById(R.id.jy_trade_available_amount_label);
		if (txtView != null) {
			txtView.setOnClickListener(buttonListener);
			if (isBuyMode()) {
				txtView.setText("可买数量:");
			} else {
				txtView.setText("可卖数量:");
			}
		}

		extraLayout = (LinearLayout) this.findViewById(R.id.jy_trade_extra_layout);
		// The report number and order reference are used only in modes 12 and 13 and are prefilled
		// from the JY_XWH and JY_YDBH preferences; clearData empties them again.
		if (tradeMode == 12 || tradeMode == 13) {
			extraLayout.setVisibility(View.VISIBLE);
			reportNoEdit = (EditText) this.findViewById(R.id.jy_trade_extra_report_no);
			orderRefEdit = (EditText) this.findViewById(R.id.jy_trade_extra_order_ref);
			reportNoEdit.setText(PreferenceHelper.getString("JY_XWH"));
			orderRefEdit.setText(PreferenceHelper.getString("JY_YDBH"));
		} else {
			extraLayout.setVisibility(View.GONE);
		}

		optionButton = (Button) this.findViewById(R.id.jy_trade_options_button);
		optionButton.setOnClickListener(buttonListener);

		submitButton = (Button) this.findViewById(R.id.jy_trade_operate_button);
		submitButton.setOnClickListener(buttonListener);
		if (isBuyMode()) {
			submitButton.setText("确定买入");
		} else {
			submitButton.setText("确定卖出");
		}

		// The price field gets a text watcher, a key listener and a focus listener, each holding
		// this activity.
		priceEdit = (EditText) this.findViewById(R.id.jy_trade_price);
		priceEdit.addTextChangedListener(new PriceTextWatcher(this));
		priceEdit.setKeyListener(new PriceKeyListener(this));
		priceEdit.setOnFocusChangeListener(new PriceFocusListener(this));

		this.availableQtyView = (TextView) this.findViewById(R.id.jy_trade_available_quantity);
		this.availableAmountView = (TextView) this.findViewById(R.id.jy_trade_available_amount);

		((TextView) findViewById(R.id.jy_trade_price0)).setOnClickListener(new QuotePriceClickListener(this, 0));
		((TextView) findViewById(R.id.jy_trade_price1)).setOnClickListener(new QuotePriceClickListener(this, 1));
		((TextView) findViewById(R.id.jy_trade_price2)).setOnClickListener(new QuotePriceClickListener(this, 2));

		TextView txtPrice = (TextView) findViewById(R.id.jy_trade_price3);
		if (null != txtPrice)
			txtPrice.setOnClickListener(new QuotePriceClickListener(this, 3));
		txtPrice = (TextView) findViewById(R.id.jy_trade_price4);
		if (null != txtPrice)
			txtPrice.setOnClickListener(new QuotePriceClickListener(this, 4));

		((TextView) findViewById(R.id.jy_trade_price5)).setOnClickListener(new QuotePriceClickListener(this, 5));
		((TextView) findViewById(R.id.jy_trade_price6)).setOnClickListener(new QuotePriceClickListener(this, 6));
		((TextView) findViewById(R.id.jy_trade_price7)).setOnClickListener(new QuotePriceClickListener(this, 7));

		txtPrice = (TextView) findViewById(R.id.jy_trade_price8);
		if (null != txtPrice)
			txtPrice.setOnClickListener(new QuotePriceClickListener(this, 8));
		txtPrice = (TextView) findViewById(R.id.jy_trade_price9);
		if (null != txtPrice)
			txtPrice.setOnClickListener(new QuotePriceClickListener(this, 9));
	}

	static String getTitleText(JYTradeActivity activity) {
		// Same mode-to-title mapping as initTitleView, returning "" for any other mode.
		return activity.tradeMode == 0 ? "买入委托"
				: 1 == activity.tradeMode ? "卖出委托"
				: activity.tradeMode == 10 ? "意向买入"
				: activity.tradeMode == 11 ? "意向卖出"
				: activity.tradeMode == 12 ? "成交买入"
				: activity.tradeMode == 13 ? "成交卖出"
				: activity.tradeMode == 14 ? "定价买入" : activity.tradeMode == 15 ? "定价卖出" : "";
	}

	/**
	 * Wipes the stored stock so a later onResume finds no code, resets the ladder arrays in place
	 * with colour index 1 (black in showQuotes) and clears the form. Setting the price to "0"
	 * makes showQuotes refill it: with all prices empty and an empty last price, choosePrice("",
	 * "", "", "0") returns "0", so the field and lastPrice both end as "0". The views from
	 * initViews2 must already exist.
	 */
	public final void clearData() {
		PreferenceHelper.putString("HQ_STOCKCODE", "");
		PreferenceHelper.putString("HQ_STOCKNAME", "");

		for (int i = 0; i < 10; i++) {
			hqPrices[i] = "";
			hqAmounts[i] = "";
			priceColorIndex[i] = 1;
		}
		stockCode = "";
		stockCodeEdit.setText("");
		amountEdit.setText("");
		priceEdit.setText("0");
		availableQtyView.setText("");
		availableAmountView.setText("");
		showQuotes(hqPrices, hqAmounts, priceColorIndex, "", "");
		// The extra fields are found only in modes 12 and 13, the same modes that set
		// hasOrderButton.
		if (hasOrderButton) {
			reportNoEdit.setText("");
			orderRefEdit.setText("");
			PreferenceHelper.putString("JY_XWH", "");
			PreferenceHelper.putString("JY_YDBH", "");
		}
	}

	/**
	 * Sends a trade-info query for the selected account and stock at the entered price, not the
	 * order itself; the reply reaches TradeReplyCallback with 0 as its last argument, while
	 * sendOrder passes 1.
	 */
	final void submitOrder() {
		String orderPrice = priceEdit.getText().toString().trim();
		// A price of "0", which is the cleared value, is sent as empty.
		if (orderPrice.equals("0")) {
			orderPrice = "";
		}
		lastPrice = orderPrice;
		showLoading((Context) this);
		int flag = tradeMode;

		// Each known mode maps to its order code, for example mode 12 gives "1B"; any unlisted
		// mode sends an empty code.
		String orderCode = "";
		if (flag == 0) {
			orderCode = "B";
		} else if (flag == 1) {
			orderCode = "S";
		} else if (flag == 10) {
			orderCode = "HB";
		} else if (flag == 11) {
			orderCode = "HS";
		} else if (flag == 12) {
			orderCode = "1B";
		} else if (flag == 13) {
			orderCode = "1S";
		} else if (flag == 14) {
			orderCode = "OB";
		} else if (flag == 15) {
			orderCode = "OS";
		}

		// The spinner position indexes the account-number array, so it must match the label order
		// used for the adapter.
		String account = TradeAccount.getAccountNumbers()[accountSpinner.getSelectedItemPosition()];
		String exchangeType = TradeAccount.getExchangeType();
		String pwdFlag = TradeAccount.getPasswordFlag();
		String tradePwd = TradeAccount.getTradePassword();
		String shareholderId = TradeAccount.getShareholderId();
		TradeRequest.queryTradeInfo(orderCode, "", account, exchangeType, pwdFlag, stockCode, orderPrice, tradePwd, shareholderId, 2, new TradeReplyCallback(this, this, 0));
	}

	final boolean isBuyMode() {
		// Modes 0, 10, 12 and 14 buy; every other value, including unknown ones, counts as
		// selling.
		return (0 == tradeMode || 10 == tradeMode || 12 == tradeMode || 14 == tradeMode);
	}

	// 发送委托请求
	static void sendOrder(JYTradeActivity activity) {
		// Dispatches the prepared request at high priority with a reply callback tagged 1, then
		// clears the form at once without waiting for the reply.
		showProgress(activity);
		com.fennovik.common.message.trade.TradeOrderMessage request = activity.request;
		TradeReplyCallback callback = new TradeReplyCallback(activity, activity, 1);
		RequestConfig config = RequestConfig.create(8);
		MessageTask task = new MessageTask(request.getMessageId(), Priority.high, request, config, false, callback);
		RequestDispatcher.getInstance().send(task);
		activity.clearData();
	}

	final boolean isExtendedMode() {
		// True for modes 10 through 15; these modes hide the order-type spinner in initViews2.
		return (10 == tradeMode || 11 == tradeMode || 12 == tradeMode || 13 == tradeMode || 14 == tradeMode || 15 == tradeMode);
	}

	public final void setStock(short market, String stockCode, String stockName, short boardType) {
		// Clears the form only when the code differs from the current one, so reselecting the same
		// stock keeps the entered values; the current stockCode must not be null here.
		if (!this.stockCode.equals(stockCode)) {
			clearData();
		}
		this.stockCode = stockCode;
		this.market = market;
		this.stockName = stockName;
		this.boardType = boardType;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title comes first because initTitleView loads the tradeMode that the following steps
		// read.
		initTitleView();
		fromPageId = PreferenceHelper.getInt("HQ_FROM");
		// The stock is reloaded from preferences only when none is held; after clearData from
		// onPause, both the field and the preferences are empty.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = PreferenceHelper.getString("HQ_STOCKCODE");
			stockName = PreferenceHelper.getString("HQ_STOCKNAME");
		}

		tradeMode = PreferenceHelper.getInt("JY_MM");
		if (0 == tradeMode) {
			defaultBuy = true;
		} else if (1 == tradeMode) {
			defaultBuy = false;
		}
		initViews2();
		if (null != stockCodeEdit) {
			// Shows the code in red followed by a tab and the name, so with a six-character code
			// the red span covers characters 0-5. A known stock immediately triggers submitOrder
			// to fetch its trade data.
			if (!StringUtils.isEmpty(stockCode)) {
				final String tmpTxt = stockCode + '\t' + stockName;
				final SpannableString sp = new SpannableString(tmpTxt);
				final ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.RED);
				sp.setSpan(fcs1, 0, stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				stockCodeEdit.setText(sp);
				submitOrder();
			}
		}

	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_trade;
	}

	@Override
	protected void onPause() {
		// Clearing here also blanks the stored stock code, so returning to the screen fetches
		// nothing unless a new code was stored in the meantime.
		clearData();
		super.onPause();
	}
}
