/*
 * Shows the new-stock subscription section: an alert line with the current new-stock count, and an
 * expandable title that wraps a child MarketRiseFallFragment list. Refreshing posts a message to a
 * main-looper Handler. Its handleMessage makes one RequestHelper.loadAll call and redraws the
 * alert only when the count changes. Stopping removes any pending message and deactivates the
 * child list. Expanding or collapsing the title starts or stops that refresh, and tapping the
 * alert opens a web page.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.datacenter.ResultCallback;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.datacenter.DataResult;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.hq.MarketRiseFallFragment;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;

/**
 * 行情Y-新股申购Fragment
 *
 */
public class MarketHqNewStockFragment extends MarketBaseFragment implements View.OnClickListener,
        MarketExpandableTitleView.ExpandListener, Handler.Callback {

    /**
     * This value is both the Handler message code and the tag bound to the expandable title.
     */
    private static final int TAG_NEW_STOCK_NUM = 0;

    private Handler mHandler;

    private MarketRiseFallFragment mNewStockFragment;
    private TextView mNewStockAlertView;

    /**
     * Holds the last count shown. It starts at 0, so initView first renders 0, and later results
     * redraw only when they differ from the stored value.
     */
    private int mNewStockNum;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_new_stock_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_new_stock_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // The handler is created before anything can call startRefreshData or stopRefreshData,
        // which both dereference it. It is bound to the main looper, so handleMessage runs on the
        // UI thread.
        mHandler = new Handler(Looper.getMainLooper(), this);

        initListFragment();

        mNewStockAlertView = (TextView) rootView.findViewById(R.id.up_market_new_stock_alert);
        mNewStockAlertView.setOnClickListener(this);
        setNewStockAlertData(mNewStockNum);

        MarketExpandableTitleView titleView = (MarketExpandableTitleView) rootView.findViewById(R.id.up_market_new_stock_title);
        titleView.setTitle(getString(R.string.up_market_new_stock_hq));
        titleView.bind(rootView.findViewById(R.id.up_market_new_stock_content), TAG_NEW_STOCK_NUM, this);

        setRefreshLayoutListener((UPRefreshLayout) rootView.findViewById(R.id.up_market_refresh_layout));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_new_stock_alert) {
            // Opens a fixed web address through CommonWebHelper.
            CommonWebHelper.openUrl(getContext(), "https://broker.example/ipo");
        }
    }

    @Override
    public void onClick(Object data, int tag) {
        if (data != null) {
            // Opens the top list with the same 103 value used to create the child list fragment,
            // titled like the section.
            MarketNavigator.openTopList(getContext(), 103, 1, getString(R.string.up_market_new_stock_hq));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onExpand(Object data, boolean isExpand) {
        if (data != null) {
            if (isExpand) {
                // Expanding runs a full refresh with flag 1; collapsing stops both the count
                // request and the child list.
                startRefreshData(1);
            } else {
                stopRefreshData();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case TAG_NEW_STOCK_NUM: {
                // Each message triggers exactly one request and nothing re-posts it, so the count
                // is fetched once per startRefreshNewStockData call.
                RequestHelper.loadAll(getContext(), new ResultCallback() {
                    @Override
                    public void onResult(DataResult result) {
                        // Results are dropped once the fragment is hidden or detached, which
                        // covers a request still in flight after stopRefreshData.
                        if (isVisibleToUser() && isAdded() && result.isSuccess()) {
                            int newStockNum = result.getNewStockInfo().newStockNum;
                            if(newStockNum != mNewStockNum) {
                                // 只有IPO数量发生变化才刷新数据
                                mNewStockNum = newStockNum;
                                setNewStockAlertData(mNewStockNum);
                            }
                        }
                    }
                });
                break;
            }
        }

        // Returning false lets the Handler's own handleMessage run too, and for a plain Handler
        // that does nothing.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void startRefreshData(int flag) {
        // Ends any pull-to-refresh animation immediately, without waiting for the count result.
        stopRefreshLayout();
        startRefreshNewStockData();
        if(mNewStockFragment != null) {
            mNewStockFragment.setActiveState(true);
        }
    }

    @Override
    public void stopRefreshData() {
        mHandler.removeMessages(TAG_NEW_STOCK_NUM);
        if(mNewStockFragment != null) {
            mNewStockFragment.setActiveState(false);
        }
    }

    /**
     * Below API 16 the list container is hidden and mNewStockFragment stays null, which is why the
     * refresh methods null-check it. Otherwise the child list is created with pull-to-refresh off
     * and the current mIsActiveState, then placed into the container via the child fragment
     * manager.
     */
    private void initListFragment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNewStockFragment = MarketRiseFallFragment.newInstance(103, 20, false, true);
            mNewStockFragment.setEnablePullToRefresh(false);
            mNewStockFragment.setActiveState(mIsActiveState);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.up_market_new_stock_content, mNewStockFragment);
            transaction.commit();
        } else {
            mRootView.findViewById(R.id.up_market_new_stock_content).setVisibility(View.GONE);
        }
    }

    private void startRefreshNewStockData() {
        // Removing first keeps at most one pending message, even if refresh is called repeatedly.
        mHandler.removeMessages(TAG_NEW_STOCK_NUM);
        mHandler.sendEmptyMessage(TAG_NEW_STOCK_NUM);
    }

    private void setNewStockAlertData(int num) {
        SpannableString spanString = new SpannableString(getString(R.string.up_market_new_stock_alert, num));
        // Colours characters from index 3 up to 3 plus the digit count of num, so num 12 colours
        // indices 3 and 4 and num 0 colours only index 3. This relies on the formatted string
        // placing the number at offset 3.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.up_common_brand_color)), 3, String.valueOf(num).length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mNewStockAlertView.setText(spanString);
    }
}
