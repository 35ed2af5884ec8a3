/*
 * Shows a swipeable strip of index quotes, three per page, above a child list fragment, and
 * refreshes the quotes through a market subscription. onCreate builds mIndexDataList from resource
 * arrays, and initView turns it into pager pages and attaches the list fragment. startRefreshData
 * subscribes every index under TAG_INDEX. Each response writes fresh quotes back into
 * mIndexDataList and into the page views, so later clicks open the stock list with the latest
 * data. stopRefreshData cancels the subscription and deactivates the list fragment.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base2.ui.viewpager.UPViewPager;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.view.MarketHThreeChildView;

import java.util.ArrayList;
import java.util.List;

public class MarketHqGZFragment extends MarketBaseFragment {

    /**
     * Request tag shared by the subscribe and cancel calls, so stopRefreshIndexData cancels only
     * the index subscription.
     */
    private static final int TAG_INDEX = 0;

    private MarketClient mMonitor;

    /**
     * -----------------指数布局------------
     **/
    private UPViewPager mIndexViewPager;
    private UPCirclePageIndicator mIndexIndicator;
    /**
     * Ordered index list: position p lives on page p / 3, cell p % 3, and responses replace
     * entries in place.
     */
    private ArrayList<MarketData> mIndexDataList;

    /**
     * Child fragment placed in the nested scroll content container; its active state follows this
     * fragment's refresh state.
     */
    private MarketListFragment mListFragment;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_gz_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getResources().getString(MarketStringRes.up_market_gz_fragment_title);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mIndexViewPager = (UPViewPager) view.findViewById(MarketViewIds.up_market_index_viewpager);
        mIndexIndicator = (UPCirclePageIndicator) view.findViewById(MarketViewIds.up_market_index_indicator);
        initIndexView();
        initListFragment();
        UPRefreshLayout refreshLayout = (UPRefreshLayout) view.findViewById(MarketViewIds.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before initView in the fragment lifecycle, so the list exists when
        // initIndexView sizes the pages.
        mIndexDataList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(MarketResourceIds.up_market_gz_index_setCodes),
                getResources().getStringArray(MarketResourceIds.up_market_gz_index_codes),
                getResources().getStringArray(MarketResourceIds.up_market_gz_index_names), 5);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initIndexView() {
        // Ceiling division by three: seven indices give (7 + 2) / 3 = 3 pages.
        int count = (mIndexDataList.size() + 3 - 1) / 3;
        ArrayList<View> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MarketHThreeChildView itemView = new MarketHThreeChildView(getContext());
            // Page number stored as the tag so setIndexData can recover flat positions as tag * 3
            // + j.
            itemView.setTag(i);
            int itemCount = 3;
            // The last page holds the remainder, e.g. 7 - 3 * 2 = 1 cell for seven indices.
            if (i == count - 1) {
                itemCount = mIndexDataList.size() - 3 * i;
            }
            itemView.setup(itemCount, true);

            for (int j = 0; j < itemCount; j++) {
                final int pos = i * 3 + j;
                itemView.setChildText(j, 0, mIndexDataList.get(pos).name);
                // The flat position is what mIndexClickListener later reads from the clicked
                // view's tag.
                itemView.setChildClickListener(j, pos, mIndexClickListener);
            }
            list.add(itemView);
        }
        MarketViewPagerAdapter adapter = new MarketViewPagerAdapter(list);
        mIndexViewPager.setAdapter(adapter);
        mIndexIndicator.setViewPager(mIndexViewPager);
    }

    private void initListFragment() {
        // Below Android 4.1 the nested list content is hidden
        if (Build.VERSION.SDK_INT < 16) {
            mRootView.findViewById(MarketViewIds.up_base_ui_nested_scroll_id_content).setVisibility(View.GONE);
            // Returning here leaves mListFragment null, so startRefreshData and stopRefreshData
            // skip it.
            return;
        }

        mListFragment = MarketListFragment.instance(2);
        // Copies the current active state so the list starts or stays idle in step with this
        // fragment.
        mListFragment.setActiveState(mIsActiveState);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(MarketViewIds.up_base_ui_nested_scroll_id_content, mListFragment);
        ft.commit();
    }

    private final View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tag is read as the flat index into mIndexDataList, so the stock list opens at the
            // tapped index.
            int pos = (int) v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, pos);

        }
    };

    private void setIndexData(List<MarketData> list) {
        if (null == list) {
            return;
        }
        // Walks the page views currently attached to the pager; each page's tag maps its cells
        // back to entries in mIndexDataList.
        for (int i = 0; i < mIndexViewPager.getChildCount(); i++) {
            MarketHThreeChildView itemView = (MarketHThreeChildView) mIndexViewPager.getChildAt(i);
            for (int j = 0; j < itemView.getChildCount(); j++) {
                final int pos = (Integer) itemView.getTag() * 3 + j;
                // Matched by symbol2; a quote missing from the response leaves the cell and the
                // list entry unchanged.
                QuoteBase data = MarketDataUtils.findByCode(list, mIndexDataList.get(pos).symbol2);
                if (data != null) {
                    ((ArrayList) mIndexDataList).set(pos, data);
                    itemView.setChildText(j, 0, data.name);
                    // When nowPrice is invalid, price, change and percent all show "--", while the
                    // colours still come from changeValue.
                    itemView.setChildText(j, 1, NumberUtils.isInvalid(data.nowPrice)? "--" : TextFormatUtils.formatNumber(data.nowPrice, data.precise));
                    itemView.setChildText(j, 2, NumberUtils.isInvalid(data.nowPrice) ? "--" : TextFormatUtils.formatNumber(data.changeValue, data.precise, true));
                    itemView.setChildText(j, 3, NumberUtils.isInvalid(data.nowPrice) ? "--" : ChangePercentFormatter.format(data.changeRatio, data.changeValue));
                    itemView.setChildTextColor(j, 1, data.changeValue);
                    itemView.setChildTextColor(j, 2, data.changeValue);
                    itemView.setChildTextColor(j, 3, data.changeValue);
                    itemView.setChildValueBackground(j, data.changeValue);
                }
            }
        }
    }

    private void startRefreshIndexData() {
        StockSubscription subscribe = new StockSubscription();
        subscribe.setTypeAFlag(true);
        // Every index goes into one request, so one response can fill all pages.
        int size = mIndexDataList.size();
        for (int i = 0; i < size; i++) {
            subscribe.add(mIndexDataList.get(i).marketId, mIndexDataList.get(i).symbol2);
        }
        mMonitor.request(TAG_INDEX, subscribe, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // Responses can arrive after the fragment is detached; drawing into views is
                // skipped then.
                if (!isAdded()) {
                    return;
                }
                // Only first-page responses update the cells, but every response ends the
                // pull-to-refresh spinner.
                if (bundle.isFirstPage()) {
                    setIndexData(bundle.getHeaders());
                }

                stopRefreshLayout();
            }
        });
    }

    @Override
    public void startRefreshData(int refreshType) {
        startRefreshIndexData();

        if(mListFragment != null) {
            // Reapplies mIsActiveState so the list fragment resumes its own updates alongside the
            // indices.
            mListFragment.setActiveState(mIsActiveState);
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();

        if(mListFragment != null) {
            mListFragment.setActiveState(false);
        }
    }

    public void stopRefreshIndexData() {
        mMonitor.cancelAll(TAG_INDEX);
    }
}
