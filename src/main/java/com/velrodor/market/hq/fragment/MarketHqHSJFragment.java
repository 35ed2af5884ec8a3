/*
 * Builds a market page that shows a swipeable row of index quotes, an up/down distribution
 * statistic, two net-inflow figures, a top-five block ranking with three switchable sort tabs, and
 * two child fragments: an abnormal-activity panel and a ranking list whose market type the user
 * picks. initView finds and wires the views, startRefreshData starts every feed and
 * stopRefreshData stops them. Quotes come from MarketClient monitors keyed by the TAG_ constants,
 * a PushScheduler request and a main-thread Handler loop. The index list is read in onCreate from
 * preferences or resource arrays and can be replaced by a local broadcast; the pager is then
 * rebuilt on the next onStart. Data callbacks write straight into views and into cached block
 * lists that the click listeners read later.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.common.market.indexView.UPHSStatisticsContainer;
import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.push.PushScheduler;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketDrawableRes;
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
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.grail.MarketDataFetcher;
import com.velrodor.market.grail.MarketResult;
import com.velrodor.market.grail.data.ScaledQuote;
import com.velrodor.market.hq.MarketIndexEditActivity;
import com.velrodor.market.hq.fragment.abnormal.MarketHqHSAbnormalMainFragment;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.SharedPrefsHelper;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.view.MarketTypeDialog;
import com.velrodor.market.view.ThreeChildLayout;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情页：沪深京
 */
public class MarketHqHSJFragment extends MarketBaseFragment implements MarketBaseRecyclerAdapter.OnItemClickListener, View.OnClickListener, Handler.Callback {
    /**
     * Preference key in the "DATA_MARKET" store for the chosen list type (0, 1 or 2). initView
     * reads it and updateMarketType writes it.
     */
    public static final String KEY_HOT_TOP_MARKET = "HOT_TOP_MARKET";
    /**
     * Refresh period in milliseconds (3 s). It is the PushScheduler interval and also the delay
     * between inflow fetches in handleMessage.
     */
    public static final int INTERVAL_REFRESH = 3000;

    /**
     * Each tag names one feed. The tags key mMonitor monitors, the mTrendMonitor request
     * (TAG_ZDFB) and the Handler message (TAG_HSGT). The three block tags are also the values of
     * mBlockGroupMap.
     */
    private static final int TAG_INDEX = 0;
    private static final int TAG_BLOCK_ZDF = 1;
    private static final int TAG_BLOCK_ZJLR = 2;
    private static final int TAG_BLOCK_5RZDF = 3;
    private static final int TAG_ZDFB = 4;
    private static final int TAG_SHSZ_MONEY = 5;
    private static final int TAG_HSGT = 6;

    /**
     * Built on the main looper with this fragment as its callback, so handleMessage and the fetch
     * it starts can update views.
     */
    private Handler mHandler;

    private ViewPager mIndexViewPager;
    private UPCirclePageIndicator mIndexIndicator;
    /**
     * Order sets pager placement: item pos sits on page pos / 3, in column pos % 3.
     */
    private ArrayList<MarketData> mIndexDataList;
    /**
     * Pages in pager order. setIndexData uses this list to turn an attached pager child back into
     * its page number.
     */
    private ArrayList<View> mIndexPageViews;

    private UPHSStatisticsContainer mStatisticsContainer;

    private RadioGroup mBlockGroupView;
    /**
     * These four lists and mLayout run in parallel. Index i is block row i, from 0 to 4, in the
     * order of layoutIds.
     */
    private ArrayList<TextView> mBlockNameViews ;
    private ArrayList<TextView> mBlockZdfViews;
    private ArrayList<TextView> mBlockHeadNameViews;
    private ArrayList<TextView> mBlockHeadZdfViews;
    private ArrayList<View> mLayout;
    private int[] layoutIds;

    /**
     * Market type of the ranking list. It is also the key into mListFragments and selects the
     * label in updateMarketType.
     */
    private int mMarketHotTopType;
    private TextView mMarketHotTopTypeView;
    private View mMarketHotTopMore;

    private View mMarketSceneContainer;
    private LinearLayout mMarketSceneLayout;
    private TextView mMarketXGZX;
    private TextView mMarketLHB;
    private TextView mMarketZDFX;
    private TextView mMarketZJLX;

    private TextView mSHSZMoneyInflowView;
    private TextView mHSGTMoneyInflowView;

    /**
     * Indexes of the checked radio button now and before. -1 in mLastItem means no switch has
     * happened yet, so updateTabView styles every button.
     */
    private int mCurrItem;
    private int mLastItem = -1;
    /**
     * Ranking feed that is currently monitored. Responses whose client tag differs from this value
     * are dropped.
     */
    private int mCurrBlockTag = TAG_BLOCK_ZDF;

    /**
     * Latest result for each ranking, kept so a row click opens the list that belongs to the tab
     * shown.
     */
    private ArrayList<MarketData> mBlockZdfDataList;
    private ArrayList<MarketData> mBlockZjlrDataList;
    private ArrayList<MarketData> mBlock5rzdfDataList;

