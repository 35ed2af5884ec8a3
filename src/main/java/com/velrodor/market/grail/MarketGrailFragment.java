/*
 * A market dashboard screen whose panels each load and refresh their own data, keyed by the TAG_
 * constants. Index quotes and the ZJFY tree and market figures come through mMarketMonitor. The
 * ZDFB, FBQD and ZQXY trends come through mTrendMonitor. RZRQ, HSGT and XSJJ poll
 * MarketDataFetcher through self-rescheduling mHandler messages, and the DPFX text is fetched once
 * per refresh. onCreate must fill mIndexDataList and initView must create the views, monitors and
 * handler before startRefreshData or stopRefreshData run. mZJFYCurrentType, changed through the
 * popup, decides both what the ZJFY request asks for and which block market a tap opens.
 */
package com.velrodor.market.grail;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.push.PushScheduler;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketArrayRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.StyleRes;
import com.velrodor.market.adapter.MarketViewPagerAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.capitalchart.GrailChartView;
import com.velrodor.market.capitalchart.GrailFbqdView;
import com.velrodor.market.capitalchart.GrailHsgtView;
import com.velrodor.market.capitalchart.RzrqTrendView;
import com.velrodor.market.grail.data.ForecastInfo;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.tree.MarketTreeChartView;
import com.velrodor.market.tree.TreeItemView;
import com.velrodor.market.tree.TreeNode;
import com.velrodor.market.view.MarketHThreeChildView;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 圣杯模式界面
 */
public class MarketGrailFragment extends MarketBaseFragment implements Handler.Callback, View.OnClickListener, TreeItemView.OnItemClickListener {

    /**
     * Each tag doubles as a request key for the two monitors and as a Message.what for mHandler,
     * so the values must stay distinct: cancel, removeMessages and handleMessage all match on
     * them.
     */
    private static final int TAG_FBQD = 2;
    private static final int TAG_HSGT = 5;
    private static final int TAG_INDEX_DATA = 0;
    private static final int TAG_RZRQ = 4;
    private static final int TAG_XSJJ = 6;
    private static final int TAG_ZDFB = 1;
    private static final int TAG_ZJFY = 7;
    private static final int TAG_ZJFY_MARKET = 8;
    private static final int TAG_ZQXY = 3;

    /**
     * These values are also indexes into mZJFYTypes and the tags showPopupWindow puts on its three
     * titles, so their order must match the string array and the popup layout.
     */
    private static final int ZJFY_TYPE_CONCEPT = 0;
    private static final int ZJFY_TYPE_INDUSTRY = 1;
    private static final int ZJFY_TYPE_REGION = 2;

    /**
     * Bound to the main looper in initView, so handleMessage and the views it updates run on the
     * UI thread.
     */
    private Handler mHandler;
    /**
     * Carries the index quotes, the ZJFY tree and the ZJFY market figures; stopRefreshData cancels
     * each of them by tag.
     */
    private MarketClient mMarketMonitor;
    /**
     * Carries the ZDFB, FBQD and ZQXY trend requests, cancelled one by one by tag in
     * stopRefreshData.
     */
    private PushScheduler mTrendMonitor;

    /**
     * Written only by the requestDPFXData callback; onNetworkAvailable retries only while it is
     * true.
     */
    private boolean mRequestFailed;

    private TextView mDPFXContentView;

    private ViewPager mIndexViewPager;
    private UPCirclePageIndicator mIndexIndicator;
    /**
     * Built in onCreate; setIndexData swaps entries for fresh quotes in place, and position i*3+j
     * is the j-th cell of page i.
     */
    private ArrayList<MarketData> mIndexDataList;

    /**
     * Order matters: startRefreshJZFYMarket writes the i-th response item into the i-th TextView,
     * so the list order must match the order of the subscribed markets.
     */
    private List<TextView> mZJFYMarketTvs;
    private MarketZLZJFragment mZLZJFragment;
    private MarketZDFBView mZDFBView;
    private UPMarketUIStockTrendView mFBQDTrendView;
    private UPMarketUIStockTrendView mZQXYTrendView;
    private UPMarketUIStockTrendView mRZRQTrendView;
    private UPMarketUIStockTrendView mHSGTTrendView;
    private MarketXSJJView mXSJJView;
    private MarketTreeChartView mZJFYChartView;

