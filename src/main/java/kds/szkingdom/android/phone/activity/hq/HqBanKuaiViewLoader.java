/*
 * Shows sector quotes as a pull-to-refresh list with pinned headers and three sections, using
 * cached data first when it exists and then network data. req starts a chain: reqBanKuaiInfo asks
 * for section 0, and each SectionNetListener.onShowStatus requests the next section until
 * reqAllNum sections are done, then hides the progress indicator. Each response fills the shared
 * bkData and colors arrays, indexed [section][row][column], writes them back to CacheStore and
 * updates BanKuaiAdapter's item counts. BanKuaiAdapter draws one list row per sector or, in grid
 * layout, one grid item per section. Header clicks collapse or expand sections through
 * hideSectionFlag and expandStatus.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.net.EMsgLevel;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQBKProtocol;
import com.fennovik.common.protocol.service.NetMsg;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.log.LogUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;
import kds.szkingdom.android.phone.adapter.HQGridAdapter;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.KdsBanKuaiInfoUtils;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.widget.KdsGritLayout;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 板块行情
 */
public class HqBanKuaiViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener {
    /**
     * Section titles. The length of this array sets the adapter's section count, and
     * onLanguageChange reloads it.
     */
    public String[] bankuaiName = Res.getStringArray(R.array.kds_hq_bankuai_titles);
    /**
     * Sector codes sent with each request and passed on by onClickMore. The array index is the
     * section number, so there are three sections, matching cacheHaveRead, isCacheChanged and
     * reqAllNum.
     */
    public String[] bankuaiCode = new String[] { "1", "2", "3" };
    /**
     * Root content view, inflated once by getContentView. currentHeaderFloatView does nothing
     * while it is null.
     */
    public View view = null;

    public Activity mActivity;
    /**
     * Quote text per [section][row][column]. Column 0 is shown as the sector name, columns 1 and 6
     * are shown with a percent sign, column 5 is shown beside 6, and columns 2, 3 and 4 go into
     * the item-click bundle. Each section starts with zero rows.
     */
    public String[][][] bkData;
    public int dataLen = 8;
    public int showDataLen = 8;
    /**
     * Text colors laid out like bkData. Only columns 1 and 6 are read.
     */
    public int[][][] colors;
    /**
     * Set once a section's cache has been offered, so the cache is shown before only the first
     * request for each section.
     */
    public boolean[] cacheHaveRead = new boolean[3];
    /**
     * Whether refreshByCache may apply the cache again. It starts true, takes the result of each
     * cache put and is cleared once the cache has been applied.
     */
    public boolean[] isCacheChanged = { true, true, true };
    public PullToRefreshPinnedHeaderListView mPullRefreshListView;
    public BanKuaiAdapter mBanKuaiAdapter;
    public HQGridAdapter[] mHqGridAdapter;
    /**
     * Rows requested per section, starting at beginIndex. The grid branch of the constructor
     * raises this to 6 to fill the 2 by 3 cells.
     */
    public short pageCount = 5;
    public short beginIndex = 0;
    public boolean isListLayout = true;// 是list型的板块行情，否则为GridLayout
    /**
     * True until section 2's data has been applied once. While it is true, applySectionData sets
     * the item counts itself.
     */
    public boolean isFirst = true;
    public FrameLayout mTitleFloatRoot;
    /**
     * Maps a section index to true for expanded or false for collapsed. Only header clicks write
     * it, and setChildSection reads it when is_show_expand is on.
     */
    public Map<Integer, Boolean> expandStatus;
    public Handler mHandler = new Handler();
    /**
     * Calls refresh when run. onPause removes any pending post of it from mHandler.
     */
    public Runnable mRefreeshRunnable = new Runnable() {

        @Override
        public void run() {
            LogUtil.i("TAG", "ViewLoader:板块数据：refresh()-2");
            refresh();
        }
    };
    public LanguageUtils languageUtils;
    public BaseSherlockFragment mBaseSherlockFragment;

