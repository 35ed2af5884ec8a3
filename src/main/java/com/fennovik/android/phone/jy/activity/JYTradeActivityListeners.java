package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.trade.TradeProtocol;
import com.fennovik.common.util.NumberUtils;
import com.fennovik.common.util.StringUtils;

/** 确认委托：发出委托单 */
class DtsqLimitListener implements DialogInterface.OnClickListener {
	final JYTradeActivity screen;

	DtsqLimitListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(DialogInterface dialog, int which) {
		JYTradeActivity.sendOrder(screen);
	}
}

/** 标题右键"意向单"：打开意向单查询 */
class DtcxQueryCallback implements View.OnClickListener {
	final JYTradeActivity screen;

	DtcxQueryCallback(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.navigateTo(1219, null, false);
	}
}

/** 买卖页应答：tag 0 为委托前查询（可买卖量、可用金额、五档行情），1 为委托结果 */
class DtsqThemeListener extends JYReply {
	final JYTradeActivity screen;
	final int tag;

	DtsqThemeListener(Activity activity, JYTradeActivity screen, int tag) {
		super(activity);
		this.screen = screen;
		this.tag = tag;
	}

	@Override
	protected void onReply(AProtocol p) {
		String[][] rows = ((TradeProtocol) p).resp_rows;
		String[] r = rows != null && rows.length > 0 ? rows[0] : new String[0];
		if (tag == 1) {
			screen.showAlertDialog("委托结果", "委托已提交，合同序号：" + col(r, 0), "确定", null, null, null);
			return;
		}
		// 可买数量、股份可用、可用金额、账户类别、最新价，后面买1-5、卖1-5价和量
		JYTradeActivity.showAvailable(screen, col(r, 0), col(r, 1), col(r, 2));
		if (!StringUtils.isEmpty(col(r, 3))) {
			JYTradeActivity.selectAccount(screen, col(r, 3));
		}
		if (r.length >= 25) {
			String last = col(r, 4);
			String[] prices = new String[10];
			String[] amounts = new String[10];
			int[] colors = new int[10];
			float base = NumberUtils.parseFloat(last);
			for (int i = 0; i < 10; i++) {
				prices[i] = col(r, 5 + i);
				amounts[i] = col(r, 15 + i);
				float v = NumberUtils.parseFloat(prices[i]);
				colors[i] = v == 0f || v == base ? 1 : v > base ? 2 : 0;
			}
			screen.showQuotes(prices, amounts, colors, last, last);
		}
	}

	static String col(String[] r, int i) {
		return i < r.length && r[i] != null ? r[i] : "";
	}
}

/** 换账户：已有股票时按新账户重查可买卖量 */
class AccountSelectedListener implements AdapterView.OnItemSelectedListener {
	final JYTradeActivity screen;
	int lastPosition = -1;

	AccountSelectedListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (lastPosition >= 0 && lastPosition != position && !StringUtils.isEmpty(screen.stockCode)) {
			screen.submitOrder();
		}
		lastPosition = position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/** 委托类型：限价委托时价格可输 */
class OrderTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final JYTradeActivity screen;

	OrderTypeSelectedListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (screen.priceEdit != null) {
			screen.priceEdit.setEnabled(position == 0);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}

/** 价格改动（非0、与上次不同）：按新价格重查可买卖量 */
class DtcxClickListener implements TextWatcher {
	final JYTradeActivity screen;

	DtcxClickListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String price = s.toString().trim();
		if (!StringUtils.isEmpty(screen.stockCode) && !price.equals(screen.lastPrice)
				&& NumberUtils.parseFloat(price) > 0f) {
			screen.submitOrder();
		}
	}
}

/** 价格框只收数字和小数点 */
class PriceKeyListener extends NumberKeyListener {
	final JYTradeActivity screen;

	PriceKeyListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	@Override
	protected char[] getAcceptedChars() {
		return "0123456789.".toCharArray();
	}

	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}

/** 价格框得到焦点时去掉占位的"0"，失去焦点时收起键盘 */
class PriceFocusListener implements View.OnFocusChangeListener {
	final JYTradeActivity screen;

	PriceFocusListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			screen.hideKeyboard(screen.priceEdit);
		} else if ("0".equals(screen.priceEdit.getText().toString().trim())) {
			screen.priceEdit.setText("");
		}
	}
}

/** 点五档里的价格：填入价格框 */
class QuotePriceClickListener implements View.OnClickListener {
	final JYTradeActivity screen;
	final int index;

	QuotePriceClickListener(JYTradeActivity screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	public void onClick(View v) {
		String price = screen.hqPrices[index];
		if (!StringUtils.isEmpty(price) && !price.equals("---")) {
			screen.priceEdit.setText(price);
		}
	}
}
