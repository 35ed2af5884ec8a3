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

/** A ranking's reply: kept as rankData{index}, then the handler shows group index (code index + 1). */
class SAGRankCallback extends UINetReceiveListener {
	final SAGActivity activity;
	final int index;

	SAGRankCallback(Activity a, SAGActivity activity, int index) {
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
		activity.handler.sendEmptyMessage(index + 1);
	}
}

class RankQueryCallback extends SAGRankCallback {
	RankQueryCallback(Activity a, SAGActivity activity) {
		super(a, activity, 0);
	}
}

class RankQueryCallback1 extends SAGRankCallback {
	RankQueryCallback1(Activity a, SAGActivity activity) {
		super(a, activity, 1);
	}
}

class RankQueryCallback2 extends SAGRankCallback {
	RankQueryCallback2(Activity a, SAGActivity activity) {
		super(a, activity, 2);
	}
}

class RankQueryCallback3 extends SAGRankCallback {
	RankQueryCallback3(Activity a, SAGActivity activity) {
		super(a, activity, 3);
	}
}

class RankQueryCallback4 extends SAGRankCallback {
	RankQueryCallback4(Activity a, SAGActivity activity) {
		super(a, activity, 4);
	}
}

class RankQueryCallback5 extends SAGRankCallback {
	RankQueryCallback5(Activity a, SAGActivity activity) {
		super(a, activity, 5);
	}
}

class RankQueryCallback6 extends SAGRankCallback {
	RankQueryCallback6(Activity a, SAGActivity activity) {
		super(a, activity, 6);
	}
}

class RankQueryCallback7 extends SAGRankCallback {
	RankQueryCallback7(Activity a, SAGActivity activity) {
		super(a, activity, 7);
	}
}

class RankQueryCallback8 extends SAGRankCallback {
	RankQueryCallback8(Activity a, SAGActivity activity) {
		super(a, activity, 8);
	}
}

/** Sends the request of ranking index (the loader threads). */
class SAGRankRunnable implements Runnable {
	final SAGActivity activity;
	final int index;

	SAGRankRunnable(SAGActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	public void run() {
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

class RankRunnable0 extends SAGRankRunnable {
	RankRunnable0(SAGActivity activity) {
		super(activity, 0);
	}
}

class RankRunnable1 extends SAGRankRunnable {
	RankRunnable1(SAGActivity activity) {
		super(activity, 1);
	}
}

class RankRunnable2 extends SAGRankRunnable {
	RankRunnable2(SAGActivity activity) {
		super(activity, 2);
	}
}

class RankRunnable3 extends SAGRankRunnable {
	RankRunnable3(SAGActivity activity) {
		super(activity, 3);
	}
}

class RankRunnable4 extends SAGRankRunnable {
	RankRunnable4(SAGActivity activity) {
		super(activity, 4);
	}
}

class RankRunnable5 extends SAGRankRunnable {
	RankRunnable5(SAGActivity activity) {
		super(activity, 5);
	}
}

class RankRunnable6 extends SAGRankRunnable {
	RankRunnable6(SAGActivity activity) {
		super(activity, 6);
	}
}

class RankRunnable7 extends SAGRankRunnable {
	RankRunnable7(SAGActivity activity) {
		super(activity, 7);
	}
}

class RankRunnable8 extends SAGRankRunnable {
	RankRunnable8(SAGActivity activity) {
		super(activity, 8);
	}
}

/** Shows the ranking a reply came for (message what: the 1-based code). */
class MessageHandler extends Handler {
	final SAGActivity activity;

	MessageHandler(SAGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SAGActivity.dismissLoading();
		activity.showRankData(msg.what);
	}
}

/** The ranking of a group, or null before its reply. */
final class SAGRanks {
	static RankResponse of(SAGActivity a, int group) {
		RankResponse[] all = { a.rankData0, a.rankData1, a.rankData2, a.rankData3, a.rankData4, a.rankData5,
				a.rankData6, a.rankData7, a.rankData8 };
		return group >= 0 && group < all.length ? all[group] : null;
	}

	/** The stock of a row, for the detail page, or null when the row has no stock yet. */
	static Bundle stock(SAGActivity a, int group, int child) {
		RankResponse r = of(a, group);
		if (r == null || child >= r.count || r.stockCodes == null) {
			return null;
		}
		Bundle data = new Bundle();
		data.putString("stockCode", r.stockCodes[child]);
		data.putString("stockName", r.stockNames[child]);
		data.putInt("marketId", r.marketIds == null ? 0 : r.marketIds[child]);
		return data;
	}
}

/** A row opens its stock's detail (page 111). */
class ChildClickListener1 implements ExpandableListView.OnChildClickListener {
	final SAGActivity activity;

	ChildClickListener1(SAGActivity activity) {
		this.activity = activity;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
		Bundle data = SAGRanks.stock(activity, group, child);
		if (data != null) {
			activity.navigateTo(111, data, false);
		}
		return true;
	}
}

/** A long press on a row adds its stock to the watchlist. */
class ItemLongClickListener1 implements AdapterView.OnItemLongClickListener {
	final SAGActivity activity;

	ItemLongClickListener1(SAGActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		long packed = activity.rankList.getExpandableListPosition(position);
		if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return false;
		}
		Bundle data = SAGRanks.stock(activity, ExpandableListView.getPackedPositionGroup(packed),
				ExpandableListView.getPackedPositionChild(packed));
		if (data == null) {
			return false;
		}
		activity.stockCode = data.getString("stockCode");
		activity.addStock();
		return true;
	}
}

/** A group title opens or closes the group (the list's own handling). */
class GroupClickListener1 implements ExpandableListView.OnGroupClickListener {
	final SAGActivity activity;

	GroupClickListener1(SAGActivity activity) {
		this.activity = activity;
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int group, long id) {
		return false;
	}
}

/** An opened group loads its ranking. */
class GroupExpandListener1 implements ExpandableListView.OnGroupExpandListener {
	final SAGActivity activity;

	GroupExpandListener1(SAGActivity activity) {
		this.activity = activity;
	}

	public void onGroupExpand(int group) {
		activity.startRankLoader(group);
	}
}
