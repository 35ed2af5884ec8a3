/*
 * Fixes index 4 for SAGRankRunnable, which then calls requestFallSpeedRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable4 extends SAGRankRunnable {
	RankRunnable4(SAGActivity activity) {
		super(activity, 4);
	}
}
