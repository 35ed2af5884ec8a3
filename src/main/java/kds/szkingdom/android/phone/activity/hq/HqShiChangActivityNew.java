/*
 * Shows a sortable market quote list that scrolls sideways, with the request kind chosen by an
 * integer dataType taken from the launching Intent's extras. onCreate reads the market id, type,
 * sort field and header click state for each dataType, then builds a header adapter and a
 * CHScrollAdapter that share one CHScrollManager. Sort taps, idle scrolling and pull-to-refresh
 * all call requestData. requestData sends one HQReq call per dataType for the window starting at
 * beginIndex, and HqNetReceiveListener copies each returned page into full-size hqData and colors
 * tables at that start row before handing them to the adapter. onResume starts auto refresh and
 * sets global SysConfigs flags from the market and type, onPause clears them, and tapping a row
 * caches key columns and opens the stock detail screen.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.ui.widget.scroll.CHScrollManager;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;
import c.m.b.b.ToastUtils;
import framework.android.base.adapter.header.HeaderTitleAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocolOld;
import com.fennovik.common.protocol.service.NetMsg;
import com.trevorpage.tpsvg.SVGView;

import custom.szkingdom2014.android.phone.R;

import kds.szkingdom.android.phone.adapter.CHScrollAdapter;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.szkingdom.android.phone.util.GuZhuanGroup;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.fennovik.android.phone.util.hqQueryFiledsConfings;
import kds.szkingdom.android.phone.widget.LoadingLayout;
import kds.szkingdom.commons.android.theme.SkinManager;
import kds.szkingdom.commons.android.theme.svg.SVGManager;

/**
 * 行情报价界面
 * HqShiChangActivityNew
 */
