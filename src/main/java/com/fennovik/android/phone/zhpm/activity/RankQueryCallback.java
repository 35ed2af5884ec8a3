/*
 * Fixes index 0 for SAGRankCallback: it stores rankData0 and posts message 1.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback extends SAGRankCallback {
	RankQueryCallback(Activity a, SAGActivity activity) {
		super(a, activity, 0);
	}
}
