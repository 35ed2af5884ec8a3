/*
 * Handles clicks on the JYTradeActivity order form.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/** 价格加减、点五档价格、全部（可买卖量）、买入/卖出 */
class ButtonClickListener implements View.OnClickListener {
	final JYTradeActivity screen;

	ButtonClickListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		int id = v.getId();
		// Minus and plus move the price by 0.01 through step.
		if (id == R.id.jy_sell_price_minus_button || id == R.id.jy_sell_price_plus_button) {
			screen.priceInput.setText(JYTradeActivityListeners.step(screen.priceInput.getText().toString(),
					id == R.id.jy_sell_price_plus_button));
		} else if (id == R.id.jy_sell_clear_position_button) {
			// Copies the shown available quantity straight into the quantity box.
			screen.quantityInput.setText(screen.availableView.getText());
		} else if (id == R.id.jy_sell_button) {
			// The confirm step runs only when validateOrder passes.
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
