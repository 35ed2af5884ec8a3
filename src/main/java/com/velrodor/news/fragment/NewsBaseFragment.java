/*
 * Base for news page fragments that inflates its layout once and reuses that root view when the
 * view is recreated. Data refresh depends on two flags: mIsStarted, set by onStart and onStop, and
 * mIsActiveState, set by setActiveState. Whichever of them becomes true second calls
 * startRefreshData(1), and either turning false calls stopRefreshData. Pull to refresh first
 * checks the network, and an optional local broadcast receiver forwards intents to onLocalReceive.
 */
package com.velrodor.news.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.RefreshablePage;
import com.velrodor.ids2.StringRes;

public abstract class NewsBaseFragment extends Fragment implements RefreshablePage, UPRefreshLayout.RefreshListener {

    protected boolean mIsActiveState = false;
    protected boolean mIsStarted = false;
    protected View mRootView;

    private BroadcastReceiver mReceiver;

    /**
     * 获取layout布局id
     */
    public abstract int getFragmentLayoutId();

    /**
     * 初始化View，如:findViewById(xxId)
     */
    public abstract void initView(View view);

    /**
     * True only between onStart and onStop while the page is also active.
     */
    public boolean isVisibleToUser() {
        return mIsStarted && mIsActiveState;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + this.getClass().getName());
        // After the first call the cached view is detached from its old parent, because a view can
        // have only one parent and the returned view will be added again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else {
            if (mRootView.getParent() != null) {
                ViewGroup group = (ViewGroup) mRootView.getParent();
                group.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
        // When online this does nothing here.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }
    }

    public void onLocalReceive(Context context, Intent intent) {

    }

    public void onNetworkAvailable() {

    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        // Without being added there is no context for the network check or the toast.
        if (!isAdded()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            // No load will follow, so the layout is stopped here.
            refreshLayout.stop();
            return;
        }
        // Passes 2, unlike the 1 used when the lifecycle or active state starts a refresh.
        startRefreshData(2);
    }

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
        // Refresh stops on every stop, whatever the active flag holds.
        stopRefreshData();
    }

    public void registerLocalReceiver(Context context, String... actions) {
        // Does nothing when there are no actions or a receiver is already registered, so changing
        // actions needs unregisterLocalReceiver first.
        if (actions == null || actions.length == 0 || mReceiver != null) {
            return;
        }

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onLocalReceive(context, intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, filter);
    }

    public void sendLocalBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void setActiveState(boolean active) {
        // Repeating the current state is ignored, so a refresh is not restarted.
        if (mIsActiveState == active) {
            return;
        }
        mIsActiveState = active;
        if (mIsStarted) {
            if (active) {
                startRefreshData(1);
            } else {
                stopRefreshData();
            }
        }
    }

    /**
     * Does nothing when nothing is registered; clearing the field lets registerLocalReceiver
     * register again.
     */
    public void unregisterLocalReceiver(Context context) {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
