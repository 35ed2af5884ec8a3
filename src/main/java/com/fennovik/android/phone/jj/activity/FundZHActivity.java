/*
 * Supplies the fund_zh layout and sets the title text. When rightButton2 exists, it gets its label
 * from the pageId_confirm string resource. initViews and goBack only defer to FundBaseActivity.
 */
package com.fennovik.android.phone.jj.activity;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

@SuppressWarnings("deprecation")
public class FundZHActivity extends FundBaseActivity {

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_zh;
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("\u57fa\u91d1\u8f6c\u6362");
		if (rightButton2 != null)
			rightButton2.setText(ResourceHelper.getString(R.string.pageId_confirm));
	}

	public FundZHActivity() {
		super();
	}

	@Override
	protected final void initViews() {
		super.initViews();
	}

	@Override
	public final void goBack() {
		super.goBack();
	}
}
