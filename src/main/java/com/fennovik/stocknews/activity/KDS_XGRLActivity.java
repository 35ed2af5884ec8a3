/*
 * Shows a new-stock list screen. On creation it builds a NewStockNewsFragment, passing this
 * activity as both its context and its count callback. It inserts the fragment's content view into
 * a layout group and shows a counter that starts at 0 and changes through onCountChanged. The
 * action bar title comes from a string resource, and the refresh and search buttons are hidden
 * both when the options menu is built and on each resume.
 */
package com.fennovik.stocknews.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.fennovik.activity.basephone.BaseSherlockFragmentActivity;
import com.fennovik.common.android.base.Res;
import com.fennovik.stocknews.R;
import feature.app.newstock.ui.page.NewStockNewsFragment;
import app.market.news.callback.NewStockCallback;

public class KDS_XGRLActivity extends BaseSherlockFragmentActivity implements NewStockCallback {

	public LinearLayout ll_xgrl_group;
	public TextView txt_jrksgxg, txt_gwxdx;

	public ActionBar actionBar;
	
	public NewStockNewsFragment newStockNewsFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(newStockNewsFragment==null)
		{
			// The fragment is used only as a view provider: its content view is added straight
			// into the group, with no fragment transaction.
			newStockNewsFragment=	new NewStockNewsFragment(this,this);
		}
		setContentView(R.layout.kds_news_xgrl_layout);
		ll_xgrl_group = (LinearLayout) findViewById(R.id.ll_xgrl_group);
		ll_xgrl_group.addView(newStockNewsFragment.getContentView());

		txt_jrksgxg = (TextView) findViewById(R.id.txt_jrksgxg);
		txt_gwxdx = (TextView) findViewById(R.id.txt_gwxdx);
		// Shows 0 until the list component reports a count through onCountChanged.
		txt_jrksgxg.setText("0");
	}

	@Override
	public void onCountChanged(int count) {
		// Converts the count to text by string concatenation; it relies on onCreate having already
		// looked up txt_jrksgxg.
		txt_jrksgxg.setText(count + "");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean b = super.onCreateOptionsMenu(menu);
		if (actionBar == null) {
			// The action bar is cached on first use and shared with onResume, which repeats the
			// same setup and also sets the title text size.
			actionBar = getSupportActionBar();
		}
		actionBar.hideRefreshButton();
		actionBar.hideSearchButton();
		actionBar.setTitle(Res.getString(R.string.xgrl));
		return b;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (actionBar == null) {
			actionBar = getSupportActionBar();
		}
		actionBar.hideRefreshButton();
		actionBar.hideSearchButton();
		actionBar.setTitle(Res.getString(R.string.xgrl));
		actionBar.setTitleTextSize(15);
	}
}