    private MarketListFragment mListFragment;
    /**
     * One list fragment per market type 0, 1 and 2, created once and swapped by
     * replaceListFragment.
     */
    private SparseArray<MarketListFragment> mListFragments = new SparseArray<>(3);
    private MarketHqHSAbnormalMainFragment mAbnormalMainFragment;

    /**
     * Maps each block radio button id to its TAG_BLOCK_ value.
     */
    private Map<Integer, Integer> mBlockGroupMap;

    private PushScheduler mTrendMonitor;
    private MarketClient mMonitor;

    /**
     * Set by the index-changed broadcast and consumed by onStart.
     */
    private boolean reInitIndexView;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_hs_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_hsj_fragment_title);
    }

    @Override
    public void initView(View rootView) {
        // A main-looper handler keeps the HSGT polling on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mMonitor = new MarketClient(getContext());
        // The scheduler repeats the statistics request every INTERVAL_REFRESH ms.
        mTrendMonitor = new PushScheduler(getContext(), INTERVAL_REFRESH);

        mIndexViewPager = (ViewPager) rootView.findViewById(MarketViewIds.up_market_index_viewpager);
        mIndexIndicator = (UPCirclePageIndicator) rootView.findViewById(MarketViewIds.up_market_index_indicator);
        mMarketHotTopMore = rootView.findViewById(MarketViewIds.up_market_hot_top_more);
        mMarketHotTopMore.setOnClickListener(this);
        mMarketHotTopTypeView = rootView.findViewById(MarketViewIds.up_market_hot_top_market_type);
        // With no stored value the type defaults to 0, which gets the default label.
        mMarketHotTopType = SharedPrefsHelper.get(getContext(), "DATA_MARKET", KEY_HOT_TOP_MARKET, 0);
        // false only sets the label. initListFragment below attaches the list, so nothing is
        // persisted or swapped here.
        updateMarketType(mMarketHotTopType, false);
        // Needs mIndexDataList, which onCreate fills.
        initIndexView();

        initStatisticsView(rootView);

        initMoneyInflowsView(rootView);

        initSceneView(rootView);

        initAbnormalView(rootView);

        initBlockView(rootView);

        // Attaches the list fragment that matches the stored type.
        initListFragment(mMarketHotTopType);

        UPRefreshLayout refreshLayout = (UPRefreshLayout) rootView.findViewById(MarketViewIds.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty value means the user never edited the index set, so the default set comes from
        // resource arrays.
        String indexSetCode = SharedPrefsHelper.get(getContext(), "DATA_MARKET", "INDEX_SETCODES", "");
        if (TextUtils.isEmpty(indexSetCode)) {
            mIndexDataList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(MarketResourceIds.up_market_hs_index_setCodes),
                    getResources().getStringArray(MarketResourceIds.up_market_hs_index_codes), getResources().getStringArray(MarketResourceIds.up_market_hs_index_names), 5);
        } else {
            // The stored set codes are comma-separated. Index i of the set codes, KEY_CODES and
            // KEY_NAMES describe the same index.
            String[] setCode = indexSetCode.split(",");
            int[] setCodes = new int[setCode.length];
            String[] codes;
            String[] names;
            // Parsing stops at the first entry that is not an integer. That slot and every later
            // slot keep the int default of 0.
            try {
                for (int i = 0; i < setCode.length; i++) {
                    setCodes[i] = Integer.parseInt(setCode[i]);
                }
            } catch (Exception e) {
                //ignore
            }
            codes = SharedPrefsHelper.get(getContext(), "DATA_MARKET", "KEY_CODES", "").split(",");
            names = SharedPrefsHelper.get(getContext(), "DATA_MARKET", "KEY_NAMES", "").split(",");
            mIndexDataList = MarketDataUtils.buildStocksWithIds(setCodes, codes, names, 5);
        }
        // Lets onLocalReceive get index-edit broadcasts. onDestroy unregisters it.
        registerLocalReceiver(getContext(), "ACTION_INDEX_CHANGED");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    private void initIndexView() {
        int size = mIndexDataList.size();
        // (size + 3) / 3 equals size / 3 + 1, so there is always one page beyond the full ones.
        // For 5 items this gives 2 pages with 3 and 2 columns. For 6 items it gives 3 pages, and
        // the last page has 6 - 6 = 0 columns and holds only the edit entry.
        int pageSize = (size + 3) / 3;
        ArrayList<View> viewList = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            ThreeChildLayout childLayout = new ThreeChildLayout(getContext());
            int column = 3;
            // The last page takes the remaining 0 to 2 items and is the only page given the edit
            // listener.
            if (i == pageSize - 1) {
                column = mIndexDataList.size() - (i * 3);
                childLayout.setOnEditViewClickListener(mIndexEditViewClickListener);
            }
            childLayout.setupChildren(column, true);
            for (int j = 0; j < column; j++) {
                int pos = 3 * i + j;
                childLayout.setChildText(j, 0, mIndexDataList.get(pos).name);
                // mIndexClickListener reads the clicked view's tag as this list position.
                childLayout.setChildClickListener(j, pos, mIndexClickListener);
            }
            viewList.add(childLayout);
        }
        // Kept so setIndexData can find each page's number.
        mIndexPageViews = viewList;
        MarketViewPagerAdapter marketViewPagerAdapter = new MarketViewPagerAdapter(viewList);
        mIndexViewPager.setAdapter(marketViewPagerAdapter);
        // The indicator is reset to page 0, so a rebuild after an index edit returns to the first
        // page.
        mIndexIndicator.setViewPager(mIndexViewPager, 0);
    }

    private void initStatisticsView(View rootView) {
        mStatisticsContainer = (UPHSStatisticsContainer) rootView.findViewById(MarketViewIds.up_market_hs_statistics_container);
    }

    private void initMoneyInflowsView(View rootView) {
        mSHSZMoneyInflowView = (TextView) rootView.findViewById(MarketViewIds.up_market_money_inflow_hs);
        mHSGTMoneyInflowView = (TextView) rootView.findViewById(MarketViewIds.up_market_money_inflow_hsgt);
    }

    /**
     * 初始化涨幅信息
     */
    private void initBlockView(View rootView) {
        // A click on the section header goes to the shared block listener, which opens the full
        // block list.
        rootView.findViewById(MarketViewIds.up_market_hot_block_section).setOnClickListener(mBlockClickListener);
        mBlockGroupView = (RadioGroup) rootView.findViewById(MarketViewIds.up_market_hot_block_group);
        mBlockGroupView.setOnCheckedChangeListener(mBlockGroupChangedListener);
        //当前选中的标签显示为粗体
        updateTabView();
        // The checked button must be one of these three ids. Otherwise get returns null and
        // unboxing to int throws in startRefreshBlockData and the block click listener.
        mBlockGroupMap = new HashMap<>(3);
        mBlockGroupMap.put(MarketViewIds.up_market_block_zdf, TAG_BLOCK_ZDF);
        mBlockGroupMap.put(MarketViewIds.up_market_block_zjlr, TAG_BLOCK_ZJLR);
        mBlockGroupMap.put(MarketViewIds.up_market_block_5rzdf, TAG_BLOCK_5RZDF);

        // The five id arrays are index-aligned: position i in each array is a part of row i.
        layoutIds = new int[]{
                MarketViewIds.up_market_bolck_layout_1,
                MarketViewIds.up_market_bolck_layout_2,
                MarketViewIds.up_market_bolck_layout_3,
                MarketViewIds.up_market_bolck_layout_4,
                MarketViewIds.up_market_bolck_layout_5
        };
        int[] blocks = new int[]{
                MarketViewIds.up_market_bolck_name_1,
                MarketViewIds.up_market_bolck_name_2,
                MarketViewIds.up_market_bolck_name_3,
                MarketViewIds.up_market_bolck_name_4,
                MarketViewIds.up_market_bolck_name_5,
        };
        int[] blockZdfs= new int[]{
                MarketViewIds.up_market_bolck_zdf_1,
                MarketViewIds.up_market_bolck_zdf_2,
                MarketViewIds.up_market_bolck_zdf_3,
                MarketViewIds.up_market_bolck_zdf_4,
                MarketViewIds.up_market_bolck_zdf_5
        };
        int[] headBlocks = new int[]{
                MarketViewIds.up_market_bolck_headname_1,
                MarketViewIds.up_market_bolck_headname_2,
                MarketViewIds.up_market_bolck_headname_3,
                MarketViewIds.up_market_bolck_headname_4,
                MarketViewIds.up_market_bolck_headname_5,
        };
        int[] headBlockZdfs = new int[]{
                MarketViewIds.up_market_bolck_headzdf_1,
                MarketViewIds.up_market_bolck_headzdf_2,
                MarketViewIds.up_market_bolck_headzdf_3,
                MarketViewIds.up_market_bolck_headzdf_4,
                MarketViewIds.up_market_bolck_headzdf_5
        };
        mBlockNameViews = new ArrayList<>(layoutIds.length);
        mBlockZdfViews = new ArrayList<>(layoutIds.length);
        mBlockHeadNameViews = new ArrayList<>(layoutIds.length);
        mBlockHeadZdfViews = new ArrayList<>(layoutIds.length);
        mLayout = new ArrayList<>(layoutIds.length);

        // Row i gets tag i, which the block listener reads back as the position in the cached
        // list. mLayout holds the same row view so setBlockData can change its background.
        for (int i = 0; i < layoutIds.length; i++) {
            View view = rootView.findViewById(layoutIds[i]);
            view.setTag(i);
            view.setOnClickListener(mBlockClickListener);

            mBlockNameViews.add((TextView)rootView.findViewById(blocks[i]));
            mBlockZdfViews.add((TextView)rootView.findViewById(blockZdfs[i]));
            mBlockHeadNameViews.add((TextView)rootView.findViewById(headBlocks[i]));
            mBlockHeadZdfViews.add((TextView)rootView.findViewById(headBlockZdfs[i]));
            mLayout.add(rootView.findViewById(layoutIds[i]));
        }

        rootView.findViewById(MarketViewIds.up_market_hot_block_more).setOnClickListener(mBlockClickListener);
    }

    private void initSceneView(View rootView) {
        // Every scene entry sends its click to this fragment's onClick.
        rootView.findViewById(MarketViewIds.up_market_hs_znxg_layout).setOnClickListener(this);
        mMarketXGZX = (TextView) rootView.findViewById(MarketViewIds.up_market_hs_xgzx);
        mMarketXGZX.setOnClickListener(this);

        mMarketLHB = (TextView) rootView.findViewById(MarketViewIds.up_market_hs_lhb);
        mMarketLHB.setOnClickListener(this);

        mMarketZDFX = (TextView) rootView.findViewById(MarketViewIds.up_market_hs_zdfx);
        mMarketZDFX.setOnClickListener(this);

        mMarketZJLX = (TextView) rootView.findViewById(MarketViewIds.up_market_hs_zjlx);
        mMarketZJLX.setOnClickListener(this);
        rootView.findViewById(MarketViewIds.up_market_scene_more).setOnClickListener(this);
        rootView.findViewById(MarketViewIds.up_market_hs_znzg).setOnClickListener(this);
        rootView.findViewById(MarketViewIds.up_market_hs_zntc).setOnClickListener(this);
        rootView.findViewById(MarketViewIds.up_market_hs_znkx).setOnClickListener(this);

        mMarketSceneLayout = (LinearLayout) rootView.findViewById(MarketViewIds.up_market_scene_layout);
        mMarketSceneContainer = rootView.findViewById(MarketViewIds.up_market_hs_scene_container);
        // The scene container starts hidden.
        mMarketSceneContainer.setVisibility(View.GONE);
    }

    private void initAbnormalView(View rootView) {
        // Below API 16 the container is hidden and no child is created. mAbnormalMainFragment then
        // stays null, which the start and stop helpers check.
        if (Build.VERSION.SDK_INT < 16) {
            mRootView.findViewById(MarketViewIds.up_market_hs_abnormal_container).setVisibility(View.GONE);
        } else {
            mAbnormalMainFragment = MarketHqHSAbnormalMainFragment.newInstance();
            // The child takes the parent's active state, so it is not active while the parent is
            // not.
            mAbnormalMainFragment.setActiveState(mIsActiveState);

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The child fragment manager ties the child's lifecycle to this fragment.
            transaction.replace(MarketViewIds.up_market_hs_abnormal_container, mAbnormalMainFragment);
            transaction.commit();
        }
    }

    private void initListFragment(int type) {
        // Below API 16 no list fragments exist, and mListFragment stays null.
        if (Build.VERSION.SDK_INT < 16) {
            mRootView.findViewById(MarketViewIds.up_market_list_content).setVisibility(View.GONE);
        } else {
            // Keys 0, 1 and 2 match the values of mMarketHotTopType. The ints passed to instance
            // are used as they stand.
            mListFragments.put(0, MarketListFragment.instance(8));
            mListFragments.put(1, MarketListFragment.instance(1));
            mListFragments.put(2, MarketListFragment.instance(9));
            // type must be 0, 1 or 2. Any other key returns null and the next line throws.
            mListFragment = mListFragments.get(type);
            mListFragment.setActiveState(mIsActiveState);

            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(MarketViewIds.up_market_list_content, mListFragment);
            transaction.commit();
        }
    }

    /**
     * Switches the visible list fragment between the cached instances and keeps them in the
     * fragment manager instead of recreating them.
     */
    private void replaceListFragment(int type) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        MarketListFragment fragment = mListFragment;
        MarketListFragment replaceFragment = mListFragments.get(type);
        // Before initListFragment has run, or for an unknown type, this returns and the begun
        // transaction is never committed.
        if (fragment == null || replaceFragment == null) {
            return;
        }
        // Picking the same type again skips the detach and only refreshes its active state.
        if (replaceFragment != fragment) {
            // The outgoing fragment is detached, not removed, so it can be attached again later,
            // and it is marked inactive.
            if (fragment.isAdded()) {
                transaction.detach(fragment);
                fragment.setActiveState(false);
            }
        }
        // A detached fragment was shown before and is attached again. A hidden one is shown. One
        // never added is added to the container. An attached, visible fragment needs no step.
        if (replaceFragment.isDetached()) {
            transaction.attach(replaceFragment);
        } else if (replaceFragment.isHidden()) {
            transaction.show(replaceFragment);
        } else if (!replaceFragment.isAdded()) {
            transaction.add(MarketViewIds.up_market_list_content, replaceFragment);
        }
        replaceFragment.setActiveState(mIsActiveState);
        mListFragment = replaceFragment;
        // The new fragment starts from the outgoing fragment's current position.
        mListFragment.setCurrentPosition(fragment.getCurrentPosition());
        try {
            // Allowing state loss lets the swap commit even after the fragment state was saved.
            // Any exception is swallowed, which leaves the old list in place.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Starts every feed. The block and HSGT starters clear their earlier run first, so repeated
     * calls do not stack those two feeds.
     */
    @Override
    public void startRefreshData(int refreshType) {
        startRefreshIndexData();
        startRefreshStatisticsData();
        startRefreshMoneyInflowsData();
        startRefreshBlockData();
        startRefreshFragments();
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
        stopRefreshStatisticsData();
        stopRefreshMoneyInflowsData();
        stopRefreshBlockData();
        stopRefreshFragments();
        // stopAll follows the tag stops and ends any mMonitor feed left running.
        mMonitor.stopAll();
    }

    @Override
    public void onLocalReceive(Context context, Intent intent) {
        super.onLocalReceive(context, intent);
        // Only the list is swapped here. The pager is rebuilt on the next onStart.
        if ("ACTION_INDEX_CHANGED".equals(intent.getAction())) {
            // The extra must hold the full list, because later code calls size() on it without a
            // null check.
            mIndexDataList = intent.getParcelableArrayListExtra("data");
            reInitIndexView = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reInitIndexView) {
            reInitIndexView = false;
            initIndexView();
        }
    }

    private void startRefreshIndexData() {
        // One subscription covers every index in the list, in list order.
        StockSubscription subscription = new StockSubscription();
        subscription.setSimpleData(true);
        int size = mIndexDataList.size();
        for (int i = 0; i < size; i++) {
            subscription.addStock(mIndexDataList.get(i).setCode, mIndexDataList.get(i).code);
        }
        mMonitor.startMonitorStocks(TAG_INDEX, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                if (responseBundle.isSuccessful()) {
                    List<MarketData> result = responseBundle.getHeaders();
                    setIndexData(result);
                }
                // Called on every response, whether it succeeded or not.
                stopRefreshLayout();
            }
        });
    }

    private void stopRefreshIndexData() {
        mMonitor.stop(TAG_INDEX);
    }

    private void setIndexData(List<MarketData> result) {
        if (result == null) {
            return;
        }
        // Only pages the ViewPager has attached are children. Pages not attached get their values
        // from a later response, once they are attached.
        for (int i = 0; i < mIndexViewPager.getChildCount(); i++) {
            ThreeChildLayout child = (ThreeChildLayout) mIndexViewPager.getChildAt(i);
            int page = mIndexPageViews.indexOf(child);
            // Children not found in mIndexPageViews are skipped.
            if (page < 0) {
                continue;
            }
            for (int j = 0; j <child.getChildViewCount(); j++) {
                // This rebuilds the list position from page and column with the same 3-per-page
                // layout that initIndexView uses. The page is looked up from the built page list.
                int pos = page * 3 + j;
                String code = mIndexDataList.get(pos).code;
                String name = mIndexDataList.get(pos).name;
                // If a code is missing from the response, that column keeps its previous text.
                QuoteBase indexData = MarketDataUtils.findByCode(result, code);
                if (indexData != null) {
                    child.setChildText(j, 0, name);
                    // Columns 1 to 3 hold price, change and change ratio. All three, plus the
                    // background, take their color from the sign of changeValue.
                    child.setChildText(j, 1, TextFormatUtils.formatNumber(indexData.nowPrice, indexData.precise));
                    child.setChildText(j, 2, TextFormatUtils.formatNumber(indexData.changeValue, indexData.precise, true));
                    child.setChildText(j, 3, ChangePercentFormatter.formatChangeRatio(indexData.changeRatio, indexData.changeValue));
                    child.setChildTextColor(j, 1, indexData.changeValue);
                    child.setChildTextColor(j, 2, indexData.changeValue);
                    child.setChildTextColor(j, 3, indexData.changeValue);
                    child.setChildTrendBg(j, indexData.changeValue);
                }
            }
        }
    }

    private void startRefreshStatisticsData() {
        StockSubscription sub = new StockSubscription();
        // The request type value is used as it stands. The reply's first RangeInfo feeds the
        // statistics view.
        sub.setRequestType(12);

        mTrendMonitor.request(TAG_ZDFB, sub, new ResultCallback() {
            @Override
            public void onResult(PushData2 pushData) {
                if (pushData.isSuccess()) {
                    com.velrodor.common.market.model.MarketData statistics = pushData.getHeader();
                    boolean parseSuccess = false;
                    if (statistics != null && statistics.blockList != null && !statistics.blockList.isEmpty()){
                        List<com.velrodor.common.market.model.MarketData.RangeInfo> blockList = statistics.blockList;
                        com.velrodor.common.market.model.MarketData.RangeInfo rangeInfo = blockList.get(0);
                        // The arguments go in the order end, start, count.
                        mStatisticsContainer.setStatistics(rangeInfo.end, rangeInfo.start, rangeInfo.count);
                        parseSuccess = true;
                    }
                    // An empty or missing blockList shows zeros, like a failed request.
                    if (!parseSuccess) {
                        mStatisticsContainer.setStatistics(0, 0, 0);
                    }
                } else {
                    mStatisticsContainer.setStatistics(0, 0, 0);
                }
            }
        });
    }

    private void stopRefreshStatisticsData() {
        mTrendMonitor.cancel(TAG_ZDFB);
    }

    private void startRefreshMoneyInflowsData() {
        startRefreshSHSZMoneyInflowData();
        startRefreshHSGTMoneyInflowData();
    }

    private void stopRefreshMoneyInflowsData() {
        // The two inflow feeds stop in different ways: the monitor by tag, and the HSGT loop by
        // removing its queued message.
        mMonitor.stop(TAG_SHSZ_MONEY);
        mHandler.removeMessages(TAG_HSGT);
    }

    private void startRefreshSHSZMoneyInflowData() {
        StockSubscription subscription = new StockSubscription();
        // Monitors two fixed codes, and their net inflows are summed into one figure.
        subscription.setDataType((byte) 3);
        subscription.addStock(1, "000001");
        subscription.addStock(0, "399001");
        mMonitor.startMonitorStocks(TAG_SHSZ_MONEY, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                if (responseBundle.isSuccessful()) {
                    List<MarketData> result = responseBundle.getHeaders();
                    if (result != null && !result.isEmpty()) {
                        double inflowMoney = 0.0;
                        for (MarketData indexData : result) {
                            if (indexData.indexInfo != null) {
                                // Entries without indexInfo add nothing to the sum.
                                inflowMoney += indexData.indexInfo.netInflow;
                            }
                        }

                        String inflowMoneyStr = TextFormatUtils.formatUnitAmountTwoDecimals(inflowMoney);
                        // A sum of exactly 0, or one that formats to "0", shows "--". The color
                        // follows the sign of the sum; for example, -2.5e8 takes the falling
                        // color.
                        if (inflowMoney == 0.0 || TextUtils.equals("0", inflowMoneyStr)) {
                            inflowMoneyStr = "--";
                        }
                        mSHSZMoneyInflowView.setText(inflowMoneyStr);
                        mSHSZMoneyInflowView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), inflowMoney));
                    } else {
                        mSHSZMoneyInflowView.setText("--");
                        mSHSZMoneyInflowView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0));
                    }
                } else {
                    mSHSZMoneyInflowView.setText("--");
                    mSHSZMoneyInflowView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0));
                }
            }
        });
    }

    private void startRefreshHSGTMoneyInflowData() {
        // Removing first leaves at most one queued TAG_HSGT message.
        mHandler.removeMessages(TAG_HSGT);
        mHandler.sendEmptyMessage(TAG_HSGT);
    }

    private void setBlockData(int tag, List<MarketData> result) {
        if (result == null) {
            return;
        }

        // Stores the result under its tag so row clicks use the ranking the rows show. result must
        // be an ArrayList, or the cast throws.
        if (tag == TAG_BLOCK_ZJLR) {
            mBlockZjlrDataList = (ArrayList<MarketData>) result;
        } else if (tag == TAG_BLOCK_5RZDF) {
            mBlock5rzdfDataList = (ArrayList<MarketData>) result;
        } else {
            mBlockZdfDataList = (ArrayList<MarketData>) result;
        }
        // Fills min(result size, 5) rows. If fewer than five come back, the remaining rows keep
        // their previous content.
        for (int i = 0; i < result.size() && i < mBlockNameViews.size(); i++) {
            MarketData data = result.get(i);
            TextView blockName = mBlockNameViews.get(i);
            blockName.setText(ColorHelper.valueOrDash(data.name));
            String name = ColorHelper.valueOrDash(data.name);
            // Long names get a smaller font, as computed by getFixedTextSize.
            blockName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFixedTextSize(getResources().getDimension(MarketDimens.up_market_base_primary_text_size), name.length()));
            mBlockZdfViews.get(i).setText(ChangePercentFormatter.formatChangeRatio(data.changeRatio, data.changeValue, data.nowPrice));
            mBlockZdfViews.get(i).setTextColor(ColorHelper.getColorByValue(getContext(), data.changeValue));
            // The row background follows the sign of changeValue: rise, fall or equal shape.
            int g = NumberUtils.compare(data.changeValue, 0.0);
            if (g > 0) {
                mLayout.get(i).setBackground(getResources().getDrawable(MarketDrawableRes.up_market_hot_block_rise_bg_shaape));
            } else if (g < 0) {
                mLayout.get(i).setBackground(getResources().getDrawable(MarketDrawableRes.up_market_index_fall_bg_shape));
            } else {
                mLayout.get(i).setBackground(getResources().getDrawable(MarketDrawableRes.up_market_index_equal_bg_shape));
            }

            String headBlockZdfData = ChangePercentFormatter.formatChangeRatio(data.headChangeRatio, data.headChange, data.headNow);
            // When the leader's ratio formats to "--" or the leader has no name, its name also
            // shows "--", so name and figure go blank together.
            if (TextUtils.equals("--", headBlockZdfData) || TextUtils.isEmpty(data.headName)) {
                mBlockHeadNameViews.get(i).setText("--");
            } else {
                mBlockHeadNameViews.get(i).setText(data.headName);
            }
            mBlockHeadZdfViews.get(i).setText(headBlockZdfData);
            mBlockHeadZdfViews.get(i).setTextColor(ColorHelper.getColorByValue(getContext(), data.headChange));
        }
    }

    /**
     * Takes a smaller text size for longer names. Lengths up to 4 subtract nothing. Lengths 5, 6,
     * 7 and 8 subtract 2, 4, 6 and 8 dp, and longer names subtract 9 dp. The size is in pixels,
     * from getDimension, and setBlockData applies it as COMPLEX_UNIT_PX.
     */
    private float getFixedTextSize(float initialTextSize, int length) {
        int factor = 0;
        if (length > 8) {
            factor = 9;
        } else if (length == 8) {
            factor = 8;
        } else if (length == 7) {
            factor = 6;
        } else if (length == 6) {
            factor = 4;
        } else if (length == 5) {
            factor = 2;
        }
        // The result never drops below 14 pixels. If 9 dp came to 27 px, a 36 px size would become
        // 14, not 9.
        return Math.max(14, initialTextSize - ScreenUtils.dpToPx(factor));
    }

    private void startRefreshBlockData() {
        // Stops the ranking that was running before the new tag is read, so only one ranking
        // monitor runs after a tab switch.
        mMonitor.stop(mCurrBlockTag);
        mCurrBlockTag = mBlockGroupMap.get(mBlockGroupView.getCheckedRadioButtonId());
        StockSubscription subscription = new StockSubscription(0, null);
        subscription.setRequestType(4);
        // Each tab sorts by its own column number. Five items are requested, one for each row.
        if (mCurrBlockTag == TAG_BLOCK_ZJLR) {
            subscription.setSortColumn(100);
        } else if (mCurrBlockTag == TAG_BLOCK_5RZDF) {
            subscription.setSortColumn(37);
        } else {
            subscription.setSortColumn(1);
        }
        subscription.setSortOrder(2);
        subscription.setWantNum(5);
        subscription.setSimpleData(true);
        mMonitor.startMonitorRanking(mCurrBlockTag, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                // A response that arrives after detach is ignored, because setBlockData needs
                // getResources, which fails when the fragment is not attached.
                if (!isAdded()) {
                    return;
                }
                // The responding client's tag must equal the current tab's tag, so late replies
                // from a tab already switched away from are dropped.
                if (responseBundle.isSuccessful() && mCurrBlockTag == (Integer) responseBundle.client.tag) {
                    setBlockData(mCurrBlockTag, responseBundle.getHeaders());
                }
            }
        });
    }

    /**
     * Stops all three tags, because which one is running depends on the tab.
     */
    private void stopRefreshBlockData() {
        mMonitor.stop(TAG_BLOCK_ZDF);
        mMonitor.stop(TAG_BLOCK_ZJLR);
        mMonitor.stop(TAG_BLOCK_5RZDF);
    }

    private void startRefreshFragments() {
        // The null checks cover API levels below 16, where the children are never created.
        if (mAbnormalMainFragment != null) {
            mAbnormalMainFragment.setActiveState(mIsActiveState);
        }

        if (mListFragment != null) {
            mListFragment.setActiveState(mIsActiveState);
        }
    }

    private void stopRefreshFragments() {
        if (mAbnormalMainFragment != null) {
            mAbnormalMainFragment.setActiveState(false);
        }

        if (mListFragment != null) {
            mListFragment.setActiveState(false);
        }
    }

    private RadioGroup.OnCheckedChangeListener mBlockGroupChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkId) {
            // Keeps the previous index so updateTabView changes only the old and the new button.
            mLastItem = mCurrItem;
            mCurrItem = group.indexOfChild(group.findViewById(checkId));
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton radio = (RadioButton) group.getChildAt(i);
            }
            updateTabView();
            // Starts the ranking for the newly checked tab.
            startRefreshBlockData();
        }
    };

    private void updateTabView() {
        // On the first call every button is styled. After a switch, only the previous and current
        // buttons change.
        if (mLastItem == -1) {
            for (int i = 0; i < mBlockGroupView.getChildCount(); i++) {
                RadioButton childAt = (RadioButton) mBlockGroupView.getChildAt(i);
                if (i == mCurrItem) {
                    childAt.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    childAt.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            ((RadioButton)mBlockGroupView.getChildAt(mLastItem)).setTypeface(Typeface.DEFAULT);
            ((RadioButton)mBlockGroupView.getChildAt(mCurrItem)).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

    private View.OnClickListener mBlockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener serves three sources: the section header, the more button and the five
            // rows.
            int id = v.getId();
            if (id == MarketViewIds.up_market_hot_block_section) {
                MarketNavigator.openBlockList(getContext(), 4);
                return;
            }
            // The tab is read from the checked button on each click.
            int tag = mBlockGroupMap.get(mBlockGroupView.getCheckedRadioButtonId());
            if (id == MarketViewIds.up_market_hot_block_more) {
                // The more button opens fund flow on the ZJLR tab and the block list on the other
                // tabs.
                if (tag == TAG_BLOCK_ZJLR) {
                    startMoneyFlowActivity();
                } else {
                    MarketNavigator.openBlockList(getContext(), 4);
                }
            } else if (id == MarketViewIds.up_market_bolck_layout_1 || id == MarketViewIds.up_market_bolck_layout_2 ||
                    id == MarketViewIds.up_market_bolck_layout_3 || id == MarketViewIds.up_market_bolck_layout_4 ||
                    id == MarketViewIds.up_market_bolck_layout_5) {
                ArrayList<MarketData> list;
                if (tag == TAG_BLOCK_ZJLR) {
                    list = mBlockZjlrDataList;
                } else if (tag == TAG_BLOCK_5RZDF) {
                    list = mBlock5rzdfDataList;
                } else {
                    list = mBlockZdfDataList;
                }
                // The row tag set in initBlockView gives the position in the cached list.
                int clickPosition = (Integer)v.getTag();
                // Clicks before any data arrives, or on a row past the end of the list, do
                // nothing.
                if (list != null && !list.isEmpty() && clickPosition < list.size()) {
                    MarketNavigator.openStockList(getContext(), list, clickPosition);
                }
            }
        }
    };

    private View.OnClickListener mIndexEditViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), MarketIndexEditActivity.class);
            // Sends the current list under "data", the same key onLocalReceive reads back.
            intent.putParcelableArrayListExtra("data", mIndexDataList);
            startActivity(intent);
        }
    };

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the list position in mIndexDataList.
            int clickPosition = (Integer)v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, clickPosition);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MarketViewIds.up_market_hs_zjlx) {
            startMoneyFlowActivity();
        } else if (id == MarketViewIds.up_market_hot_top_more) {
            // The dialog gets this fragment and the current type.
            MarketTypeDialog dialog = new MarketTypeDialog(getContext(), this, mMarketHotTopType);
            dialog.show();
        }
    }

    /**
     * Types 1 and 2 have their own labels. Every other value, including 0, gets the default label.
     */
    public void updateMarketType(int type, boolean refreshData) {
        mMarketHotTopType = type;
        String typeName;
        switch (type) {
            case 1://沪深A股
                typeName = " -- 沪深A股";
                break;
            case 2://京市A股
                typeName = " -- 京市A股";
                break;
            default://沪深京A股
                typeName = " -- 沪深京A股";
                break;
        }
        mMarketHotTopTypeView.setText(typeName);
        // false only sets the label. true also saves the type and swaps the list fragment, and
        // both steps are skipped while detached. A type outside 0 to 2 is saved, but
        // replaceListFragment then does nothing.
        if (refreshData && getContext() != null) {
            SharedPrefsHelper.put(getContext(), "DATA_MARKET", KEY_HOT_TOP_MARKET, mMarketHotTopType);
            replaceListFragment(mMarketHotTopType);
        }
    }

    private void startMoneyFlowActivity() {
        LoginHelper.openFundFlow(getContext(), "hushen");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each TAG_HSGT message starts one fetch, and its callback queues the next message after
        // INTERVAL_REFRESH. The period is therefore fetch time plus 3 s.
        if (msg.what == TAG_HSGT) {
            MarketDataFetcher.getMoneyFlow(getContext(), new MarketDataFetcher.Callback() {
                @Override
                public void onResult(MarketResult result) {
                    // If the page is not visible, this returns without queueing the next message.
                    // The loop stays stopped until startRefreshHSGTMoneyInflowData posts again.
                    if (!isVisibleToUser()) {
                        return;
                    }

                    if (result.isSuccess()) {
                        // -Double.MAX_VALUE means "no value", both in these locals and in the
                        // primary and secondary values of the data.
                        double hgtInflowMoney = -Double.MAX_VALUE;
                        double sgtInflowMoney = -Double.MAX_VALUE;
                        if (result.getMoneyFlowList() != null && !result.getMoneyFlowList().isEmpty()) {
                            // 从最新一条往前找，直到两个值都有效
                            for (int i = result.getMoneyFlowList().size() - 1; i >= 0; i--) {
                                ScaledQuote scaledQuote = result.getMoneyFlowList().get(i);
                                // Example: the newest item has primary 1.5 and no secondary, and
                                // the item before it has secondary 0.8. The loop takes 1.5 and 0.8
                                // and shows their sum, 2.3.
                                if (hgtInflowMoney == -Double.MAX_VALUE && scaledQuote.primaryValue != -Double.MAX_VALUE) {
                                    hgtInflowMoney = scaledQuote.primaryValue;
                                }
                                if (sgtInflowMoney == -Double.MAX_VALUE && scaledQuote.secondaryValue != -Double.MAX_VALUE) {
                                    sgtInflowMoney = scaledQuote.secondaryValue;
                                }
                                if (hgtInflowMoney != -Double.MAX_VALUE && sgtInflowMoney != -Double.MAX_VALUE) {
                                    break;
                                }
                            }

                            // If either value is never found, the view keeps its previous text.
                            if (hgtInflowMoney != -Double.MAX_VALUE && sgtInflowMoney != -Double.MAX_VALUE) {
                                double allMoney = hgtInflowMoney + sgtInflowMoney;
                                String money = TextFormatUtils.formatUnitAmountTwoDecimals(allMoney);
                                mHSGTMoneyInflowView.setText(money);
                                mHSGTMoneyInflowView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), allMoney));
                            }
                        } else {
                            mHSGTMoneyInflowView.setText("--");
                            mHSGTMoneyInflowView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0));
                        }
                    } else {
                        mHSGTMoneyInflowView.setText("--");
                        mHSGTMoneyInflowView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0));
                    }
                    mHandler.sendEmptyMessageDelayed(TAG_HSGT, INTERVAL_REFRESH);
                }
            });
        }
        // Returns true for every message. Messages other than TAG_HSGT do nothing.
        return true;
    }

    @Override
    public void onItemClick(ArrayList<MarketData> marketDataList, int position) {
        MarketNavigator.openStockList(getContext(), marketDataList, position);
    }
}
