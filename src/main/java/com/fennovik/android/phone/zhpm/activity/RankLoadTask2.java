/*
 * Fixes rank 2 for HSAGRankLoadTask, which then calls requestFallRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask2 extends HSAGRankLoadTask {
	RankLoadTask2(HSAGActivity a) { super(a, 2); }
}
