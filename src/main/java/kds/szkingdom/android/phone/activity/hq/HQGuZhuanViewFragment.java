/*
 * Shows the screen titled 新三板 by handing its work to an HQGuZhuanViewLoader. onCreateView builds
 * the loader from the activity and this fragment, then returns the loader's content view. The
 * refresh, auto-refresh, pause and resume calls each run the base handling first and then forward
 * to the loader, so they depend on onCreateView having set it.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HQGuZhuanViewFragment extends BaseHangQingFragment {

	public HQGuZhuanViewLoader mHqGuZhuanViewLoader;

	@Override
	public void autoRefresh() {
		super.autoRefresh();
		mHqGuZhuanViewLoader.autoRefresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// A new loader is built each time the view is created, replacing the earlier one.
		mHqGuZhuanViewLoader = new HQGuZhuanViewLoader(mActivity, this);
		mActionBar.setTitle("新三板");

		return mHqGuZhuanViewLoader.getContentView();
	}

	@Override
	public void onPause() {
		super.onPause();
		mHqGuZhuanViewLoader.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mHqGuZhuanViewLoader.onResume();
	}

	@Override
	public void refresh() {
		super.refresh();
		mHqGuZhuanViewLoader.refresh();
	}
}
