/*
 * Base for market sub-page fragments that hold a MarketData, build their views from it through the
 * initWithData hook, and attach to a pull-to-refresh layout. Data can arrive before or after the
 * view exists. onCreateView applies data that was already set. setData applies new data only when
 * the fragment is started, and only in the cases it treats as a reload. Refreshes go through the
 * inherited startRefreshData: code 0 after such a reload, code 2 from a pull on the layout.
 * stopRefreshLayout ends the layout's spinner.
 */
package com.velrodor.market;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.market.api.MarketData;
import com.velrodor.sdk.marketui.chart.BaseChart;

/**
 * 行情页面中各子页面的基类
 *
 */
public abstract class MarketBaseFragment extends UPCommonFragment implements UPRefreshLayout.RefreshListener{
    protected MarketData mData;
    protected double mHoldCost;
    protected UPRefreshLayout mRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super result is discarded and the inherited mRootView is returned; initWithData
        // works on that same view.
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("FragmentManager","Displayed "+getClass().getName());
        // Only data set before the view was created is applied here; data that arrives later is
        // applied by setData.
        if(mData != null){
            initWithData(mRootView, mData);
        }
        return mRootView;
    }

    /**
     * No-op hook for subclasses; both callers pass the non-null value held in mData.
     */
    public void initWithData(View root, @NonNull MarketData data){

    }

    public void setData(MarketData data) {
        // Null input is ignored and keeps the current data. A reload happens on the first data, or
        // when the current data has category 16 without flagInfo and the new data brings flagInfo.
        // Any other update only swaps mData without rebuilding the view.
        boolean reload = false;
        if (data != null) {
            // 决定是否需要重新加载整个界面
            reload = mData == null
                || (mData.category == 16  && mData.flagInfo == null && data.flagInfo != null) ;
            mData = data;
        }
        // Rebuilding needs a started fragment, and the refresh with code 0 runs only when the
        // fragment is also active.
        if (reload && mIsStarted) {
            initWithData(mRootView, mData);
            if (mIsActiveState) {
                startRefreshData(0);
            }
        }
    }

    @Override
    public void setActiveState(boolean active) {
        super.setActiveState(active);
    }

    public void setHoldCost(double holdCost) {
        mHoldCost = holdCost;
    }

    public void setTrendLongClickData(BaseChart.DataItem res){

    }

    /**
     * 供子类重写
     * 设置自定义参数
     */
    public void setDisplayArguments(Bundle arg) {

    }

    /**
     * 供子类重写
     * 获取自定义参数
     */
    public Bundle getDisplayArguments() {
        return null;
    }

    public void setRefreshLayoutListener(UPRefreshLayout layout) {
        // A null layout just clears the field, so stopRefreshLayout and the offline branch of
        // onRefresh then do nothing.
        mRefreshLayout = layout;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshListener(this);
        }
    }


    public void stopRefreshLayout(){
        if(mRefreshLayout!=null){
            mRefreshLayout.stop();
        }
    }

    @Override
    public void onRefresh(UPRefreshLayout refreshLayout) {
        // Skips all work when the fragment is detached, since the network check and the toast both
        // need its context.
        if(!isAdded()){
            return;
        }
        // When offline, the spinner is stopped here because no refresh will run to end it.
        if (!NetworkUtils.isConnected(getContext())) {
            ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, 0).show();
            if (mRefreshLayout != null) {
                mRefreshLayout.stop();
            }
            return;
        }

        // A pull refresh uses code 2; ending the spinner is then left to the refresh path, for
        // example through stopRefreshLayout.
        startRefreshData(2);
    }

    @Override
    public void onLoadMore(UPRefreshLayout refreshLayout) {
    }
}
