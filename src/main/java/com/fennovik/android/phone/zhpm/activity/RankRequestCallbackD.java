/*
 * Passes the fixed argument 4 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackD extends ZXBRankCallback {
	RankRequestCallbackD(Activity a, ZXBActivity s) { super(a, s, 4); }
}