    private TextView mZJFYTypeTv;
    private String[] mZJFYTypes;
    private int mZJFYCurrentType = ZJFY_TYPE_CONCEPT;
    /**
     * Rebuilt on every showPopupWindow; dismissPopupWindow clears it only when it was still
     * showing.
     */
    private HistoryPopupWindow mPopupWindow;

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be an Integer holding a position in mIndexDataList; initIndexView
            // passes that position to setChildClickListener.
            int index = (int) v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, index);
        }
    };

    private View.OnClickListener mPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the popup before the tapped title is read, so a new popup can be built
            // cleanly next time.
            dismissPopupWindow();
            // 更新类型标题
            TextView tv = (TextView) v;
            mZJFYTypeTv.setText(tv.getText());
            // The tag is the loop index showPopupWindow gave the title, which lines up with the
            // ZJFY_TYPE_ constants, so it can be stored directly as the current type.
            mZJFYCurrentType = (int) tv.getTag();
            // 按新类型刷新数据
            startRefreshZJFY();
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_grail_fragment;
    }

    /**
     * Each message starts one fetch. Its callback posts the next message only while the fragment
     * is visible and added, so polling stops by itself once the screen is hidden or detached.
     * Failed results still reschedule, which turns a failure into a retry at the next interval.
     * Any other what code is ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == TAG_RZRQ) {
            MarketDataFetcher.getRzrqSummary(getContext(), new MarketDataFetcher.Callback() {
                @Override
                public void onResult(MarketResult result) {
                    if (isVisibleToUser() && isAdded()) {
                        if (result.isSuccess()) {
                            mRZRQTrendView.setCustomData(result.getRzrqList());
                        }
                        // 60000 ms is a one-minute polling interval; HSGT below uses the same.
                        mHandler.sendEmptyMessageDelayed(TAG_RZRQ, 60000);
                    }
                }
            });
        } else if (msg.what == TAG_HSGT) {
            MarketDataFetcher.getMoneyFlow(getContext(), new MarketDataFetcher.Callback() {
                @Override
                public void onResult(MarketResult result) {
                    if (isVisibleToUser() && isAdded()) {
                        if (result.isSuccess()) {
                            mHSGTTrendView.setCustomData(result.getMoneyFlowList());
                        }
                        mHandler.sendEmptyMessageDelayed(TAG_HSGT, 60000);
                    }
                }
            });
        } else if (msg.what == TAG_XSJJ) {
            MarketDataFetcher.getJjzlList(getContext(), new MarketDataFetcher.Callback() {
                @Override
                public void onResult(MarketResult result) {
                    if (isVisibleToUser() && isAdded()) {
                        if (result.isSuccess()) {
                            mXSJJView.setData(result.getJjzlList());
                        }
                        // 3600000 ms makes XSJJ refresh once an hour, far less often than the
                        // other polled panels.
                        mHandler.sendEmptyMessageDelayed(TAG_XSJJ, 3600000);
                    }
                }
            });
        }
        // Returning true marks every message as handled, including unknown what codes.
        return true;
    }

    @Override
    public void initView(View view) {
        // The handler and both monitors are created before anything else, because every
        // startRefresh and stop call dereferences them.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mMarketMonitor = new MarketClient(getContext(), 3000);
        mTrendMonitor = new PushScheduler(getContext(), 60000);

        mDPFXContentView = (TextView) view.findViewById(MarketViewIds.up_market_grail_dpfx_title);

        mZJFYMarketTvs = new ArrayList<>();
        mZJFYMarketTvs.add((TextView) view.findViewById(MarketViewIds.up_market_grail_zlzj_hu_tv));
        mZJFYMarketTvs.add((TextView) view.findViewById(MarketViewIds.up_market_grail_zlzj_shen_tv));
        mZJFYMarketTvs.add((TextView) view.findViewById(MarketViewIds.up_market_grail_zlzj_chuang_tv));
        mZJFYTypeTv = (TextView) view.findViewById(MarketViewIds.up_market_grail_zlzj_type_tv);
        // The array needs at least three entries, since showPopupWindow reads indexes 0 to 2.
        mZJFYTypes = getResources().getStringArray(MarketArrayRes.up_market_zjfy_type_titles);
        // The label starts at the concept title to match the initial value of mZJFYCurrentType.
        mZJFYTypeTv.setText(mZJFYTypes[ZJFY_TYPE_CONCEPT]);
        view.findViewById(MarketViewIds.up_market_grail_dpfx_detail).setOnClickListener(this);
        view.findViewById(MarketViewIds.up_market_grail_dpfx_help).setOnClickListener(this);
        view.findViewById(MarketViewIds.up_market_grail_hsgt_detail).setOnClickListener(this);
        view.findViewById(MarketViewIds.up_market_grail_rzrq_detail).setOnClickListener(this);
        view.findViewById(MarketViewIds.up_market_grail_xsjj_detail).setOnClickListener(this);
        view.findViewById(MarketViewIds.up_market_grail_zjfy_detail).setOnClickListener(this);
        // All these taps go to onClick, which dispatches on the view id.
        view.findViewById(MarketViewIds.up_market_grail_zjfy_type).setOnClickListener(this);

        mIndexViewPager = (ViewPager) view.findViewById(MarketViewIds.up_market_grail_dpfx_index_viewpager);
        mIndexIndicator = (UPCirclePageIndicator) view.findViewById(MarketViewIds.up_market_grail_dpfx_index_indicator);
        mZDFBView = (MarketZDFBView) view.findViewById(MarketViewIds.up_market_grail_zdfb_view);
        mXSJJView = (MarketXSJJView) view.findViewById(MarketViewIds.up_market_grail_xsjj_view);
        mFBQDTrendView = (UPMarketUIStockTrendView) view.findViewById(MarketViewIds.up_market_grail_fbqd_trend_view);
        // Each trend view gets the shared typeface before its renderer is attached by the init
        // methods below.
        mFBQDTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mZQXYTrendView = (UPMarketUIStockTrendView) view.findViewById(MarketViewIds.up_market_grail_zqxy_trend_view);
        mZQXYTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mRZRQTrendView = (UPMarketUIStockTrendView) view.findViewById(MarketViewIds.up_market_grail_rzrq_trend_view);
        mRZRQTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mHSGTTrendView = (UPMarketUIStockTrendView) view.findViewById(MarketViewIds.up_market_grail_hsgt_trend_view);
        mHSGTTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mZJFYChartView = (MarketTreeChartView) view.findViewById(MarketViewIds.up_market_grail_zjfy_chart_view);
        // Taps on tree cells arrive in onItemClick.
        mZJFYChartView.setOnItemClick(this);

        // These calls must come after the findViewById lookups above; initIndexView also depends
        // on mIndexDataList having been filled in onCreate.
        initIndexView();
        initZLZJView();
        initFBQDView();
        initZQXYView();
        initRZRQView();
        initHSGTView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_grail_dpfx_detail) {
            ToastMaker.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == MarketViewIds.up_market_grail_dpfx_help) {
            ToastMaker.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == MarketViewIds.up_market_grail_hsgt_detail) {
            CommonWebHelper.openUrl(getContext(), "");
        } else if (v.getId() == MarketViewIds.up_market_grail_rzrq_detail) {
            ToastMaker.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == MarketViewIds.up_market_grail_xsjj_detail) {
            ToastMaker.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == MarketViewIds.up_market_grail_zjfy_detail) {
            // Same mapping as onItemClick: the current ZJFY type picks which block market kind to
            // open.
            if (mZJFYCurrentType == ZJFY_TYPE_INDUSTRY) {
                LoginHelper.openBlockMarket(getContext(), "industry");
            } else if (mZJFYCurrentType == ZJFY_TYPE_CONCEPT) {
                LoginHelper.openBlockMarket(getContext(), "concept");
            } else if (mZJFYCurrentType == ZJFY_TYPE_REGION) {
                LoginHelper.openBlockMarket(getContext(), "region");
            }
        } else if (v.getId() == MarketViewIds.up_market_grail_zjfy_type) {
            showPopupWindow();
        } else if (v.getId() == MarketViewIds.up_market_shader_view) {
            // The shader view belongs to the popup layout and is wired to this listener in
            // showPopupWindow, so a tap on the dimmed area closes the popup.
            dismissPopupWindow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView in the fragment lifecycle, which is what lets initIndexView size
        // its pages from this list.
        mIndexDataList = MarketDataUtils.buildStocksWithIds(
                new int[]{},
                new String[]{},
                new String[]{},
                5);
    }

    @Override
    public void onItemClick(TreeNode item) {
        if (mZJFYCurrentType == ZJFY_TYPE_INDUSTRY) {
            LoginHelper.openBlockMarket(getContext(), "industry");
        } else if (mZJFYCurrentType == ZJFY_TYPE_CONCEPT) {
            LoginHelper.openBlockMarket(getContext(), "concept");
        } else if (mZJFYCurrentType == ZJFY_TYPE_REGION) {
            LoginHelper.openBlockMarket(getContext(), "region");
        }
    }

    @Override
    public void onNetworkAvailable() {
        // Runs only when the screen is visible and the last DPFX request failed. It restarts the
        // panels listed here, and a successful DPFX reply clears the flag so later network events
        // do nothing.
        if (isVisibleToUser() && mRequestFailed) {
            requestDPFXData();
            startRefreshRZRQ();
            startRefreshHSGT();
            startRefreshXSJJ();
            startRefreshJZFYMarket();
            startRefreshZJFY();
        }
    }

    @Override
    public void startRefreshData(int tabId) {
        // Only tab 1 switches the child fragment on; stopRefreshData switches it off again.
        if (tabId == 1) {
            mZLZJFragment.setActiveState(true);
        }
        // Safe to call repeatedly for the handler-driven panels, because their start methods first
        // remove any pending message and so never run two polling chains for one tag.
        requestDPFXData();
        startRefreshIndexData();
        startRefreshZDFB();
        startRefreshFBQD();
        startRefreshZQXY();
        startRefreshRZRQ();
        startRefreshHSGT();
        startRefreshXSJJ();
        startRefreshJZFYMarket();
        startRefreshZJFY();
    }

    @Override
    public void stopRefreshData() {
        // Cancels by the same tags the start methods used; a new refresh source needs a matching
        // line here or it keeps running while hidden.
        mMarketMonitor.cancelAll(TAG_INDEX_DATA);
        mTrendMonitor.cancel(TAG_ZDFB);
        mTrendMonitor.cancel(TAG_FBQD);
        mTrendMonitor.cancel(TAG_ZQXY);
        mMarketMonitor.cancelAll(TAG_ZJFY);
        mMarketMonitor.cancelAll(TAG_ZJFY_MARKET);
        mHandler.removeMessages(TAG_RZRQ);
        mHandler.removeMessages(TAG_HSGT);
        mHandler.removeMessages(TAG_XSJJ);
        // Depends on initZLZJView having created the child fragment.
        mZLZJFragment.setActiveState(false);
    }

    private void dismissPopupWindow() {
        // A popup closed by an outside touch stays referenced until the next showPopupWindow
        // replaces it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * The main chart rect is inset by the left and top label space. Its right edge is the screen
     * width minus both side margins and the right label width, for example 1080 - 2*30 - 100 = 920
     * px. Its bottom is the main height minus the view's bottom padding.
     */
    private void initFBQDView() {
        GrailFbqdView chart = new GrailFbqdView(getContext(), mFBQDTrendView);
        mFBQDTrendView.setRenders(chart);

        int marginLeft = getResources().getDimensionPixelOffset(MarketDimens.up_market_fbqd_trend_view_left_text_width);
        int marginRight = getResources().getDimensionPixelOffset(MarketDimens.up_market_fbqd_trend_view_right_text_width);
        int marginTop = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_top_text_height);
        int margin = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_margin_left);
        int mainHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_money_main_trend_view_height);
        Rect mainRect = new Rect(marginLeft, marginTop, ScreenUtils.getScreenWidth(getContext()) - margin * 2 - marginRight,
                mainHeight - mFBQDTrendView.getPaddingBottom());
        mFBQDTrendView.setRenderRect(0, mainRect);
    }

    /**
     * Unlike FBQD, there is no right label inset and the bottom is measured from the top inset:
     * marginTop 40 plus mainHeight 300 gives a bottom of 340.
     */
    private void initHSGTView() {
        int margin = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_margin_left);
        int marginTop = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_top_text_height);
        int marginLeft = getResources().getDimensionPixelOffset(MarketDimens.up_market_fbqd_trend_view_left_text_width);
        int mainHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_grail_trend_view_main_height);
        GrailHsgtView chart = new GrailHsgtView(getContext(), mHSGTTrendView);
        mHSGTTrendView.setRenders(chart);
        Rect mainRect = new Rect(marginLeft, marginTop, ScreenUtils.getScreenWidth(getContext()) - margin * 2,
                marginTop + mainHeight);
        mHSGTTrendView.setRenderRect(0, mainRect);
    }

    private void initIndexView() {
        // Ceiling division into pages of three: 5 indexes give (5+2)/3 = 2 pages, 6 give 2, and 0
        // give no pages.
        int pageCount = (mIndexDataList.size() + 3 - 1) / 3;
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            MarketHThreeChildView threeChildView = new MarketHThreeChildView(getContext());
            // Only the last page can be short: with 5 entries, page 1 holds 5 - 3 = 2 cells.
            int childCount = i == pageCount - 1 ? mIndexDataList.size() - i * 3 : 3;
            threeChildView.setup(childCount, true);
            for (int j = 0; j < childCount; j++) {
                // The global list position is the click tag, so mIndexClickListener can open the
                // list at the right entry.
                int index = i * 3 + j;
                threeChildView.setChildText(j, 0, mIndexDataList.get(index).name);
                threeChildView.setChildClickListener(j, index, mIndexClickListener);
            }
            views.add(threeChildView);
        }
        MarketViewPagerAdapter adapter = new MarketViewPagerAdapter(views);
        mIndexViewPager.setAdapter(adapter);
        // The indicator is bound only after the adapter is set, so it sees the final page count.
        mIndexIndicator.setViewPager(mIndexViewPager);
    }

    /**
     * Same horizontal bounds as FBQD, including the right label inset, but the bottom is marginTop
     * + mainHeight as in HSGT.
     */
    private void initRZRQView() {
        int marginLeft = getResources().getDimensionPixelOffset(MarketDimens.up_market_fbqd_trend_view_left_text_width);
        int marginRight = getResources().getDimensionPixelOffset(MarketDimens.up_market_fbqd_trend_view_right_text_width);
        int marginTop = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_top_text_height);
        int margin = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_margin_left);
        int mainHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_grail_trend_view_main_height);
        RzrqTrendView chart = new RzrqTrendView(getContext(), mRZRQTrendView);
        mRZRQTrendView.setRenders(chart);
        Rect mainRect = new Rect(marginLeft, marginTop, ScreenUtils.getScreenWidth(getContext()) - margin * 2 - marginRight,
                marginTop + mainHeight);
        mRZRQTrendView.setRenderRect(0, mainRect);
    }

    private void initZLZJView() {
        mZLZJFragment = new MarketZLZJFragment();
        // The child starts in the parent's current active state; startRefreshData and
        // stopRefreshData toggle it afterwards.
        mZLZJFragment.setActiveState(mIsActiveState);
        // replace, rather than add, keeps a single child in the container if the view is built
        // again, and commitAllowingStateLoss avoids an exception when state has already been
        // saved.
        getChildFragmentManager().beginTransaction()
                .replace(MarketViewIds.up_market_grail_zlzj_content, mZLZJFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Geometry identical to initHSGTView; only the renderer differs.
     */
    private void initZQXYView() {
        int margin = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_margin_left);
        int marginTop = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_top_text_height);
        int marginLeft = getResources().getDimensionPixelOffset(MarketDimens.up_market_fbqd_trend_view_left_text_width);
        int mainHeight = getResources().getDimensionPixelSize(MarketDimens.up_market_grail_trend_view_main_height);
        GrailChartView chart = new GrailChartView(getContext(), mZQXYTrendView);
        mZQXYTrendView.setRenders(chart);
        Rect mainRect = new Rect(marginLeft, marginTop, ScreenUtils.getScreenWidth(getContext()) - margin * 2,
                marginTop + mainHeight);
        mZQXYTrendView.setRenderRect(0, mainRect);
    }

    private void requestDPFXData() {
        // One request per call with no rescheduling. The result only sets the text and the retry
        // flag, and the refresh layout is stopped on success and failure alike.
        MarketDataFetcher.getDpfx(getContext(), new MarketDataFetcher.Callback() {
            @Override
            public void onResult(MarketResult result) {
                // Skips all UI work once the fragment is detached.
                if (!isAdded()) {
                    return;
                }
                if (result.isSuccess()) {
                    updateDPFXTitle(result.getDpfxInfo());
                    mRequestFailed = false;
                } else {
                    mRequestFailed = true;
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * A null list leaves the cells unchanged, and entries with no matching code keep their
     * previous data. Pager child i is read as page i, with cell j matching list position i*3+j as
     * in initIndexView.
     */
    private void setIndexData(List<MarketData> datas) {
        if (datas == null) {
            return;
        }
        for (int i = 0; i < mIndexViewPager.getChildCount(); i++) {
            MarketHThreeChildView threeChildView = (MarketHThreeChildView) mIndexViewPager.getChildAt(i);
            for (int j = 0; j < threeChildView.getChildViewCount(); j++) {
                int index = i * 3 + j;
                MarketData md = MarketDataUtils.findByCode(datas, mIndexDataList.get(index).symbol2);
                if (md != null) {
                    // 用最新行情替换列表中的数据
                    ((ArrayList) mIndexDataList).set(index, md);
                    // Cells 0 to 3 show symbol, price, change and change percent; the three value
                    // cells and the background take their color from the sign of changeValue.
                    threeChildView.setChildText(j, 0, md.symbol);
                    threeChildView.setChildText(j, 1, TextFormatUtils.formatNumber(md.nowPrice, md.precise));
                    threeChildView.setChildText(j, 2, TextFormatUtils.formatNumber(md.changeValue, md.precise, true));
                    threeChildView.setChildText(j, 3, ChangePercentFormatter.format(md.changeRatio, md.changeValue));
                    threeChildView.setChildTextColor(j, 1, md.changeValue);
                    threeChildView.setChildTextColor(j, 2, md.changeValue);
                    threeChildView.setChildTextColor(j, 3, md.changeValue);
                    threeChildView.setChildValueBackground(j, md.changeValue);
                }
            }
        }
    }

    private void showPopupWindow() {
        // Inflated fresh each time, so selection state and listeners are set again on every open.
        View contentView = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_grail_zjfy_type_popup_view, null);
        contentView.findViewById(MarketViewIds.up_market_shader_view).setOnClickListener(this);
        TextView[] tvs = new TextView[3];
        tvs[0] = (TextView) contentView.findViewById(MarketViewIds.up_market_title_1);
        tvs[1] = (TextView) contentView.findViewById(MarketViewIds.up_market_title_2);
        tvs[2] = (TextView) contentView.findViewById(MarketViewIds.up_market_title_3);
        for (int i = 0; i < tvs.length; i++) {
            // The tag i is what mPopupClickListener stores as the new type; the title matching the
            // current type is marked selected.
            tvs[i].setTag(i);
            tvs[i].setText(mZJFYTypes[i]);
            tvs[i].setOnClickListener(mPopupClickListener);
            if (i == mZJFYCurrentType) {
                tvs[i].setSelected(true);
            }
        }

        int[] location = new int[2];
        mZJFYTypeTv.getLocationOnScreen(location);
        View contentTitle = contentView.findViewById(MarketViewIds.up_market_content_view);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentTitle.getLayoutParams();
        // Centers the popup content under the type label: x 600, label width 120 and content width
        // 200 give 600 + 60 - 100 = 560. params.width must be a fixed size, because a MATCH_PARENT
        // or WRAP_CONTENT value would skew the result.
        params.leftMargin = location[0] + mZJFYTypeTv.getWidth() / 2 - params.width / 2;

        // Full-screen and focusable. The background drawable together with setOutsideTouchable
        // lets outside touches dismiss it, and the shader view covers the rest.
        mPopupWindow = new HistoryPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        mPopupWindow.showAsDropDown(mZJFYTypeTv);
    }

    private void startRefreshFBQD() {
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(6);
        // The callback can fire repeatedly; each header that arrives redraws the FBQD trend, and a
        // null header is skipped.
        mTrendMonitor.request(TAG_FBQD, subscription, new ResultCallback() {
            @Override
            public void onResult(PushData2 data) {
                if (!isAdded()) {
                    return;
                }
                com.velrodor.common.market.model.MarketData ard = data.getHeader();
                if (ard != null) {
                    mFBQDTrendView.setCustomData(ard);
                }
            }
        });
    }

    private void startRefreshHSGT() {
        // Removing first prevents a second polling chain when this is called while a message is
        // already pending.
        mHandler.removeMessages(TAG_HSGT);
        mHandler.sendEmptyMessage(TAG_HSGT);
    }

    private void startRefreshIndexData() {
        StockSubscription subscription = new StockSubscription();
        // Every index in the list is subscribed by marketId and symbol2; only the first page of
        // each reply is applied.
        subscription.setOptionFlag(true);
        for (int i = 0; i < mIndexDataList.size(); i++) {
            subscription.add(mIndexDataList.get(i).marketId, mIndexDataList.get(i).symbol2);
        }
        mMarketMonitor.request(TAG_INDEX_DATA, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    setIndexData(bundle.getHeaders());
                }
            }
        });
    }

    private void startRefreshJZFYMarket() {
        List<Integer> marketList = new ArrayList<>();
        marketList.add(1);
        marketList.add(0);
        marketList.add(0);
        List<String> symbolList = new ArrayList<>();
        symbolList.add("");
        symbolList.add("");
        symbolList.add("");
        StockSubscription subscription = new StockSubscription();
        subscription.setDataType((byte) 3);
        // Markets and symbols are paired by position. The reply is then matched to mZJFYMarketTvs
        // by position too, so it must not hold more items than the three TextViews.
        subscription.addAll(marketList, symbolList);
        mMarketMonitor.request(TAG_ZJFY_MARKET, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    List<MarketData> list = bundle.getHeaders();
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            MarketData md = list.get(i);
                            if (md.indexInfo != null) {
                                // Items without indexInfo leave their TextView showing the
                                // previous value.
                                mZJFYMarketTvs.get(i).setText(TextFormatUtils.formatUnitAmountTwoDecimals(md.indexInfo.changeRate));
                            }
                        }
                    }
                }
            }
        });
    }

    private void startRefreshRZRQ() {
        mHandler.removeMessages(TAG_RZRQ);
        mHandler.sendEmptyMessage(TAG_RZRQ);
    }

    private void startRefreshXSJJ() {
        mHandler.removeMessages(TAG_XSJJ);
        mHandler.sendEmptyMessage(TAG_XSJJ);
    }

    private void startRefreshZDFB() {
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(2);
        // Each pushed header is handed to the ZDFB view; a null header leaves it as it was.
        mTrendMonitor.request(TAG_ZDFB, subscription, new ResultCallback() {
            @Override
            public void onResult(PushData2 data) {
                if (!isAdded()) {
                    return;
                }
                com.velrodor.common.market.model.MarketData ard = data.getHeader();
                if (ard != null) {
                    mZDFBView.setData(ard);
                }
            }
        });
    }

    private void startRefreshZJFY() {
        StockSubscription subscription = new StockSubscription();
        subscription.setMode(23);
        subscription.setLimit(2);
        subscription.setCount(10);
        // The code sent differs from the type constant: concept (0) sends 2, industry (1) sends 1
        // and region (2) sends 3.
        if (mZJFYCurrentType == ZJFY_TYPE_INDUSTRY) {
            subscription.setSingleCode(1);
        } else if (mZJFYCurrentType == ZJFY_TYPE_CONCEPT) {
            subscription.setSingleCode(2);
        } else if (mZJFYCurrentType == ZJFY_TYPE_REGION) {
            subscription.setSingleCode(3);
        }
        // Uses requestTimed under TAG_ZJFY, which stopRefreshData cancels with cancelAll.
        mMarketMonitor.requestTimed(TAG_ZJFY, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                if (!isAdded()) {
                    return;
                }
                if (bundle.isFirstPage()) {
                    List<MarketData> list = bundle.getHeaders();
                    // A null or empty reply keeps the current tree on screen instead of clearing
                    // it.
                    if (list != null && !list.isEmpty()) {
                        List<TreeNode> nodes = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            MarketData md = list.get(i);
                            TreeNode node = new TreeNode();
                            node.name = md.name;
                            node.flag = md.marketId;
                            node.tag = md.symbol2;
                            if (md.indexInfo != null) {
                                node.value = md.indexInfo.changeRate;
                                // The weight is the absolute change rate, so -3.2 and 3.2 weigh
                                // the same; without indexInfo, value and weight keep their
                                // defaults.
                                node.weight = node.value < 0 ? -node.value : node.value;
                            }
                            node.changeRate = md.changeRatio;
                            node.turnoverRate = md.changeValue;
                            node.marketShare = md.nowPrice;
                            nodes.add(node);
                        }
                        // The whole tree is replaced on each non-empty reply rather than merged.
                        mZJFYChartView.setData(nodes);
                    }
                }
            }
        });
    }

    private void startRefreshZQXY() {
        StockSubscription subscription = new StockSubscription();
        subscription.setSingleCode(4);
        // Same flow as the other trend requests: a non-null header replaces the ZQXY trend data.
        mTrendMonitor.request(TAG_ZQXY, subscription, new ResultCallback() {
            @Override
            public void onResult(PushData2 data) {
                if (!isAdded()) {
                    return;
                }
                com.velrodor.common.market.model.MarketData ard = data.getHeader();
                if (ard != null) {
                    mZQXYTrendView.setCustomData(ard);
                }
            }
        });
    }

    /**
     * 更新DPFX内容文本，并高亮其中的各项数值
     *
     * @param dpfxInfo DPFX信息
     */
    private void updateDPFXTitle(ForecastInfo dpfxInfo) {
        Context ctx = getContext();
        // A missing context (the fragment is detached) or missing info leaves the current text
        // untouched.
        if (ctx == null || dpfxInfo == null) {
            return;
        }

        int defaultColor = ContextCompat.getColor(ctx, MarketColorRes.up_common_control_selected_color);
        String vane = dpfxInfo.getVane();
        String upProb = dpfxInfo.getUpProb();
        String advise = dpfxInfo.getAdvise();
        // The three values must be non-null and appear in the formatted text, because each span is
        // placed with indexOf on the final string.
        String title = getString(MarketStringRes.up_market_grail_dpfx_content, vane, upProb, advise);
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        // indexOf finds the first match, so if the template or an earlier value contains the same
        // text, the highlight lands there instead.
        int startIndex = title.indexOf(vane);
        ssb.setSpan(new ForegroundColorSpan(defaultColor), startIndex, startIndex + vane.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = title.indexOf(upProb);
        // Only the up probability uses the rise color; vane and advise share the selected control
        // color.
        ssb.setSpan(new ForegroundColorSpan(ColorHelper.getRiseColor(ctx)), startIndex, startIndex + upProb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = title.indexOf(advise);
        ssb.setSpan(new ForegroundColorSpan(defaultColor), startIndex, startIndex + advise.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans are applied before setText, so the view shows all three highlights together.
        mDPFXContentView.setText(ssb);
    }
}
