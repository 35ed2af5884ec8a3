/*
 * Fixes index 1 for SAGRankCallback: it stores rankData1 and posts message 2.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback1 extends SAGRankCallback {
	RankQueryCallback1(Activity a, SAGActivity activity) {
		super(a, activity, 1);
	}
}
