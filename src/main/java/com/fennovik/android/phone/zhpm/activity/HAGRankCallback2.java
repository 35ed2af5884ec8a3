/*
 * Fixes rank 2, storing HAGActivity replies into rankData1.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback2 extends HAGRankCallback {
	HAGRankCallback2(Activity a, HAGActivity s) { super(a, s, 2); }
}
