/*
 * Fixes index 3 for SAGRankRunnable, which then calls requestRiseSpeedRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable3 extends SAGRankRunnable {
	RankRunnable3(SAGActivity activity) {
		super(activity, 3);
	}
}
