/*
 * Shows a sortable quote list whose columns scroll sideways together, with pull-down refresh and
 * pull-up paging. onCreate reads the intent extras by dataType into market, type, sort field and
 * sort mode, then wires the header adapter and row adapter to one CHScrollManager. refresh() and
 * loadNextPage() pick an HQReq call by dataType, and HqReqListener.onSuccess merges the returned
 * rows into the inherited hqData and colors arrays, pushes them to the adapter and rewrites the
 * StockCacheInfo list. The flags isLoading, isLoadMore and isClickRefresh are set before a
 * request, steer which merge branch onSuccess takes, and are cleared in onShowStatus.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.app.ui.widget.scroll.CHScrollManager;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;
import framework.android.base.adapter.header.HeaderTitleAdapter;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.adapter.CHScrollAdapter;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.widget.LoadingLayout;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * Runs as the item-click, language and skin listener. It relies on inherited state (hqData,
 * colors, beginIndex, pageCount, pxField, mTitleCurrentClickIndexStatus, isrefresh) that the
 * request and merge code reads and writes.
 */
public class HqShiChangLoadMoreActivity extends HqListBaseActivityNew implements AdapterView.OnItemClickListener, LanguageUtils.LanguageChangeListener, SkinManager.OnSkinChangeListener {
    /**
     * Its sort callback is ignored while isLoading is true; otherwise it resets the data and
     * refreshes from row 0.
     */
    public HeaderTitleAdapter headerAdapter;// 自定义表头
    public CHScrollAdapter chScrollAdapter;
    /**
     * Set to Mode.BOTH in onCreate, so pulling down calls refresh() and pulling up calls
     * loadNextPage() unless a load is already running.
     */
    public PullToRefreshPinnedHeaderListView mPullRefreshListView;
    // 水平滚动管理
    public CHScrollManager mCHScrollManager;
    /**
     * Sort field read from the extras once in onCreate. Header clicks change only pxField, so this
     * stays the value given to HQViewControl.hqData and the fallback sort type in updateAdapter.
     */
    public int mPXField;
    //上一次的纵向偏移量
    public int oldFirstVisiblePosition = 0;
    //当前的纵向偏移量
    public int currentPosition;
    //数据
    public int dataType = 0;
    /**
     * Kept after onCreate because updateAdapter reads "sectionSortType" from it again on every
     * update.
     */
    public Bundle mBundle;
    //刷新布局
    public LoadingLayout mLoadingLayout;
    //从哪里开始请求
    public int startReqIndex;
    /**
     * Shown while the horizontal offset is under 50 and hidden from 50 on, by the scroll manager's
     * listener.
     */
    public SVGView svg_right_arrows;//右滑屏幕提示
    /**
     * Set on pull-up and cleared in onShowStatus; while it is true, header sort changes are
     * dropped.
     */
    public boolean isLoading;//是否正在加载中
    /**
     * When true at response time, onSuccess appends the page after the existing rows instead of
     * overwriting rows in place.
     */
    public boolean isLoadMore;//上拉的标记
    /**
     * Set by refresh(); in onSuccess it selects the branch that writes rows starting at
     * startReqIndex.
     */
    public boolean isClickRefresh;//手动刷新的标记
    /**
     * True only while the append loop copies rows into hqData, so a pull-up that arrives then is
     * declined.
     */
    public boolean isWritingData;//正在追加数据
    /**
     * With oldPxField and the total count, decides whether onSuccess merges a response. When the
     * direction, the sort and the row count all match what is already held, the rows are left as
     * they are.
     */
    public int oldDirect;//方向的记录
    public int oldPxField;//字段的记录
    /**
     * Index of the first appended row, equal to beginIndex after onSuccess has added 100 to it.
     */
    public int wFrom;//开始切割的位置
    /**
     * While true, a refresh from start index 0 reallocates hqData to the response size, so the
     * list starts fresh at row 0. resetState sets it back to true.
     */
    public boolean isFirst = true;//控制数据展示是从0开始，而不是延续上次的
    /**
     * Passed to the market, board, Stock Connect and category requests. For dataType 5 it picks
     * between reqSGT (32) and reqHGT (33).
     */
    public int wMarketId;
    public int wType;
    /**
     * For dataType 1, an empty code makes req and loadNextPage return without sending a request.
     */
    public String pszBKCode; // 板块代码
    public int reqNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list view is created near the end of this method, so the sort callback and the
        // scroll callbacks only touch it after setup is done.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kds_hq_scroll_list_load_more_layout);
        root = (RelativeLayout) findViewById(R.id.root);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.ll_progress_loading);
        // The loading layout stays visible until a response hides it or shows the empty or error
        // state. While it is visible, a pull-up is declined.
        mLoadingLayout.showLoading();
        mLoadingLayout.setBackgroundResource(R.color.translate);
        setAutoRefresh24HFlag(false);
        //右滑动的提示
        svg_right_arrows = (SVGView) findViewById(R.id.simg_right_arrows);
        svg_right_arrows.a(SVGManager.getSVGParserRenderer(this, "kds_hq_svg_right_arrows"), null);
        svg_right_arrows.setVisibility(View.VISIBLE);
        // Bundle.getInt returns 0 for a missing key, so an intent without a data type is handled
        // as dataType 0.
        mBundle = getIntent().getExtras();
        dataType = mBundle.getInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE);
        if (dataType == 0) {
            getSupportActionBar().setTitle(mBundle.getString("Title"));
            wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
            wType = mBundle.getInt("HQ_SHICHANG_TYPE");
            // Market 0 with type 16 defaults to sort field 0 and mode -1, which req turns into
            // sort field 0. Every other case defaults to field 8 and mode 1. Each case that reads
            // a sort field copies it into pxField.
            if (wMarketId == 0 && wType == 16) {
                mPXField = mBundle.getInt("sectionSortType", 0);
                mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", -1);
            } else {
                mPXField = mBundle.getInt("sectionSortType", 8);
                mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
            }
            pxField = mPXField;
        } else if (dataType == 1) {
            getSupportActionBar().setTitle(mBundle.getString("HQ_STOCKNAME"));
            wMarketId = mBundle.getInt("HQ_BK_MARKET");
            pszBKCode = mBundle.getString("HQ_BK_CODE");
        } else if (dataType == 5 || dataType == 3) {
            getSupportActionBar().setTitle(mBundle.getString("Title"));
            wType = mBundle.getInt("HQ_GANGGU_TYPE");
            wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
            mPXField = mBundle.getInt("sectionSortType", 8);
            mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
            pxField = mPXField;
        } else if (dataType == 2) {
            getSupportActionBar().setTitle(mBundle.getString("Title"));
        } else if (dataType == 6) {
            getSupportActionBar().setTitle(mBundle.getString("Title"));
        } else if (dataType == 7) {
            getSupportActionBar().setTitle(mBundle.getString("Title"));
            wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
            wType = mBundle.getInt("HQ_SHICHANG_TYPE");
            mPXField = mBundle.getInt("sectionSortType", 8);
            mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
            pxField = mPXField;
        } else if (dataType == 10) {
            getSupportActionBar().setTitle(mBundle.getString("Title"));
            wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
            wType = mBundle.getInt("HQ_SHICHANG_TYPE");
            mPXField = mBundle.getInt("sectionSortType", 8);
            mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
            pxField = mPXField;
        } else if (dataType == 11) {
            getSupportActionBar().setTitle(mBundle.getString("Title"));
            wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
            wType = mBundle.getInt("HQ_SHICHANG_TYPE");
            mPXField = mBundle.getInt("sectionSortType", 8);
            mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
            pxField = mPXField;
        }
        // The same manager is handed to the header adapter and the row adapter, so every row and
        // the header move to the same horizontal offset.
        mCHScrollManager = new CHScrollManager();
        mCHScrollManager.setOnScrollChangedListener(new CHScrollManager.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t) {
                // l is the horizontal offset reported by the scroll manager; t is not used here.
                if (l < 50) {
                    if (svg_right_arrows.getVisibility() != View.VISIBLE) {
                        svg_right_arrows.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (svg_right_arrows.getVisibility() != View.GONE) {
                        svg_right_arrows.setVisibility(View.GONE);
                    }
                }

            }
        });
        // 设置头，可左右滚动
        FrameLayout mFlTitleParent = (FrameLayout) findViewById(R.id.fl_titleParent);
        headerAdapter = new HeaderTitleAdapter(this);
        // The column titles depend on dataType and the current pxField. The same title list later
        // sets the row adapter's column count, so header and rows have the same number of columns.
        headerAdapter.setupTitles(mCHScrollManager, HQViewControl.getHQTitles(dataType, pxField), HQViewControl.getHQTitlesIndex(0, pxField));
        headerAdapter.setDataType(dataType);
        headerAdapter.setHeaderMode(1);
        mFlTitleParent.addView(headerAdapter.getView());
        headerAdapter.setOnSortChangeListener(new HeaderTitleAdapter.SortChangeListener() {
            @Override
            public void onSortChanged(int sortField, int mTitleCurrentClickIndexStatus) {
                if (!HqShiChangLoadMoreActivity.this.isLoading) {
                    // The sort values are stored before resetState and refresh, because req reads
                    // pxField and the mode. A mode of -1 makes req send sort field 0.
                    pxField = sortField;
                    HqShiChangLoadMoreActivity.this.mTitleCurrentClickIndexStatus = mTitleCurrentClickIndexStatus;
                    // Jumping to the top together with resetState makes onScroll compute
                    // startReqIndex 0, so the re-sorted list reloads from its first row.
                    mPullRefreshListView.getRefreshableView().setSelection(0);
                    resetState();
                    refresh();
                }
            }
        });
        chScrollAdapter = new CHScrollAdapter(this);
        // The adapter gets the current arrays here. Later merges pass the new arrays through
        // updateAdapter.
        chScrollAdapter.setScrollManagerAndDatas(mCHScrollManager, hqData);
        chScrollAdapter.setColors(colors);
        chScrollAdapter.setColumnCount(HQViewControl.getHQTitles(dataType, pxField).length);
        mPullRefreshListView = (PullToRefreshPinnedHeaderListView) findViewById(R.id.pinned_pull_refresh_list);
        mPullRefreshListView.getRefreshableView().setDividerHeight(0);
        mPullRefreshListView.getRefreshableView().setDivider(null);
        mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(false);
        mPullRefreshListView.setAdapter(chScrollAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On idle, auto refresh is allowed again. A refresh is queued only when the first
                // visible row has moved more than 10 rows since the last such refresh. For
                // example, from 0 to 25 the difference is 25, so it refreshes after 200 ms; from 0
                // to 8 nothing is sent.
                if (scrollState == SCROLL_STATE_IDLE) {
                    setCanAutoRefresh(true);
                    currentPosition = mPullRefreshListView.getRefreshableView().getFirstVisiblePosition();
                    if (Math.abs(oldFirstVisiblePosition - currentPosition) > 10) {
                        oldFirstVisiblePosition = currentPosition;
                        if (mPullRefreshListView != null) {
                            mPullRefreshListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HqShiChangLoadMoreActivity.this.refresh();
                                }
                            }, 200);
                        }
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Auto refresh is paused during every scroll callback and re-enabled only once the
                // list is idle.
                setCanAutoRefresh(false);
                // Starts the refresh window 40 rows above the first visible row when a 100-row
                // window still fits inside hqData. With 300 rows: first row 60 gives start 20
                // (20+100 < 300); first row 30 gives -10, so start 0; first row 250 gives 210, but
                // 310 does not fit, so start falls back to beginIndex.
                int i = firstVisibleItem - 40;
                if (i >= 0 && hqData != null && i + 100 < hqData.length) {
                    startReqIndex = i;
                } else {
                    if (i < 0) {
                        startReqIndex = 0;
                    } else {
                        startReqIndex = beginIndex;
                    }

                }
            }
        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<PinnedHeaderListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
                HqShiChangLoadMoreActivity.this.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {

                // A pull-up is declined while a page is loading, the loading layout is up, a
                // refresh is pending or rows are being written. The delayed finish still ends the
                // pull animation.
                if (isLoadMore || mLoadingLayout.getVisibility() == View.VISIBLE || isClickRefresh || isWritingData) {
                    finishLoadingDelayed(null);

                } else {
                    // The flags are set before the request so the response takes the append
                    // branch, and header sorting is blocked until onShowStatus clears isLoading.
                    mLoadingLayout.showLoading();
                    isLoadMore = true;
                    isLoading = true;
                    loadNextPage(false);
                    LogUtil.debug("TAG", "==========上拉了=beginIndex=" + beginIndex);

                }
            }
        });

    }

    @Override
    public void autoRefresh() {
        // isrefresh is inherited. When it is false, timed refreshes are skipped, and onSuccess
        // also turns auto refresh off.
        if (!this.isrefresh) {
            return;
        }
        this.refresh();
    }

    /**
     * Replaces the adapter's rows and colors wholesale. The sort type comes from the extras and
     * falls back to mPXField, not to the header-chosen pxField.
     */
    public void updateAdapter(String[][] lists, int[][] row, int begin) {
        //内容
        chScrollAdapter.setIsHangQingType(1);
        chScrollAdapter.setSectionSortType(mBundle.getInt("sectionSortType", mPXField));
        chScrollAdapter.setDatas(lists);
        chScrollAdapter.setColors(row);
        chScrollAdapter.notifyDataSetChanged();
    }

    @Override
    public void backKeyCallBack() {
        super.backKeyCallBack();
        finish();
    }

    @Override
    public void hideNetReqProgress() {
        super.hideNetReqProgress();
        // The null check covers a call that comes before onCreate has assigned the list.
        // Completing the refresh here ends both pull animations whenever the progress is hidden.
        PullToRefreshBase<?> mPullRefreshListView = this.mPullRefreshListView;
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Type 2 rows open no detail screen.
        if (dataType == 2) {
            return;
        }
        // Fixed columns of a row: 0 name, 1 code, 16 market id, 17 category, 18 stock type, 26 the
        // new-listing mark. Market id and category are narrowed to short for the detail bundle.
        String s_stkcode = hqData[position][1];
        short s_stkMarketid = (short) MarketIdUtil.toInt(hqData[position][16]);
        short s_stkcatagory = (short) MarketIdUtil.toInt(hqData[position][17]);
        ViewParams.bundle.putString("HQ_STOCKNAME", hqData[position][0]);
        ViewParams.bundle.putString("HQ_STOCKCODE", s_stkcode);
        ViewParams.bundle.putShort("HQ_MARKETID", s_stkMarketid);
        ViewParams.bundle.putShort("HQ_STOCKTYPE", s_stkcatagory);
        ViewParams.bundle.putInt("HQ_FROM", 1);
        // Stored relative to the current page start. For example, row 130 with beginIndex 100 is
        // passed as 30.
        ViewParams.bundle.putInt("HQ_POSITION", position - beginIndex);
        ViewParams.bundle.putString("StockType", hqData[position][18]);
        ViewParams.bundle.putString("newStockMark", hqData[position][26]);// 上市新股标记
        if (ViewParams.bundle != null) {
            StockCacheInfo.clearCacheList();
            // The cache gets the same four columns as in onSuccess, plus the page start and size,
            // before the detail window opens.
            StockCacheInfo.saveListToCache(hqData, new int[]{0, 1, 16, 17}, new int[]{beginIndex, pageCount});
            KActivityMgr.switchWindow(this, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Passing null here and the list view again in onResume pairs the auto-refresh handling
        // with the visible lifetime.
        postAutoRefresh(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is re-synced with the stored sort field and mode, then a refresh reloads data
        // for the current start index.
        postAutoRefresh(mPullRefreshListView);
        headerAdapter.updateSortState(dataType, pxField, mTitleCurrentClickIndexStatus);
        refresh();
    }

    @Override
    public void onLanguageChange() {
    }

    /**
     * 监听皮肤更换事件
     */
    @Override
    public void onSkinChanged(String skin) {
        // Only the header is restyled on a skin change; the rows are left as they are.
        if (headerAdapter != null)
            headerAdapter.applySkin();
    }

    /**
     * 清空数据
     */
    public final void resetState() {
        //从哪里开始请求
        startReqIndex = 0;
        //开始位置
        beginIndex = 0;
        isFirst = true;

        hqData = new String[0][dataLen];
        colors = new int[0][showDataLen];

    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {

        super.refresh();
        isLoadMore = false;
        isClickRefresh = true;
        req();
        LogUtil.debug("TAG", "==========刷新了=beginIndex=" + beginIndex);
    }

    /**
     * 请求
     */
    public final void req() {
        // A sort mode of -1 always sends sort field 0, whatever column was chosen.
        if (mTitleCurrentClickIndexStatus == -1) {
            pxField = 0;
        }
        // Progress is shown before the dispatch. In each branch that sends nothing, the progress
        // stays up except in the final else, which hides it.
        showNetReqProgress();

        // Paging differs by type. Types 0, 11, 1, 3 and 7 start at startReqIndex. Types 5 and 10
        // start at beginIndex. Type 2 always asks for 21 rows, and type 4 asks for rows 0 to 999.
        if (dataType == 0 || dataType == 11) {
            HQReq.reqShiChang(wMarketId, wType,pxField,mTitleCurrentClickIndexStatus,startReqIndex,pageCount,new HqReqListener(HqShiChangLoadMoreActivity.this),String.format("%s:%s:%s", "hq_shichang", wMarketId, wType),true );
        } else if (dataType == 2) {
            HQReq.reqWaihui(pxField, mTitleCurrentClickIndexStatus, startReqIndex, 21, new HqReqListener(HqShiChangLoadMoreActivity.this), "hq_waihui", true);
        } else if (dataType == 1) {
            if (StringUtil.isEmpty(pszBKCode))
                return;
            wType = 0xFFFF;
            HQReq.reqBanKuai(wMarketId, wType,pxField,mTitleCurrentClickIndexStatus,startReqIndex,pageCount, pszBKCode, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_bankuai", pszBKCode), true);
        } else if (dataType == 5) {
            if (wMarketId == 32) {
                HQReq.reqSGT(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_ganggutong", wType), true);
            } else if (wMarketId == 33) {
                HQReq.reqHGT(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_ganggutong", wType), true);
            }
        } else if (dataType == 3) {
            HQReq.reqGanggu(wType, pxField,mTitleCurrentClickIndexStatus, startReqIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_ganggutong", wType), true);

        } else if (dataType == 4) {
            HQReq.reqQuanQiuGuZhi(pxField, mTitleCurrentClickIndexStatus, 0, 999, new HqReqListener(HqShiChangLoadMoreActivity.this), "hq_quanqiuguzhi", true);

        }else if (dataType == 7) {
            HQReq.reqGuZhuan(wMarketId, wType,pxField,mTitleCurrentClickIndexStatus,startReqIndex,pageCount, "", new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s:%s", "hq_Guzhuan", wMarketId, wType),true);
        } else if (dataType == 10) {
            HQReq.reqGangGuFL(wMarketId, wType,pxField,mTitleCurrentClickIndexStatus,beginIndex,pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s:%s", "hq_Guzhuan", wMarketId, wType),true);

        } else {
            hideNetReqProgress();
            ToastUtils.show(this, Res.getString(R.string.kds_hq_list_without_data));
        }
    }

    /**
     * An inner class, so a response updates this activity's arrays, flags and views directly. A
     * new instance is created for each request.
     */
    public class HqReqListener extends UINetReceiveListener {
        public Activity mActivity;

        public HqReqListener(Activity activity) {
            super(activity);
            this.mActivity = activity;
        }

        @Override
        public void onShowStatus(int level, NetMsg msg) {
            LogUtil.debug("TAG", "==========onShowStatus的beginIndex=" + beginIndex);
            LogUtil.debug("TAG", "==========onShowStatus的status=" + level);
            //加载更多的标记还原
            isLoadMore = false;
            isClickRefresh = false;
            isLoading = false;
            super.onShowStatus(level, msg);
            if (level != 0) {
                mLoadingLayout.showError();
            }
            if (mActivity != null) {
                hideNetReqProgress();
            }
        }

        @Override
        public void onSuccess(NetMsg netmsg, AProtocol baseNetProtocol) {
            HQPXProtocol netProtocol = (HQPXProtocol) baseNetProtocol;
            // A response with zero rows means an empty list if nothing has been loaded yet.
            // Otherwise it means the end of paging: the existing rows stay, a toast is shown and
            // the loading layout is hidden. In both cases the method returns before the cache is written.
            if (netProtocol.resp_wCount == 0) {
                if (hqData.length <= 0) {
                    mLoadingLayout.showEmpty();
                    hideNetReqProgress();
                } else {
                    //没有更多的数据了
                    KdsToast.showMessage(mActivity, Res.getString(R.string.no_more_data));
                    mLoadingLayout.hide();
                    hideNetReqProgress();
                }

                return;
            }

            //如果排序或者方向有改变就重新组装hqData
            if (hqData == null || hqData.length != netProtocol.resp_wTotalCount || oldDirect != netProtocol.req_bDirect || oldPxField != netProtocol.req_bSort) {
                //记录方向
                oldDirect = netProtocol.req_bDirect;
                oldPxField = netProtocol.req_bSort;
                //如果加载更多的话需要追加数据
                if (isLoadMore) {
                    // This is the offset that persists; loadNextPage adds 100 only while building
                    // its request. Trace: beginIndex 0 with 100 rows held and 100 returned gives
                    // wFrom 100 and arrays of 200. The old rows are copied to 0..99 and the new
                    // ones written to 100..199.
                    beginIndex += 100;
                    //赋值 大的数组
                    String[][] newHqData = hqData;
                    int[][] newColor = colors;
                    //澄清数组
                    wFrom = beginIndex;
                    hqData = new String[wFrom + netProtocol.resp_wCount][dataLen];
                    colors = new int[wFrom + netProtocol.resp_wCount][showDataLen];
                    LogUtil.debug("TAG", "==========实例化后hqData的长度=" + hqData.length);
                    LogUtil.debug("TAG", "==========success的wFrom=" + wFrom);
                    //赋回原值
                    System.arraycopy(newHqData, 0, hqData, 0, newHqData.length);
                    System.arraycopy(newColor, 0, colors, 0, newColor.length);
                    //拷贝新数组，给adapter对应的hqData赋值
                    String[][] newTempData = new String[netProtocol.resp_wCount][dataLen];
                    int[][] newTempColor = new int[netProtocol.resp_wCount][showDataLen];
                    //字段数据赋值
                    HQViewControl.hqData(netProtocol, newTempData, newTempColor, mPXField, dataType);
                    isWritingData = true;
                    LogUtil.debug("TAG", "==========上拉循环长度=" + wFrom + netProtocol.resp_wCount);
                    LogUtil.debug("TAG", "==========上拉循环hqData长度=" + hqData.length);
                    LogUtil.debug("TAG", "==========上拉循环beginIndex长度=" + beginIndex);
                    for (int i = wFrom; i < wFrom + netProtocol.resp_wCount; i++) {
                        //给追加的数据赋值
                        hqData[i] = newTempData[i - wFrom];
                        colors[i] = newTempColor[i - wFrom];
                    }
                    isWritingData = false;

                    //更新参数
                    updateAdapter(hqData, colors, wFrom);
                } else if (isClickRefresh) {
                    //澄清数组
                    String[][] newTempData = new String[netProtocol.resp_wCount][dataLen];
                    int[][] newTempColor = new int[netProtocol.resp_wCount][showDataLen];
                    //字段数据赋值
                    HQViewControl.hqData(netProtocol, newTempData, newTempColor, mPXField, dataType);


                    //如果是首次请求或者是第一次开始位置是0开始的
                    if (startReqIndex == 0 && isFirst) {
                        // Only the first start-0 response sizes the arrays to the response. Later
                        // in-place refreshes keep the current length.
                        isFirst = false;
                        //澄清数组
                        hqData = new String[netProtocol.resp_wCount][dataLen];
                        colors = new int[netProtocol.resp_wCount][showDataLen];
                    }
                    LogUtil.debug("TAG", "==========刷新循环长度=" + netProtocol.resp_wCount + startReqIndex);
                    LogUtil.debug("TAG", "==========刷新循环hqData长度=" + hqData.length);
                    // When nothing is held, the method returns before the loop, and the cache is
                    // not rewritten.
                    if (hqData.length == 0) {
                        hideNetReqProgress();
                        mLoadingLayout.hide();
                        return;
                    }
                    for (int i = startReqIndex; i < netProtocol.resp_wCount + startReqIndex; i++) {
                        //给追加的数据赋值
                        hqData[i] = newTempData[i - startReqIndex];
                        colors[i] = newTempColor[i - startReqIndex];
                    }

                    //hqData更新参数
                    updateAdapter(hqData, colors, beginIndex);
                }

            }

            //缓存所有代码
            StockCacheInfo.clearCacheList();
            StockCacheInfo.saveListToCache(hqData, new int[]{0, 1, 16, 17});
            hideNetReqProgress();

            // Auto refresh follows the inherited isrefresh flag, so paging does not turn on timed
            // refreshes that were switched off.
            if (isrefresh) {
                setCanAutoRefresh(true);
            } else {
                setCanAutoRefresh(false);
            }
            hideNetReqProgress();
            mLoadingLayout.hide();
        }

    }

    /**
     * The parameter shadows the field and is only forwarded as the request's last argument; the
     * pull-up path passes false, while types 5 and 10 always send true. beginIndex is raised by
     * 100 just to build the request and restored afterwards. For example, from 0 the request
     * starts at 100 and beginIndex goes back to 0 until onSuccess adds the 100 itself.
     */
    public final void loadNextPage(boolean isLoadMore) {
        beginIndex += 100;
        if (mTitleCurrentClickIndexStatus == -1) {
            pxField = 0;
        }
        showNetReqProgress();
        if (dataType == 0 || dataType == 11) {
            HQReq.reqShiChang(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s:%s", "hq_shichang", wMarketId, wType), isLoadMore);
        } else if (dataType == 2) {
            HQReq.reqWaihui(pxField, mTitleCurrentClickIndexStatus, beginIndex, 21, new HqReqListener(HqShiChangLoadMoreActivity.this), "hq_waihui", isLoadMore);
        } else if (dataType == 1) {
            if (StringUtil.isEmpty(pszBKCode))
                return;
            wType = 0xFFFF;
            HQReq.reqBanKuai(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, pszBKCode, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_bankuai", pszBKCode), isLoadMore);
        } else if (dataType == 5) {
            if (wMarketId == 32) {
                HQReq.reqSGT(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_ganggutong", wType), true);
            } else if (wMarketId == 33) {
                HQReq.reqHGT(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_ganggutong", wType), true);
            }
        } else if (dataType == 3) {
            HQReq.reqGanggu(wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s", "hq_ganggutong", wType), isLoadMore);

        } else if (dataType == 4) {
            HQReq.reqQuanQiuGuZhi(pxField, mTitleCurrentClickIndexStatus, 0, 999, new HqReqListener(HqShiChangLoadMoreActivity.this), "hq_quanqiuguzhi", isLoadMore);

        } else if (dataType == 7) {

            HQReq.reqGuZhuan(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, "", new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s:%s", "hq_Guzhuan", wMarketId, wType), isLoadMore);

        }
        else if (dataType == 10) {

            HQReq.reqGangGuFL(wMarketId, wType, pxField, mTitleCurrentClickIndexStatus, beginIndex, pageCount, new HqReqListener(HqShiChangLoadMoreActivity.this), String.format("%s:%s:%s", "hq_GangGu", wMarketId, wType), true);

        } else {
            hideNetReqProgress();
            ToastUtils.show(this, Res.getString(R.string.kds_hq_list_without_data));
        }
        // Restores the page start, so the append branch in onSuccess is the single place that
        // advances it.
        beginIndex -= 100;
        LogUtil.debug("TAG", "==========上拉请求的beginIndex=" + beginIndex);
    }

    /**
     * 延迟结束加载状态
     */
    public final void finishLoadingDelayed(final String msg) {

        // After one second it clears the load-more flag and hides the progress, which also
        // completes the pull animation, and the loading layout. The msg argument is not read.
        if (mPullRefreshListView != null) {
            mPullRefreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isLoadMore = false;
                    hideNetReqProgress();
                    if (mLoadingLayout != null) {
                        mLoadingLayout.hide();
                    }

                }
            }, 1000);
        }
    }

}
