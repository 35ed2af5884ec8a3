/*
 * Fixes rank 3, storing HSAGActivity replies into rankData3.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback2 extends HSAGRankCallback {
	RankCallback2(Activity a, HSAGActivity s) { super(a, s, 3); }
}
