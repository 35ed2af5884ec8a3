/*
 * Dismiss behavior for the bank-to-securities confirm dialog, inherited unchanged.
 */
package com.fennovik.android.phone.jy.activity;

class CancelClickListener extends DismissListener {
	CancelClickListener(JYYZZActivity screen) {
	}
}
