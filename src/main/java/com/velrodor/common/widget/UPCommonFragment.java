/*
 * Base fragment that inflates its layout once and reuses it, and drives data refresh from two
 * flags: started and active. Refresh runs only while both are true. onStart, onStop and
 * setActiveState move between these states and call the startRefreshData, stopRefreshData and
 * onActive hooks that subclasses override. It also wraps one optional local-broadcast receiver,
 * which the caller must pair with unregisterLocalReceiver.
 */
package com.velrodor.common.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Fragment的基类
 *
 */
public abstract class UPCommonFragment extends Fragment implements RefreshablePage {

    /**
     * Changed only through setActiveState, which UPCommonViewPager calls as pages are selected. It
     * survives stop and start, so onStart can resume refresh.
     */
    protected boolean mIsActiveState = false;
    protected boolean mIsStarted = false;

    protected View mRootView;
    private BroadcastReceiver mReceiver;

    public boolean isStarted() {
        return mIsStarted;
    }

    public boolean isVisibleToUser() {
        return mIsStarted && mIsActiveState;
    }

    /**
     * Gets the layout id of the fragment.
     *
     * @return The layout id of the fragment.
     */
    public abstract int getFragmentLayoutId();
    /**
     * Called when fragment is created.
     *
     * @param view The inflated fragment view
     */
    public abstract void initView(View view);

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is never cleared here, so a recreated view returns the same instance. That
        // instance must first leave its old parent, because a view cannot be added to a second
        // parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        // Resume refreshing if the page was already active
        if (mIsActiveState) {
            // Mode 1 is passed here and in setActiveState; this class gives the value no other
            // meaning.
            startRefreshData(1);
            onActive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        stopRefreshData();
    }

    public void registerLocalReceiver(Context context, String... actions) {
        // At most one receiver is registered at a time. A call while mReceiver is set is ignored
        // even if it passes different actions, and null or empty actions register nothing.
        if (actions != null && actions.length != 0 && mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onLocalReceive(context, intent);
                }
            };
            IntentFilter localFilter = new IntentFilter();
            for (String action : actions) {
                localFilter.addAction(action);
            }
            LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, localFilter);
        }
    }

    public void onLocalReceive(Context context, Intent intent) {

    }

    public void sendLocalBroadcast(Context context, Intent intent){
        // Sends local broadcast
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Called when the started fragment becomes active.
     */
    public void onActive() {

    }

    @Override
    public void setActiveState(boolean isActive) {
        // Repeated calls with the same value return early, so startRefreshData and onActive do not
        // run twice.
        if (mIsActiveState == isActive) {
            return;
        }
        mIsActiveState = isActive;
        // When not started, only the flag changes, and onStart starts refresh later if the page is
        // still active.
        if (mIsStarted) {
            if (isActive) {
                startRefreshData(1);
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    @Override
    public void startRefreshData(int mode) {

    }

    @Override
    public void stopRefreshData() {

    }

    public void onNetworkAvailable() {

    }

    public void unregisterLocalReceiver(Context context) {
        // Clearing mReceiver lets registerLocalReceiver register again afterwards. With no
        // receiver registered, this does nothing.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
