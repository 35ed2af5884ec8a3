/*
 * Dismiss behavior for the securities-to-bank confirm dialog, inherited unchanged.
 */
package com.fennovik.android.phone.jy.activity;

class CancelBankTransferListener extends DismissListener {
	CancelBankTransferListener(JY_DKHDYH_ZZYActivity screen) {
	}
}
