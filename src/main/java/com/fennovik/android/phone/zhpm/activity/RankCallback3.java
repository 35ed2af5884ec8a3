/*
 * Fixes rank 4, storing HSAGActivity replies into rankData4.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankCallback3 extends HSAGRankCallback {
	RankCallback3(Activity a, HSAGActivity s) { super(a, s, 4); }
}
