/*
 * Holder-code list page with pageId 5403. It fills a `ListView` from
 * `AccountInfo.getHolderNames()` through a `StockCodeAdapter`. Its title is fixed text on a toggle
 * that cannot be clicked, with the right button hidden. Back goes through `KActivityMgr.goBack`
 * instead of finishing the activity.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.settings.SettingsManager;
import com.fennovik.common.trade.session.AccountInfo;

public class JYStockHolderActivity extends JYBaseActivity
{
	public JYStockHolderActivity() {
		pageId = 5403;
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jy_stockholders_fragment;
	}

	@Override
	protected final void onBackClick(View v) {
		// Uses `KActivityMgr.goBack` here, unlike the base `onBackClick`, which calls
		// `finishActivity`.
		KActivityMgr.goBack(this);
		SettingsManager.apply();
	}

	@Override
	protected final void initTitleView() {
		super.initTitleView();
		toggleButton.setText("股东代码查询");
		toggleButton.setClickable(false);
		rightButton.setVisibility(View.GONE);
		setTitleView(titleView);
	}

	@Override
	protected final void initViews() {
		// Unlike the sibling pages, this override does not call `super.initViews()`.
		ListView shlist = (ListView)findViewById(R.id.jy_stockholders_listview);
		String[] stockHolders   = AccountInfo.getHolderNames();
		shlist.setAdapter(new StockCodeAdapter(this, stockHolders, this));
	}
}
