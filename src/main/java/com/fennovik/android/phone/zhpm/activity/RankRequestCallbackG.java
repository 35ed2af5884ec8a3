/*
 * Passes the fixed argument 7 to ZXBRankCallback for a ZXBActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankRequestCallbackG extends ZXBRankCallback {
	RankRequestCallbackG(Activity a, ZXBActivity s) { super(a, s, 7); }
}
