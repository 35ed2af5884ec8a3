/*
 * Base class for the market panels that keeps one root view across view re-creation and drives
 * data refresh from two flags: mIsStarted follows onStart and onStop, and mIsActiveState is set by
 * the owner through setActiveState. startRefreshData and onActive run when whichever flag turns
 * true second completes the pair. stopRefreshData runs on every onStop and on deactivation while
 * started. Data from setData is applied through initWithData when the view is created, or at once
 * the first time it arrives while started.
 */
package com.velrodor.trade.market;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrodor.market.api.MarketData;

/**
 * 交易行情摘要Fragment基类
 *
 */
public abstract class TradeMarketBaseFragment extends Fragment {

    /**
     * 标识Fragment是否显示
     */
    protected boolean mIsActiveState = false;
    /**
     * 标识Fragment是否已经开始
     */
    protected boolean mIsStarted = false;
    /**
     * Fragment的根视图
     */
    protected View mRootView;
    /**
     * 行情数据
     */
    protected MarketData mData;

    /**
     * 创建或复用面板根视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("FragmentManager", "Displayed " + this.getClass().getName());
        // An Android view can have only one parent, so a reused root is detached from its old
        // container before it is returned.
        if (mRootView == null) {
            mRootView = inflater.inflate(getFragmentLayoutId(), container, false);
            initView(mRootView);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);
        }
        // Data is applied again on every view creation, including when the root view is reused.
        if (mData != null) {
            initWithData(mRootView, mData);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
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

    /**
     * 设置Fragment显示或隐藏的状态
     *
     * @param isActive 显示或隐藏
     */
    public void setActiveState(boolean isActive) {
        // Repeated calls with the same value do nothing, so refresh is never started twice.
        if (mIsActiveState == isActive) {
            return;
        }
        mIsActiveState = isActive;
        if (mIsStarted) {
            if (mIsActiveState) {
                startRefreshData();
                onActive();
            } else {
                stopRefreshData();
            }
        }
    }

    /**
     * 设置行情数据
     *
     * @param data 行情数据
     */
    public void setData(MarketData data) {
        // True only on a change from null to non-null. Setting null resets it, so the next
        // non-null data counts as first again. When not started, data is only stored until
        // onCreateView applies it.
        boolean firstInit = data != null && mData == null;
        mData = data;

        if (firstInit && mIsStarted) {
            initWithData(mRootView, data);
            if (mIsActiveState) {
                startRefreshData();
            }
        }
    }

    /**
     * 初始化Fragment
     *
     * @param rootView 根视图View
     */
    public abstract void initView(View rootView);

    /**
     * 使用行情数据初始化视图
     *
     * @param rootView 根视图View
     * @param data 行情数据
     */
    public void initWithData(View rootView, @NonNull MarketData data) {}

    /**
     * 开启数据的请求
     */
    public abstract void startRefreshData();

    /**
     * 停止数据的请求
     */
    public abstract void stopRefreshData();

    /**
     * Fragment显示的时候调用
     */
    public void onActive() {}

    /**
     * @return Fragment layout文件
     */
    @LayoutRes
    public abstract int getFragmentLayoutId();

    /**
     * Returns null unless a subclass overrides it.
     */
    public String getFragmentTitle(Context context) {
        return null;
    }
}
