/*
 * Passes the fixed argument 3 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackC extends ZXBRankCallback {
	RankRequestCallbackC(Activity a, ZXBActivity s) { super(a, s, 3); }
}
