/*
 * Passes the fixed argument 5 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackE extends ZXBRankCallback {
	RankRequestCallbackE(Activity a, ZXBActivity s) { super(a, s, 5); }
}