    /**
     * Registers as a language listener, which onDestroy removes. Sizes the arrays with empty rows,
     * so every section length is 0 until data arrives. The layout comes from a resource, and grid
     * mode makes one HQGridAdapter per section.
     */
    public HqBanKuaiViewLoader(Activity activity, BaseSherlockFragment fragment) {
        super(activity);
        mActivity = activity;
        languageUtils = LanguageUtils.getInstance();
        languageUtils.addLanguageChangeListener(this);
        mBaseSherlockFragment = fragment;
        bkData = new String[bankuaiCode.length][0][dataLen];
        colors = new int[bankuaiCode.length][0][showDataLen];
        mBanKuaiAdapter = new BanKuaiAdapter(activity);
        isListLayout = Res.getBoolean(R.bool.hq_bankuai_is_list_layout);
        if (!isListLayout) {
            mHqGridAdapter = new HQGridAdapter[] { new HQGridAdapter(mActivity), new HQGridAdapter(mActivity), new HQGridAdapter(mActivity) };
            pageCount = 6;
        }
        // Adds one collapse flag per section, so hideSectionFlag.get(section) works before
        // getContentView adds more.
        for (int i = 0; i < 3; i++) {
            hideSectionFlag.add(false);
        }
        expandStatus = new HashMap<Integer, Boolean>();
    }

    /**
     * Sections per refresh cycle and the index of the next one. reqCount is state shared across
     * the chain that onShowStatus drives.
     */
    public int reqAllNum = 3;
    public int reqCount = 0;

    /**
     * Resets the chain to section 0. The other sections are requested from onShowStatus as each
     * one finishes.
     */
    public void req(boolean isSchedule) {
        reqCount = 0;
        mBaseSherlockFragment.showNetReqProgress();
        reqBanKuaiInfo(reqCount, isSchedule);
    }

    /**
     * On the first call for a section, its cached data is shown before the network request so the
     * list is not empty. The request uses a new listener bound to the same section.
     */
    private void reqBanKuaiInfo(int section, boolean isSchedule) {
        if (!cacheHaveRead[section]) {
            cacheHaveRead[section] = true;
            SectionNetListener sectionNetListener = new SectionNetListener(activity, section);
            doRefreshed(sectionNetListener, section);
        }
        mBaseSherlockFragment.showNetReqProgress();
        // The section's sector code, beginIndex and pageCount select what is fetched. isSchedule
        // is passed on unchanged.
        KdsBanKuaiInfoUtils.reqBanKuaiInfo(bankuaiCode[section], (byte) 8, (byte) 1, beginIndex, pageCount, "ha_bankuai_level2", new SectionNetListener(activity, section), null,
                EMsgLevel.normal, isSchedule);
    }

    /**
     * Handles one section's response. The section it was built with decides which slots of bkData,
     * colors and the cache it touches.
     */
    public class SectionNetListener extends UINetReceiveListener {
        public int section;

        public SectionNetListener(Activity activity, int section) {
            super(activity);
            this.activity = activity;
            this.section = section;
        }

        @Override
        public void onSuccess(NetMsg msg, AProtocol protocol) {
            HQBKProtocol prot = (HQBKProtocol) protocol;
            // An empty response returns early, keeping the previous rows and skipping the cache
            // write.
            if (prot.resp_wCount == 0) {
                return;
            } else {
                // The arrays are rebuilt to the returned row count before hqBanKuaiData fills
                // them; 5 rows give bkData[section] and colors[section] of 5 by 8 each.
                bkData[section] = new String[prot.resp_wCount][dataLen];
                colors[section] = new int[prot.resp_wCount][showDataLen];
            }

            HQViewControl.hqBanKuaiData(prot, bkData[section], colors[section]);
            String componentName = "hq_bankuai_cache_" + section;
            // Passing null makes applySectionData keep the arrays just filled instead of loading
            // the cache.
            applySectionData(null);
            // Stores the rows under hq_bankuai_cache_<section>, the same key doRefreshed reads,
            // and keeps put's result as the flag that refreshByCache checks.
            isCacheChanged[section] = CacheStore.put(activity, componentName, bkData[section], colors[section]);

        }

        /**
         * Moves the chain forward. With reqAllNum 3, the calls after sections 0 and 1 request
         * sections 1 and 2, and the third call hides progress and resets reqCount to 0. Chained
         * requests are always sent with isSchedule true. A nonzero status falls back to this
         * section's cached data.
         */
        @Override
        public void onShowStatus(int status, NetMsg msg) {
            super.onShowStatus(status, msg);
            reqCount++;
            if (reqCount < reqAllNum) {
                reqBanKuaiInfo(reqCount, true);
            } else {
                hideNetReqProgress();
                reqCount = 0;
            }
            if (status != 0) {
                refreshByCache(this, section);
            }
        }

