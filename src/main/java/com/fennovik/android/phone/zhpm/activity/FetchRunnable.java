/*
 * Runs one step of the ranking loads on an HAGActivity, always with the activity's pageId as the
 * type and false as the second argument.
 */
package com.fennovik.android.phone.zhpm.activity;

/** Sends the request of step step (0: the first ranking), as loadNextRankStep orders them. */
class FetchRunnable implements Runnable {
	final HAGActivity activity;
	final int step;

	FetchRunnable(HAGActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	public void run() {
		int type = activity.pageId;
		// Steps 0 to 7 pick fixed calls, and 8 or any other value calls subscribeRank7; pageId is
		// read when the task runs, not when it is built.
		switch (step) {
		case 0: activity.subscribeRank8(type, false); break;
		case 1: activity.fetchRank8(type, false); break;
		case 2: activity.subscribeRank9(type, false); break;
		case 3: activity.subscribeRank14(type, false); break;
		case 4: activity.fetchRank14(type, false); break;
		case 5: activity.subscribeRank13(type, false); break;
		case 6: activity.subscribeRank12(type, false); break;
		case 7: activity.fetchRank12(type, false); break;
		default: activity.subscribeRank7(type, false); break;
		}
	}
}
