package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYReply;
import com.fennovik.common.message.task.MessageTask;
import com.fennovik.common.message.trade.TradeOrderMessage;
import com.fennovik.common.net.Priority;
import com.fennovik.common.net.config.RequestConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.data.TradeQuote;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;

import custom.android.widget.ToastHelper;

/** 价格框失去焦点：按新价格查可买卖量 */
class FocusListener implements View.OnFocusChangeListener {
	final MyJYTradeActivity screen;

	FocusListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		String price = screen.priceEdit.getText().toString().trim();
		if (!hasFocus && !price.equals(screen.lastPrice)) {
			screen.lastPrice = price;
			screen.submitOrder();
		}
	}
}

/** 切到分时图时查行情，切回持仓时查持仓 */
class FlipListener implements com.fennovik.android.phone.widget.FlingViewFlipper.OnFlipListener {
	final MyJYTradeActivity screen;

	FlipListener(Activity activity, MyJYTradeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onFlip(int index) {
		if (index == 1) {
			screen.refreshQuoteIfVisible();
		} else {
			screen.queryHoldings();
		}
	}
}

/** 刷新分时图上的行情 */
class RefreshTask implements Runnable {
	final MyJYTradeActivity screen;

	RefreshTask(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void run() {
		screen.refreshQuoteIfVisible();
	}
}

/** 股票输入框：输入满6位代码就换成该股票并查行情 */
class StockInfoWatcher implements TextWatcher {
	final MyJYTradeActivity screen;

	StockInfoWatcher(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String code = JYTradeActivityListeners.code(s);
		if (code != null && !code.equals(screen.stockCode)) {
			screen.stockCode = code;
			screen.requestQuote();
		}
	}
}

/** 点持仓：换成该股票（卖出时数量填可用股份） */
class HoldingItemClickListener implements AdapterView.OnItemClickListener {
	final MyJYTradeActivity screen;

	HoldingItemClickListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TradeCCData d = screen.quoteHelper;
		screen.setStock((short) 0, d.codes[position], d.names[position], (short) 0);
		screen.loadStockFromPrefs();
		screen.requestQuote();
		if (!screen.isBuy) {
			screen.quantityEdit.setText(d.directions[position]);
		}
	}
}

/** 价格加减、点五档价格、全部（可买卖量）、买入/卖出 */
class TradeClickListener implements View.OnClickListener {
	final MyJYTradeActivity screen;

	TradeClickListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jy_sell_price_minus_button || id == R.id.jy_sell_price_plus_button) {
			MyJYTradeActivity.disableAutoFill();
			screen.priceEdit.setText(JYTradeActivityListeners.step(screen.priceEdit.getText().toString(),
					id == R.id.jy_sell_price_plus_button));
		} else if (id == R.id.jy_sell_clear_position_button) {
			screen.quantityEdit.setText(screen.availableView.getText());
		} else if (id == R.id.jy_sell_button) {
			if (screen.validateInput()) {
				screen.showConfirmDialog();
			}
		} else if (v instanceof TextView && id != R.id.jy_sell_stockinfo_editview) {
			String price = ((TextView) v).getText().toString();
			if (!price.equals("---")) {
				screen.priceEdit.setText(price);
				screen.lastPrice = price;
				screen.submitOrder();
			}
		}
	}
}

/** 可买卖量应答 */
class QueryCallback extends JYReply {
	final MyJYTradeActivity screen;

	QueryCallback(Activity activity, MyJYTradeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = ((TradeProtocol) p).resp_rows;
		screen.availableView.setText(rows != null && rows.length > 0 ? rows[0][0] : "0");
	}
}

/** 确认委托：发委托单 */
class ConfirmListener implements DialogInterface.OnClickListener {
	final MyJYTradeActivity screen;
	final String market;
	final String holder;
	final String direction;

	ConfirmListener(MyJYTradeActivity screen, String market, String holder, String direction) {
		this.screen = screen;
		this.market = market;
		this.holder = holder;
		this.direction = direction;
	}

	public void onClick(DialogInterface dialog, int which) {
		MyJYTradeActivity.showLoading(screen);
		TradeOrderMessage order = new TradeOrderMessage(direction, holder, market, screen.stockCode,
				screen.priceEdit.getText().toString(), screen.quantityEdit.getText().toString());
		RequestDispatcher.getInstance().send(new MessageTask(order.getMessageId(), Priority.high, order,
				RequestConfig.create(8), false, screen.tradeCallback));
	}
}

/** 取消委托 */
class CancelListener implements DialogInterface.OnClickListener {
	final MyJYTradeActivity screen;

	CancelListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		ToastHelper.show(screen, "委托已取消");
	}
}

final class MyJYTradeActivityListeners {

	private MyJYTradeActivityListeners() {
	}

	/** 买卖页的应答：持仓、行情、委托结果 */
	static void onTradeData(MyJYTradeActivity screen, AProtocol p) {
		if (p instanceof TradeQuote) {
			TradeQuote q = (TradeQuote) p;
			screen.quoteCache.put(screen.stockCode, q);
			screen.stockName = q.name;
			screen.fillQuoteLevels(q);
			screen.minuteView.setData(q.minute, q.referencePrice);
			if (MyJYTradeActivity.autoFillPrice) {
				MyJYTradeActivity.fillDefaultPrice(screen, q);
			}
			screen.submitOrder();
		} else if ("jy_cccx".equals(p.protocolName)) {
			screen.quoteHelper = new TradeCCData(((TradeProtocol) p).resp_rows);
			screen.adapter.setData(screen.quoteHelper);
			screen.adapter.notifyDataSetChanged();
		} else if ("jy_wt".equals(p.protocolName)) {
			String[][] rows = ((TradeProtocol) p).resp_rows;
			String no = rows != null && rows.length > 0 ? rows[0][0] : "";
			screen.showAlertDialog("委托结果", "委托已提交，合同序号：" + no, "确定", null, null, null);
			screen.quantityEdit.setText("");
			screen.queryHoldings();
		}
	}
}
