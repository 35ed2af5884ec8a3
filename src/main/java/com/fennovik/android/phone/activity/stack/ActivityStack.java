/*
 * One process-wide instance keeps a single page in front, reached through several getters that all
 * return it. It also holds an ordered list of tab hosts and one title view. Pages register through
 * add or setCurrentActivity, and refresh then moves the title view into that page's title bar.
 */
package com.fennovik.android.phone.activity.stack;

import android.view.View;
import android.view.ViewGroup;

import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.activity.KdsBaseTabActivity;
import com.fennovik.android.phone.activity.manager.TabRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The old screens' frame state: the tab hosts opened (the last is on top), the page in front and
 * the shared title view the home pages put into their title bar.
 */
public class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private final List<KdsBaseTabActivity> tabs = new ArrayList<KdsBaseTabActivity>();
	private KdsBaseActivity current;
	private View titleView;

	public static ActivityStack getInstance() {
		return instance;
	}

	public void push(KdsBaseTabActivity tab) {
		// Removing first keeps each host in the list once and moves a re-pushed host to the end,
		// the top.
		tabs.remove(tab);
		tabs.add(tab);
	}

	/** The page in front in the top tab host: the host hands it the back key on a tab it does not handle itself. */
	public KdsBaseActivity getTopTab() {
		return current;
	}

	public void clearTabs() {
		tabs.clear();
	}

	public void setCurrentActivity(KdsBaseActivity activity) {
		current = activity;
	}

	public void add(KdsBaseActivity activity) {
		current = activity;
	}

	/** The page in front (a home page while the home tabs show). */
	public KdsBaseActivity getHome() {
		return current;
	}

	public KdsBaseActivity getTopActivity() {
		return current;
	}

	/** Finishes the page in front and forgets it. */
	public void releaseAll() {
		if (current != null) {
			current.finish();
			// Cleared so the getters return null and refresh does nothing until another page
			// registers.
			current = null;
		}
	}

	public void releaseRouter() {
		TabRouter.getInstance().closeAll();
	}

	/**
	 * bindTitleView, setHeaderView and setTitleBar all write the same field, so the last call
	 * wins.
	 */
	public void bindTitleView(View view) {
		titleView = view;
	}

	public void setHeaderView(View view) {
		titleView = view;
	}

	public void setTitleBar(View view) {
		titleView = view;
	}

	public void showHeader() {
		if (titleView != null) {
			titleView.setVisibility(View.VISIBLE);
		}
	}

	/** Puts the shared title view into the title bar of the page in front. */
	public void refresh() {
		if (current != null && titleView != null) {
			// A view can have only one parent, so it is detached from the previous page's bar
			// before it goes to the new page.
			if (titleView.getParent() instanceof ViewGroup) {
				((ViewGroup) titleView.getParent()).removeView(titleView);
			}
			current.setTitleView(titleView);
		}
	}

	public void refreshTitle() {
		refresh();
	}

	public void refreshButtons() {
		refresh();
	}

	public void refreshStatus() {
		refresh();
	}
}
