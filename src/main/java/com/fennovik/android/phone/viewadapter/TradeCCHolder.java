/*
 * Groups the text views of one holdings row on the buy/sell page so a row can be refilled.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/** 买卖页持仓行 */
class TradeCCHolder {
	TextView nameView;
	TextView codeView;
	TextView quantityView;
	TextView costView;
	TextView directionView;
	TextView statusView;
	TextView priceView;
	TextView lastPriceView;
}
