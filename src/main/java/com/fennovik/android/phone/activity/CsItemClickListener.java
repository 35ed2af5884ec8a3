/*
 * Item click handler for two screens: on CsZiXunActivity a row opens one level deeper through
 * openRow; on ZixunListCSActivity a column row queues a new level and requests it, and any other
 * row fetches its list.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

/** A column opens its level below (up to levelLimit); an article's text is asked for. */
class CsItemClickListener implements AdapterView.OnItemClickListener {
	ZixunListCSActivity activity;
	CsZiXunActivity csActivity;

	CsItemClickListener(ZixunListCSActivity activity) {
		this.activity = activity;
	}

	CsItemClickListener(CsZiXunActivity activity, byte unused) {
		this.csActivity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (csActivity != null) {
			CsZiXunListeners.openRow(csActivity, csActivity.currentLevel.data[position], csActivity.currentLevel.level + 1);
			return;
		}
		// Row fields used: [2] is the key sent in the request and [3] is the type, where "0" marks
		// a column.
		String[] row = activity.topLevel.data[position];
		int level = activity.topLevel.level + 1;
		// With topLevel.level 1 and levelLimit 3, level 2 < 3, so a column opens a new level; at
		// topLevel.level 2, level 3 fails the test and fetchCSList runs instead.
		if ("0".equals(row[3]) && level < activity.levelLimit) {
			// Queued before the request is sent, so the level is waiting when the reply handler
			// looks for it.
			activity.pendingLevels.add(activity.createLevel(level));
			KdsBaseActivity.showLoading(activity);
			RequestDispatcher.getInstance().send(ZixunRequest.createList(row[2], AppConfig.serverType, 0, 0,
					activity.requestCallback, "zixun_level_" + level, 1));
		} else {
			activity.fetchCSList(row[2]);
		}
	}
}
