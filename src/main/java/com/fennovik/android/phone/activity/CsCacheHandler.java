/*
 * First-level reply handler for CsZiXunActivity: hides loading, turns the reply into row arrays,
 * builds a new ZixunExpandableAdapter over them, and attaches it to the expandable list together
 * with the group listener.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.viewadapter.ZixunExpandableAdapter;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** The first level came: its rows become the expandable list's groups. */
class CsCacheHandler extends UINetReceiveListener {
	final CsZiXunActivity activity;

	CsCacheHandler(CsZiXunActivity owner, CsZiXunActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		activity.loadingView.setVisibility(View.GONE);
		// rowData is replaced whole; CsAdapterCallback reads groups from it by position, so it
		// must match the adapter built next.
		activity.rowData = CsRequestCallback.rows(protocol);
		activity.expandAdapter = new ZixunExpandableAdapter(activity, activity.rowData);
		// Looked up on each reply and kept in the field, since CsGroupCallback later hides the
		// list through it.
		activity.expandableList = (ExpandableListView) activity.findViewById(R.id.zixun_cs_expand_list);
		activity.expandableList.setOnGroupClickListener(activity.adapterCallback);
		activity.expandableList.setAdapter(activity.expandAdapter);
		// The empty text shows only when there are zero rows.
		activity.emptyText.setVisibility(activity.rowData.length == 0 ? View.VISIBLE : View.GONE);
	}
}
