/*
 * Redemption confirm screen reply, handled exactly as ShRedeemListener handles it.
 */
package com.fennovik.android.phone.jj.activity;

import android.app.Activity;

class ShConfirmListener extends ShRedeemListener {
	ShConfirmListener(Activity activity, FundSHConfirmActivity screen) {
		super(activity, screen);
	}
}
