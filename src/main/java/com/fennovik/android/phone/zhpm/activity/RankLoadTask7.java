/*
 * Fixes rank 7 for HSAGRankLoadTask, which then calls requestCommissionTopRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask7 extends HSAGRankLoadTask {
	RankLoadTask7(HSAGActivity a) { super(a, 7); }
}
