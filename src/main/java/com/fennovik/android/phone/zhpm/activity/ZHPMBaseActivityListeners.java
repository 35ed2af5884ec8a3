package com.fennovik.android.phone.zhpm.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.WatchlistConfig;
import com.fennovik.android.phone.dialog.SelectionDialog;

/** The five ranking tabs: 702, 701, 703, 704 and 705; the current page's tab does nothing. */
class TabClickListener implements View.OnClickListener {
	final ZHPMBaseActivity activity;

	TabClickListener(ZHPMBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int page = v == activity.tabButton0 ? 702 : v == activity.tabButton1 ? 701 : v == activity.tabButton2 ? 703
				: v == activity.tabButton3 ? 704 : 705;
		if (page != activity.pageId) {
			activity.navigateTo(page, null, false);
		}
	}
}

/** The quick menu: the page of the picked title (bold_menu_titles / bold_menu_pages). */
class DialogCallback implements SelectionDialog.OnSelectListener {
	final ZHPMBaseActivity activity;

	DialogCallback(ZHPMBaseActivity activity, SelectionDialog dialog) {
		this.activity = activity;
	}

	public void onSelect(SelectionDialog dialog, int index) {
		String title = WatchlistConfig.getInstance().getTitles()[index];
		String[] titles = activity.getResources().getStringArray(R.array.bold_menu_titles);
		int[] pages = activity.getResources().getIntArray(R.array.bold_menu_pages);
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(title)) {
				activity.navigateTo(pages[i], null, false);
			}
		}
	}
}

class BackClickListener implements View.OnClickListener {
	final ZHPMBaseActivity activity;

	BackClickListener(ZHPMBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.goBack();
	}
}

/** The title's home button: the main page (10). */
class LayoutClickListener implements View.OnClickListener {
	final ZHPMBaseActivity activity;

	LayoutClickListener(ZHPMBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.navigateTo(10, null, true);
	}
}
