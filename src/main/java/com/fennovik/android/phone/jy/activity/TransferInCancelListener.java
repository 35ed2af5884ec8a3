/*
 * Dialog cancel handler for JY_DKHDYH_YZZActivity; all of its behaviour comes from
 * DismissListener.
 */
package com.fennovik.android.phone.jy.activity;

class TransferInCancelListener extends DismissListener {
	TransferInCancelListener(JY_DKHDYH_YZZActivity screen) {
	}
}
