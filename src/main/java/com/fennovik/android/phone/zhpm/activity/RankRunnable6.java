/*
 * Fixes index 6 for SAGRankRunnable, which then calls requestOrderRatioTopRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable6 extends SAGRankRunnable {
	RankRunnable6(SAGActivity activity) {
		super(activity, 6);
	}
}