        @Override
        public void onConnError(NetMsg msg) {
            // Skips the toast once the activity is finishing.
            if (activity.isFinishing()) {
                return;
            }
            KdsToast.showMessage(mActivity, Res.getString(R.string.kds_hq_bk_req_failure));
        }

        /**
         * Takes the arrays from cacheEntry when one is given, then updates item counts and redraws
         * the list and, in grid mode, that section's grid adapter.
         */
        public void applySectionData(CacheEntry cacheEntry) {
            if (cacheEntry != null) {
                bkData[section] = (String[][]) cacheEntry.datas;
                colors[section] = (int[][]) cacheEntry.colors;
            }
            setChildSection(section);
            // During the first pass the count is also set here, because with is_show_expand on
            // setChildSection only touches sections already in expandStatus. Section 2 is last in
            // the chain, so its arrival ends the first pass.
            if (isFirst) {
                if (section == 2) {
                    isFirst = false;
                }
                mBanKuaiAdapter.setCountForSection(section, bkData[section].length);
            }
            mBanKuaiAdapter.notifyDataSetChanged();
            if (null != mHqGridAdapter) {
                mHqGridAdapter[section].notifyDataSetChanged();
            }
        }
    };

    /**
     * Returns true only when a cache entry exists for the section and has been applied.
     */
    private boolean doRefreshed(final SectionNetListener netListener, int section) {
        boolean did = false;
        String componentName = "hq_bankuai_cache_" + section;
        CacheEntry cacheEntry = CacheStore.get(activity, componentName);
        if (cacheEntry != null) {
            did = true;
            netListener.applySectionData(cacheEntry);
        }
        return did;
    }

    private void hideNetReqProgress() {
        if (mBaseSherlockFragment != null) {
            mBaseSherlockFragment.hideNetReqProgress();
        }
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /** 使用缓存数据来刷新界面 */
    private void refreshByCache(SectionNetListener netListener, int i) {
        // Keeps the index inside isCacheChanged, which has reqAllNum entries.
        if (i >= reqAllNum) {
            return;
        }
        // Applies the cache only while the flag is set. Clearing it afterwards stops repeated
        // failures from redrawing the same entry until a later put sets it again.
        if (isCacheChanged[i]) {
            if (doRefreshed(netListener, i)) {
                isCacheChanged[i] = false;
            }
        }
    }

    /**
     * 设置数据数量
     */
    public void setChildSection(int section) {
        // With is_show_expand on, every section recorded in expandStatus gets its full row count
        // if expanded or 0 if collapsed, and sections never clicked keep their count. Otherwise
        // only the given section gets its row count.
        if (Res.getBoolean(R.bool.is_show_expand)) {
            Iterator iter = expandStatus.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Boolean val = (Boolean) entry.getValue();
                Integer key = (Integer) entry.getKey();
                if (val) {
                    mBanKuaiAdapter.setCountForSection(key, bkData[key].length);
                } else {
                    mBanKuaiAdapter.setCountForSection(key, 0);
                }
            }
        } else {
            mBanKuaiAdapter.setCountForSection(section, bkData[section].length);
        }

    }

    /**
     * Collapse flags read by section index. getSectionHeaderView rewrites them from each section's
     * item count, and onClickLeft toggles them.
     */
    public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();

    /**
     * Sectioned adapter whose item counts come from setCountForSection rather than from bkData, so
     * a section shows rows only after a count is set.
     */
    public class BanKuaiAdapter extends SectionedBaseAdapter {
        public LayoutInflater inflater;
        /**
         * Sized from bankuaiName when the constructor builds the adapter. The outer class's field
         * initializers have already run by then.
         */
        public int[] itemCount = new int[getSectionCount()];
        public int currentClickSection;

        public BanKuaiAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return null == bankuaiName ? 0 : bankuaiName.length;
        }

        @Override
        public int getCountForSection(int section) {
            return itemCount[section];
        }

        /**
         * Grid mode shows a whole section as a single grid item, so any nonzero count becomes 1; 6
         * rows give 1 item. A count of 0 stays 0, so a collapsed or empty section shows nothing.
         */
        public void setCountForSection(int section, int count) {
            if (!isListLayout && count != 0) {
                itemCount[section] = 1;
            } else {
                itemCount[section] = count;
            }
        }

