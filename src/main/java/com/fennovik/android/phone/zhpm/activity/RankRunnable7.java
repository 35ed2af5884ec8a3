/*
 * Fixes index 7 for SAGRankRunnable, which then calls requestOrderRatioBottomRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable7 extends SAGRankRunnable {
	RankRunnable7(SAGActivity activity) {
		super(activity, 7);
	}
}
