/*
 * Fixes rank 3, storing HAGActivity replies into rankData2.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class HAGRankCallback3 extends HAGRankCallback {
	HAGRankCallback3(Activity a, HAGActivity s) { super(a, s, 3); }
}
