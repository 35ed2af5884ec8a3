/*
 * Handles taps on ZixunListCSHomeActivity rows, showing the loading indicator before either
 * request. A column below levelLimit gets an empty holder that shares the current ListView and
 * waits in pendingLevels for requestCallback. Anything else fetches the article text through
 * serviceCallback.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

/** A column opens its level below (up to levelLimit) in the same list; an article's text is asked for. */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunListCSHomeActivity activity;

	HomeItemClickListener(ZixunListCSHomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.currentLevel.data[position];
		// From level 2 with levelLimit 3, the column's level would be 3, so it is fetched as an
		// article instead.
		int level = activity.currentLevel.level + 1;
		KdsBaseActivity.showLoading(activity);
		if ("0".equals(row[3]) && level < activity.levelLimit) {
			HomeLevelHolder next = new HomeLevelHolder();
			next.data = new String[0][0];
			next.adapter = new HomeLevelAdapter(activity, activity);
			next.listView = activity.currentLevel.listView;
			next.level = level;
			activity.pendingLevels.add(next);
			RequestDispatcher.getInstance().send(ZixunRequest.createList(row[2], AppConfig.serverType, 0, 0,
					activity.requestCallback, "zixun_level_" + level, 1));
		} else {
			RequestDispatcher.getInstance().send(ZixunRequest.createContent(row[2], AppConfig.serverType, 0,
					activity.serviceCallback, "zixun_content_" + row[2], 1));
		}
	}
}
