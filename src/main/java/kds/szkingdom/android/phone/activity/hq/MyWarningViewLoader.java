/*
 * Supplies the warning list view to a host that asks for its content through getContentView.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import common.mobile.ui.view.BaseViewLoader;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.adapter.MyWarningAdapter;

public class MyWarningViewLoader extends BaseViewLoader {
	/**
	 * The activity given to the constructor, which is used to inflate the layout and build the
	 * adapter.
	 */
	public Activity mActivity;
	public View view;
	public ListView lv_my_warning_info;
	public MyWarningAdapter mMyWarningAdapter;

	public final String KEY_FRAGMENT_TYPE = "FragmentType";

	public MyWarningViewLoader(Activity mActivity) {
		super(mActivity);
		this.mActivity = mActivity;
	}

	@Override
	public void refresh() {
	}

	public String[][] datas = { { "666666", "嘎嘎嘎嘎嘎" },
			{ "666666", "嘎嘎嘎嘎嘎" }, { "666666", "嘎嘎嘎嘎嘎" } };

	@Override
	public View getContentView() {
		// The view is inflated only once and then cached, so repeated calls return the same view,
		// list and adapter. The adapter is created with null data.
		if (view == null) {
			view = LayoutInflater.from(mActivity).inflate(
					R.layout.kds_my_warning_view_layout, null, false);
			lv_my_warning_info = (ListView) view
					.findViewById(R.id.lv_my_warning_info);
			mMyWarningAdapter = new MyWarningAdapter(mActivity, null);
			lv_my_warning_info.setAdapter(mMyWarningAdapter);
		}
		return view;
	}

	@Override
	public void onRefreshSkin() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void autoRefresh() {
	}
}
