/*
 * Handles a news row tap. A column (type "0") requests its own rows on the same screen. Any other
 * row is saved to the CS_NEWS_* lists and opened in the web view.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;

/** A column (type 0) is listed in its place; an article is kept in the CS_NEWS_* lists and opens in ZixunWebViewActivity. */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunCSActivity activity;

	NewsItemClickListener(ZixunCSActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.newsRows[position];
		if ("0".equals(row[3])) {
			activity.requestNews(row[2]);
			return;
		}
		// Each of the five lists gets an empty entry first, so all of them exist before
		// saveNewsItem runs.
		for (String key : new String[] { "CS_NEWS_KEY", "CS_NEWS_TITLE", "CS_NEWS_TYPE", "CS_NEWS_EXPAND", "CS_NEWS_COLOR" }) {
			if (!PreferenceHelper.bundle.containsKey(key)) {
				PreferenceHelper.bundle.putStringArrayList(key, new ArrayList<String>());
			}
		}
		// newsList holds a mutable copy of the tapped row's columns, which is what saveNewsItem
		// receives through the activity.
		activity.newsList = new ArrayList<String>(Arrays.asList(row));
		ZixunCSActivity.saveNewsItem(activity);
		// The key and a type of 1 are written before the window switch, so they are already set
		// when the web view page opens.
		PreferenceHelper.putString("XX_RESOURCE_KEY", row[2]);
		PreferenceHelper.putInt("XX_RESCOURCE_TYPE", 1);
		KActivityMgr.switchWindow(activity, ZixunWebViewActivity.class);
	}
}
