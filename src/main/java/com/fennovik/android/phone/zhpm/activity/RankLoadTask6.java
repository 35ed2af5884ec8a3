/*
 * Fixes rank 6 for HSAGRankLoadTask, which then calls requestVolumeRatioRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask6 extends HSAGRankLoadTask {
	RankLoadTask6(HSAGActivity a) { super(a, 6); }
}
