/*
 * Builds the block page from two parts: a three-page pager of money-flow top-3 lists, and three
 * collapsible sections that each have two rows of three cells. mMonitor (MarketClient) polls at a
 * user-set interval. Section requests are tagged 0 to 2 and flow requests 100 to 102, so each can
 * be cancelled on its own. Section responses are stored in mDataMap and drawn into the rows, and
 * cell clicks read that map to open a stock list. startRefreshData polls the visible flow page and
 * each expanded section, and stopRefreshData cancels all of them.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketBlockFlowTop3View;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketHThreeChildView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情主页Fragment，沪深股市板块列表
 *
 */
public class MarketHqBlockFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * The index into these arrays (0 to 2) is the section index, which is also used in mBlockType,
     * mTitles and the mDataMap keys.
     */
    private MarketExpandableTitleView[] mTitleView;//展开折叠标题
    private MarketHThreeChildView[] mFirstRowView;//中间行第一行类型排行
    private MarketHThreeChildView[] mSecondRowView;//中间行第二行类型排行

    private MarketClient mMonitor;
    /**
     * Milliseconds; it is set in initView.
     */
    private int mRefreshTime;

    private String[] mTitles;
    /**
     * Per-section code used in section requests and passed to openBlockList; index i belongs to
     * section i.
     */
    private int[] mBlockType;

    /**
     * Flow pager position i maps to TAG_FLOW[i]. These values serve as request tags and as tags on
     * the "more" views, and 100 to 102 never collide with the section tags 0 to 2.
     */
    private final int[] TAG_FLOW = new int[]{TAG_FLOW_INDUSTRY, TAG_FLOW_CONCEPT, TAG_FLOW_REGION};
    private static final int TAG_FLOW_INDUSTRY = 100;
    private static final int TAG_FLOW_CONCEPT = 101;
    private static final int TAG_FLOW_REGION = 102;
    private View mFlowViewContainer;
    private ViewPager mFlowViewPager;
    private UPCirclePageIndicator mFlowIndicator;
    /**
     * Flow pager position from 0 to 2; it indexes TAG_FLOW.
     */
    private int mFlowCurrentPage;//资金流向当前位置

    /**
     * Section index mapped to its last non-empty list. A key is absent until the first response,
     * so get() returns null before then.
     */
    private Map<Integer, List<MarketData>> mDataMap = new HashMap<>(3);

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_block_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_block_fragment_title);
    }

    @Override
    public void initView(View view) {
        // The setting is in seconds, for example 5 becomes 5000 ms.
        mRefreshTime = DensityHelper.getRefreshSeconds(getContext()) * 1000;
        mMonitor = new MarketClient(getContext(), mRefreshTime);

        mFlowViewContainer = view.findViewById(MarketViewIds.up_market_flow_container);
        mFlowViewPager = (ViewPager) view.findViewById(MarketViewIds.up_market_flow_viewpager);
        mFlowIndicator = (UPCirclePageIndicator) view.findViewById(MarketViewIds.up_market_flow_indicator);
        // Must run after the flow pager and indicator above are found, since it sets both up.
        initFlowTop3View();

        mTitleView = new MarketExpandableTitleView[]{(MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_industry_rise_title),
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_concept_rise_title),
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_region_rise_title)};//折叠标题
        mFirstRowView = new MarketHThreeChildView[]{(MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_industry_rise_1),
                (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_concept_rise_1),
                (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_region_rise_1)};//第一行涨幅
        mSecondRowView = new MarketHThreeChildView[]{(MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_industry_rise_2),
                (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_concept_rise_2),
                (MarketHThreeChildView) view.findViewById(MarketViewIds.up_market_region_rise_2)};//第二行涨幅

        for (int i = 0; i < mFirstRowView.length; i++) {//板块涨幅部分初始化
            MarketHThreeChildView firstView = mFirstRowView[i];
            // The row's tag is its section index; the cell click listeners read it through
            // getParent() to pick the mDataMap entry.
            firstView.setTag(Integer.valueOf(i));
            firstView.setupChildren(3, false, true, false);
            MarketHThreeChildView secondView = mSecondRowView[i];
            secondView.setTag(Integer.valueOf(i));
            secondView.setupChildren(3, false, true, false);

            for (int j = 0; j < 3; j++) {
                // Each cell's tag is its column. The second-row listener adds 3, so the two rows
                // cover list positions 0 to 5.
                firstView.setChildClickListener(j, Integer.valueOf(j), mFirstRowBlockClickListener);
                secondView.setChildClickListener(j, Integer.valueOf(j), mSecondRowBlockClickListener);
            }
        }

        mBlockType = new int[]{1, 2, 3};
        // Bounded by mTitles from onCreate, so the resource array must have no more than three
        // entries, the length of the view arrays.
        for (int i = 0; i < mTitles.length; i++) {//板块折叠涨幅标题部分初始化
            mTitleView[i].setTitle(mTitles[i]);
            // Index i is handed back as target in onExpand and onClick(Object, int).
            mTitleView[i].bind(mFirstRowView[i], Integer.valueOf(i), this);
        }

        UPRefreshLayout refreshLayout = (UPRefreshLayout) view.findViewById(MarketViewIds.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);
    }

    /**
     * Opens the block list for a section's type, for example target 1 gives type 2.
     */
    @Override
    public void onClick(Object target, int id) {
        if (target != null) {
            int position = (Integer) target;
            MarketNavigator.openBlockList(getContext(), mBlockType[position]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitles = getResources().getStringArray(MarketResourceIds.up_market_block_titles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private View.OnClickListener mFirstRowBlockClickListener = new View.OnClickListener() {//第一行股票代码监听
        @Override
        public void onClick(View v) {
            // Example: in section 2, first-row column 1 opens mDataMap.get(2) at position 1.
            int pos = (Integer) v.getTag();
            View view = (View) v.getParent();
            Integer tag = (Integer) view.getTag();
            MarketNavigator.openStockList(getContext(), (ArrayList<MarketData>) mDataMap.get(tag), pos);
        }
    };

    private View.OnClickListener mSecondRowBlockClickListener = new View.OnClickListener() {//第二行股票代码监听
        @Override
        public void onClick(View v) {
            // Example: second-row column 1 becomes position 4 of the section's list.
            int pos = (Integer) v.getTag() + 3;
            View view = (View) v.getParent();
            Integer tag = (Integer) view.getTag();
            MarketNavigator.openStockList(getContext(), (ArrayList<MarketData>) mDataMap.get(tag), pos);
        }
    };

    @Override
    public void onExpand(Object target, boolean expanded) {
        // Expanding starts polling that section and shows both rows; collapsing cancels the
        // polling and hides them.
        if (target != null) {
            int position = (Integer) target;
            if (expanded) {
                startRefreshWithTag(position);
                mFirstRowView[position].setVisibility(View.VISIBLE);
                mSecondRowView[position].setVisibility(View.VISIBLE);
            } else {
                stopRefreshWithTag(position);
                mFirstRowView[position].setVisibility(View.GONE);
                mSecondRowView[position].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(ArrayList<MarketData> dataList, int pos) {
        MarketNavigator.openStockList(getContext(), dataList, pos);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MarketViewIds.up_market_flow_top3_more) {//资金流向更多
            int tag = (Integer) v.getTag();
            if (tag == TAG_FLOW_INDUSTRY) {
                LoginHelper.openPage(getContext(), "industry");
            } else if (tag == TAG_FLOW_CONCEPT) {
                LoginHelper.openPage(getContext(), "concept");
            } else if (tag == TAG_FLOW_REGION) {
                LoginHelper.openPage(getContext(), "region");
            }
        }
    }

    @Override
    public void startRefreshData(int pageId) {
        startRefreshFlowTop3(mFlowCurrentPage);

        // Any expanded section's callback ends the refresh animation. With none expanded it is
        // stopped here, because the flow callback never stops it.
        boolean expand = false;
        for (int i = 0; i < mTitleView.length; i++) {
            if (mTitleView[i].isExpanded()) {//有展开的涨幅设置刷新
                startRefreshWithTag(i);
                expand = true;
            }
        }
        if (!expand) {//否则直接关停HeaderView的刷新动画
            stopRefreshLayout();
        }
    }

    @Override
    public void stopRefreshData() {
        // Cancels the current flow page and all three section tags, whether or not each section is
        // expanded.
        stopRefreshWithTag(TAG_FLOW[mFlowCurrentPage]);
        for (int i = 0; i < mTitleView.length; i++) {
            stopRefreshWithTag(i);
        }
    }

    /**
     * Fills up to the smaller of the cell count and the list size. Column 0 gets the name, 1 the
     * change, 2 the head name and 3 the head change, with "--" for empty names. A null entry
     * leaves that cell's old text.
     */
    private void setData(List<MarketData> list, MarketHThreeChildView view) {
        for (int i = 0; i < view.getChildViewCount() && i < list.size(); i++) {
            MarketData data = list.get(i);
            if (data != null) {
                view.setChildText(i, 0, TextUtils.isEmpty(data.name) ? "--" : data.name);
                view.setChildText(i, 1, ChangePercentFormatter.format(data.changeRatio, data.changeValue));
                view.setChildTextColor(i, 1, data.changeValue);
                view.setChildText(i, 2, TextUtils.isEmpty(data.headName) ? "--" : data.headName);
                view.setChildText(i, 3, ChangePercentFormatter.format(data.headChangeRatio, data.headChange, data.headNow));
                view.setChildTextColor(i, 3, data.headChange);

                TextFormatUtils.formatNumber(data.changePercent, data.type, true);
            }
        }
    }

    private void setData(int pos, List<MarketData> list) {
        // Null or empty responses are ignored, so the rows and the mDataMap entry keep their
        // previous values.
        if (list == null || list.isEmpty()) {
            return;
        }

        // The full list is stored so click positions 0 to 5 index it directly.
        mDataMap.put(pos, list);
        // Example: size 2 fills two first-row cells, size 4 fills the first row plus one
        // second-row cell, and size 6 fills both rows.
        if (list.size() < 3) {
            setData(list.subList(0, list.size()), mFirstRowView[pos]);
        } else {
            setData(list.subList(0, 3), mFirstRowView[pos]);
            setData(list.subList(3, list.size()), mSecondRowView[pos]);
        }
    }

    private void startRefreshWithTag(int pos) {
        StockSubscription subscription = new StockSubscription(0, null);
        subscription.setSingleCode(mBlockType[pos]);
        subscription.setMode(1);
        subscription.setLimit(2);
        // Six items, enough for two rows of three cells.
        subscription.setCount(6);
        subscription.setTypeAFlag(true);
        // Tagged with the section index so stopRefreshWithTag(pos) can cancel it; isAdded() drops
        // results that arrive after the fragment is detached.
        mMonitor.requestTagged(pos, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!isAdded()) {
                    return;
                }
                // Only first-page responses redraw the rows.
                if (response.isFirstPage()) {
                    setData(pos, response.getHeaders());
                }
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshWithTag(int pos) {
        mMonitor.cancelAll(pos);
    }

    private void initFlowTop3View() {
        // This array must have at least three entries, one per flow page.
        String[] titles = getResources().getStringArray(MarketResourceIds.up_market_block_flow_top3_title);
        ArrayList<View> viewList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_block_flow_top3_item, null);

            TextView titleView = (TextView) view.findViewById(MarketViewIds.up_market_flow_top3_title);
            titleView.setText(titles[i]);
            View moreView = view.findViewById(MarketViewIds.up_market_flow_top3_more);
            // The "more" view gets the flow tag read in onClick; the page view gets its position,
            // so the response callback can find it with findViewWithTag.
            moreView.setTag(TAG_FLOW[i]);
            moreView.setOnClickListener(this);
            view.setTag(i);
            viewList.add(view);
        }

        MarketViewPagerAdapter adapter = new MarketViewPagerAdapter(viewList);
        mFlowViewPager.setAdapter(adapter);
        mFlowViewPager.setCurrentItem(mFlowCurrentPage);
        mFlowViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Cancels the old page's request using mFlowCurrentPage before that field moves to
                // the new position.
                stopRefreshWithTag(TAG_FLOW[mFlowCurrentPage]);
                startRefreshFlowTop3(position);
                mFlowCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mFlowIndicator.setViewPager(mFlowViewPager);
    }

    private void startRefreshFlowTop3(final int position) {
        // A hidden flow area sends no request.
        if (mFlowViewContainer.getVisibility() == View.GONE) {//资金流向view隐藏时不刷新
            return;
        }

        // Example: position 1 gives tag 101, which sends code 2; only the top 3 entries are asked
        // for.
        final int tag = TAG_FLOW[position];
        StockSubscription subscription = new StockSubscription();
        subscription.setCount(3);
        if (tag == TAG_FLOW_INDUSTRY) {
            subscription.setSingleCode(1);
        } else if (tag == TAG_FLOW_CONCEPT) {
            subscription.setSingleCode(2);
        } else if (tag == TAG_FLOW_REGION) {
            subscription.setSingleCode(3);
        }
        mMonitor.requestMoneyRankTop(tag, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isFirstPage() && mFlowViewPager != null) {
                    // Looks up the page by its position tag; if no view carries that tag, the
                    // result is dropped.
                    View itemView = mFlowViewPager.findViewWithTag(position);
                    if (itemView != null) {
                        MarketBlockFlowTop3View flowTop3View = (MarketBlockFlowTop3View) itemView.findViewById(MarketViewIds.up_market_flow_top3_view);
                        flowTop3View.setData(response.getSubList());
                    }
                }
            }
        });
    }
}
