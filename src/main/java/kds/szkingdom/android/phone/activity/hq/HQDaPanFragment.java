/*
 * Hosts HQDaPanViewLoader in a fragment. It creates the loader and sets the bar title in
 * onCreateView, returns the loader's view, and forwards refresh, autoRefresh, pause and resume to
 * it.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HQDaPanFragment extends BaseHangQingFragment {
	public HQDaPanViewLoader mHQDaPanViewLoader;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ){
        super.onCreateView(inflater, container, savedInstanceState);
        mHQDaPanViewLoader = new HQDaPanViewLoader(mActivity, this);
        mActionBar.setTitle("大盘指数");
        return mHQDaPanViewLoader.getContentView();
    }

    @Override
    public void autoRefresh(){
        super.autoRefresh();
        mHQDaPanViewLoader.autoRefresh();
    }

    @Override
    public void refresh(){
        super.refresh();
        mHQDaPanViewLoader.refresh();
    }

    @Override
    public void onPause(){
        super.onPause();
        // Passing null here and getView() on resume ties auto refresh to the visible periods.
        postAutoRefresh(null);
        mHQDaPanViewLoader.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        postAutoRefresh(getView());
        mHQDaPanViewLoader.onResume();
    }
}
