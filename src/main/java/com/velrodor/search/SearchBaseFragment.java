/*
 * Base fragment for search pages that builds and caches its root view once and drives data loading
 * from two flags: whether the fragment is started and whether its host marks it active. Loading
 * starts only when both hold, whichever becomes true last, and it stops on onStop or on
 * deactivation. Subclasses supply the layout id, initView, startRefreshData and stopRefreshData,
 * and pull-to-refresh goes through onRefresh after a network check. The SearchManager and the
 * current input come from a host-supplied SearchCallback and are null when none is set.
 */
package com.velrodor.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.RefreshablePage;
import com.velrodor.search.manager.OnSearchCompleteListener;
import com.velrodor.search.manager.SearchManager;
import com.velrodor.search.manager.SearchResult;
import com.velrodor.search.manager.UPSearchRequest;
import com.velrodor.search.view.SearchBaseViewHolder;

/**
 * 搜索页面的基类Fragment，为需要加载数据的Fragment提供通用实现
 */
public abstract class SearchBaseFragment extends Fragment implements RefreshablePage, UPRefreshLayout.RefreshListener, OnSearchCompleteListener {

    protected static final int TYPE_ALL = 0;
    protected static final int TYPE_STOCK = 1;
    protected String mLastQuery;

    /**
     * Implemented by the host; it extends the view holder callback so the same object also
     * receives stock item clicks.
     */
    public interface SearchCallback extends SearchBaseViewHolder.Callback {
        SearchManager getManager();
        String getCurrentInput();
    }

    protected SearchCallback mCallback;

    // 屏幕激活状态
    protected boolean mIsActiveState = false;
    // 是否已经调用了onStart
    protected boolean mIsStarted = false;

    protected View mRootView;
    protected UPRefreshLayout mRefreshLayout;

    @Override
    public String getFragmentTitle(Context context) {
        return null;
    }

    public abstract int getFragmentLayoutId();

    public abstract void initView(View rootView);

    public void gotoTab(int tabIndex) {
    }

    public void onActive() {
    }

    /**
     * 是否当前的Fragment对用户可见（即：Activity显示在前台+Fragment激活显示状态）
     *
     * @return true - 可见，false - 不可见
     */
    public boolean isVisibleToUser() {
        // True only between onStart and onStop while setActiveState(true) is in effect.
        return mIsStarted && mIsActiveState;
    }

    public void onTextChanged(String text){

    }

    public void onNetworkAvailable() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + getClass().getName());
        // The view is inflated and initialised once and reused on later onCreateView calls. A
        // reused view is first removed from its previous parent, because Android throws when
        // adding a view that already has a parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {

    }

    /**
     * 设置刷新布局并注册刷新监听
     */
    public void setRefreshLayoutListener(UPRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;

        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshListener(this);
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        // Ignores refreshes that arrive after the fragment is detached, when getContext() would be
        // null.
        if (!isAdded()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), SearchStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
            // Stops the spinner the layout started, since no load will run to stop it.
            refreshLayout.stop();
            return;
        }

        // Mode 2 marks a pull-to-refresh; the activation paths pass 1.
        startRefreshData(2);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        // Covers activation while stopped: setActiveState then only records the flag, and loading
        // begins here.
        if (mIsActiveState) {
            startRefreshData(1);
            onActive();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
        // 不管mIsActiveState，都视为silent的状态，故直接停止刷新
        stopRefreshData();
    }

    @Override
    public void setActiveState(boolean isActive) {
        // Repeated calls with the same value are ignored, so loading is not restarted twice.
        if (this.mIsActiveState == isActive) {
            return;
        }
        this.mIsActiveState = isActive;

        // 如果当前处于started状态，才根据active状态进行响应操作
        // 否则，不进行响应操作
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData(1);
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    public SearchManager getManager() {
        return mCallback != null ? mCallback.getManager() : null;
    }

    public String getCurrentInput() {
        return mCallback != null ? mCallback.getCurrentInput() : null;
    }

    @Override
    public void onSearchComplete(UPSearchRequest request, SearchResult result) {
    }

    /**
     * 隐藏刷新布局
     */
    public void hideRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.stop();
        }
    }
}
