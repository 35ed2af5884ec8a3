/*
 * Fixes index 5 for SAGRankRunnable, which then calls requestVolumeRatioRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable5 extends SAGRankRunnable {
	RankRunnable5(SAGActivity activity) {
		super(activity, 5);
	}
}
