/*
 * Fixes index 1 for SAGRankRunnable, which then calls requestFallRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable1 extends SAGRankRunnable {
	RankRunnable1(SAGActivity activity) {
		super(activity, 1);
	}
}
