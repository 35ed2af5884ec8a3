/*
 * Base fragment for the five-level and ten-level quote panels: it inflates its layout once, keeps
 * that root view across view recreation, and hands market data to the subclass once both the view
 * and the data exist. Refresh runs only while the fragment is both started (onStart to onStop) and
 * marked active through setActiveState, so the two flags together gate startRefreshData and
 * stopRefreshData. Subclasses supply the layout id, the one-time view setup, the first data
 * binding and the refresh hooks.
 */
package com.velrodor.sdk.marketui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrodor.market.api.MarketData;

/**
 * 五档和十档基类
 */

@SuppressWarnings({"unused"})
public abstract class UPMarketUIBaseFragment extends Fragment {
    // Kept for the fragment's lifetime, so a recreated view hierarchy reuses the same inflated
    // tree and the widgets bound in initView.
    protected View mRootView;
    protected MarketData mData;
    // Set by the host through setActiveState, independently of the lifecycle; refresh needs this
    // and mIsStarted both true.
    protected boolean mIsActiveState = false;
    protected boolean mIsStarted = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + getClass().getName());
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else {
            // A reused root may still be attached to the previous container, and adding a view
            // that already has a parent throws IllegalStateException, so it is detached first.
            if (mRootView.getParent() != null) {
                ViewGroup vg = (ViewGroup) mRootView.getParent();
                vg.removeView(mRootView);
            }
        }
        // Data set before the view existed is applied here, because setData skips initWithData
        // while there is no root view.
        if (mData != null) {
            initWithData(mRootView, mData);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        // Activation before start is remembered and acted on here, so setActiveState(true)
        // followed by onStart still begins refreshing.
        if (mIsActiveState) {
            startRefreshData();
            onActive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }

    public void setActiveState(boolean active) {
        // Repeated calls with the same value are ignored, so onActive and startRefreshData fire
        // only on a false-to-true transition while started.
        if (mIsActiveState == active) {
            return;
        }
        mIsActiveState = active;
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData();
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    public void onActive() {

    }

    public void setData(MarketData data) {
        // initWithData fires only on the null-to-non-null transition: setData(a) then setData(b)
        // binds a once, and b is left to subclass overrides; setData(null) clears mData so a later
        // value binds again.
        boolean needInitWithData = data != null && mData == null;
        mData = data;
        if (needInitWithData && mRootView != null) {
            initWithData(mRootView, data);
            if (mIsStarted && mIsActiveState) {
                startRefreshData();
            }
        }
    }

    public String getFragmentTitle(Context context) {
        return null;
    }

    public abstract int getFragmentLayoutId();

    public abstract void initView(View root);

    public void initWithData(View root, @NonNull MarketData data) {

    }

    public abstract void startRefreshData();

    public abstract void stopRefreshData();
}
