/*
 * Fixes index 5 for SAGRankCallback: it stores rankData5 and posts message 6.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback5 extends SAGRankCallback {
	RankQueryCallback5(Activity a, SAGActivity activity) {
		super(a, activity, 5);
	}
}
