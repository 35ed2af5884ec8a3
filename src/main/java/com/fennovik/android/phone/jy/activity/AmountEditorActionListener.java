/*
 * Gives the amount field's editor action the same behavior as the transfer button.
 */
package com.fennovik.android.phone.jy.activity;

class AmountEditorActionListener extends TransferButtonClickListener {
	AmountEditorActionListener(JYYZZActivity screen) {
		super(screen);
	}
}
