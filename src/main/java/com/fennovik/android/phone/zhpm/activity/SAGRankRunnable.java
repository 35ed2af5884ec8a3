/*
 * A Runnable that sends one SAGActivity ranking request, chosen by the same 0-based index that
 * SAGRankCallback uses for storage.
 */
package com.fennovik.android.phone.zhpm.activity;

/** Sends the request of ranking index (the loader threads). */
class SAGRankRunnable implements Runnable {
	final SAGActivity activity;
	final int index;

	SAGRankRunnable(SAGActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public void run() {
		// Index 0 calls requestRank; any index outside 0–7, 8 included, calls
		// requestTotalAmountRank.
		switch (index) {
		case 0: activity.requestRank(); break;
		case 1: activity.requestFallRank(); break;
		case 2: activity.requestAmplitudeRank(); break;
		case 3: activity.requestRiseSpeedRank(); break;
		case 4: activity.requestFallSpeedRank(); break;
		case 5: activity.requestVolumeRatioRank(); break;
		case 6: activity.requestOrderRatioTopRank(); break;
		case 7: activity.requestOrderRatioBottomRank(); break;
		default: activity.requestTotalAmountRank(); break;
		}
	}
}
