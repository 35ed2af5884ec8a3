/*
 * Handles a row tap. The home variant passes the tap to HomeCsListeners.openRow. Otherwise, a
 * column row (type "0") queues a deeper level and requests its rows, and any other row stores its
 * key and opens the article page.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.prefs.PreferenceHelper;

/** A column opens its level below; an article opens in ZixunContentActivity. */
class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunListActivity activity;
	HomeCsZiXunActivity home;

	LevelItemClickListener(ZixunListActivity activity) {
		this.activity = activity;
	}

	LevelItemClickListener(HomeCsZiXunActivity home, byte unused) {
		this(null);
		this.home = home;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (home != null) {
			HomeCsListeners.openRow(home, position);
			return;
		}
		String[] row = activity.currentLevel.data[position];
		// Row index 2 holds the key and index 3 the type, following LevelHolder's row layout.
		if ("0".equals(row[3])) {
			LevelHolder next = activity.createLevel(activity.currentLevel.level + 1);
			// The level is queued before the fetch, so the reply fills it rather than the current
			// level. For example, a column tapped on level 1 queues level 2.
			activity.pendingLevels.add(next);
			activity.fetchList(row[2], next.level);
		} else {
			PreferenceHelper.bundle.putString("XX_RESOURCE_KEY", row[2]);
			KActivityMgr.switchWindow(activity, ZixunContentActivity.class);
		}
	}
}
