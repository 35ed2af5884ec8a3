/*
 * Fixes index 7 for SAGRankCallback: it stores rankData7 and posts message 8.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback7 extends SAGRankCallback {
	RankQueryCallback7(Activity a, SAGActivity activity) {
		super(a, activity, 7);
	}
}
