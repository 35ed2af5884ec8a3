/*
 * Turns a long press in HSAGActivity's listView into a watchlist add through RankRows.addStock.
 * HSAGRankCallback.ranks maps the groups to rankData1–rankData9.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

/** A long press on a row adds its stock to the watchlist. */
class HSAGItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final HSAGActivity activity;

	HSAGItemLongClickListener(HSAGActivity activity, byte unused) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The result tells the list whether the press was consumed: it is false on group rows or
		// rankings without a reply.
		return RankRows.addStock(activity, activity.listView, position, HSAGRankCallback.ranks(activity));
	}
}
