package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.viewadapter.ZixunExpandableAdapter;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.service.NetMsg;

/** A level below the first (CsZiXunActivity). */
class CsZiXunLevel extends LevelHolder {
	CsZiXunLevel(byte unused) {
		super(null);
	}
}

class CsZiXunAdapter extends LevelAdapter {
	CsZiXunAdapter(CsZiXunActivity owner, Activity activity, byte unused) {
		super(null, activity);
	}
}

class CsZiXunListeners {
	/** A column (type 0) is asked for as the given level (below groupLimit); otherwise the article's text. */
	static void openRow(CsZiXunActivity activity, String[] row, int level) {
		if ("0".equals(row[3]) && level < activity.groupLimit) {
			activity.spareLevels.add(activity.createLevel(level));
			activity.loadLevel(row[2], level);
		} else {
			activity.loadContent(row[2]);
		}
	}
}

/** Holds the screen for the content request; nothing is asked of it. */
class CsContentHandler {
	final CsZiXunActivity activity;

	CsContentHandler(CsZiXunActivity activity, byte unused) {
		this.activity = activity;
	}
}

/** A group of the first level opens like a row. */
class CsAdapterCallback implements ExpandableListView.OnGroupClickListener {
	final CsZiXunActivity activity;

	CsAdapterCallback(CsZiXunActivity activity, byte unused) {
		this.activity = activity;
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		CsZiXunListeners.openRow(activity, activity.rowData[groupPosition], 1);
		return true;
	}
}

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
		activity.rowData = CsRequestCallback.rows(protocol);
		activity.expandAdapter = new ZixunExpandableAdapter(activity, activity.rowData);
		activity.expandableList = (ExpandableListView) activity.findViewById(R.id.zixun_cs_expand_list);
		activity.expandableList.setOnGroupClickListener(activity.adapterCallback);
		activity.expandableList.setAdapter(activity.expandAdapter);
		activity.emptyText.setVisibility(activity.rowData.length == 0 ? View.VISIBLE : View.GONE);
	}
}

/** A lower level came: it replaces the list shown (level 1 replaces the expandable list). */
class CsGroupCallback extends UINetReceiveListener {
	final CsZiXunActivity activity;

	CsGroupCallback(CsZiXunActivity owner, CsZiXunActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetMsg msg, AProtocol protocol) {
		KdsBaseActivity.dismissLoading();
		CsZiXunLevel level = activity.spareLevels.isEmpty() ? activity.currentLevel : (CsZiXunLevel) activity.spareLevels.poll();
		level.data = CsRequestCallback.rows(protocol);
		level.adapter.setData(level.data);
		level.adapter.notifyDataSetChanged();
		activity.emptyText.setVisibility(level.data.length == 0 ? View.VISIBLE : View.GONE);
		if (level != activity.currentLevel) {
			if (activity.currentLevel.level != 0) {
				activity.levelStack.addFirst(activity.currentLevel);
			}
			activity.currentLevel = level;
		}
		activity.expandableList.setVisibility(View.GONE);
		level.listView.setVisibility(View.VISIBLE);
		activity.bottomBar2.setVisibility(View.VISIBLE);
	}
}

class CsTitleBackClickListener extends CsBackClickListener {
	CsTitleBackClickListener(CsZiXunActivity activity) {
		super(activity);
	}
}

class CsMoreClickListener extends CsNextClickListener {
	CsMoreClickListener(CsZiXunActivity activity) {
		super(activity);
	}
}
