/*
 * Fixes rank 6, storing HAGActivity replies into rankData5.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback6 extends HAGRankCallback {
	HAGRankCallback6(Activity a, HAGActivity s) { super(a, s, 6); }
}
