/*
 * Fixes index 6 for SAGRankCallback: it stores rankData6 and posts message 7.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback6 extends SAGRankCallback {
	RankQueryCallback6(Activity a, SAGActivity activity) {
		super(a, activity, 6);
	}
}
