/*
 * Fixes rank 6, storing HSAGActivity replies into rankData6.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback5 extends HSAGRankCallback {
	RankCallback5(Activity a, HSAGActivity s) { super(a, s, 6); }
}
