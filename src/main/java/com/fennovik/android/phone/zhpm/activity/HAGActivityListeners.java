package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.data.quote.RankResponse;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A ranking's reply: kept as rankData{rank - 1}, then the handler fills ranking rank. */
class HAGRankCallback extends UINetReceiveListener {
	final HAGActivity activity;
	final int rank;

	HAGRankCallback(Activity a, HAGActivity activity, int rank) {
		super(a);
		this.activity = activity;
		this.rank = rank;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		RankResponse r = RankResponse.from((HQPXProtocol) protocol);
		switch (rank) {
		case 1: activity.rankData0 = r; break;
		case 2: activity.rankData1 = r; break;
		case 3: activity.rankData2 = r; break;
		case 4: activity.rankData3 = r; break;
		case 5: activity.rankData4 = r; break;
		case 6: activity.rankData5 = r; break;
		case 7: activity.rankData6 = r; break;
		case 8: activity.rankData7 = r; break;
		default: activity.rankData8 = r; break;
		}
		activity.handler.sendEmptyMessage(rank);
	}
}

class HAGRankCallback1 extends HAGRankCallback {
	HAGRankCallback1(Activity a, HAGActivity s) { super(a, s, 1); }
}

class HAGRankCallback2 extends HAGRankCallback {
	HAGRankCallback2(Activity a, HAGActivity s) { super(a, s, 2); }
}

class HAGRankCallback3 extends HAGRankCallback {
	HAGRankCallback3(Activity a, HAGActivity s) { super(a, s, 3); }
}

class HAGRankCallback4 extends HAGRankCallback {
	HAGRankCallback4(Activity a, HAGActivity s) { super(a, s, 4); }
}

class HAGRankCallback5 extends HAGRankCallback {
	HAGRankCallback5(Activity a, HAGActivity s) { super(a, s, 5); }
}

class HAGRankCallback6 extends HAGRankCallback {
	HAGRankCallback6(Activity a, HAGActivity s) { super(a, s, 6); }
}

class HAGRankCallback7 extends HAGRankCallback {
	HAGRankCallback7(Activity a, HAGActivity s) { super(a, s, 7); }
}

class HAGRankCallback8 extends HAGRankCallback {
	HAGRankCallback8(Activity a, HAGActivity s) { super(a, s, 8); }
}

class HAGRankCallback9 extends HAGRankCallback {
	HAGRankCallback9(Activity a, HAGActivity s) { super(a, s, 9); }
}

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

class InitRunnable extends FetchRunnable {
	InitRunnable(HAGActivity a) { super(a, 0); }
}

class FetchRunnable1 extends FetchRunnable {
	FetchRunnable1(HAGActivity a) { super(a, 1); }
}

class FetchRunnable2 extends FetchRunnable {
	FetchRunnable2(HAGActivity a) { super(a, 2); }
}

class FetchRunnable3 extends FetchRunnable {
	FetchRunnable3(HAGActivity a) { super(a, 3); }
}

class FetchRunnable4 extends FetchRunnable {
	FetchRunnable4(HAGActivity a) { super(a, 4); }
}

class FetchRunnable5 extends FetchRunnable {
	FetchRunnable5(HAGActivity a) { super(a, 5); }
}

class FetchRunnable6 extends FetchRunnable {
	FetchRunnable6(HAGActivity a) { super(a, 6); }
}

class FetchRunnable7 extends FetchRunnable {
	FetchRunnable7(HAGActivity a) { super(a, 7); }
}

class FetchRunnable8 extends FetchRunnable {
	FetchRunnable8(HAGActivity a) { super(a, 8); }
}

/** Fills the ranking a reply came for (what: the 1-based ranking). */
class HAGRankHandler extends Handler {
	final HAGActivity activity;

	HAGRankHandler(HAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HAGActivity.dismissLoading();
		activity.fillRankData(msg.what);
	}
}

/** A row opens its stock's detail (page 111). */
class HAGChildClickListener implements ExpandableListView.OnChildClickListener {
	final HAGActivity activity;

	HAGChildClickListener(HAGActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
		HAGActivity a = activity;
		RankResponse[] ranks = { a.rankData0, a.rankData1, a.rankData2, a.rankData3, a.rankData4, a.rankData5,
				a.rankData6, a.rankData7, a.rankData8 };
		Bundle data = RankRows.stock(ranks[group], child);
		if (data != null) {
			activity.navigateTo(111, data, false);
		}
		return true;
	}
}
