/*
 * Holds the tab infos and the selected index, and draws the tabs as a switch row in the action
 * bar's title. initData must supply the tabs before initTab draws them. A tap on the row comes
 * back to onClickItem, which redraws the row and has the activity show that tab's page by its
 * class name.
 */
package com.fennovik.activity.basephone;

import com.actionbarsherlock.app.ActionBar;
import com.fennovik.android.phone.R;
import com.fennovik.framework.view.KdsSwitchTowView;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * A group of top tabs shown in the action bar's title place; a tapped tab shows its page.
 */
public class ActionBarTabSwitchMangger {
	private final BaseSherlockFragmentActivity activity;
	/**
	 * Stays empty until initData, so a lookup before then finds nothing and returns -1.
	 */
	private ActionBarTabConInfo[] tabs = new ActionBarTabConInfo[0];
	/**
	 * Package-private: the activity's getActionBarTabSwitchMangger also sets it when a page asks
	 * by its own function key.
	 */
	int current;

	public ActionBarTabSwitchMangger(BaseSherlockFragmentActivity activity) {
		this.activity = activity;
	}

	public void initData(ActionBarTabConInfo[] infos) {
		tabs = infos;
	}

	public int getCurrentItem() {
		return current;
	}

	public ActionBarTabConInfo getCurrentActionBarTabConInfo() {
		return tabs[current];
	}

	/** The place of the tab of this function key, -1 when the group has none. */
	public int funkey2Index(String funKey) {
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i].funKey.equals(funKey)) {
				return i;
			}
		}
		return -1;
	}

	public void initTab(String funKey) {
		// A key that no tab has gives -1, which is raised to 0. For example, an unknown key on
		// tabs a and b selects a.
		initTab(Math.max(0, funkey2Index(funKey)));
	}

	/** Shows the tabs with tab index selected, in the action bar's switch (as the quotes page shows its own). */
	public void initTab(int index) {
		current = index;
		String[] names = new String[tabs.length];
		for (int i = 0; i < tabs.length; i++) {
			names[i] = tabs[i].funName;
		}
		ActionBar bar = activity.getSupportActionBar();
		bar.resetTitle(R.layout.abs__title_switch_widget);
		KdsSwitchTowView row = (KdsSwitchTowView) bar.getActionBarView().findViewById(R.id.SwitchTowView);
		row.setup(new KdsSwitchTowView.TabSwitchListener() {
			@Override
			public void onClickItem(int tab) {
				ActionBarTabSwitchMangger.this.onClickItem(tab);
			}
		}, names, new int[] { SkinManager.getColor("skinactionbar_switchTab_selected_bgColor"),
				SkinManager.getColor("skinactionbar_switchTab_unselected_bgColor") },
				new int[] { SkinManager.getColor("skinactionbar_switchTab_selected_fontColor"),
						SkinManager.getColor("skinactionbar_switchTab_unselected_fontColor") },
				SkinManager.getColor("skinactionbar_switchTab_borderColor"));
		row.selectItem(index, false);
	}

	/** Selects tab index and shows its page. */
	public void onClickItem(int index) {
		// Redraws first, so the row and current show the new tab before the page is switched.
		initTab(index);
		activity.switchFragmentForStack(tabs[index].baseSherlockFragmentContent);
	}
}
