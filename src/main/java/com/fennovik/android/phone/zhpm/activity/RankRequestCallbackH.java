/*
 * Passes the fixed argument 8 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackH extends ZXBRankCallback {
	RankRequestCallbackH(Activity a, ZXBActivity s) { super(a, s, 8); }
}
