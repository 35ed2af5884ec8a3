/*
 * Fixes rank 7, storing HAGActivity replies into rankData6.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback7 extends HAGRankCallback {
	HAGRankCallback7(Activity a, HAGActivity s) { super(a, s, 7); }
}
