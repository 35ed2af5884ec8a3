/*
 * Fixes rank 2, storing HSAGActivity replies into rankData2.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback1 extends HSAGRankCallback {
	RankCallback1(Activity a, HSAGActivity s) { super(a, s, 2); }
}
