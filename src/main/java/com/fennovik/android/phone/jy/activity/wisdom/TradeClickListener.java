/*
 * Handles clicks on the MyJYTradeActivity order form.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/** 价格加减、点五档价格、全部（可买卖量）、买入/卖出 */
class TradeClickListener implements View.OnClickListener {
	final MyJYTradeActivity screen;

	TradeClickListener(MyJYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.jy_sell_price_minus_button || id == R.id.jy_sell_price_plus_button) {
			// Stepping the price calls disableAutoFill first and then moves the price by 0.01
			// through step.
			MyJYTradeActivity.disableAutoFill();
			screen.priceEdit.setText(JYTradeActivityListeners.step(screen.priceEdit.getText().toString(),
					id == R.id.jy_sell_price_plus_button));
		} else if (id == R.id.jy_sell_clear_position_button) {
			screen.quantityEdit.setText(screen.availableView.getText());
		} else if (id == R.id.jy_sell_button) {
			// The confirm dialog opens only when validateInput passes.
			if (screen.validateInput()) {
				screen.showConfirmDialog();
			}
		} else if (v instanceof TextView && id != R.id.jy_sell_stockinfo_editview) {
			String price = ((TextView) v).getText().toString();
			if (!price.equals("---")) {
				screen.priceEdit.setText(price);
				// lastPrice is set along with the price, so FocusListener does not repeat
				// submitOrder for it when the box loses focus.
				screen.lastPrice = price;
				screen.submitOrder();
			}
		}
	}
}
