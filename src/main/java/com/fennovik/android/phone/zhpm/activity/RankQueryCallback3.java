/*
 * Fixes index 3 for SAGRankCallback: it stores rankData3 and posts message 4.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

class RankQueryCallback3 extends SAGRankCallback {
	RankQueryCallback3(Activity a, SAGActivity activity) {
		super(a, activity, 3);
	}
}
