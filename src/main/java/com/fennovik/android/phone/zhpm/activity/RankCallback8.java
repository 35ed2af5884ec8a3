/*
 * Fixes rank 9, storing HSAGActivity replies into rankData9.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback8 extends HSAGRankCallback {
	RankCallback8(Activity a, HSAGActivity s) { super(a, s, 9); }
}
