/*
 * Lets the user reorder the home tabs. Tabs from HomeTabConfig are shown in a drag-and-drop list
 * whose drop events go to TabDropListener. Leaving the page writes tabNames back to HomeTabConfig,
 * saves it and navigates to page 10. The custom title's back and finish buttons share one click
 * listener.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.util.HomeTabConfig;
import com.fennovik.android.phone.viewadapter.HomeTabEditAdapter;
import kds.szkingdom.android.phone.widget.KdsTouchInterceptor;

/**
 * 首页编辑模块
 * */
public class HomeEditTabActivity extends KdsBaseActivity {

	HomeTabEditAdapter tabAdapter = null;

	public HomeEditTabActivity() {
		pageId = 22;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.home_edit_tab_activity;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (titleContainer != null) {
			// The title is inflated and wired once; later calls only set it again. Nothing is done
			// when there is no title container.
			if (titleView == null) {
				titleView = (LinearLayout) getLayoutInflater().inflate(
						R.layout.home_edit_title, null);
				Button headerLeft, headerRight;

				headerLeft = (Button) titleView
						.findViewById(R.id.bar_back_button);
				headerLeft.setOnClickListener(editClickListener);
				headerRight = (Button) titleView
						.findViewById(R.id.bar_finish_button);
				headerRight.setOnClickListener(editClickListener);

			}
			setTitleView(titleView);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		setNavBarVisible(false);
		setBottomBarVisible(false);

		tabAdapter = new HomeTabEditAdapter(this, HomeTabConfig.getTabs());

		KdsTouchInterceptor nl = (KdsTouchInterceptor) findViewById(R.id.edittablistview);
		nl.setAdapter(tabAdapter);

		// tabNames is the value onNavigateBack writes back, read from HomeTabConfig after the
		// adapter has been built.
		tabNames = HomeTabConfig.getTabs();

		nl.setDropListener(new TabDropListener(this));
	}

	private View.OnClickListener editClickListener = new EditClickListener(this);

	String[][] tabNames;

	@Override
	public final void onNavigateBack() {
		// The tabs are set before save so the saved configuration holds the current tabNames; page
		// 10 is then opened with keepPage true.
		HomeTabConfig.setTabs(tabNames);
		HomeTabConfig.save();
		navigateTo(10, null, true);
	}

}
