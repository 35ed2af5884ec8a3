/*
 * Base class for fragments that use a pull-to-refresh layout and show one MarketData object. Data
 * may arrive before or after the view exists: onCreateView applies data that is already present,
 * and setData applies it only when the first non-null value arrives after start. Refreshes go
 * through startRefreshData with a code: 0 when data first arrives, 1 when the fragment becomes
 * active, and 2 for a pull-to-refresh. stopRefreshData runs when the fragment turns inactive.
 */
package com.velrodor.optional.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velrodor.market.api.MarketData;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.optional.OptionalStringRes;

/**
 * 包含Refresh的Fragment。基类
 */
public abstract class UPOptionalBaseFragment extends UPCommonFragment implements UPRefreshLayout.RefreshListener {

    /**
     * Layout attached through setRefreshLayoutListener; it stays null until then, so every use
     * checks it first.
     */
    protected UPRefreshLayout mRefreshLayout;
    protected MarketData mData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // setData may have run before the view existed, so the stored data is applied to the new
        // root view here.
        if (mData != null) {
            initWithData(mRootView, mData);
        }
        return mRootView;
    }

    @Override
    public void onLoadMore(UPRefreshLayout layout) {

    }

    @Override
    public void onRefresh(UPRefreshLayout layout) {
        // The layout can fire after the fragment is detached, and getContext would then have no
        // host.
        if (!isAdded()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), OptionalStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            // With no network the spinner is stopped here, because no refresh will start that
            // could stop it later.
            if (mRefreshLayout != null) {
                mRefreshLayout.stop();
            }
            return;
        }
        startRefreshData(2);
    }

    @Override
    public void setActiveState(boolean state) {
        // Repeated calls with the same state are ignored, so data is not refreshed twice.
        if (mIsActiveState == state) {
            return;
        }
        mIsActiveState = state;
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData(1);
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    public void setData(MarketData data) {
        // Only the first non-null data counts as a change; a null argument is ignored. For
        // setData(a) then setData(b), both are stored, but only a triggers initWithData and a
        // refresh.
        boolean isDataChg = false;
        if (data != null) {
            if (mData == null) {
                isDataChg = true;
            }
            mData = data;
        }
        if (isDataChg && mIsStarted) {
            initWithData(mRootView, data);
            if (mIsActiveState) {
                startRefreshData(0);
            }
        }
    }

    public void setRefreshLayoutListener(UPRefreshLayout layout) {
        mRefreshLayout = layout;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshListener(this);
        }
    }

    public void stopRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.stop();
        }
    }

    /**
     * Hook for subclasses that bind data to the view; the default does nothing.
     */
    public void initWithData(View rootView, @NonNull MarketData data) {

    }
}
