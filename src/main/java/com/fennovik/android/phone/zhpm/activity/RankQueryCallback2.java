/*
 * Fixes index 2 for SAGRankCallback: it stores rankData2 and posts message 3.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback2 extends SAGRankCallback {
	RankQueryCallback2(Activity a, SAGActivity activity) {
		super(a, activity, 2);
	}
}
