/*
 * Passes the fixed argument 0 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackI extends ZXBRankCallback {
	RankRequestCallbackI(Activity a, ZXBActivity s) { super(a, s, 0); }
}
