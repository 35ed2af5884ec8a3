/*
 * Fixes rank 5 for HSAGRankLoadTask, which then calls requestFallSpeedRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask5 extends HSAGRankLoadTask {
	RankLoadTask5(HSAGActivity a) { super(a, 5); }
}
