/*
 * A Runnable that issues one ranking request on whatever thread runs it, choosing the request by
 * index.
 */
package com.fennovik.android.phone.zhpm.activity;

/** Sends the request of ranking index (the fetch threads). */
class ZXBRankFetchTask implements Runnable {
	final ZXBActivity activity;
	final int index;

	ZXBRankFetchTask(ZXBActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public void run() {
		// Index 0 subscribes rather than requesting once; as in ZXBRankCallback, any index above 7
		// falls to the last ranking, the total amount one.
		switch (index) {
		case 0: activity.subscribeRankData(); break;
		case 1: ZXBActivity.requestFallRank(activity); break;
		case 2: ZXBActivity.requestAmplitudeRank(activity); break;
		case 3: ZXBActivity.requestRiseSpeedRank(activity); break;
		case 4: ZXBActivity.requestFallSpeedRank(activity); break;
		case 5: ZXBActivity.requestVolumeRatioRank(activity); break;
		case 6: ZXBActivity.requestOrderRatioTopRank(activity); break;
		case 7: ZXBActivity.requestOrderRatioBottomRank(activity); break;
		default: ZXBActivity.requestTotalAmountRank(activity); break;
		}
	}
}
