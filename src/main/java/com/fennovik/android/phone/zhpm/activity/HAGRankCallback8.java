/*
 * Fixes rank 8, storing HAGActivity replies into rankData7.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback8 extends HAGRankCallback {
	HAGRankCallback8(Activity a, HAGActivity s) { super(a, s, 8); }
}
