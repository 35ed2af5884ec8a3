/*
 * Passes the fixed argument 2 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackB extends ZXBRankCallback {
	RankRequestCallbackB(Activity a, ZXBActivity s) { super(a, s, 2); }
}
