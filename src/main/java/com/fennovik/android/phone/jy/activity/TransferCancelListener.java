/*
 * Dialog cancel handler for JYZZYActivity; all of its behaviour comes from DismissListener.
 */
package com.fennovik.android.phone.jy.activity;

class TransferCancelListener extends DismissListener {
	TransferCancelListener(JYZZYActivity screen) {
	}
}
