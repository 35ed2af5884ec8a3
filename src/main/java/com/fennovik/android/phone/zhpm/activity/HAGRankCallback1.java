/*
 * Fixes rank 1, storing HAGActivity replies into rankData0.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback1 extends HAGRankCallback {
	HAGRankCallback1(Activity a, HAGActivity s) { super(a, s, 1); }
}
