/*
 * Fixes index 8 for SAGRankCallback: it stores rankData8 and posts message 9.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback8 extends SAGRankCallback {
	RankQueryCallback8(Activity a, SAGActivity activity) {
		super(a, activity, 8);
	}
}
