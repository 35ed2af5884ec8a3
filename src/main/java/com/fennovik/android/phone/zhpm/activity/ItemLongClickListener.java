/*
 * A long press in ZXBActivity's rankList adds the row's stock to the watchlist.
 * ZXBRankCallback.ranks gives the group order and RankRows.addStock does the lookup.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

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
