/*
 * Fixes rank 8 for HSAGRankLoadTask, which then calls requestCommissionBottomRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask8 extends HSAGRankLoadTask {
	RankLoadTask8(HSAGActivity a) { super(a, 8); }
}
