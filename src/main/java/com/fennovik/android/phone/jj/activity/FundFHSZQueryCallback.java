/*
 * Same reply handling as FundFHSZRequestCallback: it stores the info, sets ready and shows it.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

class FundFHSZQueryCallback extends FundFHSZRequestCallback {
	FundFHSZQueryCallback(Activity activity, FundFHSZActivity screen) {
		super(activity, screen);
	}
}
