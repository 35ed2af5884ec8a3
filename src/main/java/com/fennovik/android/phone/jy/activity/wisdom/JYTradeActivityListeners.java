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
import com.fennovik.common.protocol.data.QuoteData;
import com.fennovik.common.protocol.trade.TradeCCData;
import com.fennovik.common.protocol.trade.TradeProtocol;

import custom.android.toast.MessageToast;

/** 股票输入框：输入满6位代码就换成该股票并查行情 */
class PriceInputWatcher implements TextWatcher {
	final JYTradeActivity screen;

	PriceInputWatcher(JYTradeActivity screen) {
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
			screen.requestMinute();
		}
	}
}

/** 点持仓：换成该股票（卖出时数量填可用股份） */
class ItemSelectListener implements AdapterView.OnItemClickListener {
	final JYTradeActivity screen;

	ItemSelectListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TradeCCData d = screen.dataCache;
		screen.setStock((short) 0, d.codes[position], d.names[position], (short) 0);
		screen.restoreStock();
		screen.requestMinute();
		if (!screen.isBuy) {
			screen.quantityInput.setText(d.directions[position]);
		}
	}
}

/** 价格加减、点五档价格、全部（可买卖量）、买入/卖出 */
class ButtonClickListener implements View.OnClickListener {
	final JYTradeActivity screen;

	ButtonClickListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jy_sell_price_minus_button || id == R.id.jy_sell_price_plus_button) {
			screen.priceInput.setText(JYTradeActivityListeners.step(screen.priceInput.getText().toString(),
					id == R.id.jy_sell_price_plus_button));
		} else if (id == R.id.jy_sell_clear_position_button) {
			screen.quantityInput.setText(screen.availableView.getText());
		} else if (id == R.id.jy_sell_button) {
			if (screen.validateOrder()) {
				screen.confirmOrder();
			}
		} else if (v instanceof TextView && id != R.id.jy_sell_stockinfo_editview) {
			String price = ((TextView) v).getText().toString();
			if (!price.equals("---")) {
				screen.priceInput.setText(price);
				screen.submitOrder();
			}
		}
	}
}

/** 买卖页的应答：持仓、行情、可买卖量、委托结果 */
class OrderCallback extends JYReply {
	final JYTradeActivity screen;

	OrderCallback(Activity activity, JYTradeActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		if (p instanceof QuoteData) {
			QuoteData q = (QuoteData) p;
			screen.stockName = q.name;
			screen.updateQuoteViews(q);
			screen.priceView.setText(q.basePrice);
			screen.minuteView.setData(q.minute, q.basePrice);
			if (screen.priceInput.getText().toString().equals("0.00")) {
				screen.fillPrice(q);
			}
			screen.submitOrder();
		} else if ("jy_cccx".equals(p.protocolName)) {
			screen.dataCache = new TradeCCData(((TradeProtocol) p).resp_rows);
			screen.ccAdapter.setData(screen.dataCache);
			screen.ccAdapter.notifyDataSetChanged();
		} else if ("jy_kmmsl".equals(p.protocolName)) {
			String[][] rows = ((TradeProtocol) p).resp_rows;
			screen.availableView.setText(rows != null && rows.length > 0 ? rows[0][0] : "0");
		} else {
			String[][] rows = ((TradeProtocol) p).resp_rows;
			String no = rows != null && rows.length > 0 ? rows[0][0] : "";
			screen.showAlertDialog("委托结果", "委托已提交，合同序号：" + no, "确定", null, null, null);
			screen.quantityInput.setText("");
			screen.queryPosition();
		}
	}
}

/** 切到分时图时查行情，切回持仓时查持仓 */
class FlipperCallback implements com.fennovik.android.phone.widget.FlingViewFlipper.OnFlipListener {
	final JYTradeActivity screen;

	FlipperCallback(Activity activity, JYTradeActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onFlip(int index) {
		if (index == 1) {
			screen.autoQuery();
		} else {
			screen.queryPosition();
		}
	}
}

/** 确认委托：发委托单 */
class OrderConfirmListener implements DialogInterface.OnClickListener {
	final JYTradeActivity screen;
	final String market;
	final String holder;
	final String direction;

	OrderConfirmListener(JYTradeActivity screen, String market, String holder, String direction) {
		this.screen = screen;
		this.market = market;
		this.holder = holder;
		this.direction = direction;
	}

	public void onClick(DialogInterface dialog, int which) {
		JYTradeActivity.showLoading(screen);
		TradeOrderMessage order = new TradeOrderMessage(direction, holder, market, screen.stockCode,
				screen.priceInput.getText().toString(), screen.quantityInput.getText().toString());
		RequestDispatcher.getInstance().send(new MessageTask(order.getMessageId(), Priority.high, order,
				RequestConfig.create(8), false, screen.orderListener));
	}
}

/** 取消委托 */
class OrderCancelListener implements DialogInterface.OnClickListener {
	final JYTradeActivity screen;

	OrderCancelListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		MessageToast.show(screen, "委托已取消");
	}
}

final class JYTradeActivityListeners {

	private JYTradeActivityListeners() {
	}

	/** 输入框开头的6位代码（没有时为null） */
	static String code(CharSequence text) {
		String s = text.toString().trim();
		return s.length() >= 6 && s.substring(0, 6).matches("\\d{6}") ? s.substring(0, 6) : null;
	}

	/** 价格加减0.01（不小于0） */
	static String step(String price, boolean up) {
		java.math.BigDecimal p;
		try {
			p = new java.math.BigDecimal(price.trim());
		} catch (RuntimeException e) {
			p = java.math.BigDecimal.ZERO;
		}
		p = p.add(new java.math.BigDecimal(up ? "0.01" : "-0.01"));
		return p.signum() < 0 ? "0.00" : p.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
	}
}