public class HqShiChangActivityNew extends HqListBaseActivityNew implements
        AdapterView.OnItemClickListener, LanguageUtils.LanguageChangeListener, SkinManager.OnSkinChangeListener {

    /**
     * Assigned only for the six GuZhuan types in dataType 7 or 13, where the action bar title is
     * swapped for a custom layout.
     */
    public TextView mTitle;

    public ActionBar mActionBar;
    /**
     * Created once in onCreate for those same types and read through getGuZhuanGroup; picking an
     * item in it replaces wType and reloads the list.
     */
    public GuZhuanGroup mGuZhuanGroup;
    public Bundle mBundle;

    public SVGView svg_right_arrows;

    /**
     * Keeps the sort field read from the extras and is passed to HQViewControl.hqData when a page
     * is parsed, while header taps change only pxField.
     */
    public int mPXField;        //排序字段
    public CHScrollAdapter chScrollAdapter;

    public HeaderTitleAdapter headerAdapter;
    public PullToRefreshPinnedHeaderListView mPullRefreshListView;
    public CHScrollManager mCHScrollManager;
    /**
     * Decides which extras keys are read, which header titles are built and which HQReq call is
     * made; for 2, responses use the old protocol and row taps are ignored.
     */
    public int dataType = 0;//请求数据的类型
    /**
     * Read only for dataType 1; if it is empty, requestData returns without sending anything.
     */
    public String pszBKCode;
    /**
     * Together with wType, this falls back to 0 when the extras lack the key, because
     * Bundle.getInt returns 0 for missing keys.
     */
    public int wMarketId;
    public int wType;
    public LoadingLayout mLoadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, which is why onSkinChanged null-checks each view.
        SkinManager.setOnSkinChangeListener(this);
        mActionBar = this.getSupportActionBar();
        //设置ActionBar的属性
        initNaviMode();
        mActionBar.setBackgroundColor(SkinManager
                .getColor("skinactionBarBackgoundColor"));
        mLoadingLayout = (LoadingLayout) this
                .findViewById(R.id.ll_progress_loading);
        // The loading view stays up until a successful response hides it, an error status shows
        // the error state, or an empty page shows the empty state.
        mLoadingLayout.showLoading();
        mLoadingLayout.setBackgroundResource(R.color.translate);
        svg_right_arrows = (SVGView) this.findViewById(R.id.simg_right_arrows);
        svg_right_arrows.a(SVGManager.getSVGParserRenderer(this,
                "kds_hq_svg_right_arrows"), null);
        svg_right_arrows.setVisibility(View.VISIBLE);
        // The launching Intent must carry extras, because the next line reads from this bundle
        // without a null check.
        mBundle = getIntent().getExtras();

        // A missing key yields 0, so dataType then takes the market-list path.
        dataType = mBundle.getInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE);
        switch (dataType) {
            case 0:
            case 12:
            case 14:
                getSupportActionBar().setTitle(mBundle.getString("Title"));
                wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
                wType = mBundle.getInt("HQ_SHICHANG_TYPE");
                // Market 0 with type 16 falls back to sort field 0 and click state -1; every other
                // market falls back to 8 and 1.
                if (wMarketId == 0 && wType == 16) {
                    mPXField = mBundle.getInt("sectionSortType", 0);
                    mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", -1);
                } else {
                    mPXField = mBundle.getInt("sectionSortType", 8);
                    mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);// 设置标题点击状态
                }
                // The cases that read a sort field copy mPXField into pxField, the field that
                // requests, headers and the adapter read; other cases keep the inherited pxField.
                pxField = mPXField;
                break;
            // No sort values are read here, so the request uses the inherited pxField and
            // mTitleCurrentClickIndexStatus.
            case 1:
                getSupportActionBar().setTitle(mBundle.getString("HQ_STOCKNAME"));
                wMarketId = mBundle.getInt("HQ_BK_MARKET");
                pszBKCode = mBundle.getString("HQ_BK_CODE");

                break;
            case 5:
            case 3:
                getSupportActionBar().setTitle(mBundle.getString("Title"));
                wType = mBundle.getInt("HQ_GANGGU_TYPE");
                wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
                mPXField = mBundle.getInt("sectionSortType", 8);
                mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
                pxField = mPXField;
                break;
            case 10:
                getSupportActionBar().setTitle(mBundle.getString("Title"));
                wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
                wType = mBundle.getInt("HQ_SHICHANG_TYPE");
                mPXField = mBundle.getInt("sectionSortType", 8);
                mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
                pxField = mPXField;
                break;
            case 11:
                getSupportActionBar().setTitle(mBundle.getString("Title"));
                wType = mBundle.getInt("HQ_SHICHANG_TYPE");
                wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
                mPXField = mBundle.getInt("sectionSortType", 8);
                mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", 1);
                pxField = mPXField;
                break;
            // requestData has no case for 6, so this screen ends in the toast that reports no list
            // data.
            case 6:
                getSupportActionBar().setTitle(mBundle.getString("Title"));
                break;
            case 7:
            case 13:
                getSupportActionBar().setTitle(mBundle.getString("Title"));
                wMarketId = mBundle.getInt("HQ_SHICHANG_MARKETID");
                wType = mBundle.getInt("HQ_SHICHANG_TYPE");
                mPXField = mBundle.getInt("sectionSortType", 0);
                mTitleCurrentClickIndexStatus = mBundle.getInt("sectionSortMode", -1);

                // Types 807 and 808 force sort field 2 and click state -1. Otherwise, any sort
                // field but 8 sends 30 as the request field while mPXField keeps the extras value;
                // for example, sectionSortType 0 gives pxField 30 and mPXField 0. When the extras
                // give 8, pxField keeps its inherited value.
                if (wType == 807 ||
                        wType == 808) {
                    mPXField = 2;
                    pxField = 2;
                    mTitleCurrentClickIndexStatus = -1;
                } else if (mPXField != 8) {
                    pxField = 30;
                    mTitleCurrentClickIndexStatus = -1;
                }
                // For these six types, the title becomes a clickable text view that drops the
                // GuZhuanGroup list down under the action bar view.
                if (wType == 515 || wType == 516 || wType == 526 || wType == 527
                        || wType == 806 || wType == 800) {
                    getSupportActionBar().resetTitle((R.layout.kds_hq_gz_title));
                    mTitle = (TextView) getSupportActionBar().findViewById(R.id.gz_title);
                    mTitle.setText(mBundle.getString("Title"));
                    mTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            getGuZhuanGroup(HqShiChangActivityNew.this)
                                    .show(getSupportActionBar()
                                            .getActionBarView());
                        }
                    });

                    // The group is built only once, on the inherited root view, and starts with
                    // the current wType.
                    if (mGuZhuanGroup == null) {
                        mGuZhuanGroup = new GuZhuanGroup(this, root, wType);
                        mGuZhuanGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                getGuZhuanGroup(HqShiChangActivityNew.this)
                                        .setSelectedPosition(position);
                                // The chosen entry's type becomes the new request type, and
                                // refresh() asks again with it; the header titles chosen below in
                                // onCreate are not rebuilt.
                                wType = getGuZhuanGroup(
                                        HqShiChangActivityNew.this).getType(
                                        position);

                                refresh();
                            }
                        });
                    }
                } else {
                    getSupportActionBar().setTitle(mBundle.getString("Title"));
                }
                break;

            // Only the title is set here, so this list is sorted by the inherited pxField.
            case 2:
                getSupportActionBar().setTitle(mBundle.getString("Title"));
                break;
        }

        // The header and the rows are given this single manager, so their sideways scrolling is
        // tied to one offset.
        mCHScrollManager = new CHScrollManager();
        mCHScrollManager.setOnScrollChangedListener(new CHScrollManager.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t) {
                // The right-arrow hint shows only near the left edge: an offset of 30 shows it and
                // 120 hides it. The visibility checks skip redundant setVisibility calls.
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

        FrameLayout fl_titleParent = (FrameLayout) findViewById(R.id.fl_titleParent);
        headerAdapter = new HeaderTitleAdapter(this);
        // Header and sort-index sets are chosen in this order: dataType 13 first, then wType 807,
        // then 808, then market 0 with type 38 (set 14), and set 0 for everything else. So
        // dataType 13 wins even when wType is 807.
        String[] headerTitle = null;
        int[] init_hq_sort = null;
        if (dataType == 13) {
            init_hq_sort = HQViewControl.getHQTitlesIndex(13, pxField);
        } else if (wType == 807) {
            headerTitle = hqQueryFiledsConfings.init_hqgz_fx_titles();
            init_hq_sort = hqQueryFiledsConfings.hqgzFxSortIndex;
        } else if (wType == 808) {
            headerTitle = hqQueryFiledsConfings.init_hqgz_yy_titles();
            init_hq_sort = hqQueryFiledsConfings.hqgzYySortIndex;
        } else {
            if (wMarketId == 0 && wType == 38)
                init_hq_sort = HQViewControl.getHQTitlesIndex(14, pxField);
            else
                init_hq_sort = HQViewControl.getHQTitlesIndex(0, pxField);
        }
        // Only the 807 and 808 branches supply their own titles; every other case takes titles
        // from dataType and the current pxField.
        if (headerTitle == null) {
            headerTitle = HQViewControl.getHQTitles(dataType, pxField);
        }
        headerAdapter.init(mCHScrollManager, headerTitle, init_hq_sort);
        headerAdapter.setDataType(dataType);
        headerAdapter.setIsHangQingType(1);
        fl_titleParent.addView(headerAdapter.getView());
        // A header tap stores the new field and click state and asks again for the current window;
        // beginIndex is not reset.
        headerAdapter.setOnSortChangeListener(new HeaderTitleAdapter.SortChangeListener() {
            @Override
            public void onSortChanged(int sortOrderType, int sortTypeIndex) {

                pxField = sortOrderType;
                mTitleCurrentClickIndexStatus = sortTypeIndex;

                requestData(true);
            }
        });
        chScrollAdapter = new CHScrollAdapter(HqShiChangActivityNew.this);
        chScrollAdapter.setSectionSortType(pxField);
        chScrollAdapter.setScrollManagerAndDatas(mCHScrollManager, hqData);
        chScrollAdapter.setColors(colors);
        // The row column count follows the header title count, so each row has one cell per header
        // column.
        chScrollAdapter.setColumnCount(headerTitle.length);
        mPullRefreshListView = (PullToRefreshPinnedHeaderListView) findViewById(R.id.pinned_pull_refresh_list);
        mPullRefreshListView.setBackgroundColor(SkinManager
                .getColor("skinleftrightSlideWidget_textColor"));
        ColorDrawable sage = new ColorDrawable(SkinManager
                .getColor("skinhqDividerColor"));
        mPullRefreshListView.getRefreshableView().setDivider(sage);
        mPullRefreshListView.getRefreshableView().setDividerHeight(1);
        mPullRefreshListView.getRefreshableView().setVerticalScrollBarEnabled(
                false);
        mPullRefreshListView.setAdapter(chScrollAdapter);
        // Windowed paging: when scrolling stops, the window start is set to the first visible row
        // minus 15, clamped to 0. A request is sent only when that start is more than 10 rows from
        // the last requested start. For example, first visible 40 gives 25, and from 0 that moves
        // 25, so it requests and stores 25; first visible 45 then gives 30, a move of 5, so
        // nothing is sent, although beginIndex is already 30.
        mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    int firstVisibleIndex = mPullRefreshListView
                            .getRefreshableView().getFirstVisiblePosition();
                    beginIndex = firstVisibleIndex - 15;
                    if (beginIndex <= 0)
                        beginIndex = 0;
                    if (Math.abs(oldFirstVisiblePosition - beginIndex) > 10) {
                        oldFirstVisiblePosition = beginIndex;
                        requestData(true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        // Pull-to-refresh asks again for the current window; the hideNetReqProgress override below
        // ends the pull animation.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {

                    @Override
                    public void onRefresh(
                            PullToRefreshBase<PinnedHeaderListView> refreshView) {
                        requestData(true);
                    }
                });
    }

    @Override
    public void backKeyCallBack() {
        super.backKeyCallBack();
        finish();
    }

    /**
     * Start of the window last requested by scrolling, used as the reference for the 10-row
     * threshold.
     */
    public int oldFirstVisiblePosition = 0;

    /**
     * Returns the given activity's group, which stays null unless onCreate took the GuZhuan title
     * branch.
     */
    public static GuZhuanGroup getGuZhuanGroup(HqShiChangActivityNew context) {

        return context.mGuZhuanGroup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows in the dataType 2 list do nothing when tapped.
        if (dataType == 2)
            return;

        // The list position indexes the full-size table directly, so a row's list position equals
        // its hqData row. Columns 0, 1, 16, 17, 18 and 26 are read here.
        String stockName = hqData[position][0];
        String stockCode = hqData[position][1];
        short marketID = (short) MarketIdUtil.toInt(hqData[position][16]);//marketID
        short stockType = (short) MarketIdUtil.toInt(hqData[position][17]);//stockType


        // For types 807 and 808, the code passed on is taken from column 41 instead of column 1.
        if (stockType == 807
                || stockType == 808) {
            stockCode = hqData[position][41];// twin
        }
        ViewParams.bundle.putString("HQ_STOCKNAME", stockName);
        ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
        ViewParams.bundle.putShort("HQ_MARKETID", marketID);
        ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
        ViewParams.bundle.putInt("HQ_FROM", 1);
        // The position stored is relative to the current window; for example, position 30 with
        // beginIndex 25 stores 5.
        ViewParams.bundle.putInt("HQ_POSITION", position - beginIndex);// 当前股票的所在位置
        // 股票类型
        ViewParams.bundle.putString("StockType", hqData[position][18]);
        ViewParams.bundle.putString("newStockMark", hqData[position][26]);// newStockMark
        if (ViewParams.bundle != null) {
            // The cache is cleared, then refilled with four columns of the whole table plus the
            // window start and page count, for the next screen to read from StockCacheInfo. For
            // type 808 it saves column 4 in place of column 1.
            StockCacheInfo.clearCacheList();
            if (stockType == 807) {
                int[] saveList = {0, 1, 16, 17};
                int[] remarks = {beginIndex, pageCount};
                StockCacheInfo.saveListToCache(hqData, saveList, remarks);
            } else if (stockType == 808) {
                int[] saveList = {0, 4, 16, 17};
                int[] remarks = {beginIndex, pageCount};
                StockCacheInfo.saveListToCache(hqData, saveList, remarks);
            } else {
                int[] saveList = {0, 1, 16, 17};
                int[] remarks = {beginIndex, pageCount};
                StockCacheInfo.saveListToCache(hqData, saveList, remarks);
            }
            // Opens the detail screen with the shared static bundle filled in above.
            KActivityMgr.switchWindow(this, Res.getString(R.string.hq_stock_data_info_fragment_activity),
                    ViewParams.bundle, false);
        }
    }

    /**
     * 按请求数据的类型发起行情列表的网络请求
     */
    public void requestData(boolean isRefresh) {
        // Progress is shown first. Each case picks an HQReq call and builds its cache key from a
        // name plus the market, type or board code. isRefresh is passed through, except in case 5,
        // which always passes true.
        showNetReqProgress();
        switch (dataType) {
            case 0:
            case 11:
            case 12:
            case 14:
                HQReq.reqShiChang(wMarketId, wType, pxField,
                        mTitleCurrentClickIndexStatus, beginIndex, pageCount,
                        new HqNetReceiveListener(this),
                        String.format("%s:%s:%s",
                                "hq_shichang",
                                wMarketId, wType), isRefresh);
                break;

            case 2:
                // Unlike the other lists, this request asks for a fixed 21 rows instead of
                // pageCount.
                HQReq.reqWaihui(pxField, mTitleCurrentClickIndexStatus, beginIndex, 21,
                        new HqNetReceiveListener(this),
                        "hq_waihui", isRefresh);
                break;
            case 1:
                if(StringUtil.isEmpty(pszBKCode))
                    return;
                // The board request always sends type 0xFFFF (65535) and also overwrites the
                // field, so later reads of wType see that value.
                wType=0xFFFF;
                HQReq.reqBanKuai(wMarketId, wType, pxField,
                        mTitleCurrentClickIndexStatus, beginIndex, pageCount,
                        pszBKCode, new HqNetReceiveListener(this),
                        String.format("%s:%s","hq_bankuai",pszBKCode), isRefresh);
                break;
            case 5:
                // Only markets 32 and 33 send a request here; any other market sends nothing.
                if (wMarketId == 32) {
                    HQReq.reqSGT(wType, pxField,
                            mTitleCurrentClickIndexStatus, beginIndex, pageCount,
                            new HqNetReceiveListener(this),
                            String.format("%s:%s",
                                    "hq_ganggutong",
                                    wType), true);
                } else if (wMarketId == 33) {
                    HQReq.reqHGT(wType, pxField,
                            mTitleCurrentClickIndexStatus, beginIndex, pageCount,
                            new HqNetReceiveListener(this),
                            String.format("%s:%s",
                                    "hq_ganggutong",
                                    wType), true);
                }
                break;
            case 3:
                HQReq.reqGanggu(wType, pxField,
                        mTitleCurrentClickIndexStatus, beginIndex, pageCount,
                        new HqNetReceiveListener(this),
                        String.format("%s:%s",
                                "hq_ganggutong",
                                wType), isRefresh);
                break;
            case 4:
                // Asks for rows from 0 with a count of 999 instead of the current window.
                HQReq.reqQuanQiuGuZhi(pxField,
                        mTitleCurrentClickIndexStatus, 0, 999,
                        new HqNetReceiveListener(this),
                        "hq_quanqiuguzhi", isRefresh);
                break;
            case 7:
            case 13:
                // Falls back to an empty string when the extras carry no bkCode.
                String bkCode = mBundle.getString("bkCode", "");
                HQReq.reqGuZhuan(wMarketId, wType, pxField,
                        mTitleCurrentClickIndexStatus, beginIndex, pageCount,
                        bkCode, new HqNetReceiveListener(this),
                        String.format("%s:%s:%s",
                                "hq_Guzhuan",
                                wMarketId, wType), isRefresh);
                break;
            case 10:
                HQReq.reqGangGuFL(wMarketId, wType, pxField,
                        mTitleCurrentClickIndexStatus, beginIndex, pageCount,
                        new HqNetReceiveListener(this),
                        String.format("%s:%s:%s",
                                "hq_Guzhuan",
                                wMarketId, wType), isRefresh);
                break;
            // Reached by dataType 6 and any value without a case: progress is hidden and a no-data
            // toast is shown.
            default:
                hideNetReqProgress();
                ToastUtils.show(this,
                        Res.getString(R.string.kds_hq_list_without_data));
                break;

        }
    }

    /**
     * Runs on the activity's own fields, so a response updates hqData, colors, beginIndex and
     * totalCount directly.
     */
    public class HqNetReceiveListener extends UINetReceiveListener {
        public Activity mActivity;

        public HqNetReceiveListener(Activity context) {
            super(context);
            mActivity = context;
        }

        @Override
        public void onShowStatus(int status, NetMsg netMsg) {
            super.onShowStatus(status, netMsg);
            // Any nonzero status switches the loading view to its error state before progress is
            // hidden.
            if (status != 0)
                mLoadingLayout.showError();
            if (mActivity != null) {
                hideNetReqProgress();
            }
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol protocol) {
            // dataType 2 responses must be HQPXProtocolOld and are parsed by whData; every other
            // dataType must be HQPXProtocol and is parsed by hqData with mPXField. Any other
            // pairing fails the cast.
            if (dataType != 2) {
                HQPXProtocol p = (HQPXProtocol) protocol;

                /**当行情请求返回数据长度为0的时候以下是处理表格应该做什么，当返回的数据长度不为0是，
                 * 以下程序是如何赋值在股票名称那一行***/
                if (p.resp_wCount == 0) {
                    // An empty page clears the adapter's data and restores the previous window
                    // start from the inherited lastBeginIndex, so the next request starts from
                    // there.
                    updateListData(null, null, beginIndex);
                    mLoadingLayout.showEmpty();
                    beginIndex = lastBeginIndex;
                    hideNetReqProgress();
                    return;
                }
                // The start the server reports replaces the requested one, so rows land where the
                // server placed them.
                beginIndex = p.resp_wFrom;
                totalCount = p.resp_wTotalCount;
                // A page whose total count is zero leaves the table and adapter unchanged.
                if (totalCount == 0) {
                    return;
                }
                LogUtil.log("HqShiChangActivity", "======>>>>>"
                        + "req beginIndex:" + beginIndex + " resp_wCount:"
                        + p.resp_wCount + "resp_wTotalCount:"
                        + p.resp_wTotalCount);
                // The full table is sized to the server's total and rebuilt only when that total
                // changes, which throws away pages loaded earlier. Rows that are not loaded show
                // "--" in the default color; for example, with a total of 300 and a page from row
                // 25, rows 0 to 24 stay "--".
                if (hqData == null
                        || hqData.length != p.resp_wTotalCount) {
                    hqData = new String[p.resp_wTotalCount][dataLen];
                    colors = new int[p.resp_wTotalCount][showDataLen];
                    for (int i = 0; i < p.resp_wTotalCount; i++) {
                        for (int j = 0; j < dataLen; j++) {
                            hqData[i][j] = "--";
                            colors[i][j] = SkinManager.getColor(
                                    "skingeguDetail_topDataText_defaultColor");
                        }
                    }
                }

                // Each page is parsed into arrays sized to the returned count, then placed at the
                // window start by reference; for example, start 25 and count 20 fills hqData rows
                // 25 to 44 from hqTemp rows 0 to 19.
                String[][] hqTemp = new String[p.resp_wCount][dataLen];
                int[][] colorTemp = new int[p.resp_wCount][showDataLen];

                HQViewControl.hqData(p, hqTemp, colorTemp, mPXField, dataType);
                for (int i = beginIndex; i < beginIndex + p.resp_wCount; i++) {

                    hqData[i] = hqTemp[i - beginIndex];
                    colors[i] = colorTemp[i - beginIndex];
                }

                updateListData(hqData, colors, beginIndex);
            } else {
                HQPXProtocolOld p = (HQPXProtocolOld) protocol;
                if (p.resp_wCount == 0) {
                    mLoadingLayout.showEmpty();
                    beginIndex = lastBeginIndex;
                    hideNetReqProgress();
                    return;
                }
                // The old protocol places the page at the requested start echoed back in
                // req_wFrom.
                beginIndex = p.req_wFrom;
                totalCount = p.resp_wTotalCount;
                if (hqData == null
                        || hqData.length != p.resp_wTotalCount) {
                    hqData = new String[p.resp_wTotalCount][dataLen];
                    colors = new int[p.resp_wTotalCount][showDataLen];
                    for (int i = 0; i < p.resp_wTotalCount; i++) {
                        for (int j = 0; j < dataLen; j++) {
                            hqData[i][j] = "--";
                            colors[i][j] = SkinManager
                                    .getColor("skingeguDetail_topDataText_defaultColor");
                        }
                    }
                }
                String[][] hqTemp = new String[p.resp_wCount][dataLen];
                int[][] colorTemp = new int[p.resp_wCount][showDataLen];

                HQViewControl.whData(p, hqTemp, colorTemp);
                try {
                    // If the page runs past the table, the exception is caught and logged, and the
                    // rows copied up to that point are kept.
                    for (int i = beginIndex; i < beginIndex + p.resp_wCount; i++) {
                        hqData[i] = hqTemp[i - beginIndex];
                        colors[i] = colorTemp[i - beginIndex];
                    }
                } catch (Exception e) {
                    LogUtil.log("HqShiChangActivityNew", "\u540e\u53f0\u6570\u636e\u51fa\u9519");
                }
                updateListData(hqData, colors, beginIndex);
            }
            // 缓存部分字段
            StockCacheInfo.clearCacheList();
            int[] saveList = new int[]{0,
                    1,
                    16,
                    17};
            StockCacheInfo.saveListToCache(hqData, saveList);

            hideNetReqProgress();
            // Auto refresh is allowed again only while the inherited isrefresh flag is set.
            if (isrefresh) {
                setCanAutoRefresh(true);
            } else {
                setCanAutoRefresh(false);
            }
            hideNetReqProgress();
            mLoadingLayout.hide();
        }
    }

    @Override
    public void hideNetReqProgress() {
        // Also ends the pull-to-refresh animation; the null check covers calls made before
        // onCreate has found the list.
        super.hideNetReqProgress();
        if (mPullRefreshListView != null)
            mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActionBar != null) {
            // On resume the action bar uses a different skin key from the one set in onCreate and
            // onSkinChanged.
            mActionBar.setBackgroundColor(SkinManager
                    .getColor("skinHQActionbarColor"));
            mActionBar.setActionBarParentBackground(SkinManager
                    .getColor("skinHQActionbarColor"));
        }

        // Registers the list for auto refresh, restores the header's sort marker from the stored
        // field and click state, then makes a non-refresh request.
        postAutoRefresh(mPullRefreshListView);
        headerAdapter.setSortState(dataType, pxField, mTitleCurrentClickIndexStatus);
        refresh();

        // Markets 32 and 33 set only the HK flag. Otherwise, types 38, 128 and 129 set the PHJY
        // flag, type 32 sets the reverse-repo flag, and any other type clears all three.
        if (wMarketId == 32
                || wMarketId == 33) {
            SysConfigs.isHkStock = true;
        } else {
            if (38 == wType
                    || 128 == wType
                    || 129 == wType) {
                SysConfigs.setIsPHJYStock(true);
            } else if (32 == wType) {//国债逆回购
                SysConfigs.setTreasuryBondsReverse(true);
            } else {
                SysConfigs.isHkStock = false;
                SysConfigs.setTreasuryBondsReverse(false);
                SysConfigs.setIsPHJYStock(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes null instead of the list given in onResume, then clears all three global flags
        // whatever the market was.
        postAutoRefresh(null);
        SysConfigs.setTreasuryBondsReverse(false);
        SysConfigs.isHkStock = false;
        SysConfigs.setIsPHJYStock(false);
    }

    public void updateListData(String[][] datas, int[][] colors,
                               int beginRowIndex) {
        chScrollAdapter.setIsHangQingType(1);
        chScrollAdapter.setDatas(datas);
        chScrollAdapter.setColors(colors);
        chScrollAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLanguageChange() {
    }

    @Override
    public void refresh() {
        super.refresh();
        requestData(false);
    }

    @Override
    public void autoRefresh() {
        // Does nothing unless the inherited isrefresh flag is set, in which case it asks again
        // with isRefresh true.
        if (!isrefresh)
            return;
        super.autoRefresh();
        requestData(true);
    }

    @Override
    public void onSkinChanged(String skinCode) {

        // Reapplies the header skin and the list's background and divider colors using the same
        // keys as onCreate; each view is null-checked because this listener is registered before
        // the views exist.
        if (headerAdapter != null) {
            headerAdapter.applySkin();
        }

        if (mPullRefreshListView != null) {
            mPullRefreshListView.setBackgroundColor(SkinManager
                    .getColor("skinleftrightSlideWidget_textColor"));
            ColorDrawable sage = new ColorDrawable(SkinManager
                    .getColor("skinhqDividerColor"));
            mPullRefreshListView.getRefreshableView().setDivider(sage);
            mPullRefreshListView.getRefreshableView().setDividerHeight(1);
        }

        if (mActionBar != null) {
            mActionBar.setBackgroundColor(SkinManager
                    .getColor("skinactionBarBackgoundColor"));
        }
    }
}
