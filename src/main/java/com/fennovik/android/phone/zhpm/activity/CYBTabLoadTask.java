/*
 * Runs one ranking request on the given activity, chosen by tab number, on whatever thread runs
 * the task.
 */
package com.fennovik.android.phone.zhpm.activity;

/** Sends the request of tab tab (the tab threads). */
class CYBTabLoadTask implements Runnable {
	final CYBActivity activity;
	final int tab;

	CYBTabLoadTask(CYBActivity activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}

	public void run() {
		// Tabs 1 to 8 map to fixed requests; 0 and any other value fall through to the amount
		// ranking.
		switch (tab) {
		case 1: activity.requestRanking(); break;
		case 2: activity.requestFallRanking(); break;
		case 3: activity.requestAmplitudeRanking(); break;
		case 4: activity.requestRiseSpeedRanking(); break;
		case 5: activity.requestFallSpeedRanking(); break;
		case 6: activity.requestVolumeRatioRanking(); break;
		case 7: activity.requestOrderRatioTopRanking(); break;
		case 8: activity.requestOrderRatioBottomRanking(); break;
		default: activity.requestAmountRanking(); break;
		}
	}
}
