/*
 * Shows a pull-to-refresh list in three sections: section 0 holds a single quota view, and
 * sections 1 and 2 each hold a ranked list of stock rows that can be collapsed from their headers.
 * A refresh runs a chain of network calls. First comes a quota request with no market, and its
 * status callback asks for the "sgt" quota. That request's status callback then sends a batched
 * ranking request of four sub-lists, which re-sends itself while reqCount is below reqAllNum and
 * then hides the progress indicators. Reply handlers write into the shared hqData, colors and
 * edu_* fields and notify GangGuAdapter, which reads those same fields to bind rows and headers.
 * Tapping a stock row caches its section and opens a detail screen, while header and quota-view
 * taps open a full market list.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.config.SysConfigs;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQGGTEDProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.view.KdsGangGuEDView;
import kds.szkingdom.android.phone.widget.PullToRefreshPinnedHeaderListViewNew;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * Registers itself as a language and skin listener in the constructor and removes both in
 * onDestroy; the adapter and network listeners are inner classes that read and write its public
 * fields directly.
 */
public class HQGangGuTongViewLoaderNew extends BaseViewLoader implements LanguageUtils.LanguageChangeListener,
        SkinManager.OnSkinChangeListener {
    
    // 数据请求排序类型 和 排序方向
    public String[] sections = Res.getStringArray(R.array.kds_hq_ganggutong_titles_new);
    /**
     * Indexed by section: entry 0 belongs to the quota section, and entries 1 and 2 are passed on
     * by onClickMore for the two ranking sections; reqSGTHQ uses entry 1 for all four of its
     * sub-lists.
     */
    public final int[] sectionSortType = {0, 8, 8};
    public final int[] sectionSortMode = {-1, 1, 1};
    /**
     * Indexed by section - 1 in onClickMore, so section 1 maps to entry 0; the quota view's HGT
     * and SGT taps use entries 0 and 1.
     */
    public final int[] marketIds = {33, 32};
    /**
     * Columns per row: binding and click handling read column 0 as name, 1 as code, 2 as current
     * value, 3 as change, 16 as market id, 17 as stock type, 18 as mark and 26 as the new-stock
     * mark.
     */
    public int dataLen = 27;
    public int showDataLen = 27;
    /**
     * Collapse flag per section, true meaning collapsed; the constructor adds three false entries
     * before getContentView appends one more per section, so indexes 0 to 2 hold the constructor's
     * entries.
     */
    public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();

    public Activity mActivity;

    public BaseSherlockFragment mBaseSherlockFragment;

    public View view = null;
    public LanguageUtils languageUtils;

    public GangGuAdapter mGangGuAdapter;

    public int pageCount = 20;
    public int beginIndex = 0;
    /**
     * Records the last choice for each section the user toggled, true meaning expanded; ranking
     * replies after the first reapply it so a refresh does not reopen a section the user closed.
     */
    public Map<Integer, Boolean> expandStatus;

    /**
     * Indexed as [section][row][column]; every section starts with zero rows until the constructor
     * gives section 0 one placeholder row and ranking replies replace sections 1 and 2.
     */
    public String[][][] hqData = new String[sections.length][0][dataLen];
    /**
     * Text colour per cell, shaped like hqData and replaced together with it.
     */
    public int[][][] colors = new int[sections.length][0][showDataLen];

    /**
     * Quota texts written by EduReceiveListener and handed to the quota view when section 0 is
     * bound; the limits read "0" until a reply arrives.
     */
    public String edu_todayLimit = "0", edu_sgt_todayLimit = "0", edu_updateTime = "", edu_tradeMessage = "";

    /**
     * Cleared by the first ranking reply, so later replies take the expandStatus path.
     */
    public boolean isFirst = true;
    public boolean mIsStartScroll = true;

    /**
     * Stops both the fragment's network spinner and the pull-to-refresh animation; it runs only
     * when the ranking chain stops re-sending.
     */
    private void hideNetReqProgress() {
        if (mBaseSherlockFragment != null) {
            mBaseSherlockFragment.hideNetReqProgress();
        }
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * 下拉刷新控件
     */
    public PullToRefreshPinnedHeaderListViewNew mPullRefreshListView;

    /**
     * Gives hqData one row for section 0 and zero rows elsewhere, and sets section 0's item count
     * to 1 so the quota view shows before any reply arrives.
     */
    public HQGangGuTongViewLoaderNew(Activity activity, BaseSherlockFragment baseSherlockFragment) {
        super(activity);
        this.mActivity = activity;
        languageUtils = LanguageUtils.getInstance();
        languageUtils.addLanguageChangeListener(this);
        SkinManager.setOnSkinChangeListener(this);
        mBaseSherlockFragment = baseSherlockFragment;
        hqData = new String[sections.length][0][dataLen];
        colors = new int[sections.length][0][showDataLen];
        hqData[0] = new String[1][dataLen];
        // The adapter sizes its itemCount array from sections.length when it is created, so
        // sections must already be loaded at this point.
        mGangGuAdapter = new GangGuAdapter(activity);
        mGangGuAdapter.setCountForSection(0, 1);
        for (int i = 0; i < 3; i++) {
            hideSectionFlag.add(false);
        }
        expandStatus = new HashMap<Integer, Boolean>();
    }

    @Override
    public View getContentView() {
        // The view is inflated and wired only once; later calls reuse it but still re-attach the
        // adapter below.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list_new, null, false);
            mPullRefreshListView = (PullToRefreshPinnedHeaderListViewNew) view.findViewById(R.id.pinned_pull_refresh_list);
            view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
            // The pinned-header list draws its floating section header into this frame from the
            // layout.
            mPullRefreshListView.getRefreshableView().setFloatView((FrameLayout) view.findViewById(R.id.TitleFloatRoot));
            mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
            mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
            mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
                    refresh();
                }
            });
            for (int i = 0; i < sections.length; i++) {
                mGangGuAdapter.addSectionFlag(false);
            }
            mGangGuAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {
                @Override
                public void onClick(int section, int num, View view) {
                    // Section 0 is the quota view and has no stock row to open.
                    if (section == 0) {
                        return;
                    }
                    String stockCode = hqData[section][num][1];
                    // Rows with no code, or a code MarketIdUtil rejects, are ignored, so empty
                    // placeholder rows do nothing on tap.
                    if (stockCode == null || stockCode.length() == 0 || !MarketIdUtil.isStockCode(stockCode)) {
                        return;
                    }
                    short marketId = (short) MarketIdUtil.parseInt(hqData[section][num][16]);// 市场Id
                    short stockType = (short) MarketIdUtil.parseInt(hqData[section][num][17]);// 股票类别
                    // The detail screen reads the shared ViewParams.bundle; HQ_POSITION lets it
                    // find the tapped row within the list cached just below.
                    ViewParams.bundle.putString("HQ_STOCKNAME", hqData[section][num][0]);
                    ViewParams.bundle.putString("HQ_STOCKCODE", stockCode);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                    ViewParams.bundle.putString("HQ_STOCKTYPE", stockType + "");
                    ViewParams.bundle.putInt("HQ_FROM", 1);
                    ViewParams.bundle.putInt("HQ_POSITION", num);// 该项在数据源中的位置
                    ViewParams.bundle.putString("StockType", hqData[section][num][18]);
                    ViewParams.bundle.putString("newStockMark", hqData[section][num][26]);
                    if (ViewParams.bundle != null) {
                        // Replaces the cache with this section's rows, keeping only columns 0, 1,
                        // 16 and 17 of each row.
                        StockCacheInfo.clearCacheList();
                        StockCacheInfo.saveListToCache(hqData[section], new int[]{0, 1, 16, 17});
                        KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
                    }
                }
            });
        }
        mPullRefreshListView.setAdapter(mGangGuAdapter);
        return view;
    }

    /**
     * Both refresh paths start the chain from the first quota request; the ranking request follows
     * from the status callbacks.
     */
    @Override
    public void autoRefresh() {
        LogUtil.info("TAG", "ViewLoader:港股通数据：autoRefresh()");
        reqEDu(true, null);
    }

    @Override
    public void refresh() {
        LogUtil.info("TAG", "ViewLoader:港股通数据：refresh()");
        reqEDu(false, null);
    }

    @Override
    public void onDestroy() {
        // Unregisters the listeners added in the constructor so the shared language and skin
        // managers stop calling into this loader.
        super.onDestroy();
        if (languageUtils != null) {
            languageUtils.removeLanguageChangeListener(this);
        }
        SkinManager.removeOnSkinChangeListener(this);

    }

    @Override
    public void onLanguageChange() {
        sections = Res.getStringArray(R.array.kds_hq_ganggutong_titles);
        if (mGangGuAdapter != null) {
            mGangGuAdapter.notifyDataSetChanged();// 头部文字国际化
        }
        if (mPullRefreshListView != null) {
            mPullRefreshListView.getRefreshableView().a();
            mPullRefreshListView.updateTitle();// 刷新标题标签
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 设置当前股票不是港股
        SysConfigs.isHkStock = false;
    }

    @Override
    public void onRefreshSkin() {
        if (view != null) {
            view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
        }
        if (mGangGuAdapter != null) {
            mGangGuAdapter.notifyDataSetChanged();
        }
        if (mPullRefreshListView != null) {
            mPullRefreshListView.setHeaderLayoutBg(SkinManager.getColor("skinHqBlue"));
            mPullRefreshListView.setHeaderTextColor(SkinManager.getColor("skinHeaderTextColor"));
        }
    }

    @Override
    public void onSkinChanged(String s) {
        onRefreshSkin();
    }

    /**
     * Bound the ranking chain: SgtReceiveListener.onShowStatus re-sends while reqCount is below
     * reqAllNum.
     */
    public int reqAllNum = 3, reqCount = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Reset each time the page shows; after the post-increment below it stands at 2.
        reqCount = 1;
        reqGGTHQ(true, reqCount++);

        // 设置当前为港股
        SysConfigs.isHkStock = true;
    }

    /**
     * Shows the spinner and sends a quota request; market is null for the first request and "sgt"
     * for the follow-up, and EduReceiveListener tells them apart by req_market. The spinner is
     * hidden only at the end of the ranking chain.
     */
    private void reqEDu(boolean isFresh, String market) {
        mBaseSherlockFragment.showNetReqProgress();
        HQReq.reqGGTEDU("hq_ganggutong_edu", new EduReceiveListener(activity), market);
    }

    private void reqGGTHQ(final boolean isFresh, int reqType) {

    }

    /**
     * Sets the section's item count to its current row count, so every row of it is shown.
     */
    public void setChildSection(int section) {
        mGangGuAdapter.setCountForSection(section, hqData[section].length);
    }

    /**
     * Sends one batched ranking request with four sub-lists, where index i of each array
     * configures sub-list i. Sub-lists 0 and 1 use market 33 with bAsc 1 then 0 and later fill
     * section 1; sub-lists 2 and 3 do the same for market 32 and fill section 2.
     */
    private void reqSGTHQ(final boolean isFresh) {
        mBaseSherlockFragment.showNetReqProgress();

        final int reqType = 2;
        short[] market_param_array = new short[] {33, 33, 32, 32};
        int[] bAsc_array = new int[] {1, 0, 1, 0};
        short[] resultIndex_array = new short[4];
        // Ten rows per sub-list, so each ranking section holds up to 20 rows.
        short[] wCount_array = new short[] {10, 10, 10, 10};
        short[] directionCodeArray = new short[] {0, 0, 0, 0};
        int[] sortTypeArray = new int[4];
        for (int i = 0; i < 4; i++) {
            resultIndex_array[i] = 0;
            // All four sub-lists start at result index 0 and sort by sectionSortType[1], which is
            // 8.
            sortTypeArray[i] = (short) sectionSortType[1];
        }
        // The key formats to "hq_ganggutong:33:2" and is the same for every send of this request.
        HQReq.reqArraySGT(market_param_array, resultIndex_array, sortTypeArray, bAsc_array, directionCodeArray, wCount_array, new SgtReceiveListener(activity, reqType),
                String.format("%s:%s:%s", "hq_ganggutong", 33, reqType), isFresh);
    }

    /**
     * Binds section 0 to the single quota view and sections 1 and 2 to stock rows from hqData.
     * Item counts come from itemCount, not from hqData, so a collapsed section reports 0 rows
     * while its data is kept.
     */
    public class GangGuAdapter extends SectionedBaseAdapter {

        /**
         * Last section whose header was toggled; currentHeaderFloatView reads its collapse flag to
         * set the floating header's indicator.
         */
        public int currentClickSection;
        public LayoutInflater inflater;
        public Context mContext;

        public GangGuAdapter(Context context) {
            this.mContext = context;
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        /**
         * Sized from the section count when the adapter is built, since field initializers run
         * before the constructor body; setCountForSection writes into it by section index.
         */
        public int[] itemCount = new int[getSectionCount()];

        public void setCountForSection(int section, int i) {
            itemCount[section] = i;
        }

        /**
         * 设置悬浮头部
         */
        @Override
        public void currentHeaderFloatView(View floatHeaderView) {
            if (floatHeaderView == null) {
                return;
            }
            CategoryView categoryView = (CategoryView) floatHeaderView.findViewById(R.id.category_view);
            LinearLayout mLlLine = (LinearLayout) floatHeaderView.findViewById(R.id.ll_line);
            mLlLine.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
            if (hideSectionFlag.get(currentClickSection)) {
                categoryView.setIndicatorDirectionLeft();
            } else {
                categoryView.setIndicatorDirectionRight();
            }

        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return sections.length;
        }

        @Override
        public int getCountForSection(int section) {
            return itemCount[section];
        }

        public void addSectionFlag(boolean flag) {
            hideSectionFlag.add(flag);
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(section, position);
            StockItemHolder stockHolder = null;
            EdViewHolder edHolder = null;

            // A new stockHolder is made even for section 0, where its fields stay null; that is
            // why stockLayout is null-checked below.
            if (convertView == null) {
                stockHolder = new StockItemHolder();
                if (section == 0) {
                    final View view = inflater.inflate(R.layout.kds_hq_ganggutong_edu_layout_new, null);
                    edHolder = new EdViewHolder();
                    edHolder.kds_ggt_ed_view = (KdsGangGuEDView) view.findViewById(R.id.kds_ggt_ed_view);
                    convertView = view;
                    convertView.setTag(edHolder);
                } else {
                    final View view = inflater.inflate(R.layout.kds_hq_ggt_adp_layout_new, null);
                    stockHolder.stockLayout = (ViewGroup) view.findViewById(R.id.ll_hushenhq);
                    stockHolder.stockNameView = (TextView) view.findViewById(R.id.stockNameView);
                    stockHolder.stockCodeView = (TextView) view.findViewById(R.id.stockCodeView);
                    stockHolder.stockCurValueView = (TextView) view.findViewById(R.id.stockCurValueView);
                    stockHolder.stockZdfView = (TextView) view.findViewById(R.id.stockZdfView);
                    stockHolder.stockType = (TextView) view.findViewById(R.id.tv_stock_type);
                    stockHolder.divider = view.findViewById(R.id.hq_bottomlineView);
                    convertView = view;
                    convertView.setTag(stockHolder);
                }
            } else {
                // Recycled views are matched by view type, which is 0 only for section 0, so each
                // tag cast finds the holder of the layout inflated for that type.
                if (type == 0) {
                    edHolder = (EdViewHolder) convertView.getTag();
                } else {
                    stockHolder = (StockItemHolder) convertView.getTag();
                }
            }
            if (stockHolder != null) {
                if (stockHolder.stockLayout != null) {
                    stockHolder.stockLayout.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
                }
            }
            // Section 0's placeholder row has dataLen slots, so it passes this check even before
            // any quota reply.
            if (hqData != null && hqData[section] != null && hqData[section][position].length > 0) {
                if (section == 0) {
                    if (edHolder != null) {
                        edHolder.kds_ggt_ed_view.setTradeMessages(edu_todayLimit, edu_sgt_todayLimit, edu_tradeMessage);
                        edHolder.kds_ggt_ed_view.applyColors(SkinManager.getColor("skinHqTop"), SkinManager.getColor("skinHqBottom"),
                                SkinManager.getColor("skincardBackgroundColor"), SkinManager.getColor("skinhqDividerColor"),
                                SkinManager.getColor("skinhypaintColor"), SkinManager.getColor("skinhypaintColor"));
                        edHolder.kds_ggt_ed_view.setOnChildClickListener(new GangGuEdClickListener());
                    }
                } else {
                    stockHolder.stockNameView.setText(hqData[section][position][0]);
                    stockHolder.stockNameView.setTextColor(SkinManager.getColor("skinhqMode_stockName_textcolor"));
                    stockHolder.stockCodeView.setText(hqData[section][position][1]);
                    stockHolder.stockCodeView.setTextColor(SkinManager.getColor("skinhqMode_stockNameCode_textcolor"));

                    stockHolder.stockCurValueView.setText(hqData[section][position][2]);
                    stockHolder.stockCurValueView.setTextColor(colors[section][position][2]);

                    stockHolder.divider.setBackgroundColor(SkinManager.getColor("skinhqDividerColor"));

                    // The divider is shown or hidden by a config flag, after it has been given the
                    // skin colour.
                    stockHolder.divider.setVisibility(Res.getBoolean(R.bool.hq_list_is_show_divider) ? View.VISIBLE : View.GONE);

                    LogUtil.debug("stockZdfView", "stockZdfView = " + hqData[section][position][3]);
                    stockHolder.stockZdfView.setText(hqData[section][position][3]);
                    stockHolder.stockZdfView.setTextColor(colors[section][position][3]);

                    // With this flag the change cell becomes a coloured badge chosen by its first
                    // character: '+' and '-' give white text on the up or down colour, and other
                    // text uses the row's own change colour as the background.
                    if (Res.getBoolean(R.bool.hq_ZDf_is_list_layout)) {
                        if (stockHolder.stockZdfView.getText().length() != 0) {
                            if (stockHolder.stockZdfView.getText().subSequence(0, 1).equals("+")) {
                                stockHolder.stockZdfView.setTextColor(Color.WHITE);
                                stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgZColor"));
                            } else if (stockHolder.stockZdfView.getText().subSequence(0, 1).equals("-")) {
                                stockHolder.stockZdfView.setTextColor(Color.WHITE);
                                stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgDColor"));
                            } else if (stockHolder.stockZdfView.getText().equals("--")) {
                                stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
                                stockHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgTColor"));

                            } else {
                                stockHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
                                stockHolder.stockZdfView.setBackgroundColor(colors[section][position][3]);
                            }
                        }
                    }

                    // Only rows with a non-empty mark in column 18 get the rounded tag.
                    final String mark = hqData[section][position][18];
                    if (!TextUtils.isEmpty(mark)) {
                        stockHolder.stockType.setText(mark);
                        stockHolder.stockType.setVisibility(View.VISIBLE);
                        stockHolder.stockType.setTextColor(Color.WHITE);

                        float mRadius = mCorner;
                        // RoundRectShape takes an x and y radius for each of the four corners, so
                        // eight equal values round every corner by mCorner.
                        float[] outerRadii = new float[] {
                                mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius
                        };
                        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
                        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                        // Matching ignores case; any mark other than SGT or HGT gets the Hong Kong
                        // stock colour.
                        if ("SGT".equalsIgnoreCase(mark)) {
                            shapeDrawable.getPaint().setColor(SkinManager.getColor("HqSGTMarkColor"));
                        } else if ("HGT".equalsIgnoreCase(mark)) {
                            shapeDrawable.getPaint().setColor(SkinManager.getColor("HqHGTMarkColor"));
                        } else {// 港股
                            shapeDrawable.getPaint().setColor(SkinManager.getColor("HqHKMarkColor"));
                        }
                        stockHolder.stockType.setBackgroundDrawable(shapeDrawable);
                    }
                }
            }
            return convertView;
        }

        public int mCorner = 5;

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent, final Bundle data) {
            CategoryHeaderHolder headerHolder = null;
            if (convertView == null) {
                headerHolder = new CategoryHeaderHolder();

                final View headerView = inflater.inflate(R.layout.kds_category_view, null);
                headerHolder.categoryView = (CategoryView) headerView.findViewById(R.id.category_view);
                headerHolder.ll_line = (LinearLayout) headerView.findViewById(R.id.ll_line);

                convertView = headerView;
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (CategoryHeaderHolder) convertView.getTag();
            }
            headerHolder.ll_line.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
            headerHolder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
            headerHolder.categoryView.setVisibilityForBottomLine(false);
            headerHolder.categoryView.setVisibilityForDivier(true);
            headerHolder.categoryView.setText(sections[section]);
            headerHolder.categoryView.setVisibility(section == 0 ? View.GONE : View.VISIBLE);
            if (hideSectionFlag.get(section)) {
                headerHolder.categoryView.setIndicatorDirectionLeft();
                headerHolder.categoryView.setVisibilityForRightBtn(View.GONE);
            } else {
                headerHolder.categoryView.setIndicatorDirectionRight();
                headerHolder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
            }

            // A new listener on each bind carries the section index it was bound for, since header
            // views are recycled across sections.
            headerHolder.categoryView.setOnClickMoreListener(new CategoryClickListener(section));
            return convertView;
        }

        public class CategoryClickListener implements MyOnClick.OnClickCategoryListener {

            public int section;

            public CategoryClickListener(int section) {
                this.section = section;
            }

            @Override
            public void onClickLeft(View category_right_btn_root) {
                currentClickSection = section;
                hideSectionFlag.set(section, !hideSectionFlag.get(section));

                if (hideSectionFlag.get(section)) {
                    expandStatus.put(section, false);
                    mGangGuAdapter.setCountForSection(section, 0);
                } else {
                    expandStatus.put(section, true);
                    if (hqData[section].length > 0) {
                    } else {
                        ToastUtils.show(mActivity, "暂无数据");
                    }
                    mGangGuAdapter.setCountForSection(section, hqData[section].length);

                }
                notifyDataSetChanged();
            }

            @Override
            public void onClickMore(View category_right_btn_root) {
                final Bundle bundle = new Bundle();
                bundle.putString("Title", sections[section]);
                bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 5);
                bundle.putInt("HQ_SHICHANG_MARKETID", marketIds[section - 1]);

                bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][0]);

                bundle.putInt("sectionSortType", sectionSortType[section]);
                bundle.putInt("sectionSortMode", sectionSortMode[section]);
                if (Res.getBoolean(R.bool.hq_title_is_speed)) {
                    KActivityMgr.switchWindow((ISubTabView) activity, HqShiChangActivityNew.class, bundle, -1, false);
                }

            }
        }

        @Override
        public int getItemViewType(int section, int position) {
            if (section == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isHideFloatView() {
            return false;
        }

        public class StockItemHolder {
            public View divider;
            public TextView stockCodeView;
            public TextView stockCurValueView;
            public ViewGroup stockLayout;
            public TextView stockNameView;
            public TextView stockType;
            public TextView stockZdfView;

            public StockItemHolder() {
            }
        }

        public class EdViewHolder {
            public KdsGangGuEDView kds_ggt_ed_view;

            public EdViewHolder() {
            }
        }

        public class CategoryHeaderHolder {
            public CategoryView categoryView;
            public LinearLayout ll_line;

            public CategoryHeaderHolder() {
            }
        }
    }

    /**
     * Handles taps on the two parts of the quota view, opening the market list for marketIds[0] or
     * marketIds[1] with sort type 8 and mode 1, the same values sections 1 and 2 pass in
     * onClickMore.
     */
    public class GangGuEdClickListener implements KdsGangGuEDView.ChildClickListener {

        public GangGuEdClickListener() {
        }

        @Override
        public void onHgtClicked() {
            Bundle bundle = new Bundle();
            bundle.putString("Title", "沪港通涨跌幅");
            bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 5);
            bundle.putInt("HQ_SHICHANG_MARKETID", marketIds[0]);

            bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][0]);
            bundle.putInt("sectionSortType", 8);
            bundle.putInt("sectionSortMode", 1);
            KActivityMgr.switchWindow((ISubTabView) activity, HqShiChangActivityNew.class, bundle, -1, false);
        }

        @Override
        public void onSgtClicked() {
            Bundle bundle = new Bundle();
            bundle.putString("Title", "深港通涨跌幅");
            bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 5);
            bundle.putInt("HQ_SHICHANG_MARKETID", marketIds[1]);

            bundle.putInt("HQ_SHICHANG_TYPE", HQViewControl.SHI_CHANG_DIALOG_DATAS[1][0]);
            bundle.putInt("sectionSortType", 8);
            bundle.putInt("sectionSortMode", 1);
            KActivityMgr.switchWindow((ISubTabView) activity, HqShiChangActivityNew.class, bundle, -1, false);

        }

    }

    /** 港股通排行请求 监听 */
    public class SgtReceiveListener extends UINetReceiveListener {
        public int section;

        public SgtReceiveListener(Activity activity, int section) {
            super(activity);
            this.section = section;
            this.activity = activity;
        }

        @Override
        public void onShowStatus(int packageId, NetMsg msg) {
            super.onShowStatus(packageId, msg);
            if (reqCount < reqAllNum) {
                reqCount++;
                reqSGTHQ(true);
            } else {
                hideNetReqProgress();
            }
        }

        @Override
        public void onConnError(NetMsg msg) {
            KdsToast.showMessage(mActivity, Res.getString(R.string.kds_hq_ggt_req_failure));
        }

        @Override
        public void onSuccess(NetMsg msg, AProtocol pro) {
            super.onSuccess(msg, pro);
            final HQPXProtocol protocol = (HQPXProtocol) pro;
            hqData[1] = new String[protocol.resp_wCount_array[0] + protocol.resp_wCount_array[1]][dataLen];
            colors[1] = new int[protocol.resp_wCount_array[0] + protocol.resp_wCount_array[1]][showDataLen];

            hqData[2] = new String[protocol.resp_wCount_array[2] + protocol.resp_wCount_array[3]][dataLen];
            colors[2] = new int[protocol.resp_wCount_array[2] + protocol.resp_wCount_array[3]][showDataLen];
            for (int i = 0; i < protocol.resp_wCount_array.length; i++) {
                // Each sub-list is converted on its own by HQViewControl.hqDataArray, selecting
                // sub-list i, before its row arrays are copied into place by reference.
                String[][] hqValues = new String[protocol.resp_wCount_array[i]][dataLen];
                int[][] colorVlaue = new int[protocol.resp_wCount_array[i]][dataLen];
                HQViewControl.hqDataArray(protocol, hqValues, colorVlaue, -1, 0, i);

                if (i == 1) {
                    for (int k = 0; k < hqValues.length; k++) {
                        // The descending sub-list starts right after the rows of the ascending
                        // sub-list.
                        hqData[1][k + protocol.resp_wCount_array[0]] = hqValues[k];
                        colors[1][k + protocol.resp_wCount_array[0]] = colorVlaue[k];
                    }
                } else if (i == 0) {
                    for (int k = 0; k < hqValues.length; k++) {
                        hqData[1][k] = hqValues[k];
                        colors[1][k] = colorVlaue[k];
                    }
                } else if (i == 3) {
                    // Sub-list 3 follows the rows of sub-list 2 in the same way.
                    for (int k = 0; k < hqValues.length; k++) {
                        hqData[2][k + protocol.resp_wCount_array[2]] = hqValues[k];
                        colors[2][k + protocol.resp_wCount_array[2]] = colorVlaue[k];
                    }
                } else {
                    // The remaining index is 2, whose rows start at row 0 of section 2.
                    for (int k = 0; k < hqValues.length; k++) {
                        hqData[2][k] = hqValues[k];
                        colors[2][k] = colorVlaue[k];
                    }
                }
            }

            if (Res.getBoolean(R.bool.is_show_expand)) {
                // On the first reply both sections open in full. Later replies restore only the
                // sections listed in expandStatus, and any other section shows all its rows.
                if (isFirst) {
                    isFirst = false;
                    for (int i = 1; i < 3; i++) {
                        mGangGuAdapter.setCountForSection(i, hqData[i].length);
                    }
                } else {
                    // Full counts are set first, so a section missing from expandStatus stays
                    // fully open; entries then override them. For example, {2=false} keeps section
                    // 2 at 0 rows even though its data was refreshed.
                    for (int i = 1; i < 3; i++) {
                        mGangGuAdapter.setCountForSection(i, hqData[i].length);
                    }
                    // 根据保存的状态来展开
                    for (Map.Entry<Integer, Boolean> entry : expandStatus.entrySet()) {
                        Boolean value = entry.getValue();
                        Integer integer = (Integer) entry.getKey();
                        if (value) {
                            mGangGuAdapter.setCountForSection(integer, hqData[integer].length);
                        } else {
                            mGangGuAdapter.setCountForSection(integer, 0);
                        }
                    }
                }
            } else {
                // Without the expand option every reply shows all rows, and collapse choices are
                // not carried across replies.
                for (int i = 1; i < 3; i++) {
                    mGangGuAdapter.setCountForSection(i, hqData[i].length);
                }
            }
            // Section 0 always holds the single quota view.
            mGangGuAdapter.setCountForSection(0, 1);

            mGangGuAdapter.notifyDataSetChanged();

        }
    }

    /** 港股通额度更新监听 */
    public class EduReceiveListener extends UINetReceiveListener {

        public EduReceiveListener(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onShowStatus(int packageId, NetMsg msg) {
            super.onShowStatus(packageId, msg);
            HQGGTEDProtocol protocol = (HQGGTEDProtocol) msg.getProtocol();
            if (StringUtil.isEmpty(protocol.req_market)) {
                reqEDu(false, "sgt");
            } else {
                reqSGTHQ(false);
            }
        }

        @Override
        public void onSuccess(NetMsg msg, AProtocol protocol) {
            super.onSuccess(msg, protocol);
            HQGGTEDProtocol pro = (HQGGTEDProtocol) protocol;
            if (StringUtil.isEmpty(pro.req_market)) {
                edu_todayLimit = pro.resp_lastAmount;
                edu_updateTime = pro.getUpdateMessage();
                edu_tradeMessage = pro.getJYStatusMessage();
            } else {
                edu_sgt_todayLimit = pro.resp_lastAmount;
            }
            mGangGuAdapter.notifyDataSetChanged();
        }

    }
}
