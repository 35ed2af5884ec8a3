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

/** A ranking's reply: kept as rankData{index}, then the handler shows ranking index + 1. */
class ZXBRankCallback extends UINetReceiveListener {
	final ZXBActivity activity;
	final int index;

	ZXBRankCallback(Activity a, ZXBActivity activity, int index) {
		super(a);
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		RankResponse r = RankResponse.from((HQPXProtocol) protocol);
		switch (index) {
		case 0: activity.rankData0 = r; break;
		case 1: activity.rankData1 = r; break;
		case 2: activity.rankData2 = r; break;
		case 3: activity.rankData3 = r; break;
		case 4: activity.rankData4 = r; break;
		case 5: activity.rankData5 = r; break;
		case 6: activity.rankData6 = r; break;
		case 7: activity.rankData7 = r; break;
		default: activity.rankData8 = r; break;
		}
		activity.uiHandler.sendEmptyMessage(index + 1);
	}

	static RankResponse[] ranks(ZXBActivity a) {
		return new RankResponse[] { a.rankData0, a.rankData1, a.rankData2, a.rankData3, a.rankData4, a.rankData5,
				a.rankData6, a.rankData7, a.rankData8 };
	}
}

class RankRequestCallbackI extends ZXBRankCallback {
	RankRequestCallbackI(Activity a, ZXBActivity s) { super(a, s, 0); }
}

class RankRequestCallbackA extends ZXBRankCallback {
	RankRequestCallbackA(Activity a, ZXBActivity s) { super(a, s, 1); }
}

class RankRequestCallbackB extends ZXBRankCallback {
	RankRequestCallbackB(Activity a, ZXBActivity s) { super(a, s, 2); }
}

class RankRequestCallbackC extends ZXBRankCallback {
	RankRequestCallbackC(Activity a, ZXBActivity s) { super(a, s, 3); }
}

class RankRequestCallbackD extends ZXBRankCallback {
	RankRequestCallbackD(Activity a, ZXBActivity s) { super(a, s, 4); }
}

class RankRequestCallbackE extends ZXBRankCallback {
	RankRequestCallbackE(Activity a, ZXBActivity s) { super(a, s, 5); }
}

class RankRequestCallbackF extends ZXBRankCallback {
	RankRequestCallbackF(Activity a, ZXBActivity s) { super(a, s, 6); }
}

class RankRequestCallbackG extends ZXBRankCallback {
	RankRequestCallbackG(Activity a, ZXBActivity s) { super(a, s, 7); }
}

class RankRequestCallbackH extends ZXBRankCallback {
	RankRequestCallbackH(Activity a, ZXBActivity s) { super(a, s, 8); }
}

/** Sends the request of ranking index (the fetch threads). */
class ZXBRankFetchTask implements Runnable {
	final ZXBActivity activity;
	final int index;

	ZXBRankFetchTask(ZXBActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public void run() {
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

class RankFetchTask0 extends ZXBRankFetchTask {
	RankFetchTask0(ZXBActivity a) { super(a, 0); }
}

class RankFetchTask1 extends ZXBRankFetchTask {
	RankFetchTask1(ZXBActivity a) { super(a, 1); }
}

class RankFetchTask2 extends ZXBRankFetchTask {
	RankFetchTask2(ZXBActivity a) { super(a, 2); }
}

class RankFetchTask3 extends ZXBRankFetchTask {
	RankFetchTask3(ZXBActivity a) { super(a, 3); }
}

class RankFetchTask4 extends ZXBRankFetchTask {
	RankFetchTask4(ZXBActivity a) { super(a, 4); }
}

class RankFetchTask5 extends ZXBRankFetchTask {
	RankFetchTask5(ZXBActivity a) { super(a, 5); }
}

class RankFetchTask6 extends ZXBRankFetchTask {
	RankFetchTask6(ZXBActivity a) { super(a, 6); }
}

class RankFetchTask7 extends ZXBRankFetchTask {
	RankFetchTask7(ZXBActivity a) { super(a, 7); }
}

class RankFetchTask8 extends ZXBRankFetchTask {
	RankFetchTask8(ZXBActivity a) { super(a, 8); }
}

/** Shows the ranking a reply came for (message what: the 1-based ranking). */
class UiHandler extends Handler {
	final ZXBActivity activity;

	UiHandler(ZXBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ZXBActivity.dismissLoading();
		ZXBActivity.refreshRank(activity, msg.what);
	}
}

/** A row opens its stock's detail (page 111). */
class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final ZXBActivity activity;

	ChildClickListener(ZXBActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
		Bundle data = RankRows.stock(ZXBRankCallback.ranks(activity)[group], child);
		if (data != null) {
			activity.navigateTo(111, data, false);
		}
		return true;
	}
}

/** A long press on a row adds its stock to the watchlist. */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ZXBActivity activity;

	ItemLongClickListener(ZXBActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return RankRows.addStock(activity, activity.rankList, position, ZXBRankCallback.ranks(activity));
	}
}

/** A group title opens or closes the group (the list's own handling). */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {
	GroupClickListener(ZXBActivity activity) {
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int group, long id) {
		return false;
	}
}

/** An opened group loads its ranking. */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final ZXBActivity activity;

	GroupExpandListener(ZXBActivity activity) {
		this.activity = activity;
	}

	public void onGroupExpand(int group) {
		ZXBActivity.startRankThread(activity, group);
	}
}
