/*
 * Moves a HomeCsZiXunActivity through its news levels, which are kept on levelStack with the shown
 * level at the front. openRow pushes a new level and asks for its rows, numbering the request id
 * by the new stack depth. back pops levels and reattaches the adapter of the level it uncovers.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.config.AppConfig;
import com.fennovik.android.phone.prefs.PreferenceHelper;
import com.fennovik.common.net.dispatch.RequestDispatcher;
import com.fennovik.common.protocol.zixun.http.ZixunRequest;

class HomeCsListeners {
	/** A column (type 0) is asked for as the next level (up to levelCount); an article opens in ZixunContentActivity. */
	static void openRow(HomeCsZiXunActivity activity, int position) {
		String[] row = activity.currentLevel.rows[position];
		if (!"0".equals(row[3])) {
			PreferenceHelper.bundle.putString("XX_RESOURCE_KEY", row[2]);
			KActivityMgr.switchWindow(activity, ZixunContentActivity.class);
		} else if (activity.levelStack.size() < activity.levelCount) {
			activity.currentLevel = activity.createLevel();
			activity.currentLevel.position = position;
			activity.levelStack.addFirst(activity.currentLevel);
			KdsBaseActivity.showLoading(activity);
			// With one level on the stack, the pushed level makes the depth 2, so the request id
			// is zixun_level_2.
			RequestDispatcher.getInstance().send(ZixunRequest.createList(row[2], AppConfig.zixunAddress, 0, 0,
					activity.clickHandler, "zixun_level_" + activity.levelStack.size(), 1));
		}
	}

	/** Up one level (or to the first with toTop); at the first level the page's own back. */
	static void back(HomeCsZiXunActivity activity, boolean toTop) {
		if (activity.levelStack.size() <= 1) {
			if (!toTop) {
				activity.onNavigateBack();
			}
			return;
		}
		// Pops at least once. From a stack of 4, toTop drops it to 1; without toTop it drops to 3.
		do {
			activity.levelStack.poll();
		} while (toTop && activity.levelStack.size() > 1);
		activity.currentLevel = (CsLevel) activity.levelStack.peek();
		activity.currentLevel.listView.setAdapter(activity.currentLevel.adapter);
	}
}
