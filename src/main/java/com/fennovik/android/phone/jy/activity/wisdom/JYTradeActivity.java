/*
 * Order entry screen for buying or selling one stock. `initViews` reads the mode from the "JY_MM"
 * preference (0 buy, 1 sell) and sets labels, colours and the five-level price book to match. It
 * also puts a holdings list (child 0) and a minute chart (child 1) into a flipper and starts a
 * positions query. The stock comes from `setStock` or, on resume, from the "HQ_" preference keys,
 * and `onPause` wipes it through `clearStock`. An order passes through `validateOrder` and
 * `confirmOrder`, and the dialog's `OrderConfirmListener` takes it from there; `submitOrder` sends
 * the limit entrust with the holder code at `selectedIndex`.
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

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.MenuConfig;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.android.phone.request.MinuteHttp;
import com.fennovik.android.phone.request.TradeHttp;
import com.fennovik.android.phone.utils.PriceUtils;
import com.fennovik.android.phone.view.JYMinuteView;
import com.fennovik.android.phone.viewadapter.JYTradeCCAdapter;
import com.fennovik.android.phone.widget.FlingViewFlipper;
import com.fennovik.android.phone.widget.FlipperControlPointer;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stock.UserStockManager;
import com.fennovik.common.protocol.StockCodeUtil;
import com.fennovik.common.protocol.data.QuoteData;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.format.DecimalValue;
import com.fennovik.common.trade.session.AccountInfo;
import com.fennovik.common.util.StringUtils;

import custom.android.toast.MessageToast;

public class JYTradeActivity extends JYBaseActivity
{
	/**
	 * Static, so it is shared by every instance; `clearStock` sets it back to true and `autoQuery`
	 * requires it.
	 */
	static boolean canQuery = true;
	/**
	 * Static; `initViews` overwrites it from "JY_MM", and `submitOrder` sets it to 0.
	 */
	private static int lastMode = 0;
	
	private ListView   holdingList;
	private FlipperControlPointer  pointer;
	
	/**
	 * Indexed [row][level]: row 0 holds prices, row 1 holds volumes, and levels 0 to 4 are price
	 * levels one to five.
	 */
	TextView[][]       sellViews;
	TextView[][]       buyViews;
	
	private short      stockType;
	private short      marketId;
	String   stockName;
	/**
	 * Starts as "" rather than null, so the first `setStock` call with a non-empty code runs
	 * `clearStock`, which touches views and therefore needs `initViews` to have run.
	 */
	String  stockCode = "";
	int     stockKind;
	boolean             isBuy = false;
	private EditText    stockInfoInput;
	EditText           priceInput;
	TextView           priceView;
	EditText           quantityInput;
	TextView            amountView;
	TextView            availableView;
	JYMinuteView      minuteView;
	FlingViewFlipper   viewFlipper;
	private FlipperCallback  flipperCallback;
	TradeCCData        dataCache;
    JYTradeCCAdapter   ccAdapter;
	/**
	 * Index into both `getHolderCodes()` and `getMarketCodes()`; it must be inside both arrays.
	 */
	int                selectedIndex = 0;
    private TextWatcher      priceWatcher    = new PriceInputWatcher(this);
	private AdapterView.OnItemClickListener itemListener = new ItemSelectListener(this);
	private View.OnClickListener  clickListener5  = new ButtonClickListener(this);
	/**
	 * Shared by the positions query and the minute request; `submitOrder` builds its own
	 * `OrderCallback` instead.
	 */
	OrderCallback     orderListener = new OrderCallback(this, this);
	
	public JYTradeActivity() {
		pageId = 5401;
	}

	// Sets the price input from the quote, ordered by the trade direction
	void fillPrice(QuoteData data) {
		// Reads the level-1 cells, so `updateQuoteViews` must have filled them. For a buy the best
		// sell price is passed first, then the best buy price; a sell reverses the two. Both put
		// the base price and "0.00" last.
		if (isBuy) {
			priceInput.setText(PriceUtils.pickPrice(sellViews[0][0].getText().toString(),
					buyViews[0][0].getText().toString(), new DecimalValue(data.basePrice).toString(), "0.00"));
		} else {
			priceInput.setText(PriceUtils.pickPrice(buyViews[0][0].getText().toString(),
					sellViews[0][0].getText().toString(), new DecimalValue(data.basePrice).toString(), "0.00"));
		}
	}
	
	final synchronized void queryPosition() {
		showLoading(this);
		TradeHttp.requestPositions(
				"Z", 
				AccountInfo.getAccountId(), 
				AccountInfo.getAccountType(), 
				AccountInfo.getBranchId(), 
				AccountInfo.getPassword(), 
				"", 
				orderListener, 
				"jy_cccx", 
				4
			);
	}

	final synchronized void requestMinute() {
		showLoading(this);
		
		// Recomputed from `marketId` and `stockType` just before the request, so a kind left over
		// from an earlier stock is not sent.
		stockKind = StockCodeUtil.getKind(marketId, stockType);
		MinuteHttp.request(
				orderListener, 
				stockCode, 
				stockKind
			);
	}
	
	final synchronized void submitOrder() {
		showLoading(this);
		String price = priceInput.getText().toString();
		
		// "0.00" is the placeholder that `clearStock` writes, so it goes out as an empty price.
		if (price.equals("0.00")) {
			price = "";
		}
		
		lastMode = 0;
		
		// The holder code is taken at `selectedIndex`; the price type comes from
		// `PriceUtils.getPriceType(0)`.
		TradeHttp.requestEntrust(
				PriceUtils.getPriceType(0),
				"",
				AccountInfo.getHolderCodes()[selectedIndex],
				AccountInfo.getAccountId(),
				AccountInfo.getAccountType(),
				stockCode,
				price,
				AccountInfo.getBranchId(),
				AccountInfo.getPassword(),
				2,
				new OrderCallback(this, this)
			);
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_sell_portrait_fragment;
	}

	/**
	 * The quote arrays hold buy levels at indexes 0 to 4 and sell levels at 5 to 9; for i=2, the
	 * third buy level reads [2] and the third sell level reads [7]. A price cell showing "---"
	 * stays black, and every other price cell takes the colour of its flag.
	 */
	protected final void updateQuoteViews(QuoteData data)
	{
		for (int i = 0; i < 5; i++)
		{
			buyViews[0][i].setText(data.getPrices()[i]);
			buyViews[1][i].setText(data.getVolumes()[i]);
			sellViews[0][i].setText(data.getPrices()[i+5]);
			sellViews[1][i].setText(data.getVolumes()[i+5]);

			int buyColor  = PriceUtils.getColor(data.getFlags()[i]);
			int sellColor = PriceUtils.getColor(data.getFlags()[i+5]);

			if (buyViews[0][i].getText().equals("---")) {
				buyViews[0][i].setTextColor(Color.BLACK);
			} else {
				buyViews[0][i].setTextColor(buyColor);
			}
			
			if (sellViews[0][i].getText().equals("---")) {
				sellViews[0][i].setTextColor(Color.BLACK);
			} else {
				sellViews[0][i].setTextColor(sellColor);
			}
		}
	}

	public final void setStock(short marketId, String stockCode, String stockName, short stockType)
	{
		// Clears the screen only when the code actually changes. With "600000" shown, `setStock`
		// for "000001` clears the old quotes first, while a repeat of "600000" keeps them.
		if (this.stockCode != null && !this.stockCode.equals(stockCode)) {
			clearStock();
		}
		
		this.stockCode = stockCode;
		this.marketId  = marketId;
		this.stockName  = stockName;
		this.stockType = stockType;
	}

    @Override
	protected final void initTitleView() {
    	super.initTitleView();
    	
    	// Buy uses menu entry 1 and sell uses entry 2, the same slots that `updateSortState`
    	// resets.
    	if (isBuy) {
    		final int PERMISSION_SY_SSJYWTKZ = 1;
    		menuTitle = MenuConfig.getTitle(PERMISSION_SY_SSJYWTKZ);
    	} else {
    		final int PERMISSION_FSJYWTKZ     = 2;
    		menuTitle = MenuConfig.getTitle(PERMISSION_FSJYWTKZ);
    	}
    	
		toggleButton.setText(menuTitle + " ▼");
		updateSortState();
		setTitleView(titleView);
	}

    @Override
	protected final void initViews() {
		super.initViews();

		// Values other than 0 or 1 leave `isBuy` unchanged, and a fresh instance starts with
		// false, which is sell.
		lastMode = PreferenceHelper.getInt("JY_MM");

		if (lastMode == 0) {
			isBuy = true;
		} else if (lastMode == 1) {
			isBuy = false;
		}
		
		stockInfoInput = (EditText)findViewById(R.id.jy_sell_stockinfo_editview);
		stockInfoInput.setOnClickListener(clickListener5);
		// `priceWatcher` listens to the stock info field, not the price field.
		stockInfoInput.addTextChangedListener(priceWatcher);
		
		Button priceMinusBtn  = (Button)findViewById(R.id.jy_sell_price_minus_button);
		Button pricePlusBtn   = (Button)findViewById(R.id.jy_sell_price_plus_button);
		priceInput     = (EditText)findViewById(R.id.jy_sell_price_edittext);
		priceMinusBtn.setOnClickListener(clickListener5);
		pricePlusBtn.setOnClickListener(clickListener5);

		amountView     = (TextView)findViewById(R.id.jy_sell_amount_textview);
		priceView      = (TextView)findViewById(R.id.jy_sell_price_textview);
		
		quantityInput  = (EditText)findViewById(R.id.jy_sell_entrust_edittext);
		TextView xetv1 = (TextView)findViewById(R.id.jy_sell_xe_textview);
		availableView  = (TextView)findViewById(R.id.jy_sell_xe_value);
		Button sellBtn = (Button)findViewById(R.id.jy_sell_button);
		sellBtn.setOnClickListener(clickListener5);

		if (isBuy) {
			quantityInput.setHint(ResourceHelper.getString(R.string.trade_buy_entrust_hint));
			xetv1.setText("可买量:");
			sellBtn.setText("买入");
			sellBtn.setBackgroundResource(R.drawable.bg_blue_button);
		} else {
			quantityInput.setHint(ResourceHelper.getString(R.string.trade_sell_entrust_hint));
			xetv1.setText("可卖量:");
			sellBtn.setText("卖出");
			sellBtn.setBackgroundResource(R.drawable.bg_red_button);
		}
		
		// The four parallel id arrays map level i to its views; only the price cells (row 0) get
		// the click listener.
		sellViews = new TextView[2][5];
		buyViews  = new TextView[2][5];
		int[] buyIds   = new int[5];
		int[] sellIds  = new int[5];
		int[] buyIds2  = new int[5];
		int[] sellIds2 = new int[5];

		sellIds[0]  = R.id.jy_sell_sell_price_1;
		sellIds[1]  = R.id.jy_sell_sell_price_2;
		sellIds[2]  = R.id.jy_sell_sell_price_3;
		sellIds[3]  = R.id.jy_sell_sell_price_4;
		sellIds[4]  = R.id.jy_sell_sell_price_5;
		
		sellIds2[0] = R.id.jy_sell_sell_quantity_1;
		sellIds2[1] = R.id.jy_sell_sell_quantity_2;
		sellIds2[2] = R.id.jy_sell_sell_quantity_3;
		sellIds2[3] = R.id.jy_sell_sell_quantity_4;
		sellIds2[4] = R.id.jy_sell_sell_quantity_5;
		
		buyIds[0]   = R.id.jy_sell_buy_price_1;
		buyIds[1]   = R.id.jy_sell_buy_price_2;
		buyIds[2]   = R.id.jy_sell_buy_price_3;
		buyIds[3]   = R.id.jy_sell_buy_price_4;
		buyIds[4]   = R.id.jy_sell_buy_price_5;
		
		buyIds2[0]  = R.id.jy_sell_buy_quantity_1;
		buyIds2[1]  = R.id.jy_sell_buy_quantity_2;
		buyIds2[2]  = R.id.jy_sell_buy_quantity_3;
		buyIds2[3]  = R.id.jy_sell_buy_quantity_4;
		buyIds2[4]  = R.id.jy_sell_buy_quantity_5;

		for (int i = 0; i < 5; i++) {
			sellViews[0][i] = (TextView)findViewById(sellIds[i]);
			sellViews[1][i] = (TextView)findViewById(sellIds2[i]);
			buyViews[0][i]  = (TextView)findViewById(buyIds[i]);
			buyViews[1][i]  = (TextView)findViewById(buyIds2[i]);
			sellViews[0][i].setOnClickListener(clickListener5);
			buyViews[0][i].setOnClickListener(clickListener5);
		}

		final Button clearButton = (Button)findViewById(R.id.jy_sell_clear_position_button);
		clearButton.setOnClickListener(clickListener5);
		
		minuteView  = new JYMinuteView(this);
		// Inflated with a null root and added as child 0, with the minute view as child 1;
		// `clearStock` and `autoQuery` rely on those indexes. The pointer is attached only after
		// both children are in place.
		LinearLayout listLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.jy_sell_holding_fragment, null);
		viewFlipper = (FlingViewFlipper)findViewById(R.id.sell_flipper);
		flipperCallback = new FlipperCallback(this, this, (byte) 0);
		viewFlipper.setFlipCallback(flipperCallback);
		viewFlipper.addView(listLayout, 0);
		viewFlipper.addView(minuteView, 1);
		pointer = (FlipperControlPointer)findViewById(R.id.sell_flipper_control);
		pointer.attach(viewFlipper);

		holdingList = (ListView)findViewById(R.id.jy_sell_listview);
		ccAdapter = new JYTradeCCAdapter(this);
		holdingList.setAdapter(ccAdapter);
		holdingList.setOnItemClickListener(itemListener);
		// Runs each time `initViews` runs, so the holdings are requested on every build of the
		// screen.
		queryPosition();
	}

	protected final void restoreStock() {
		// Falls back to the "HQ_" preference keys only when no code is set; market and type come
		// from `PreferenceHelper.bundle`.
		if (StringUtils.isEmpty(stockCode)) {
			stockCode = PreferenceHelper.getString("HQ_STOCKCODE");
			stockName = PreferenceHelper.getString("HQ_STOCKNAME");
			marketId  = PreferenceHelper.bundle.getShort("HQ_MARKETID");
			stockType = PreferenceHelper.bundle.getShort("HQ_STOCKTYPE");
		}
		
		if (!StringUtils.isEmpty(stockCode)) {
			String content = stockCode + "\t" + stockName;
			SpannableString value = new SpannableString(content);
			// The span covers only the code characters: "600000\tName" is red from 0 to 6.
			value.setSpan(new ForegroundColorSpan(Color.RED), 0, stockCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			stockInfoInput.setText(value);
		}

		// Runs even when no stock was found, so `stockKind` always follows the current `marketId`
		// and `stockType`.
		stockKind = StockCodeUtil.getKind(marketId, stockType);
	}

	/**
	 * Empties the "HQ_" keys as well, so after this a later `restoreStock` can only recover a
	 * stock if those keys are written again.
	 */
	public final void clearStock() {
		canQuery = true;
		PreferenceHelper.putString("HQ_STOCKCODE", "");
		PreferenceHelper.putString("HQ_STOCKNAME", "");
		stockCode = "";
		stockInfoInput.setText("");
		priceInput.setText("0.00");
		quantityInput.setText("");
		amountView.setText("");
		priceView.setText("");
		availableView.setText("");

		for (int i = 0; i < 5; i++) {
			sellViews[0][i].setText("---");
			sellViews[1][i].setText("---");
			buyViews[0][i].setText("---");
			buyViews[1][i].setText("---");

			buyViews[0][i].setTextColor(Color.BLACK);
			buyViews[1][i].setTextColor(Color.BLACK);
			sellViews[0][i].setTextColor(Color.BLACK);
			sellViews[1][i].setTextColor(Color.BLACK);
		}
		// When the minute chart is showing, it flips back to the holdings list and attaches the
		// pointer again so the indicator follows the flipper.
		if (viewFlipper.getDisplayedChild() == 1) {
			viewFlipper.setDisplayedChild(0);
			if (pointer != null) {
				pointer.attach(viewFlipper);
			}
		}
	}

    @Override
	protected final void updateSortState() {
		int[] orders = MenuConfig.getOrders();
		int[] defaultOrders = MenuConfig.getDefaultOrders();

		if (isBuy) {
			orders[1] = defaultOrders[1];
		} else {
			orders[2] = defaultOrders[2];
		}
		
		WatchlistConfig.getInstance().update(null, orders);
	}

	@Override
	protected void onPause() {
		// The stock is cleared before the base pause cancels toasts and dismisses loading.
		clearStock();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		// Super already ran `initData`, `initTitleView` and `updateSortState`; `restoreStock` runs
		// after them.
		super.onResume();
		restoreStock();
	}

	/**
	 * Checks the stock, then the price, then the quantity, and the first failure shows its toast
	 * and returns false. The price must not be empty or "0.00", and the quantity must not be empty
	 * or "0". The check compares exact strings, so "0.0" or "00" gets through.
	 */
	protected final boolean validateOrder() {
		boolean output = false;
		
		if (StringUtils.isEmpty(stockCode)) {
			output = false;
			MessageToast.show(this, ResourceHelper.getString(R.string.trade_not_stock));
		} else if (StringUtils.isEmpty(priceInput.getText().toString()) || priceInput.getText().toString().equals("0.00")) {
			output = false;
			MessageToast.show(this, ResourceHelper.getString(R.string.trade_not_select_price));
			priceInput.setFocusable(true);
		} else if (StringUtils.isEmpty(quantityInput.getText().toString()) || quantityInput.getText().toString().equals("0")) {
			output = false;
			
			if (isBuy) {
				MessageToast.show(this, ResourceHelper.getString(R.string.trade_not_buy_entrust));
			} else {
				MessageToast.show(this, ResourceHelper.getString(R.string.trade_not_sell_entrust));
			}

			quantityInput.setFocusable(true);
		} else {
			output = true;
		}

		return output;
	}
	
	protected final void confirmOrder() {
		// The holder code and the market code are read at the same `selectedIndex`.
		String exchange = AccountInfo.getHolderCodes()[selectedIndex];
		String account  = AccountInfo.getMarketCodes()[selectedIndex];
		String message;
		String optionStr;

		if (isBuy) {
    		UserStockManager manager = UserStockManager.getInstance();
    		// On a buy the stock is added to the user's stock list before the dialog appears, so
    		// it stays there even if the order is cancelled.
    		if (!manager.contains(stockCode)) {
    			manager.add(stockCode);
    		}

			optionStr  = "B";
    		
			message  = String.format(
					"委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n买入数量：%s\n您确认委托此单吗？",
					"限价委托",
					exchange,
					stockCode,
					stockName,
					priceInput.getText().toString() + "元",
					quantityInput.getText().toString() + "股"
				);
		} else {
			optionStr  = "S";

			message  = String.format(
					"委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s\n委托价格：%s\n卖出数量：%s\n您确认委托此单吗？",
					"限价委托",
					exchange,
					stockCode,
					stockName,
					priceInput.getText().toString() + "元",
					quantityInput.getText().toString() + "股"
				);
		}

		showAlertDialog(
				"交易确认",
				message,
				"确认",
				"取消",
				new OrderConfirmListener(this, account, exchange, optionStr),
				new OrderCancelListener(this)
			);
	}
	
	protected final void autoQuery() {
		// Asks for minute data only while the chart (child 1) is displayed, `canQuery` is true and
		// a stock is set.
		if (viewFlipper.getDisplayedChild() == 1 && canQuery) {
			if (!StringUtils.isEmpty(stockCode)) {
				requestMinute();
			}
		}
	}
}
