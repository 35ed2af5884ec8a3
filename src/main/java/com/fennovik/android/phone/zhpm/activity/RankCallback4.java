/*
 * Fixes rank 5, storing HSAGActivity replies into rankData5.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback4 extends HSAGRankCallback {
	RankCallback4(Activity a, HSAGActivity s) { super(a, s, 5); }
}