        public void addHideSectionFlag(boolean flag) {
            hideSectionFlag.add(flag);
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            View view = null;
            ItemHolder itemHolder = null;
            // Inflates either a list row or a 2 by 3 grid, depending on isListLayout, and keeps
            // the views in an ItemHolder tag for reuse.
            if (convertView == null) {
                itemHolder = new ItemHolder();
                if (isListLayout) {
                    view = inflater.inflate(R.layout.kds_hq_bankuai_layout, null);
                    itemHolder.ll_item_root = (LinearLayout) view.findViewById(R.id.ll_item_root);
                    itemHolder.bankuaiNameView = (TextView) view.findViewById(R.id.bankuaiNameView);
                    itemHolder.bankuaiZdfView = (TextView) view.findViewById(R.id.bankuaiZdfView);
                    itemHolder.lingZhangNameView = (TextView) view.findViewById(R.id.txt_stockName);
                    itemHolder.lingZhangZdfView = (TextView) view.findViewById(R.id.txt_stock_zdf);
                    itemHolder.vDivider = view.findViewById(R.id.hq_bottomlineView);
                    view.setTag(itemHolder);
                } else {
                    view = inflater.inflate(R.layout.kds_hq_hushen_hangye_layout, null);
                    itemHolder.gridView = (KdsGritLayout) view.findViewById(R.id.remenhangye_GritLayout);
                    itemHolder.gridView.setCellCount(2, 3);
                    itemHolder.vDivider = view.findViewById(R.id.view_divider);
                    view.setTag(itemHolder);
                }
            } else {
                view = convertView;
                itemHolder = (ItemHolder) view.getTag();
            }
            // Colors are read from SkinManager on every bind, so a skin change shows after
            // notifyDataSetChanged.
            if (isListLayout) {
                itemHolder.ll_item_root.setBackgroundColor(SkinManager.getColor("skincardBackgroundColor"));
                itemHolder.bankuaiNameView.setText(bkData[section][position][0]);
                itemHolder.bankuaiNameView.setTextColor(SkinManager.getColor("skinhqMode_bankuai_title_textcolor"));
                itemHolder.bankuaiZdfView.setText(bkData[section][position][1] + "%");
                itemHolder.bankuaiZdfView.setTextColor(colors[section][position][1]);
                itemHolder.lingZhangNameView.setText(bkData[section][position][5]);
                itemHolder.lingZhangNameView.setTextColor(SkinManager.getColor("skinhqMode_bankuai_stockName_textcolor"));
                itemHolder.lingZhangZdfView.setText(bkData[section][position][6] + "%");
                // With this option on, the leading stock's color becomes a rounded background, and
                // the text turns white and smaller.
                if (Res.getBoolean(R.bool.hq_bankuai_list_isShowZdfBgColor)) {
                    Drawable drawable = DrawableUtils.getShapeDrawable(colors[section][position][6], Res.getInteger(R.integer.userstock_zdf_bg_corner));
                    itemHolder.lingZhangZdfView.setBackgroundDrawable(drawable);
                    itemHolder.lingZhangZdfView.setTextColor(Res.getColor(R.color.bg_white));
                    itemHolder.lingZhangZdfView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
                } else {
                    itemHolder.lingZhangZdfView.setTextColor(colors[section][position][6]);
                }
                itemHolder.vDivider.setBackgroundColor(SkinManager.getColor("skinhqMode_divider_color"));
                if (Res.getBoolean(R.bool.hq_bankuai_list_isShowDivider)) {
                    itemHolder.vDivider.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.vDivider.setVisibility(View.GONE);
                }
            } else {
                itemHolder.gridView.setGridLineColor(SkinManager.getColor("skinhqMode_divider_color"));
                itemHolder.vDivider.setBackgroundColor(SkinManager.getColor("skinhqMode_divider_color"));
                // Bound on each call: a recycled view may have shown another section.
                itemHolder.gridView.setAdapter(mHqGridAdapter[section]);
                // Hands the whole section's rows to its grid adapter, which lays them out in the
                // cells.
                mHqGridAdapter[section].setData(bkData[section], colors[section]);
                mHqGridAdapter[section].notifyDataSetChanged();
            }
            return view;
        }

        public class ItemHolder { // view holder模式
            public LinearLayout ll_item_root;
            public TextView bankuaiNameView;
            public TextView bankuaiZdfView;
            public TextView lingZhangNameView;
            public TextView lingZhangZdfView;
            public KdsGritLayout gridView;
            public View vDivider;
        }

