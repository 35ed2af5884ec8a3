/*
 * Page 23 lists all home items from HomeItemManager in a plain list with its own title bar. Item
 * clicks and the title's back button go to listener objects that receive this activity, and back
 * navigation returns to page 10.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.util.HomeItemManager;

public class HomeItemListActivity extends KdsBaseActivity {

	public HomeItemListActivity() {
		pageId = 23;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.home_item_list_activity;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		if (titleContainer != null) {
			if (titleView == null) {
				titleView = (LinearLayout) getLayoutInflater().inflate(
						R.layout.home_hq_title, null);
				headerButton = (Button) titleView
						.findViewById(R.id.bar_back_button);
				// The title layout may lack a back button, so the listener is attached only when
				// one is found.
				if (headerButton != null) {
					headerButton.setOnClickListener(buttonClickListener);
				}
			}
			setTitleView(titleView);
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// Nav and bottom bars are hidden for this page once the base views are set up.
		setNavBarVisible(false);
		setBottomBarVisible(false);

		ListView lv = (ListView) findViewById(R.id.itemlistview);
		lv.setAdapter(new ItemAdapter(this, getLayoutInflater(), HomeItemManager
				.getInstance().getAllItems(), (byte) 0));
		lv.setOnItemClickListener(itemClickListener);
	}

	private View.OnClickListener buttonClickListener = new ButtonClickListener(
			this);

	AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(
			this);

	@Override
	public final void onNavigateBack() {
		// Back always returns to page 10 with keepPage true, the same target used by the tab
		// editor.
		navigateTo(10, null, true);
	}

}
