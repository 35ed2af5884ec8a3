/*
 * Hosts a quote screen whose view and work are delegated to an HQGangGuTongViewLoader. The loader
 * is created in onCreateView, its content view becomes the fragment's view, and resume, pause,
 * autoRefresh and refresh are each forwarded to it after the base class runs.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HQGangGuFLViewFragment extends BaseHangQingFragment{
	public HQGangGuTongViewLoader mHqGangGuTongViewLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		/*-------------创建视图-----------------*/
		mHqGangGuTongViewLoader = new HQGangGuTongViewLoader(mActivity, this);
		/*-------------设置标题-----------------*/
		mActionBar.setTitle("港股");
		return mHqGangGuTongViewLoader.getContentView();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The loader field is only assigned in onCreateView, so this and the other forwards assume
		// the view was created first.
		mHqGangGuTongViewLoader.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
		mHqGangGuTongViewLoader.onPause();
	}
	@Override
	public void autoRefresh() {
		super.autoRefresh();
		mHqGangGuTongViewLoader.autoRefresh();
	}
	@Override
	public void refresh() {
		super.refresh();
		mHqGangGuTongViewLoader.refresh();
	}
}
