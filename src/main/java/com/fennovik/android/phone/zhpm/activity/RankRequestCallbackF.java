/*
 * Passes the fixed argument 6 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackF extends ZXBRankCallback {
	RankRequestCallbackF(Activity a, ZXBActivity s) { super(a, s, 6); }
}
