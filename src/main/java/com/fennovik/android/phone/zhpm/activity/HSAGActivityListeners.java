package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.common.data.quote.RankResponse;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A ranking's reply: kept as rankData{rank}, then the handler shows ranking rank (1-based). */
class HSAGRankCallback extends UINetReceiveListener {
	final HSAGActivity activity;
	final int rank;

	HSAGRankCallback(Activity a, HSAGActivity activity, int rank) {
		super(a);
		this.activity = activity;
		this.rank = rank;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		RankResponse r = RankResponse.from((HQPXProtocol) protocol);
		switch (rank) {
		case 1: activity.rankData1 = r; break;
		case 2: activity.rankData2 = r; break;
		case 3: activity.rankData3 = r; break;
		case 4: activity.rankData4 = r; break;
		case 5: activity.rankData5 = r; break;
		case 6: activity.rankData6 = r; break;
		case 7: activity.rankData7 = r; break;
		case 8: activity.rankData8 = r; break;
		default: activity.rankData9 = r; break;
		}
		activity.handler.sendEmptyMessage(rank);
	}

	static RankResponse[] ranks(HSAGActivity a) {
		return new RankResponse[] { a.rankData1, a.rankData2, a.rankData3, a.rankData4, a.rankData5, a.rankData6,
				a.rankData7, a.rankData8, a.rankData9 };
	}
}

class RankCallback0 extends HSAGRankCallback {
	RankCallback0(Activity a, HSAGActivity s) { super(a, s, 1); }
}

class RankCallback1 extends HSAGRankCallback {
	RankCallback1(Activity a, HSAGActivity s) { super(a, s, 2); }
}

class RankCallback2 extends HSAGRankCallback {
	RankCallback2(Activity a, HSAGActivity s) { super(a, s, 3); }
}

class RankCallback3 extends HSAGRankCallback {
	RankCallback3(Activity a, HSAGActivity s) { super(a, s, 4); }
}

class RankCallback4 extends HSAGRankCallback {
	RankCallback4(Activity a, HSAGActivity s) { super(a, s, 5); }
}

class RankCallback5 extends HSAGRankCallback {
	RankCallback5(Activity a, HSAGActivity s) { super(a, s, 6); }
}

class RankCallback6 extends HSAGRankCallback {
	RankCallback6(Activity a, HSAGActivity s) { super(a, s, 7); }
}

class RankCallback7 extends HSAGRankCallback {
	RankCallback7(Activity a, HSAGActivity s) { super(a, s, 8); }
}

class RankCallback8 extends HSAGRankCallback {
	RankCallback8(Activity a, HSAGActivity s) { super(a, s, 9); }
}

/** Sends the request of ranking rank (the load threads). */
class HSAGRankLoadTask implements Runnable {
	final HSAGActivity activity;
	final int rank;

	HSAGRankLoadTask(HSAGActivity activity, int rank) {
		this.activity = activity;
		this.rank = rank;
	}

	public void run() {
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

class RankLoadTask1 extends HSAGRankLoadTask {
	RankLoadTask1(HSAGActivity a) { super(a, 1); }
}

class RankLoadTask2 extends HSAGRankLoadTask {
	RankLoadTask2(HSAGActivity a) { super(a, 2); }
}

class RankLoadTask3 extends HSAGRankLoadTask {
	RankLoadTask3(HSAGActivity a) { super(a, 3); }
}

class RankLoadTask4 extends HSAGRankLoadTask {
	RankLoadTask4(HSAGActivity a) { super(a, 4); }
}

class RankLoadTask5 extends HSAGRankLoadTask {
	RankLoadTask5(HSAGActivity a) { super(a, 5); }
}

class RankLoadTask6 extends HSAGRankLoadTask {
	RankLoadTask6(HSAGActivity a) { super(a, 6); }
}

class RankLoadTask7 extends HSAGRankLoadTask {
	RankLoadTask7(HSAGActivity a) { super(a, 7); }
}

class RankLoadTask8 extends HSAGRankLoadTask {
	RankLoadTask8(HSAGActivity a) { super(a, 8); }
}

class RankLoadTask9 extends HSAGRankLoadTask {
	RankLoadTask9(HSAGActivity a) { super(a, 9); }
}

/** Shows the ranking a reply came for (message what: the 1-based ranking). */
class RankHandler extends Handler {
	final HSAGActivity activity;

	RankHandler(HSAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HSAGActivity.dismissLoading();
		activity.refreshRank(msg.what);
	}
}

/** A row opens its stock's detail (page 111). */
class HSAGChildClickListener implements ExpandableListView.OnChildClickListener {
	final HSAGActivity activity;

	HSAGChildClickListener(HSAGActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
		Bundle data = RankRows.stock(HSAGRankCallback.ranks(activity)[group], child);
		if (data != null) {
			activity.navigateTo(111, data, false);
		}
		return true;
	}
}

/** A long press on a row adds its stock to the watchlist. */
class HSAGItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HSAGActivity activity;

	HSAGItemLongClickListener(HSAGActivity activity, byte unused) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return RankRows.addStock(activity, activity.listView, position, HSAGRankCallback.ranks(activity));
	}
}

/** A group title opens or closes the group (the list's own handling). */
class HSAGGroupClickListener implements ExpandableListView.OnGroupClickListener {
	HSAGGroupClickListener(HSAGActivity activity, byte unused) {
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int group, long id) {
		return false;
	}
}

/** An opened group loads its ranking. */
class HSAGGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final HSAGActivity activity;

	HSAGGroupExpandListener(HSAGActivity activity) {
		this.activity = activity;
	}

	public void onGroupExpand(int group) {
		activity.startRankLoad(group);
	}
}
