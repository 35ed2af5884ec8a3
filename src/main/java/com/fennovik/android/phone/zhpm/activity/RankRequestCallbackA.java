/*
 * Passes the fixed argument 1 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackA extends ZXBRankCallback {
	RankRequestCallbackA(Activity a, ZXBActivity s) { super(a, s, 1); }
}
