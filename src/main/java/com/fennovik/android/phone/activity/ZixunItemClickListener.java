/*
 * Routes a tap in the news-tree list. A column row goes one level deeper through a new request,
 * and any other row opens as an article.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.prefs.PreferenceHelper;

/** A column (type 0) is asked for as the next level; an article opens in ZixunContentActivity. */
class ZixunItemClickListener implements AdapterView.OnItemClickListener {
	final MyZixunCSViewActivity activity;

	ZixunItemClickListener(MyZixunCSViewActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.activeHolder.items[position];
		if ("0".equals(row[1])) {
			// The level is queued before the request so that ZixunResponseListener builds a holder
			// one level down, e.g. level 2 when on level 1.
			activity.cacheStack.add(Integer.valueOf(activity.activeHolder.level + 1));
			MyZixunCSViewActivity.requestZixun(activity, row[0]);
		} else {
			PreferenceHelper.bundle.putString("XX_RESOURCE_KEY", row[0]);
			KActivityMgr.switchWindow(activity, ZixunContentActivity.class);
		}
	}
}
