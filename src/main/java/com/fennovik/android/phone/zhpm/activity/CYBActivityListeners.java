package com.fennovik.android.phone.zhpm.activity;

import android.os.Handler;
import android.os.Message;

/** Sends the request of tab tab (the tab threads). */
class CYBTabLoadTask implements Runnable {
	final CYBActivity activity;
	final int tab;

	CYBTabLoadTask(CYBActivity activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}

	public void run() {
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

class TabLoadTask1 extends CYBTabLoadTask {
	TabLoadTask1(CYBActivity a) { super(a, 1); }
}

class TabLoadTask2 extends CYBTabLoadTask {
	TabLoadTask2(CYBActivity a) { super(a, 2); }
}

class TabLoadTask3 extends CYBTabLoadTask {
	TabLoadTask3(CYBActivity a) { super(a, 3); }
}

class TabLoadTask4 extends CYBTabLoadTask {
	TabLoadTask4(CYBActivity a) { super(a, 4); }
}

class TabLoadTask5 extends CYBTabLoadTask {
	TabLoadTask5(CYBActivity a) { super(a, 5); }
}

class TabLoadTask6 extends CYBTabLoadTask {
	TabLoadTask6(CYBActivity a) { super(a, 6); }
}

class TabLoadTask7 extends CYBTabLoadTask {
	TabLoadTask7(CYBActivity a) { super(a, 7); }
}

class TabLoadTask8 extends CYBTabLoadTask {
	TabLoadTask8(CYBActivity a) { super(a, 8); }
}

class TabLoadTask9 extends CYBTabLoadTask {
	TabLoadTask9(CYBActivity a) { super(a, 9); }
}

/** Shows the tab a message names (what: the 1-based tab). */
class ListHandler extends Handler {
	final CYBActivity activity;

	ListHandler(CYBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadTab(msg.what);
	}
}
