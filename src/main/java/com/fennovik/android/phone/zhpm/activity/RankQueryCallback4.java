/*
 * Fixes index 4 for SAGRankCallback: it stores rankData4 and posts message 5.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback4 extends SAGRankCallback {
	RankQueryCallback4(Activity a, SAGActivity activity) {
		super(a, activity, 4);
	}
}
