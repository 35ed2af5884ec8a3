/*
 * Dismiss behavior for the fund collection confirm dialog, inherited unchanged.
 */
package com.fennovik.android.phone.jy.activity;

class CollectCancelListener extends DismissListener {
	CollectCancelListener(JY_DKHDYH_ZJGJActivity screen) {
	}
}