        /**
         * Records the section on the given adapter and returns it. Header clicks use this so the
         * floating header knows which section's flag to show.
         */
        public int setCurrentClickSection(BanKuaiAdapter banKuaiAdapter, int section) {
            banKuaiAdapter.currentClickSection = section;
            return section;
        }

        public class SectionHeaderHolder {
            public CategoryView categoryView;
            public LinearLayout ll_line;
        }

        @Override
        @SuppressLint( { "NewApi", "ResourceAsColor" })
        public View getSectionHeaderView(final int section, View convertView, ViewGroup parent, Bundle refreshInfo) {
            View view = null;
            SectionHeaderHolder sectionHeaderHolder = null;
            if (convertView == null) {
                sectionHeaderHolder = new SectionHeaderHolder();
                view = inflater.inflate(R.layout.kds_category_view, null);
                sectionHeaderHolder.categoryView = (CategoryView) view.findViewById(R.id.category_view);
                sectionHeaderHolder.ll_line = (LinearLayout) view.findViewById(R.id.ll_line);
                view.setTag(sectionHeaderHolder);
            } else {
                view = convertView;
                sectionHeaderHolder = (SectionHeaderHolder) view.getTag();
            }
            sectionHeaderHolder.categoryView.setVisibilityForDivier(Res.getBoolean(R.bool.hq_stockList_categoryView_isShowDivider));
            sectionHeaderHolder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
            sectionHeaderHolder.categoryView.setVisibilityForBottomLine(false);
            sectionHeaderHolder.ll_line.setVisibility(View.VISIBLE);
            sectionHeaderHolder.ll_line.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
            // Derives each header's collapse flag from its item count. Zero rows show the left
            // indicator and hide the more button.
            if (hideSectionFlag.size() > 0) {
                if (getCountForSection(section) <= 0) {
                    hideSectionFlag.set(section, true);
                } else {
                    hideSectionFlag.set(section, false);
                }
            }
            if (hideSectionFlag.get(section)) {
                sectionHeaderHolder.categoryView.setIndicatorDirectionLeft();
                sectionHeaderHolder.categoryView.setVisibilityForRightBtn(View.GONE);
            } else {
                sectionHeaderHolder.categoryView.setIndicatorDirectionRight();
                sectionHeaderHolder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
            }
            sectionHeaderHolder.categoryView.setText(bankuaiName[section] + Res.getString(R.string.kds_hq_bankuai));
            // A new listener on each bind keeps the click tied to the section a reused header view
            // now shows.
            sectionHeaderHolder.categoryView.setOnClickMoreListener(new CategoryClickListener(section));
            return view;
        }

        /**
         * 当前浮动头部需要做的操作
         */
        @Override
        public void currentHeaderFloatView(View view) {
            // Finds the category view in the content view and sets its indicator from the collapse
            // flag of the last clicked section, which is 0 before any click.
            if (kds.szkingdom.android.phone.activity.hq.HqBanKuaiViewLoader.this.view == null) {
                return;
            }
            CategoryView c = (CategoryView) kds.szkingdom.android.phone.activity.hq.HqBanKuaiViewLoader.this.view.findViewById(R.id.category_view);
            if (c != null) {
                if (hideSectionFlag.get(currentClickSection)) {
                    c.setIndicatorDirectionLeft();
                } else {
                    c.setIndicatorDirectionRight();
                }
            }
        }

        /**
         * 返回true则隐藏浮动头部
         */
        @Override
        public boolean isHideFloatView() {
            return false;
        }

        @Override
        public int getItemViewType(int section, int position) {
            return super.getItemViewType(section, position);
        }

        @Override
        public int getItemViewTypeCount() {
            return super.getItemViewTypeCount();
        }

        public class CategoryClickListener implements MyOnClick.OnClickCategoryListener {
            public int section;

            public CategoryClickListener(int section) {
                this.section = section;
            }

