/*
 * Handles taps on the rows of the current GGZX level.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

/** Opens an entry of the current level: its article, or (type "0") its column one level down. */
class GGZXItemClickListener implements AdapterView.OnItemClickListener {
	final GGZXActivity activity;

	GGZXItemClickListener(GGZXActivity activity, byte unused) {
		this.activity = activity;
	}

	/**
	 * Also used by the prev and next buttons. It records position in selected so they can step
	 * from it, shows the title, the content area and bottomBar3, then fetches the row's key.
	 */
	static void openArticle(GGZXActivity activity, int position) {
		String[] row = activity.currentLevel.data[position];
		activity.currentLevel.selected = position;
		activity.titleText.setText(row[0]);
		activity.titleText.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.bottomBar3.setVisibility(View.VISIBLE);
		activity.loadContent(row[2]);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] row = activity.currentLevel.data[position];
		// The current level is pushed onto levelStack before it is replaced, so back can return to
		// it. The new level is numbered one deeper.
		if ("0".equals(row[3])) {
			activity.levelStack.addFirst(activity.currentLevel);
			activity.currentLevel = activity.createLevel(activity.currentLevel.level + 1);
			activity.loadLevel(row[2], activity.currentLevel.level);
		} else {
			openArticle(activity, position);
		}
	}
}
