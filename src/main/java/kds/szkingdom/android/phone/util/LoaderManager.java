/*
 * Pages are kept in insertion order and addressed by index. current is the only state, and
 * updateLoader is the one place that moves it and fires the pause and resume calls.
 */
package kds.szkingdom.android.phone.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import common.mobile.ui.view.BaseViewLoader;

/**
 * The pages (view loaders) of a tabbed screen and which one is in front; the page leaving the
 * front is paused and the one coming in resumed. A page may be null.
 */
public class LoaderManager {
	public final Activity activity;
	private final List<BaseViewLoader> loaders = new ArrayList<BaseViewLoader>();
	private int current = -1;

	public LoaderManager(Activity activity) {
		this.activity = activity;
	}

	public void add(BaseViewLoader loader) {
		loaders.add(loader);
	}

	public int count() {
		return loaders.size();
	}

	public BaseViewLoader getLoader(int index) {
		return loaders.get(index);
	}

	public BaseViewLoader getCurrentLoader() {
		// -1 or any index past the list yields null rather than throwing, unlike getLoader.
		return current >= 0 && current < loaders.size() ? loaders.get(current) : null;
	}

	/** Brings page index to front. */
	public void updateLoader(int index) {
		BaseViewLoader old = getCurrentLoader();
		// Set before the calls, so a page that asks for the current loader during onResume sees
		// itself. Selecting the front page again skips onPause but resumes it again. An
		// out-of-range index pauses the old page and leaves no page in front.
		current = index;
		BaseViewLoader now = getCurrentLoader();
		if (old != null && old != now) {
			old.onPause();
		}
		if (now != null) {
			now.onResume();
		}
	}
}
