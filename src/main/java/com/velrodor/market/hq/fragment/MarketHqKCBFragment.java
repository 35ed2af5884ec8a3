/*
 * Shows index quotes three per page in a ViewPager, a statistics container and a child list
 * fragment. The index list comes from comma-joined preferences when they are saved, and from
 * resource arrays otherwise. A local broadcast with action "ACTION_INDEX_CHANGED" can replace the
 * list, and the pager is rebuilt on the next onStart. startRefreshData subscribes the index codes
 * under TAG_INDEX and one statistics code under TAG_ZDFB through a single MarketClient, and
 * stopRefreshData cancels both tags. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.common.market.indexView.UPHSStatisticsContainer;
import com.velrodor.common.market.push.PushScheduler;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.hq.MarketIndexEditActivity;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.SharedPrefsHelper;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.view.ThreeChildLayout;

import java.util.ArrayList;
import java.util.List;

public class MarketHqKCBFragment extends MarketBaseFragment {

    /**
     * Passed to PushScheduler in initView as its interval.
     */
    public static final int INTERVAL_REFRESH = 3000;
    /**
     * Subscription tags for the two request streams; stopRefreshData cancels each one by its tag.
     */
    private static final int TAG_INDEX = 0;
    private static final int TAG_ZDFB = 1;

    private UPCirclePageIndicator mIndexIndicator;
    private ViewPager mIndexViewPager;
    private ArrayList<MarketData> mIndexDataList;

    private UPHSStatisticsContainer mStatisticsContainer;
    private MarketClient mMonitor;
    private PushScheduler mTrendMonitor;
    private MarketListFragment mListFragment;

    private LinearLayout mMarketKCBScenelayout;
    private LinearLayout mMarketKCBSceneContainer;
    /**
     * Set by onLocalReceive when a new index list arrives; onStart consumes it and rebuilds the
     * pager once.
     */
    private boolean reInitIndexView;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_kcb_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_kcb_fragment_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored set-code string means nothing has been saved, so the resource defaults
        // are used.
        String indexSetCode = SharedPrefsHelper.get(getContext(), "DATA_MARKET", "INDEX_SETCODES", "");
        if (TextUtils.isEmpty(indexSetCode)) {
            mIndexDataList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(MarketResourceIds.up_market_hs_index_setCodes),
                    getResources().getStringArray(MarketResourceIds.up_market_hs_index_codes),
                    getResources().getStringArray(MarketResourceIds.up_market_hs_index_names), 5);
        } else {
            String[] setCodeParts = indexSetCode.split(",");
            int[] setCodes = new int[setCodeParts.length];
            // A bad entry stops parsing at that point and the remaining set codes stay 0, so
            // "1,x,2" yields {1, 0, 0}. Codes and names come from their own keys and are expected
            // to align with setCodes by position.
            try {
                for (int j = 0; j < setCodeParts.length; j++) {
                    setCodes[j] = Integer.parseInt(setCodeParts[j]);
                }
            } catch (Exception ignore) {
            }
            String joinedCodes = SharedPrefsHelper.get(getContext(), "DATA_MARKET", "KEY_CODES", "");
            String[] codes = joinedCodes.split(",");
            String joinedNames = SharedPrefsHelper.get(getContext(), "DATA_MARKET", "KEY_NAMES", "");
            String[] names = joinedNames.split(",");
            mIndexDataList = MarketDataUtils.buildStocksWithIds(setCodes, codes, names, 5);
        }
        // Pairs with unregisterLocalReceiver in onDestroy.
        registerLocalReceiver(getContext(), "ACTION_INDEX_CHANGED");
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mTrendMonitor = new PushScheduler(getContext(), INTERVAL_REFRESH);
        mIndexViewPager = view.findViewById(MarketViewIds.up_market_index_viewpager);
        mIndexIndicator = view.findViewById(MarketViewIds.up_market_index_indicator);
        initIndexView();
        initStatisticsView(view);
        initListFragment();
        UPRefreshLayout refreshLayout = view.findViewById(MarketViewIds.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);
    }

    private void initIndexView() {
        // (size + 3) / 3 always leaves a last page for the edit control. For example, 5 entries
        // give 2 pages holding 3 and 2 entries, 6 give 3 pages with an empty last page, and 0 give
        // one empty page.
        int pageTotal = (mIndexDataList.size() + 3) / 3;
        ArrayList<View> mPageList = new ArrayList<>();
        for (int k = 0; k < pageTotal; k++) {
            ThreeChildLayout threeChildLayout = new ThreeChildLayout(getContext());
            // The page number in the tag lets setIndexData recover list positions from whichever
            // child views the pager holds.
            threeChildLayout.setTag(k);
            int indexCount;
            if (k == pageTotal - 1) {
                indexCount = mIndexDataList.size() - (pageTotal - 1) * 3;
                // Only the last page receives the edit listener.
                threeChildLayout.setOnEditViewClickListener(mIndexEditViewClickListener);
            } else {
                indexCount = 3;
            }
            threeChildLayout.setupChildren(indexCount, true);
            for (int i = 0; i < indexCount; i++) {
                int index = k * 3 + i;
                threeChildLayout.setChildText(i, 0, mIndexDataList.get(index).name);
                // The position index = 3k + i is the value the click listener reads back.
                threeChildLayout.setChildClickListener(i, index, mIndexClickListener);
            }
            mPageList.add(threeChildLayout);
        }
        MarketViewPagerAdapter pagerAdapter = new MarketViewPagerAdapter(mPageList);
        mIndexViewPager.setAdapter(pagerAdapter);
        mIndexIndicator.setViewPager(mIndexViewPager, 0);
    }

    private void initStatisticsView(View view) {
        mStatisticsContainer = view.findViewById(MarketViewIds.up_market_hs_statistics_container);
    }

    private void initListFragment() {
        // Below API 16 the list area is hidden and mListFragment stays null, which is why start
        // and stop check it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mRootView.findViewById(MarketViewIds.up_market_list_content).setVisibility(View.GONE);
            return;
        }
        mListFragment = MarketListFragment.instance(3);
        mListFragment.setActiveState(mIsActiveState);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(MarketViewIds.up_market_list_content, mListFragment);
        ft.commit();
    }

    @Override
    public void startRefreshData(int refreshType) {
        startRefreshIndexData();
        startRefreshStatisticsData();
        if (mListFragment != null) {
            mListFragment.setActiveState(mIsActiveState);
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
        stopRefreshStatisticsData();
        if (mListFragment != null) {
            mListFragment.setActiveState(false);
        }
    }

    /**
     * Slot i of the page tagged k maps to list position 3k + i, the same layout initIndexView builds.
     */
    private void setIndexData(List<MarketData> list) {
        if (list == null) {
            return;
        }
        // Only the pages that the ViewPager currently holds as child views are updated on each
        // result.
        for (int k = 0; k < mIndexViewPager.getChildCount(); k++) {
            ThreeChildLayout threeChildLayout = (ThreeChildLayout) mIndexViewPager.getChildAt(k);
            for (int i = 0; i < threeChildLayout.getChildViewCount(); i++) {
                int index = 3 * (Integer) threeChildLayout.getTag() + i;
                QuoteBase quote = MarketDataUtils.findByCode(list, mIndexDataList.get(index).symbol2);
                if (quote == null) {
                    continue;
                }
                ((ArrayList) mIndexDataList).set(index, quote);
                threeChildLayout.setChildText(i, 0, quote.name);
                // Values are written exactly as formatted; zero results are not replaced with
                // "--".
                String high = TextFormatUtils.formatNumber(quote.nowPrice, quote.precise);
                threeChildLayout.setChildText(i, 1, high);
                String low = TextFormatUtils.formatNumber(quote.changeValue, quote.precise, true);
                threeChildLayout.setChildText(i, 2, low);
                String percent = ChangePercentFormatter.format(quote.changeRatio, quote.changeValue);
                threeChildLayout.setChildText(i, 3, percent);
                threeChildLayout.setChildTextColor(i, 1, quote.changeValue);
                threeChildLayout.setChildTextColor(i, 2, quote.changeValue);
                threeChildLayout.setChildTextColor(i, 3, quote.changeValue);
                threeChildLayout.setChildTrendBg(i, quote.changeValue); // 设置价格背景
            }
        }
    }

    private void startRefreshIndexData() {
        StockSubscription sub = new StockSubscription();
        sub.setTypeAFlag(true);
        for (int i = 0, len = mIndexDataList.size(); i < len; i++) {
            sub.add(mIndexDataList.get(i).marketId, mIndexDataList.get(i).symbol2);
        }
        mMonitor.requestData(TAG_INDEX, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle result) {
                // Results arriving after detach are dropped, so views are not touched once the
                // fragment is gone.
                if(!isAdded()){
                    return;
                }
                if (result.isFirstPage()) {
                    List<MarketData> list = result.getHeaders();
                    setIndexData(list);
                }
                // Only index results end the refresh animation; the statistics callback never
                // stops it.
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelAll(TAG_INDEX);
    }

    private void startRefreshStatisticsData() {
        StockSubscription subscription = new StockSubscription();
        // Subscribes one fixed code under TAG_ZDFB, independent of the configured index list.
        subscription.setSingleCode(12);
        subscription.add(1, "000688");
        mMonitor.requestData(TAG_ZDFB, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle result) {
                if(!isAdded()){
                    return;
                }
                if (result.isFirstPage()) {
                    // The header's extraK, extraM and extraL feed the container, and a missing
                    // header resets it to zeros.
                    MarketData data = result.getFirstHeader();
                    if (data != null) {
                        mStatisticsContainer.setStatistics(data.extraK, data.extraM, data.extraL);
                    } else {
                        mStatisticsContainer.setStatistics(0, 0, 0);
                    }
                }
            }
        });
    }

    private void stopRefreshStatisticsData() {
        mMonitor.cancelAll(TAG_ZDFB);
    }

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must hold an Integer position into mIndexDataList; the navigator receives
            // the whole list together with that position.
            int pos = (Integer) v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, pos);
        }
    };

    private View.OnClickListener mIndexEditViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), MarketIndexEditActivity.class);
            // Passes the current list, including quotes already swapped in by setIndexData, to the
            // edit screen.
            intent.putParcelableArrayListExtra("data", mIndexDataList);
            startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the pager from the received list with a new adapter, so the indicator returns
        // to page 0. The running subscription keeps the old codes until startRefreshData runs
        // again.
        if (reInitIndexView) {
            reInitIndexView = false;
            initIndexView();
        }

    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        if ("ACTION_INDEX_CHANGED".equals(intent.getAction())) {
            // Replaces the list wholesale; views are not touched here, only flagged for rebuilding
            // in onStart.
            mIndexDataList = intent.getParcelableArrayListExtra("data");
            reInitIndexView = true;
        }
    }
}
