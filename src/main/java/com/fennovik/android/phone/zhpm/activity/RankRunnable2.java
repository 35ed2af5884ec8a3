/*
 * Fixes index 2 for SAGRankRunnable, which then calls requestAmplitudeRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable2 extends SAGRankRunnable {
	RankRunnable2(SAGActivity activity) {
		super(activity, 2);
	}
}
