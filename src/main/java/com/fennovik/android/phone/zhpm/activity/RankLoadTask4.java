/*
 * Fixes rank 4 for HSAGRankLoadTask, which then calls requestRiseSpeedRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask4 extends HSAGRankLoadTask {
	RankLoadTask4(HSAGActivity a) { super(a, 4); }
}
