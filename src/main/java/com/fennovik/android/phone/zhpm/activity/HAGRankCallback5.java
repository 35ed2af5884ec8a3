/*
 * Fixes rank 5, storing HAGActivity replies into rankData4.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback5 extends HAGRankCallback {
	HAGRankCallback5(Activity a, HAGActivity s) { super(a, s, 5); }
}
