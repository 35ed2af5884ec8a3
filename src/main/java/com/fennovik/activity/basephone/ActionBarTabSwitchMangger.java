package com.fennovik.activity.basephone;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * A group of top tabs shown in the action bar's title place; a tapped tab shows its page.
 */
public class ActionBarTabSwitchMangger {
	private final BaseSherlockFragmentActivity activity;
	private ActionBarTabConInfo[] tabs = new ActionBarTabConInfo[0];
	private int current;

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
		initTab(Math.max(0, funkey2Index(funKey)));
	}

	/** Shows the tabs with tab index selected. */
	public void initTab(int index) {
		current = index;
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER);
		int selected = SkinManager.getColor("topTabTextSelectedColor");
		int other = SkinManager.getColor("topTabBarTextColor");
		for (int i = 0; i < tabs.length; i++) {
			final int tab = i;
			TextView t = new TextView(activity);
			t.setText(tabs[i].funName);
			t.setPadding(24, 8, 24, 8);
			t.setTextColor(i == index ? selected : other);
			t.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
			t.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClickItem(tab);
				}
			});
			row.addView(t);
		}
		activity.getSupportActionBar().getActionBarView().setTitleView(row);
		activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	/** Selects tab index and shows its page. */
	public void onClickItem(int index) {
		initTab(index);
		activity.switchFragmentForStack(tabs[index].baseSherlockFragmentContent);
	}
}
