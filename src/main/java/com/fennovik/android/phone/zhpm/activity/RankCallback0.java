/*
 * Fixes rank 1, storing HSAGActivity replies into rankData1.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback0 extends HSAGRankCallback {
	RankCallback0(Activity a, HSAGActivity s) { super(a, s, 1); }
}
