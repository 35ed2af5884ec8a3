/*
 * Fixes rank 9 for HSAGRankLoadTask, which then calls requestAmountRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask9 extends HSAGRankLoadTask {
	RankLoadTask9(HSAGActivity a) { super(a, 9); }
}
