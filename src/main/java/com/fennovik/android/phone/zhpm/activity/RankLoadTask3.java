/*
 * Fixes rank 3 for HSAGRankLoadTask, which then calls requestAmplitudeRank.
 */
package com.fennovik.android.phone.zhpm.activity;

class RankLoadTask3 extends HSAGRankLoadTask {
	RankLoadTask3(HSAGActivity a) { super(a, 3); }
}
