/*
 * Builds five label-value lines joined by newlines. When hasData is false the text is cleared, and
 * a null value shows as "null".
 */
package com.fennovik.android.phone.view;

import android.content.Context;
import android.widget.TextView;

/** 资产一览：资金余额、可用资金、市值、总资产、盈亏各一行 */
public class QuoteView extends TextView {

	public QuoteView(Context context) {
		super(context);
	}

	public void setData(boolean hasData, String balance, String available, String marketValue, String total,
			String profit) {
		setText(hasData ? "资金余额 " + balance + "\n可用资金 " + available + "\n市值 " + marketValue + "\n总资产 " + total
				+ "\n盈亏 " + profit : "");
	}
}
