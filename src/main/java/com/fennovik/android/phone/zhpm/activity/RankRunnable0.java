/*
 * Fixes index 0 for SAGRankRunnable, which then calls requestRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable0 extends SAGRankRunnable {
	RankRunnable0(SAGActivity activity) {
		super(activity, 0);
	}
}
