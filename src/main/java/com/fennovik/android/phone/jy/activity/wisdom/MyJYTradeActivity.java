/*
 * Drives a buy or sell order screen for one stock, with the side chosen by the stored "JY_MM"
 * preference. initViews wires the form, the five quote levels and a two-page flipper holding the
 * holdings list and a minute chart, then starts a holdings query. onResume runs loadStockFromPrefs
 * to restore the stock. setStock and onPause clear the form through resetForm. Quote data reaches
 * fillQuoteLevels and fillDefaultPrice, and validateInput, showConfirmDialog and submitOrder run
 * the order path. The request results come back through the callback and listener objects held in
 * fields.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennovik.android.phone.config.MarketConfig;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.keyboardelf.KDS_MarketIdManager;
import com.fennovik.android.phone.request.QuoteRequest;
import com.fennovik.android.phone.request.TradeRequest;
import com.fennovik.android.phone.storage.SharedPrefrence;
import com.fennovik.android.phone.utils.QuoteUtils;
import com.fennovik.android.phone.view.ColorTheme;
import com.fennovik.android.phone.view.JYMinuteView;
import com.fennovik.android.phone.viewadapter.JYTradeCCAdapter;
import com.fennovik.android.phone.widget.FlingViewFlipper;
import com.fennovik.android.phone.widget.FlipperControlPointer;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.protocol.StockKeyUtils;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.data.TradeQuote;
import com.fennovik.common.protocol.format.FormattedNumber;

import custom.android.widget.ToastHelper;

import java.lang.reflect.Array;
import java.util.Arrays;

public class MyJYTradeActivity extends JYBaseActivity {

	/**
	 * Sets the starting state before any view exists. queryPending and pendingReset start false,
	 * and lastPrice starts empty so that no default price counts as recorded yet.
	 */
	public MyJYTradeActivity() {
		pageId = 5401;
		queryPending = false;
		pendingReset = false;
		lastPrice = "";
	}

	// Fills the price field from the best bid/ask when it is still empty.
	static void fillDefaultPrice(MyJYTradeActivity activity, TradeQuote quote) {
		// Both "" and "0.00" count as an empty field, because resetForm writes "0.00". A price the
		// user typed is never overwritten.
		String price = activity.priceEdit.getText().toString();
		if (com.fennovik.common.util.StringUtils.isEmpty(price) || price.equals("0.00")) {
			// The argument order depends on the side. A buy passes the first upper (sell-side)
			// price before the first lower (buy-side) price, and a sell swaps them. The formatted
			// reference price and "0.00" follow in both cases.
			if (activity.isBuy) {
				activity.priceEdit.setText(QuoteUtils.getDefaultPrice(
						activity.upperLevelViews[0][0].getText().toString(),
						activity.lowerLevelViews[0][0].getText().toString(),
						new FormattedNumber(quote.referencePrice).toString(), "0.00"));
			} else {
				activity.priceEdit.setText(QuoteUtils.getDefaultPrice(
						activity.lowerLevelViews[0][0].getText().toString(),
						activity.upperLevelViews[0][0].getText().toString(),
						new FormattedNumber(quote.referencePrice).toString(), "0.00"));
			}
			// Records the trimmed price that was just filled, so the field can later be compared
			// with the last automatic value.
			activity.lastPrice = activity.priceEdit.getText().toString().trim();
		}
	}

	/**
	 * Turns off the shared auto-fill flag for every instance, since the field is static. It always
	 * returns false. Only resetForm sets the flag back to true.
	 */
	static boolean disableAutoFill() {
		autoFillPrice = false;
		return false;
	}

	/**
	 * The reply goes to tradeCallback. Account, password, session and branch are read from
	 * TradeAccount at call time, so the caller needs a logged-in account first.
	 */
	final synchronized void queryHoldings() {
		showLoading(this);
		TradeRequest.requestHoldings("Z", com.fennovik.common.trade.account.TradeAccount.getAccount(),
				com.fennovik.common.trade.account.TradeAccount.getPassword(),
				com.fennovik.common.trade.account.TradeAccount.getSession(),
				com.fennovik.common.trade.account.TradeAccount.getBranch(), "", tradeCallback,
				"jy_cccx", 3);
	}

	final synchronized void requestQuote() {
		showLoading(this);
		// Recomputes stockKey from the current market and type before each request, so a stock
		// changed through setStock is used without a separate refresh.
		stockKey = StockKeyUtils.getStockKey(marketId, stockType);
		QuoteRequest.requestQuote(tradeCallback, stockCode, stockKey);
	}

	final synchronized void submitOrder() {
		// Does nothing when no stock is chosen. An empty code is the "no stock" state that
		// resetForm leaves behind.
		if (!com.fennovik.common.util.StringUtils.isEmpty(stockCode)) {
			String price = priceEdit.getText().toString();
			// "0.00" is the form's placeholder, so it is sent as an empty price and not as a zero
			// price.
			if (price.equals("0.00")) {
				price = "";
			}
			// Cleared before the request goes out, so the reply reaches queryCallback with no
			// query pending.
			queryPending = false;
			// The holder code is picked by selectedIndex. loadStockFromPrefs sets that index, and
			// it must stay within the holder-code array.
			TradeRequest.requestTradable(QuoteUtils.getTradeFlag(tradeType), "",
					com.fennovik.common.trade.account.TradeAccount.getHolderCodes()[selectedIndex],
					com.fennovik.common.trade.account.TradeAccount.getAccount(),
					com.fennovik.common.trade.account.TradeAccount.getPassword(), stockCode, price,
					com.fennovik.common.trade.account.TradeAccount.getSession(),
					com.fennovik.common.trade.account.TradeAccount.getBranch(), 3, queryCallback);
		}
	}

	@Override
	protected final int getLayoutId() {
		return com.fennovik.android.phone.R.layout.jy_sell_portrait_fragment;
	}

	/**
	 * Copies ten levels from the quote. Index i goes to the lower (buy-side) views and index i + 5
	 * to the upper (sell-side) views. For example, i = 2 fills lower level 3 from entry 2 and
	 * upper level 3 from entry 7, so each quote array needs at least ten entries.
	 */
	protected final void fillQuoteLevels(TradeQuote tradequote) {
		int i = 0;
		do {
			if (i >= 5) {
				return;
			}
			lowerLevelViews[0][i]
					.setText(tradequote.getPrices()[i]);
			lowerLevelViews[1][i]
					.setText(tradequote.getVolumes()[i]);
			upperLevelViews[0][i].setText(
					tradequote.getPrices()[i + 5]);
			upperLevelViews[1][i].setText(
					tradequote.getVolumes()[i + 5]);
			int down = QuoteUtils.getColor(tradequote.getColorFlags()[i]);
			int up = QuoteUtils.getColor(tradequote.getColorFlags()[i + 5]);
			// A "---" placeholder is shown in black and does not take the quote color. Only the
			// price row is recolored, and the volume row keeps its color.
			if (lowerLevelViews[0][i].getText().equals("---")) {
				lowerLevelViews[0][i].setTextColor(Color.BLACK);
			} else {
				lowerLevelViews[0][i].setTextColor(down);
			}
			if (upperLevelViews[0][i].getText().equals("---")) {
				upperLevelViews[0][i].setTextColor(Color.BLACK);
			} else {
				upperLevelViews[0][i].setTextColor(up);
			}
			i++;
		} while (true);
	}

	public final void setStock(short market, String code, String name, short type) {
		// The form is reset whenever the code changes, including from the empty initial code. A
		// null code skips the reset. A repeat of the same code keeps the typed price and quantity.
		if ((stockCode != null) && (!stockCode.equals(code))) {
			resetForm();
		}
		stockCode = code;
		marketId = market;
		stockName = name;
		stockType = type;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		// Menu title index 1 is used for buy and 2 for sell. updateSortState uses the same index
		// mapping, so the two must change together.
		if (isBuy) {
			menuTitle = MarketConfig.getMenuTitle(1);
		} else {
			menuTitle = MarketConfig.getMenuTitle(2);
		}
		// Adds a space and a down-pointing triangle after the title on the toggle button.
		toggleButton.setText(menuTitle + " \u25bc");
		updateSortState();
		setTitleView(titleView);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// A stored value of 0 means buy and 1 means sell. Any other value leaves isBuy as it was,
		// which is false on a new instance. The side must be known before the labels and button
		// below are set.
		tradeType = SharedPrefrence.getInt("JY_MM");
		if (tradeType == 0)
			isBuy = true;
		else if (tradeType == 1)
			isBuy = false;
		stockInfoEdit = (EditText) findViewById(com.fennovik.android.phone.R.id.jy_sell_stockinfo_editview);
		stockInfoEdit.setOnClickListener(clickListener);
		// The stock field gets the text watcher, even though the field is named priceWatcher.
		stockInfoEdit.addTextChangedListener(priceWatcher);
		Button button = (Button) findViewById(com.fennovik.android.phone.R.id.jy_sell_price_minus_button);
		Button button2 = (Button) findViewById(com.fennovik.android.phone.R.id.jy_sell_price_plus_button);
		priceEdit = (EditText) findViewById(com.fennovik.android.phone.R.id.jy_sell_price_edittext);
		priceEdit.setOnFocusChangeListener(new FocusListener(this));
		button.setOnClickListener(clickListener);
		button2.setOnClickListener(clickListener);
		leftInfoView = (TextView) findViewById(com.fennovik.android.phone.R.id.jy_sell_price_textview);
		rightInfoView = (TextView) findViewById(com.fennovik.android.phone.R.id.jy_sell_amount_textview);
		leftInfoView.setTextColor(ColorTheme.upColor);
		rightInfoView.setTextColor(ColorTheme.downColor);
		quantityEdit = (EditText) findViewById(com.fennovik.android.phone.R.id.jy_sell_entrust_edittext);
		TextView availableLabel = (TextView) findViewById(com.fennovik.android.phone.R.id.jy_sell_xe_textview);
		availableView = (TextView) findViewById(com.fennovik.android.phone.R.id.jy_sell_xe_value);
		Button button3 = (Button) findViewById(com.fennovik.android.phone.R.id.jy_sell_button);
		button3.setOnClickListener(clickListener);
		// The hint, the label for the available amount, the button text and the button color all
		// follow the side, blue for buy and red for sell.
		if (isBuy) {
			quantityEdit.setHint(ResourceHelper
					.getString(com.fennovik.android.phone.R.string.trade_buy_entrust_hint));
			availableLabel.setText("可买量:");
			button3.setText("买入");
			button3.setBackgroundResource(com.fennovik.android.phone.R.drawable.bg_blue_button);
		} else {
			quantityEdit.setHint(ResourceHelper
					.getString(com.fennovik.android.phone.R.string.trade_sell_entrust_hint));
			availableLabel.setText("可卖量:");
			button3.setText("卖出");
			button3.setBackgroundResource(com.fennovik.android.phone.R.drawable.bg_red_button);
		}
		// Builds two 2 x 5 grids. Row 0 holds prices and row 1 holds volumes, and column 0 is
		// level 1. The upper grid takes the sell-side ids and the lower grid takes the buy-side
		// ids.
		int upperDims[] = { 2, 5 };
		upperLevelViews = (TextView[][]) Array.newInstance(TextView.class, upperDims);
		int lowerDims[] = { 2, 5 };
		lowerLevelViews = (TextView[][]) Array.newInstance(TextView.class, lowerDims);
		int sellPriceIds[] = { com.fennovik.android.phone.R.id.jy_sell_sell_price_1, com.fennovik.android.phone.R.id.jy_sell_sell_price_2, com.fennovik.android.phone.R.id.jy_sell_sell_price_3, com.fennovik.android.phone.R.id.jy_sell_sell_price_4,
				com.fennovik.android.phone.R.id.jy_sell_sell_price_5 };
		int sellQuantityIds[] = { com.fennovik.android.phone.R.id.jy_sell_sell_quantity_1, com.fennovik.android.phone.R.id.jy_sell_sell_quantity_2, com.fennovik.android.phone.R.id.jy_sell_sell_quantity_3, com.fennovik.android.phone.R.id.jy_sell_sell_quantity_4,
				com.fennovik.android.phone.R.id.jy_sell_sell_quantity_5 };
		int buyPriceIds[] = { com.fennovik.android.phone.R.id.jy_sell_buy_price_1, com.fennovik.android.phone.R.id.jy_sell_buy_price_2, com.fennovik.android.phone.R.id.jy_sell_buy_price_3, com.fennovik.android.phone.R.id.jy_sell_buy_price_4,
				com.fennovik.android.phone.R.id.jy_sell_buy_price_5 };
		int buyQuantityIds[] = { com.fennovik.android.phone.R.id.jy_sell_buy_quantity_1, com.fennovik.android.phone.R.id.jy_sell_buy_quantity_2, com.fennovik.android.phone.R.id.jy_sell_buy_quantity_3, com.fennovik.android.phone.R.id.jy_sell_buy_quantity_4,
				com.fennovik.android.phone.R.id.jy_sell_buy_quantity_5 };
		for (int i = 0; i < 5; i++) {
			upperLevelViews[0][i] = (TextView) findViewById(sellPriceIds[i]);
			upperLevelViews[1][i] = (TextView) findViewById(sellQuantityIds[i]);
			lowerLevelViews[0][i] = (TextView) findViewById(buyPriceIds[i]);
			lowerLevelViews[1][i] = (TextView) findViewById(buyQuantityIds[i]);
			// Only price cells respond to clicks, while volume cells do not.
			upperLevelViews[0][i].setOnClickListener(clickListener);
			lowerLevelViews[0][i].setOnClickListener(clickListener);
		}

		((Button) findViewById(com.fennovik.android.phone.R.id.jy_sell_clear_position_button)).setOnClickListener(clickListener);
		minuteView = new JYMinuteView(this);
		// Inflated with no parent. The flipper adds it below as its first child.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
				com.fennovik.android.phone.R.layout.jy_sell_holding_fragment, null);
		viewFlipper = (FlingViewFlipper) findViewById(com.fennovik.android.phone.R.id.sell_flipper);
		flipListener = new FlipListener(this, this, (byte) 0);
		viewFlipper.setOnFlipListener(flipListener);
		// Child 0 is the inflated layout and child 1 is the minute chart. resetForm and
		// refreshQuoteIfVisible depend on this order; the holdings show first.
		viewFlipper.addView(layout, 0);
		viewFlipper.addView(minuteView, 1);
		viewFlipper.setDisplayedChild(0);
		pointer = (FlipperControlPointer) findViewById(com.fennovik.android.phone.R.id.sell_flipper_control);
		pointer.bindFlipper(viewFlipper);
		listView = (ListView) findViewById(com.fennovik.android.phone.R.id.jy_sell_listview);
		adapter = new JYTradeCCAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		// Runs last, after the list adapter is attached, so the holdings reply has a list to fill.
		queryHoldings();
	}

	protected final void loadStockFromPrefs() {
		// The stored quote-screen keys are read only when no stock is set yet. resetForm writes
		// empty strings to the code and name keys, so the code stays empty unless something writes
		// them again.
		if (com.fennovik.common.util.StringUtils.isEmpty(stockCode)) {
			stockCode = SharedPrefrence.getString("HQ_STOCKCODE");
			stockName = SharedPrefrence.getString("HQ_STOCKNAME");
			marketId = (short) SharedPrefrence.getInt("HQ_MARKETID");
			stockType = (short) SharedPrefrence.getInt("HQ_STOCKTYPE");
		}
		if (!com.fennovik.common.util.StringUtils.isEmpty(stockCode)) {
			SpannableString spannablestring = new SpannableString((new StringBuilder(
					String.valueOf(stockCode))).append("\t").append(stockName)
					.toString());
			// Only the code is colored red (0xFFFF0000). For example, for code "600000" the span
			// is 0 to 6, and the name after the tab keeps the default color.
			spannablestring.setSpan(new ForegroundColorSpan(Color.RED), 0,
					stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			stockInfoEdit.setText(spannablestring);
			stockKey = StockKeyUtils.getStockKey(marketId, stockType);
			// The holder of the stock's market: its market id as the trade side's market code (a
			// holding's row then takes its own holder).
			selectedIndex = Math.max(0, Arrays.asList(com.fennovik.common.trade.account.TradeAccount.getExchangeTypes())
					.indexOf(KDS_MarketIdManager.getInstance(this).tradeMarketIdCorrect(stockCode, String.valueOf(marketId), "")));
		}
	}

	/**
	 * Returns the screen to its no-stock state. The price is set to "0.00", which
	 * fillDefaultPrice, validateInput and submitOrder all treat as empty. It also turns auto-fill
	 * back on for every instance.
	 */
	public final void resetForm() {
		int i;
		autoFillPrice = true;
		stockCode = "";
		SharedPrefrence.putString("HQ_STOCKCODE", "");
		SharedPrefrence.putString("HQ_STOCKNAME", "");
		quoteCache.clear();
		stockInfoEdit.setText("");
		priceEdit.setText("0.00");
		quantityEdit.setText("");
		leftInfoView.setText("");
		rightInfoView.setText("");
		availableView.setText("");
		i = 0;
		do {
			if (i >= 5) {
				// Once all five levels are cleared, a visible minute chart is swapped back to the
				// holdings page, and the pointer is bound again so its indicator follows.
				if (viewFlipper.getDisplayedChild() == 1) {
					viewFlipper.setDisplayedChild(0);
					if (pointer != null)
						pointer.bindFlipper(viewFlipper);
				}
				return;
			}
			// All four cells of each level are set to the placeholder and black, so no old quote
			// color is left.
			upperLevelViews[0][i].setText("---");
			upperLevelViews[1][i].setText("---");
			lowerLevelViews[0][i].setText("---");
			lowerLevelViews[1][i].setText("---");
			lowerLevelViews[0][i].setTextColor(Color.BLACK);
			lowerLevelViews[1][i].setTextColor(Color.BLACK);
			upperLevelViews[0][i].setTextColor(Color.BLACK);
			upperLevelViews[1][i].setTextColor(Color.BLACK);
			i++;
		} while (true);
	}

	@Override
	protected final void updateSortState() {
		// Only the entry matching the current side (1 for buy, 2 for sell) is copied from the
		// trade states into the menu states before they are applied.
		int menuStates[] = MarketConfig.getMenuStates();
		int tradeStates[] = MarketConfig.getTradeMenuStates();
		if (isBuy)
			menuStates[1] = tradeStates[1];
		else
			menuStates[2] = tradeStates[2];
		WatchlistConfig.getInstance().updateMenu(null, menuStates);
	}

	@Override
	protected void onPause() {
		// Every pause clears the stock, the form and the stored code and name. The screen then
		// does not restore a stock on return unless the stored keys are written again.
		resetForm();
		quoteCache.clear();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after the base resume, so the views from initViews exist when the stock text is
		// set.
		loadStockFromPrefs();
	}

	/**
	 * The checks run in a fixed order: stock, then price, then quantity. Only the first failure
	 * shows a message and focuses its field. The result is true only when all three pass.
	 */
	protected final boolean validateInput() {
		boolean flag = false;
		if (com.fennovik.common.util.StringUtils.isEmpty(stockCode))
			ToastHelper.show(this, ResourceHelper.getString(com.fennovik.android.phone.R.string.trade_not_stock));
		else if (com.fennovik.common.util.StringUtils.isEmpty(priceEdit.getText().toString())
				|| priceEdit.getText().toString().equals("0.00")) {
			ToastHelper.show(this, ResourceHelper.getString(com.fennovik.android.phone.R.string.trade_not_select_price));
			priceEdit.setFocusable(true);
		} else if (com.fennovik.common.util.StringUtils.isEmpty(quantityEdit.getText().toString())
				|| quantityEdit.getText().toString().equals("0")) {
			ToastHelper.show(this, ResourceHelper
					.getString(isBuy ? com.fennovik.android.phone.R.string.trade_not_buy_entrust
							: com.fennovik.android.phone.R.string.trade_not_sell_entrust));
			quantityEdit.setFocusable(true);
		} else {
			flag = true;
		}
		return flag;
	}

	protected final void showConfirmDialog() {
		// Holder code and exchange type are read at the same selectedIndex, so the two account
		// arrays must line up.
		String holderCode = com.fennovik.common.trade.account.TradeAccount.getHolderCodes()[selectedIndex];
		String exchangeType = com.fennovik.common.trade.account.TradeAccount.getExchangeTypes()[selectedIndex];
		String message, direction;
		if (isBuy) {
			UserStockManager.getInstance();
			// The buy and sell texts differ only in the quantity label. The price gets a currency
			// suffix and the quantity gets a share suffix.
			message = String
					.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n买入数量：%s\n您确认委托此单吗？",
							new Object[] { "限价委托", holderCode, stockCode, stockName,
									(new StringBuilder(String.valueOf(priceEdit
											.getText().toString()))).append(
											"元").toString(),
									(new StringBuilder(String.valueOf(
											quantityEdit.getText().toString()))
											.append("股").toString()) });
			// This direction code and the selected holder and exchange type go to ConfirmListener,
			// which acts on the confirmed order.
			direction = "B";
		} else {
			message = String
					.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n卖出数量：%s\n您确认委托此单吗？",
							new Object[] { "限价委托", holderCode, stockCode, stockName,
									(new StringBuilder(String.valueOf(priceEdit
											.getText().toString()))).append(
											"元").toString(),
									(new StringBuilder(String.valueOf(
											quantityEdit.getText().toString()))
											.append("股").toString()) });
			direction = "S";
		}
		SpannableString spannablestring;
		int j;
		// The extra note is appended only for a buy, when noteEnabled is set and a note exists. A
		// sell never shows it.
		if (noteEnabled && isBuy && extraNote != null) {
			spannablestring = new SpannableString((new StringBuilder(message))
					.append("\n\n\n").append(extraNote).toString());
			j = message.length();
			int i = "\n\n\n".length();
			// The red span covers only the note, after the three newlines. For example, if message
			// has 120 characters and the note has 10, the span runs from 123 to 133.
			spannablestring.setSpan(new ForegroundColorSpan(Color.RED), i + j, i
					+ message.length() + extraNote.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannablestring = new SpannableString(message);
		}
		showSpannableDialog("交易确认", spannablestring, "确认", "取消", new ConfirmListener(
				this, exchangeType, holderCode, direction), new CancelListener(this));
	}

	protected final void refreshQuoteIfVisible() {
		// A quote is requested only while the minute chart is on screen, auto-fill is on and a
		// stock is chosen. Otherwise the call does nothing.
		if ((viewFlipper.getDisplayedChild() == 1) && autoFillPrice
				&& !com.fennovik.common.util.StringUtils.isEmpty(stockCode)) {
			requestQuote();
		}
	}

	/**
	 * Static, so disableAutoFill and resetForm on any instance change it for all instances.
	 */
	static boolean autoFillPrice = true;

	/**
	 * Static side selector loaded from "JY_MM", with 0 for buy and 1 for sell. getTradeFlag turns
	 * it into the flag sent with submitOrder.
	 */
	private static int tradeType = 0;
	EditText stockInfoEdit;
	EditText priceEdit;
	EditText quantityEdit;
	TextView leftInfoView;
	TextView rightInfoView;
	TextView availableView;
	/**
	 * Sell-side quote cells, indexed [row][level], with row 0 for prices and row 1 for volumes.
	 */
	TextView[][] upperLevelViews;
	/**
	 * Buy-side quote cells, using the same [row][level] layout as the upper grid.
	 */
	TextView[][] lowerLevelViews;
	private FlipperControlPointer pointer;
	protected boolean queryPending;
	protected boolean pendingReset;
	/**
	 * An empty string means no stock is selected, and every action checks for it before sending a
	 * request.
	 */
	String stockCode = "";
	String stockName;
	private short marketId;
	private short stockType;
	JYTradeCCAdapter adapter;
	private ListView listView;
	int stockKey;
	String lastPrice;
	TradeCCData quoteHelper;
	String extraNote;
	JYMinuteView minuteView;
	FlingViewFlipper viewFlipper;
	private FlipListener flipListener;
	boolean isBuy = false;
	/**
	 * Index into TradeAccount's holder codes and exchange types, kept within range by the Math.max
	 * in loadStockFromPrefs.
	 */
	int selectedIndex = 0;
	boolean noteEnabled = false;
	/**
	 * Field initializers run before the constructor body, so these helpers get this while pageId
	 * and lastPrice are still unset.
	 */
	TradeCallback tradeCallback = new TradeCallback(this, this);
	Runnable refreshTask = new RefreshTask(this);
	private TextWatcher priceWatcher = new StockInfoWatcher(this);
	private AdapterView.OnItemClickListener itemClickListener = new HoldingItemClickListener(this);

	private View.OnClickListener clickListener = new TradeClickListener(this);
	private QueryCallback queryCallback = new QueryCallback(this, this);
}
