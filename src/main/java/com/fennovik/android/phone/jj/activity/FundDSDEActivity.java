/*
 * Presents a two-entry menu for fixed-amount investing, one entry for scheduled buying and one for
 * scheduled redemption, listed by FundQueryAdapter from tabTitles. Taps go to a
 * DsdeItemClickListener that holds this activity. The refresh and lifecycle overrides only call up
 * to the base class.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.FundQueryAdapter;

/**
 * 基金定期定额, 可申请定投和定赎
 */
public class FundDSDEActivity extends FundBaseActivity {

	private ListView listView;
	private FundQueryAdapter adapter;
	
	private String[] tabTitles = new String[] {"基金定投", "基金定赎"};
	private DsdeItemClickListener itemClickListener;
	

	public FundDSDEActivity() {
		super();
		this.itemClickListener = new DsdeItemClickListener(this);
		pageId = 2025;
		setNavBarEnabled(false);
	}
	
	
	
	@Override
	protected final int getLayoutId() {
		return R.layout.jj_lcgl_zybl_fjy1718_dsde;
	}
	
	@Override
	protected final void initTitleView() {
		super.initTitleView();
		titleText.setText("基金定时定额");
		if (rightButton2 != null) {
			rightButton2.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected final void onLayoutClick(View v) {
	}
	
	@Override
	protected final void initViews() {
		super.initViews();
		
		this.listView = (ListView) this.findViewById(R.id.listview_lcgl_zybl_jj_item);
		this.adapter = new FundQueryAdapter(this, tabTitles);
		this.listView.setAdapter(adapter);
		// Item position 0 or 1 in the list matches the index into tabTitles.
		this.listView.setOnItemClickListener(itemClickListener);
	}
	
	@Override
	public final void onRefresh() {
		super.onRefresh();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
