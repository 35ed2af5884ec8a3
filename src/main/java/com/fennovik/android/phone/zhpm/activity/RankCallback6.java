/*
 * Fixes rank 7, storing HSAGActivity replies into rankData7.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback6 extends HSAGRankCallback {
	RankCallback6(Activity a, HSAGActivity s) { super(a, s, 7); }
}
