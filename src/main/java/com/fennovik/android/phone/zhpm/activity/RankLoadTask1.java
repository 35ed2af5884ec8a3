/*
 * Fixes rank 1 for HSAGRankLoadTask, which then calls requestRankData.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask1 extends HSAGRankLoadTask {
	RankLoadTask1(HSAGActivity a) { super(a, 1); }
}
