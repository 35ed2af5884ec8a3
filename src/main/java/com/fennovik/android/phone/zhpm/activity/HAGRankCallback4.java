/*
 * Fixes rank 4, storing HAGActivity replies into rankData3.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback4 extends HAGRankCallback {
	HAGRankCallback4(Activity a, HAGActivity s) { super(a, s, 4); }
}
