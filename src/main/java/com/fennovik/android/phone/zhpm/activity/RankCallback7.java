/*
 * Fixes rank 8, storing HSAGActivity replies into rankData8.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback7 extends HSAGRankCallback {
	RankCallback7(Activity a, HSAGActivity s) { super(a, s, 8); }
}
