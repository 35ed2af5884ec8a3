/*
 * Adds a row of top tabs to the quote list on pages that KActivityMgr reports as having them.
 * After the base views are built, initViews looks up the tab buttons, marks one as selected
 * according to pageId, attaches the shared tab click listener to the first three, hides two header
 * images and installs a touch listener on the tab scroll view. Subclasses must set pageId before
 * initViews runs.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;

public class HQZSListActivity extends HQListActivity {

	protected boolean isFirstTab;
	protected boolean isSecondTab;
	protected boolean isThirdTab;

	protected View.OnClickListener tabClickListener = new ZSTabClickListener(this);

	@Override
	protected void initViews() {
		super.initViews();
		// Pages without top tabs skip every lookup below, so the tab views are only dereferenced
		// when the layout is known to have them.
		if (KActivityMgr.hasTopTabs(pageId)) {
			int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			HorizontalScrollView hsvWindow = (HorizontalScrollView)findViewById(R.id.hq_tabhost_scrollview);
			firstTabButton = (Button) findViewById(R.id.hq_tabhost_button1);
			secondTabButton = (Button) findViewById(R.id.hq_tabhost_button2);
			thirdTabButton = (Button) findViewById(R.id.hq_tabhost_button3);
			sixthTabButton = (Button) findViewById(R.id.hq_tabhost_button6);
			seventhTabButton = (Button) findViewById(R.id.hq_tabhost_button7);
			fourthTabButton = (Button) findViewById(R.id.hq_tabhost_button4);
			fifthTabButton = (Button) findViewById(R.id.hq_tabhost_button5);

			// Page 106 selects the first tab and sets isFirstTab, page 107 selects the second, and
			// 501 or 502 selects the third. Any other page id leaves every tab unselected and all
			// three flags at their default of false.
			if (pageId == 106) {
				firstTabButton.setSelected(true);
				isFirstTab = true;
				isSecondTab = false;
				isThirdTab = false;

			} else if (pageId == 107) {
				secondTabButton.setSelected(true);
				isFirstTab = false;
				isSecondTab = false;
				isThirdTab = false;

			} else if (pageId == 501 || pageId == 502) {
				thirdTabButton.setSelected(true);
				isFirstTab = false;
				isSecondTab = false;
				isThirdTab = false;

			}

			// Only these three buttons get the click listener; the other four buttons are looked
			// up but get no listener here.
			firstTabButton.setOnClickListener(tabClickListener);
			secondTabButton.setOnClickListener(tabClickListener);
			thirdTabButton.setOnClickListener(tabClickListener);

			ImageView iv = (ImageView) findViewById(R.id.iv_hq_flag);
			iv.setVisibility(View.GONE);

			iv = (ImageView) findViewById(R.id.iv_hq_tab_arrow);
			iv.setVisibility(View.GONE);

			
			hsvWindow.setOnTouchListener(new ZSTabTouchListener(this));
		}

	}

	@Override
	protected void onPause() {
		// The loading indicator is closed whenever the page leaves the foreground, so it does not
		// remain over a paused list.
		dismissLoading();
		super.onPause();
	}

	private Button firstTabButton;
	private Button thirdTabButton;
	private Button secondTabButton;
	private Button sixthTabButton;
	private Button seventhTabButton;
	private Button fourthTabButton;
	private Button fifthTabButton;
}
