package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.R;

public class JYGHZHActivity extends JYBaseActivity {

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_home_ghzh_layout;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// pageId is set after super.onResume(), so the base class sees the previous value
		// during resume.
		pageId = 1080;
	}
}
