/*
 * Fixes rank 9, storing HAGActivity replies into rankData8.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback9 extends HAGRankCallback {
	HAGRankCallback9(Activity a, HAGActivity s) { super(a, s, 9); }
}