            @Override
            public void onClickLeft(View v) {
                // Toggles the flag and records expandStatus, so setChildSection keeps this state
                // on later data loads. An empty section still expands, with 0 rows and a toast.
                setCurrentClickSection(BanKuaiAdapter.this, section);
                hideSectionFlag.set(section, !hideSectionFlag.get(section));
                if (hideSectionFlag.get(section)) {// 列表隐藏
                    expandStatus.put(section, false);
                    mBanKuaiAdapter.setCountForSection(section, 0);
                } else {//展开
                    expandStatus.put(section, true);
                    if (bkData[section].length <= 0) {
                        ToastUtils.show(mActivity, "暂无数据");
                    }
                    mBanKuaiAdapter.setCountForSection(section, bkData[section].length);
                }
                BanKuaiAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onClickMore(View v) {
                Bundle bundle = new Bundle();
                // The title is the header text, which is the section name followed by the sector
                // suffix.
                String categoryName = ((CategoryView) v).getText().toString();
                bundle.putString("Title", categoryName);
                bundle.putString("BankuaiType", bankuaiCode[section]);
                KActivityMgr.switchWindow((ISubTabView) activity, HqBanKuaiActivity.class, bundle, -1, false);
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public View getContentView() {

        // Builds the view only once and then reuses it. A pull-down calls refresh, and one more
        // collapse flag per section is appended here.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list, null, false);
            view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
            mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view.findViewById(R.id.pinned_pull_refresh_list);

            mTitleFloatRoot = (FrameLayout) view.findViewById(R.id.TitleFloatRoot);
            mPullRefreshListView.getRefreshableView().setFloatView(mTitleFloatRoot);
            mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {

                    LogUtil.i("TAG", "ViewLoader:板块数据：refresh()-1");
                    refresh();
                }
            });
            for (int i = 0; i < bankuaiName.length; i++) {
                mBanKuaiAdapter.addHideSectionFlag(false);
            }
            mBanKuaiAdapter.setOnItemListClickListener(new SectionedBaseAdapter.OnItemListClickListener() {

                @Override
                public void onClick(int section, int positionInSection, View view) {
                    Bundle bundle = new Bundle();
                    // Sends row columns 0, 2, 3 and 4. Market and type are converted with
                    // MarketIdUtil.toInt before they are put in the bundle.
                    bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 1);
                    bundle.putString("HQ_STOCKNAME", bkData[section][positionInSection][0]);
                    bundle.putString("HQ_BK_CODE", bkData[section][positionInSection][2]);
                    bundle.putInt("HQ_BK_MARKET", MarketIdUtil.toInt((bkData[section][positionInSection][3])));
                    bundle.putInt("HQ_BK_TYPE", MarketIdUtil.toInt((bkData[section][positionInSection][4])));
                    // A resource flag chooses which market activity opens.
                    if (Res.getBoolean(R.bool.hq_title_is_speed)) {
                        KActivityMgr.switchWindow((ISubTabView) activity, HqShiChangActivityNew.class, bundle, -1, false);
                    } else {
                        KActivityMgr.switchWindow((ISubTabView) activity, HqShiChangActivity.class, bundle, -1, false);
                    }
                }

            });
            mPullRefreshListView.setAdapter(mBanKuaiAdapter);

        }
        return view;
    }

    @Override
    public void autoRefresh() {
        LogUtil.i("TAG", "ViewLoader:板块数据：autoRefresh()");
        req(true);
    }

    @Override
    public void refresh() {
        LogUtil.i("TAG", "ViewLoader:板块数据：refresh()");
        req(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes any pending refresh post and closes the toast and progress indicators while
        // paused.
        mHandler.removeCallbacks(mRefreeshRunnable);
        ToastUtils.dismiss();
        hideNetReqProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != languageUtils) {
            // Undoes the listener registration made in the constructor.
            languageUtils.removeLanguageChangeListener(this);
        }
    }

    @Override
    public void onRefreshSkin() {
        // Reapplies the skin background and redraws the rows, which read skin colors on each bind.
        if (view != null) {
            view.setBackgroundColor(SkinManager.getColor("skincontentBackgroundColor"));
        }
        if (mBanKuaiAdapter != null) {
            mBanKuaiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLanguageChange() {
        // Reloads the titles and redraws the headers and the floating header so they show the new
        // language.
        bankuaiName = Res.getStringArray(R.array.kds_hq_bankuai_titles);
        if (null != mBanKuaiAdapter) {
            mBanKuaiAdapter.notifyDataSetChanged();
        }
        if (null != mPullRefreshListView) {
            ((PinnedHeaderListView) mPullRefreshListView.getRefreshableView()).refreshFloatView();
            mPullRefreshListView.updateTitle();
        }
    }

}
