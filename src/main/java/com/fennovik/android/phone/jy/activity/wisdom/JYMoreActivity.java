/*
 * "More" trade page with pageId 5402. It shows a title from menu entry 10 followed by a down arrow
 * and wires two row layouts to one shared `MoreClickListener`, which tells them apart. The base
 * `onResume` calls `initTitleView` again, so the title is looked up afresh on every resume.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.config.MenuConfig;

public class JYMoreActivity extends JYBaseActivity
{
	private View.OnClickListener  itemClickListener = new MoreClickListener(this);
	
	public JYMoreActivity() {
		pageId = 5402;
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_more_fragment;
	}

    @Override
	protected final void initTitleView() {
    	super.initTitleView();
		final int PERMISSION_SY_GHXJGL = 10;
		// Stored in `menuTitle` before the toggle text is built from it.
		menuTitle = MenuConfig.getTitle(PERMISSION_SY_GHXJGL);
		toggleButton.setText(menuTitle + " ▼");
		setTitleView(titleView);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		LinearLayout btn1  = (LinearLayout)findViewById(R.id.jy_more_ghmb_linearlayout);
		LinearLayout btn2  = (LinearLayout)findViewById(R.id.jy_more_gdbg_linearlayout);
		btn1.setOnClickListener(itemClickListener);
		// Both rows share `itemClickListener`.
		btn2.setOnClickListener(itemClickListener);
	}
}
