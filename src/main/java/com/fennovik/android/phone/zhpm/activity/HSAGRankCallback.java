/*
 * Stores a decoded ranking reply on HSAGActivity under rankData{rank} and posts that rank to the
 * activity's handler. The static ranks method gives the same fields in group order for the click
 * listeners.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.app.Activity;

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
		// The cast assumes an HQPXProtocol, so the reply must be a ranking.
		RankResponse r = RankResponse.from((HQPXProtocol) protocol);
		// Unlike HAGRankCallback, the field number equals the rank; any value other than 1–8 lands
		// in rankData9.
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

	/**
	 * Index 0 holds rankData1, so group g maps to rank g + 1. Entries stay null until their reply
	 * arrives, and each call builds a fresh snapshot of the current fields.
	 */
	static RankResponse[] ranks(HSAGActivity a) {
		return new RankResponse[] { a.rankData1, a.rankData2, a.rankData3, a.rankData4, a.rankData5, a.rankData6,
				a.rankData7, a.rankData8, a.rankData9 };
	}
}
