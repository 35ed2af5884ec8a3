/*
 * Fixes index 8 for SAGRankRunnable, which then calls requestTotalAmountRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankRunnable8 extends SAGRankRunnable {
	RankRunnable8(SAGActivity activity) {
		super(activity, 8);
	}
}
