/*
 * Dismiss behavior for the fund transfer confirm dialog, inherited unchanged.
 */
package com.fennovik.android.phone.jy.activity;

class CancelTransferListener extends DismissListener {
	CancelTransferListener(JY_DKHDYH_ZJHZActivity screen) {
	}
}
