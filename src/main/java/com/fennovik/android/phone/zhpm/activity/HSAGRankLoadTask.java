/*
 * A Runnable that sends one HSAGActivity ranking request, chosen by the 1-based rank that
 * RankLoadTask1–9 fix.
 */
package com.fennovik.android.phone.zhpm.activity;

/** Sends the request of ranking rank (the load threads). */
class HSAGRankLoadTask implements Runnable {
	final HSAGActivity activity;
	final int rank;

	HSAGRankLoadTask(HSAGActivity activity, int rank) {
		this.activity = activity;
		this.rank = rank;
	}

	public void run() {
		// Rank 1 calls requestRankData; any rank outside 1–8, 9 included, falls to
		// requestAmountRank.
		switch (rank) {
		case 1: activity.requestRankData(); break;
		case 2: activity.requestFallRank(); break;
		case 3: activity.requestAmplitudeRank(); break;
		case 4: activity.requestRiseSpeedRank(); break;
		case 5: activity.requestFallSpeedRank(); break;
		case 6: activity.requestVolumeRatioRank(); break;
		case 7: activity.requestCommissionTopRank(); break;
		case 8: activity.requestCommissionBottomRank(); break;
		default: activity.requestAmountRank(); break;
		}
	}
}
