/*
 * Web-view base for market pages that runs refreshes only while the fragment is both started and
 * active. onStart and setActiveState(true) start a refresh with code 1, and onStop and
 * setActiveState(false) stop it. setData starts a refresh with code 0 when data first arrives.
 * mData, mIsActiveState and mIsStarted are public fields open to subclasses and callers.
 */
package com.velrodor.market;

import android.content.Context;

import com.velrodor.common.webview.UPWebViewFragment;
import com.velrodor.common.widget.RefreshablePage;
import com.velrodor.market.api.MarketData;

public abstract class MarketBaseWebFragment extends UPWebViewFragment implements RefreshablePage {
    public MarketData mData;
    public boolean mIsActiveState = false;
    public boolean mIsStarted = false;

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData(1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }

    @Override
    public void onUPHybridFragmentCreated() {
        super.onUPHybridFragmentCreated();
        setNestedScrollingEnabled(true);
        setGestureCallback(new TouchEdgeFilter(getContext()));
        setProgressType(2);
    }

    @Override
    public void setActiveState(boolean active) {
        // Repeating the current state is ignored, so start and stop are never issued twice in a
        // row.
        if (mIsActiveState == active) {
            return;
        }
        mIsActiveState = active;
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData(1);
            } else {
                stopRefreshData();
            }
        }
    }

    public void setData(MarketData data) {
        // Only a change from null to non-null counts: data A then B does not refresh, but A, then
        // null, then B does.
        boolean reload = mData == null && data != null;
        mData = data;
        if (reload && mIsStarted && mIsActiveState) {
            startRefreshData(0);
        }
    }

    public void onNetworkAvailable() {
    }

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }
}
