/*
 * Shows a Hong Kong market quote screen as one pull-to-refresh list with pinned section headers.
 * Section 0 is a single row of three index cards fed by `dpDatas`. The remaining sections are
 * stock lists fed by `hqData`, and their headers can be collapsed. A refresh first requests the
 * index quotes. When that request reports its status, the stock sections are requested one after
 * another through a shared `reqCount` counter. Each response replaces that section's arrays, sets
 * its row count in `GangGuAdapter` and redraws the list, and taps open a stock detail window
 * through `ViewParams.bundle`.
 */
package kds.szkingdom.android.phone.activity.hq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PinnedHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedHeaderListView;
import com.handmark.pulltorefresh.library.SectionedBaseAdapter;
import com.fennovik.activity.basephone.BaseSherlockFragment;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.net.UINetReceiveListener;
import com.fennovik.android.phone.netreq.HQReq;
import com.fennovik.android.phone.netreq.UserStockReq;
import com.fennovik.android.phone.utils.DrawableUtils;
import com.fennovik.android.phone.utils.LanguageUtils;
import com.fennovik.android.phone.utils.StockCacheInfo;
import com.fennovik.android.phone.viewcontrol.UserStockViewControl;
import com.fennovik.android.phone.widget.KdsToast;
import com.fennovik.common.android.base.Res;
import com.fennovik.common.android.phone.ISubTabView;
import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.hq.HQPXProtocol;
import com.fennovik.common.protocol.hq.HQZXProtocol;
import com.fennovik.common.protocol.service.NetMsg;
import com.fennovik.common.protocol.util.ULongUtils;

import custom.szkingdom2014.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import common.mobile.base.log.LogUtil;
import common.mobile.base.util.MarketIdUtil;
import common.mobile.base.util.StringUtil;
import common.mobile.ui.view.BaseViewLoader;
import c.m.b.b.ToastUtils;
import f.a.b.a.c.CacheEntry;
import f.a.b.a.c.CacheStore;
import kds.szkingdom.android.phone.util.BundleCustomKeyValue;
import kds.fennovik.android.phone.util.HQViewControl;
import kds.szkingdom.android.phone.util.MyOnClick;
import kds.fennovik.android.phone.util.ThemeHqMgr;
import kds.szkingdom.android.phone.view.CategoryView;
import kds.szkingdom.android.phone.view.KdsGuZhiViewNew;
import kds.szkingdom.android.phone.widget.KdsGuZhiView;
import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 行情-港股通查询
 */
public class HQGangGuViewLoader extends BaseViewLoader implements LanguageUtils.LanguageChangeListener {
    public BaseSherlockFragment mBaseSherlockFragment;
    public Activity mActivity;

    public View view = null;
    public GangGuAdapter mGangGuAdapter;
    public PullToRefreshPinnedHeaderListView mPullRefreshListView;

    /**
     * Section titles, one per list section. The adapter's section count is this array's length,
     * and the three per-section arrays below are indexed by the same section number.
     */
    public String sections[] = Res.getStringArray(R.array.kds_hq_ganggu_titles);
    /**
     * Sort field, sort mode and stock type per section, passed both to the section request and to
     * the full-list window opened by a header's more button. Index 0 belongs to the index section,
     * which the shown request chain never asks for. For example, section 1 uses type 0x101, sort
     * field 8 and mode 1.
     */
    public final int sectionSortType[] = { 0, 8, 8 };
    public final int sectionSortMode[] = { -1, 1, 0 };
    public final int stockSortType[] = { 0x10, 0x101, 0x80 };

    /**
     * Number of string columns in each quote row; the code reads columns up to 26. `showDataLen`
     * is the width of each colour row.
     */
    public int dataLen = 0x1b;     // 27
    public int showDataLen = 0x1b; // 27
    /**
     * Index rows: one row per index quote, each of `dataLen` columns, with a matching colour
     * table.
     */
    public String[][] dpDatas;
    public int[][] dpColors;
    /**
     * Stock rows, indexed [section][row][column]; `colors` has the same first two dimensions. A
     * section's arrays are replaced whole when its response arrives.
     */
    public String[][][] hqData;
    public int[][][] colors;
    /**
     * Collapsed state per section, looked up by section index. `true` means the header shows the
     * left arrow and hides its more button.
     */
    public List<Boolean> hideSectionFlag = new ArrayList<Boolean>();

    public LanguageUtils languageUtils;
    /**
     * Rows asked for per section request, starting at row `beginIndex`.
     */
    public int pageCount = 10;
    public int beginIndex = 0;
    /**
     * `reqAllNum` bounds the section request chain: sections are requested while `reqCount` is
     * below it, so with 3 the chain covers sections 1 and 2.
     */
    public int reqAllNum = 3;
    public int reqCount = 1;

    /*是否第一次加载*/
    public boolean isFirst;

    /*缓存是否加载*/
    public boolean[] cacheHaveRead = new boolean[reqAllNum];

    /*缓存是否改变*/
    public boolean[] isCacheChanged = new boolean[reqAllNum];

    /**
     * Registers with the language singleton, so `onDestroy` must unregister it. The stock sections
     * start with 10 empty rows each but a count of 0 rows in the adapter, so nothing shows until
     * data arrives. Section 0 is cut to one row because the three index cards share a single list
     * item.
     */
    public HQGangGuViewLoader(Activity activity, BaseSherlockFragment baseSherlockFragment) {
        super(activity);
        isFirst = true;
        mActivity = activity;
        languageUtils = LanguageUtils.getInstance();
        languageUtils.addLanguageChangeListener(this);
        this.mBaseSherlockFragment = baseSherlockFragment;
        hqData = new String[sections.length][pageCount][dataLen];
        colors = new int[sections.length][pageCount][showDataLen];

        hqData[0] = new String[1][dataLen];
        mGangGuAdapter = new GangGuAdapter(activity);
        mGangGuAdapter.setCountForSection(0, 1);
        // Seeds one collapsed flag per section (three), all expanded, before any header is drawn.
        for(int i=0;i<3;i++){
            hideSectionFlag.add(false);
        }

    }


    @Override
    public void autoRefresh() {
        LogUtil.log("TAG","ViewLoader:港股数据：autoRefresh()");
        reqDaPan();
    }

    @Override
    public void refresh() {
        LogUtil.log("TAG","ViewLoader:港股数据：refresh()");
        reqDaPan();
    }

    @Override
    public View getContentView() {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.hq__pullrefresh_ptr_list, null, false);
            mPullRefreshListView = (PullToRefreshPinnedHeaderListView) view.findViewById(R.id.pinned_pull_refresh_list);
            view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
            ((PinnedHeaderListView)mPullRefreshListView.getRefreshableView()).setFloatView((FrameLayout) view.findViewById(R.id.TitleFloatRoot));
            mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedHeaderListView>() {
                @Override
                public void onRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
                    refresh();
                }
            });

            for(int i=0;i<sections.length;i++){
                mGangGuAdapter.addSectionFlag(false);
            }
            // Row taps in the stock sections. Section 0 returns at once because its three cards
            // handle their own clicks in `DaPanClickListener`.
            mGangGuAdapter.setOnItemListClickListener(new SectionedBaseAdapter.b_2() {

                @Override
                public void onClick(int section, int position, View v) {
                    if (section == 0)
                        return;

                    // Column 1 holds the stock code. Rows that are still empty placeholders have a
                    // null code and are ignored here.
                    String code = hqData[section][position][1];
                    if (code == null || code.length() == 0) {
                        return;
                    }
                    if( !MarketIdUtil.isValidCode(code) ) {
                        return ;
                    }
                    // In stock rows the market id and stock type sit in columns 16 and 17. Index
                    // rows keep them one column earlier.
                    short marketId = (short) MarketIdUtil.parseValue(hqData[section][position][16]);
                    short stockType = (short) MarketIdUtil.parseValue(hqData[section][position][17]);
                    ViewParams.bundle.putString("HQ_STOCKNAME", hqData[section][position][0]);
                    ViewParams.bundle.putString("HQ_STOCKCODE", code);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);

                    ViewParams.bundle.putInt("HQ_FROM", 1);
                    ViewParams.bundle.putInt("HQ_POSITION", position);
                    ViewParams.bundle.putString("StockType", hqData[section][position][18]);
                    ViewParams.bundle.putString("newStockMark", hqData[section][position][26]);

                    if (ViewParams.bundle != null) {
                        // Replaces the shared browse list with this section's rows, keeping
                        // columns 0, 1, 16 and 17, so the detail window can page through the same
                        // list from `HQ_POSITION`.
                        StockCacheInfo.clearCacheList();
                        StockCacheInfo.saveListToCache(hqData[section], new int[]{0,1,16,17});

                        KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
                    }
                }
            });
        }
        // Runs on every call, including after the view was already built.
        mPullRefreshListView.setAdapter(mGangGuAdapter);

        ((PinnedHeaderListView) mPullRefreshListView.getRefreshableView()).setDividerHeight(0);
        ((PinnedHeaderListView) mPullRefreshListView.getRefreshableView()).setDivider(null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLanguageChange() {
        // This reloads the titles from kds_hq_ganggu_titles, then redraws the rows and the pinned
        // header so the new text shows.
        sections = Res.getStringArray(R.array.kds_hq_ganggu_titles);
        // Refreshes the existing adapter and pinned header so they pick up the new `sections`
        // array.
        if (mGangGuAdapter != null) {
            mGangGuAdapter.notifyDataSetChanged();
        }
        // The list view exists only after `getContentView` has run once.
        if (mPullRefreshListView != null) {
            ((PinnedHeaderListView) mPullRefreshListView.getRefreshableView()).a();
            mPullRefreshListView.updateTitle();
        }
    }

    @Override
    public void onRefreshSkin() {
        // Redrawing the rows is enough for the rest, because `getItemView` and the headers read
        // skin colours on every bind.
        if(this.view != null){
            view.setBackgroundColor(SkinManager.getColor("contentBackgroundColor"));
        }
        if(mGangGuAdapter != null)
            mGangGuAdapter.notifyDataSetChanged();
    }

    /**
     * Sectioned adapter over the loader's arrays. Row counts live in `itemCount` and change only
     * through `setCountForSection`. That method does not redraw, so callers follow it with
     * `notifyDataSetChanged`.
     */
    public class GangGuAdapter extends SectionedBaseAdapter {
        public Context mContext;
        public LayoutInflater inflater;
        /**
         * Sized from `sections` when the adapter is built, so the number of sections is fixed for
         * this adapter's life.
         */
        public int itemCount[] = new int[getSectionCount()];

        public GangGuAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewTypeCount() {
            // Two row layouts: the index card row (type 0, section 0) and the stock row (type 1,
            // all other sections).
            return 2;
        }

        @Override
        public int getSectionCount() {
            return sections.length;
        }

        @Override
        public int getCountForSection(int section) {
            return itemCount[section];
        }

        @Override
        public Object getItem(int section, int position) {

            return null;
        }

        @Override
        public long getItemId(int section, int position) {

            return 0;
        }

        /**
         * Views of the single index row: three quote cards plus divider lines.
         */
        public class DaPanHolder {
            public KdsGuZhiView shangZhengView;
            public KdsGuZhiView shenZhengView;
            public KdsGuZhiView chuangYeView;

            public View leftlineView;
            public View rightlineView;
            public View bottomlineView;
        }

        public class StockItemHolder {
            public TextView stockNameView;
            public TextView stockCodeView;
            public TextView stockPriceView;
            public TextView stockZdfView;
            public TextView stockType;
        }

        @Override
        public int getItemViewType(int section, int position) {
            if (section == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Click handler shared by the three index cards. It maps each card to a row of `dpDatas`
         * and fills the detail bundle from that row. A card whose row is empty, or whose expected
         * code does not match, opens nothing.
         */
        public class DaPanClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                int id = v.getId();
                // `dpDatas` is null before the first index request.
                if(dpDatas == null || dpDatas.length == 0){
                    return;
                }
                if (id == R.id.guzhi_view1) {
                    LogUtil.trace("tag", "DaPanOnClickListener position:");
                    // The first card opens only when row 0 is the HSI quote.
                    String code = dpDatas[0][1];
                    if(StringUtil.isEmpty(code))
                        return;
                    if(!"HSI".equals(code))
                        return;
                    // Index rows keep the market id in column 15 and the stock type in column 16,
                    // one column earlier than stock rows.
                    short marketId = (short) MarketIdUtil.parseValue(dpDatas[0][15]);
                    short stockType = (short) MarketIdUtil.parseValue(dpDatas[0][16]);
                    ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]);
                    ViewParams.bundle.putString("HQ_STOCKCODE", code);
                    ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                    ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);
                    ViewParams.bundle.putInt("HQ_FROM", 1);
                    ViewParams.bundle.putInt("HQ_POSITION", 0);
                    ViewParams.bundle.putString("StockType", dpDatas[0][18]);
                    ViewParams.bundle.putString("newStockMark", dpDatas[0][26]);
                } else if (id == R.id.guzhi_view2) {
                    // With fewer than three rows, the second card can only belong to row 0. With
                    // three, it is row 1. Either way the code must be HZ5014.
                    if(dpDatas.length < 3) {
                        String code = dpDatas[0][1];
                        if(StringUtil.isEmpty(code))
                            return;
                        if(!"HZ5014".equals(code)) {
                            return;
                        }
                        short marketId = (short) MarketIdUtil.parseValue(dpDatas[0][15]);
                        short stockType = (short) MarketIdUtil.parseValue(dpDatas[0][16]);
                        ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]); // 名称
                        ViewParams.bundle.putString("HQ_STOCKCODE", code);
                        ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                        ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);

                        ViewParams.bundle.putInt("HQ_FROM", 1);
                        ViewParams.bundle.putInt("HQ_POSITION", 0);
                        ViewParams.bundle.putString("StockType", dpDatas[0][18]);
                        ViewParams.bundle.putString("newStockMark", dpDatas[0][26]);
                    } else {
                        String code = dpDatas[1][1];
                        if(StringUtil.isEmpty(code))
                            return;
                        if(!"HZ5014".equals(code)) {
                            return;
                        }
                        short marketId = (short) MarketIdUtil.parseValue(dpDatas[1][15]);
                        short stockType = (short) MarketIdUtil.parseValue(dpDatas[1][16]);
                        ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]); // 名称
                        ViewParams.bundle.putString("HQ_STOCKCODE", code);
                        ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                        ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);

                        ViewParams.bundle.putInt("HQ_FROM", 1);
                        ViewParams.bundle.putInt("HQ_POSITION", 1);
                        ViewParams.bundle.putString("StockType", dpDatas[1][18]);
                        ViewParams.bundle.putString("newStockMark", dpDatas[1][26]);
                    }
                } else if (id == R.id.guzhi_view3) {
                    // The third card uses row 0 only when that is the sole row and its code is
                    // HZ5015. With two or three rows it takes the last row without checking the
                    // code.
                    if(dpDatas.length == 1) {
                        String code = dpDatas[0][1];
                        if(StringUtil.isEmpty(code))
                            return;
                        if(!"HZ5015".equals(code)) {
                            return;
                        }
                        short marketId = (short) MarketIdUtil.parseValue(dpDatas[0][15]);
                        short stockType = (short) MarketIdUtil.parseValue(dpDatas[0][16]);
                        ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[0][0]); // 名称
                        ViewParams.bundle.putString("HQ_STOCKCODE", code);
                        ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                        ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);

                        ViewParams.bundle.putInt("HQ_FROM", 1);
                        ViewParams.bundle.putInt("HQ_POSITION", 0);
                        ViewParams.bundle.putString("StockType", dpDatas[0][18]);
                        ViewParams.bundle.putString("newStockMark", dpDatas[0][26]);
                    } else if(dpDatas.length == 2){
                        String code = dpDatas[1][1];
                        if(StringUtil.isEmpty(code))
                            return;
                        short marketId = (short) MarketIdUtil.parseValue(dpDatas[1][15]);
                        short stockType = (short) MarketIdUtil.parseValue(dpDatas[1][16]);
                        ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[1][0]); // 名称
                        ViewParams.bundle.putString("HQ_STOCKCODE", code);
                        ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                        ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);

                        ViewParams.bundle.putInt("HQ_FROM", 1);
                        ViewParams.bundle.putInt("HQ_POSITION", 1);
                        ViewParams.bundle.putString("StockType", dpDatas[1][18]);
                        ViewParams.bundle.putString("newStockMark", dpDatas[1][26]);
                    } else {
                        String code = dpDatas[2][1];
                        if(StringUtil.isEmpty(code))
                            return;
                        short marketId = (short) MarketIdUtil.parseValue(dpDatas[2][15]);
                        short stockType = (short) MarketIdUtil.parseValue(dpDatas[2][16]);
                        ViewParams.bundle.putString("HQ_STOCKNAME", dpDatas[2][0]); // 名称
                        ViewParams.bundle.putString("HQ_STOCKCODE", code);
                        ViewParams.bundle.putShort("HQ_MARKETID", marketId);
                        ViewParams.bundle.putShort("HQ_STOCKTYPE", stockType);

                        ViewParams.bundle.putInt("HQ_FROM", 1);
                        ViewParams.bundle.putInt("HQ_POSITION", 2);
                        ViewParams.bundle.putString("StockType", dpDatas[2][18]);
                        ViewParams.bundle.putString("newStockMark", dpDatas[2][26]);
                    }
                }

                if (ViewParams.bundle != null) {
                    StockCacheInfo.clearCacheList();
                    // The browse list for the detail window is the index rows, keeping columns 0,
                    // 1, 15 and 16.
                    StockCacheInfo.saveListToCache(dpDatas, new int[]{0,1,15,16});
                    KActivityMgr.switchWindow((ISubTabView) activity, Res.getString(R.string.hq_stock_data_info_fragment_activity), ViewParams.bundle, false);
                }

            }

        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            View layout = null;
            int type = getItemViewType(section, position);
            DaPanHolder daPanHolder = null;
            StockItemHolder stockItemHolder = null;

            if (convertView == null) {
                if (section == 0) {
                    daPanHolder = new DaPanHolder();
                    layout = inflater.inflate(R.layout.kds_hq_guzhi_layout, null);

                    DaPanClickListener daPanClickListener = new DaPanClickListener();
                    daPanHolder.shangZhengView = (KdsGuZhiView) layout.findViewById(R.id.guzhi_view1);
                    daPanHolder.shangZhengView.setOnClickListener(daPanClickListener);
                    daPanHolder.shenZhengView = (KdsGuZhiView) layout.findViewById(R.id.guzhi_view2);
                    daPanHolder.shenZhengView.setOnClickListener(daPanClickListener);
                    daPanHolder.chuangYeView = (KdsGuZhiView) layout.findViewById(R.id.guzhi_view3);
                    daPanHolder.chuangYeView.setOnClickListener(daPanClickListener);
                    daPanHolder.leftlineView = (View) layout.findViewById(R.id.hq_leftline);
                    daPanHolder.rightlineView = (View) layout.findViewById(R.id.hq_rightline);
                    daPanHolder.bottomlineView = (View) layout.findViewById(R.id.hq_bottomline);

                    // When the resource flag is off, all dividers are hidden. When it is on, only
                    // the left and right lines show, and the bottom line stays hidden.
                    if(!Res.getBoolean(R.bool.hq_hushen_isShowDaPanDivider)){
                        daPanHolder.leftlineView.setVisibility(View.GONE);
                        daPanHolder.rightlineView.setVisibility(View.GONE);
                        daPanHolder.leftlineView.setVisibility(View.GONE);
                        daPanHolder.bottomlineView.setVisibility(View.GONE);
                    } else {
                        daPanHolder.leftlineView.setVisibility(View.VISIBLE);
                        daPanHolder.rightlineView.setVisibility(View.VISIBLE);
                        daPanHolder.bottomlineView.setVisibility(View.GONE);
                    }
                    layout.setTag(daPanHolder);
                } else {
                    stockItemHolder= new StockItemHolder();
                    layout = inflater.inflate(R.layout.kds_hq_ggt_adp_layout, null);

                    stockItemHolder.stockNameView = (TextView) layout.findViewById(R.id.stockNameView);
                    stockItemHolder.stockCodeView = (TextView) layout.findViewById(R.id.stockCodeView);
                    stockItemHolder.stockPriceView= (TextView) layout.findViewById(R.id.stockCurValueView);
                    stockItemHolder.stockZdfView = (TextView) layout.findViewById(R.id.stockZdfView);
                    stockItemHolder.stockType = (TextView)layout.findViewById(R.id.tv_stock_type);
                    View bottomlineView = (View) layout.findViewById(R.id.hq_bottomlineView);
                    bottomlineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
                    // The bottom line colour is set only when the row is first inflated.
                    if(!Res.getBoolean(R.bool.hq_list_is_show_divider))
                        bottomlineView.setVisibility(View.GONE);
                    layout.setTag(stockItemHolder);
                }
            } else {
                if (type == 0) {
                    daPanHolder = (DaPanHolder) convertView.getTag();
                    layout = convertView;
                } else {
                    stockItemHolder = (StockItemHolder) convertView.getTag();
                    layout = convertView;
                }
            }

            // The index row is rebound only when `dpDatas` has rows. Otherwise the cards keep
            // whatever they last showed.
            if (section == 0) {
                if(dpDatas != null && dpDatas.length > 0){
                    // With one or two rows, each row goes to the card matching its code (HSI,
                    // HZ5014, HZ5015), so a missing quote leaves its card unchanged. With three
                    // rows they are placed by position, row 0 to 2 onto the three cards in order.
                    if(dpDatas.length == 1){
                        if("HSI".equals(dpDatas[0][1])){
                            String shangZhengNowData = dpDatas[0][3];
                            // Each card gets the name (column 0) plus columns 2, 4 and 3, with
                            // colours from the same columns of `dpColors`. The name always uses
                            // the skin's name colour.
                            daPanHolder.shangZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], dpDatas[0][4], shangZhengNowData);
                            daPanHolder.shangZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[0][2], dpColors[0][4], dpColors[0][3]);
                        } else if("HZ5014".equals(dpDatas[0][1])){
                            String shangZhengNowData = dpDatas[0][3];
                            daPanHolder.shenZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], dpDatas[0][4], shangZhengNowData);
                            daPanHolder.shenZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[0][2], dpColors[0][4], dpColors[0][3]);
                        }else if("HZ5015".equals(dpDatas[0][1])){
                            String shangZhengNowData = dpDatas[0][3];
                            daPanHolder.chuangYeView.setTexts(dpDatas[0][0], dpDatas[0][2], dpDatas[0][4], shangZhengNowData);
                            daPanHolder.chuangYeView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[0][2], dpColors[0][4], dpColors[0][3]);
                        }
                    } else if(dpDatas.length == 2){
                        for(int i=0;i<dpDatas.length;i++){
                            if("HSI".equals(dpDatas[i][1])){
                                String shangZhengNowData = dpDatas[i][3];
                                daPanHolder.shangZhengView.setTexts(dpDatas[i][0], dpDatas[i][2], dpDatas[i][4], shangZhengNowData);
                                daPanHolder.shangZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[i][2], dpColors[i][4], dpColors[i][3]);
                            } else if("HZ5014".equals(dpDatas[i][1])){
                                String shangZhengNowData = dpDatas[i][3];
                                daPanHolder.shenZhengView.setTexts(dpDatas[i][0], dpDatas[i][2], dpDatas[i][4], shangZhengNowData);
                                daPanHolder.shenZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[i][2], dpColors[i][4], dpColors[i][3]);
                            }else if("HZ5015".equals(dpDatas[i][1])){
                                String shangZhengNowData = dpDatas[i][3];
                                daPanHolder.chuangYeView.setTexts(dpDatas[i][0], dpDatas[i][2], dpDatas[i][4], shangZhengNowData);
                                daPanHolder.chuangYeView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[i][2], dpColors[i][4], dpColors[i][3]);
                            }
                        }
                    } else if(dpDatas.length == 3) {
                        String shangZhengNowData = dpDatas[0][3];
                        String shenZhengNowData = dpDatas[1][3];
                        String chuangYeNowData = dpDatas[2][3];
                        daPanHolder.shangZhengView.setTexts(dpDatas[0][0], dpDatas[0][2], dpDatas[0][4], shangZhengNowData);
                        daPanHolder.shenZhengView.setTexts(dpDatas[1][0], dpDatas[1][2], dpDatas[1][4], shenZhengNowData);
                        daPanHolder.chuangYeView.setTexts(dpDatas[2][0], dpDatas[2][2], dpDatas[2][4], chuangYeNowData);
                        daPanHolder.shangZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[0][2], dpColors[0][4], dpColors[0][3]);
                        daPanHolder.shenZhengView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[1][2], dpColors[1][4], dpColors[1][3]);
                        daPanHolder.chuangYeView.setTextColors(SkinManager.getColor("hqMode_stockNameCode_textcolor"), dpColors[2][2], dpColors[2][4], dpColors[2][3]);
                    }
                    daPanHolder.leftlineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
                    daPanHolder.rightlineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
                    daPanHolder.bottomlineView.setBackgroundColor(SkinManager.getColor("hqMode_divider_color"));
                    // the cards stand on kds_guzhi_view's card, which takes the skin's colour (after 换肤 too)
                    ((KdsGuZhiViewNew) layout.findViewById(R.id.kds_guzhi_view)).setBackgroundColors(Color.TRANSPARENT, Color.TRANSPARENT, 0, Color.TRANSPARENT);
                }

            } else {
                // Stock rows show name (column 0), code (column 1), price (column 2), change
                // (column 3) and a type badge from column 18.
                stockItemHolder.stockNameView.setText(hqData[section][position][0]);
                stockItemHolder.stockNameView.setTextColor(SkinManager.getColor("ggtMode_stockName_textcolor"));
                stockItemHolder.stockCodeView.setText(hqData[section][position][1]);
                stockItemHolder.stockCodeView.setTextColor(SkinManager.getColor("ggtMode_stockNameCode_textcolor"));
                stockItemHolder.stockPriceView.setText(hqData[section][position][2]);
                // Whether the price follows the row's own colour or a fixed skin colour depends on
                // the resource flag.
                if(Res.getBoolean(R.bool.hq_stocklist_textColor_isChange))
                    stockItemHolder.stockPriceView.setTextColor(colors[section][position][2]);
                else
                    stockItemHolder.stockPriceView.setTextColor(SkinManager.getColor("hqMode_stockListField_textcolor"));
                stockItemHolder.stockZdfView.setText(hqData[section][position][3]);
                stockItemHolder.stockZdfView.setTextColor(colors[section][position][3]);

                // In the list-layout style the change label's colours come from its first
                // character. A leading "+" takes the Z colours and a leading "-" takes the D
                // colours, and a value without a sign falls back to the row's column-3 colour as
                // background.
                if(Res.getBoolean(R.bool.hq_ZDf_is_list_layout)){
                    if(stockItemHolder.stockZdfView.getText().length() != 0){
                        if(stockItemHolder.stockZdfView.getText().subSequence(0, 1).equals("+")){
                            stockItemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextZColor"));
                            stockItemHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgZColor"));
                        }else if(stockItemHolder.stockZdfView.getText().subSequence(0, 1).equals("-")){
                            stockItemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
                            stockItemHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgDColor"));
                        }else if(stockItemHolder.stockZdfView.getText().equals("--")){
                            stockItemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
                            stockItemHolder.stockZdfView.setBackgroundColor(SkinManager.getColor("ZdfViewBgTColor"));
                        }else{
                            stockItemHolder.stockZdfView.setTextColor(SkinManager.getColor("ZdfViewTextDColor"));
                            stockItemHolder.stockZdfView.setBackgroundColor(colors[section][position][3]);
                        }
                    }
                }

                // This style runs after the one above and overrides it: a rounded background in
                // the row colour, white text and a smaller text size.
                if(Res.getBoolean(R.bool.hq_marketList_isShowZdfBgColor)){
                    stockItemHolder.stockZdfView.setBackgroundDrawable(DrawableUtils.getShapeDrawable(colors[section][position][3], Res.getInteger(R.integer.userstock_zdf_bg_corner)));
                    stockItemHolder.stockZdfView.setTextColor(Res.getColor(R.color.bg_white));
                    stockItemHolder.stockZdfView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Res.getDimen(R.dimen.hq_list_item_zdfview_textSize_min));
                } else if(!Res.getBoolean(R.bool.hq_ZDf_is_list_layout)) {
                    stockItemHolder.stockZdfView.setTextColor(colors[section][position][3]);
                }

                // The badge text is column 18 as given. All three branches use the same colour and
                // corner radius, so every badge looks the same whatever its type.
                String stockType = hqData[section][position][18];
                stockItemHolder.stockType.setText(stockType);
                stockItemHolder.stockType.setVisibility(View.VISIBLE);
                stockItemHolder.stockType.setTextColor(Color.WHITE);
                if("HK".equals(stockType)){
                    ShapeDrawable shapeDrawable = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHKMarkColor"), Res.getInteger(R.integer.hq_ggt_stockType_mark_bg_corner));
                    stockItemHolder.stockType.setBackgroundDrawable(shapeDrawable);
                }else if("HGT".equals(stockType)){
                    ShapeDrawable shapeDrawable = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHKMarkColor"), Res.getInteger(R.integer.hq_ggt_stockType_mark_bg_corner));
                    stockItemHolder.stockType.setBackgroundDrawable(shapeDrawable);
                }else{
                    ShapeDrawable shapeDrawable = DrawableUtils.getShapeDrawable(SkinManager.getColor("HqHKMarkColor"), Res.getInteger(R.integer.hq_ggt_stockType_mark_bg_corner));
                    stockItemHolder.stockType.setBackgroundDrawable(shapeDrawable);
                }
            }

            return layout;
        }

        /**
         * Section whose header was last toggled, 0 until the first toggle. The pinned floating
         * header takes its arrow from this section's flag.
         */
        public int currentClickSection;
        @Override
        public void currentHeaderFloatView(View v) {
            if(v == null)
                return ;
            CategoryView selectedCategoryView = ((CategoryView) v.findViewById(R.id.category_view));
            boolean flag = hideSectionFlag.get(currentClickSection);
            if (flag) {
                selectedCategoryView.setIndicatorDirectionLeft();
            } else {
                selectedCategoryView.setIndicatorDirectionRight();
            }
        }

        public class SectionHeaderHolder {
            public CategoryView categoryView;
        }

        @SuppressLint({ "NewApi", "ResourceAsColor" })
        @Override
        public View getSectionHeaderView(final int section, View convertView, ViewGroup parent, Bundle bundle) {
            View layout = null;

            SectionHeaderHolder sectionHeaderHolder = null;
            if (convertView == null) {
                sectionHeaderHolder = new SectionHeaderHolder();
                layout = inflater.inflate(R.layout.kds_category_view, null);
                sectionHeaderHolder.categoryView = (CategoryView) layout.findViewById(R.id.category_view);
                layout.setBackgroundResource(R.color.abs__list_title_background);
                layout.setOnClickListener(null);
                sectionHeaderHolder.categoryView.setVisibilityForLeftIndicator(View.VISIBLE);
                sectionHeaderHolder.categoryView.setVisibilityForBottomLine(false);

                if(Res.getBoolean(R.bool.hq_stockList_categoryView_isShowDivider))
                    sectionHeaderHolder.categoryView.setVisibilityForDivier(true);
                else
                    sectionHeaderHolder.categoryView.setVisibilityForDivier(false);

                sectionHeaderHolder.categoryView.setBackgroundColor(ThemeHqMgr.getThemeActionBarBgColor());
                layout.setTag(sectionHeaderHolder);
            } else {
                sectionHeaderHolder = (SectionHeaderHolder) convertView.getTag();
                layout = convertView;
            }

            sectionHeaderHolder.categoryView.setText(sections[section]);
            sectionHeaderHolder.categoryView.setVisibility( section==0 ? View.GONE : View.VISIBLE );
            // 重新计算是否需要隐藏头部
            if(hideSectionFlag.size() > 0){
                if (getCountForSection(section) <= 0) {
                    hideSectionFlag.set(section, true);
                } else {
                    hideSectionFlag.set(section, false);
                }
            }

            boolean flag = hideSectionFlag.get(section);
            if (flag) {
                sectionHeaderHolder.categoryView.setIndicatorDirectionLeft();
                sectionHeaderHolder.categoryView.setVisibilityForRightBtn(View.GONE);
            } else {
                sectionHeaderHolder.categoryView.setIndicatorDirectionRight();
                sectionHeaderHolder.categoryView.setVisibilityForRightBtn(View.VISIBLE);
            }

            // A new listener is bound on every call, so a recycled header always acts on the
            // section it now shows.
            sectionHeaderHolder.categoryView.setOnClickMoreListener(new SectionCategoryListener(section));

            return layout;
        }

        /**
         ** 单独处理分类点击事件
         * 
         */
        public class SectionCategoryListener implements MyOnClick.OnClickCategoryListener {

            public int section;

            public SectionCategoryListener(int section) {
                this.section = section;
            }

            @Override
            public void onClickLeft(View v) {
                // Recorded before the toggle so the pinned header can draw the arrow for this
                // section.
                currentClickSection = section;
                boolean flag = hideSectionFlag.get(section);
                flag = !flag;
                hideSectionFlag.set(section, flag);
                // Collapsing sets the row count to 0 but keeps the data. Expanding restores the
                // count from `hqData`, and an empty section only shows a toast.
                if (flag) {
                    mGangGuAdapter.setCountForSection(section, 0);
                } else {
                    if(hqData[section].length<=0){
                        ToastUtils.show(mActivity, "暂无数据");
                    }
                    mGangGuAdapter.setCountForSection(section, hqData[section].length);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onClickMore(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Title", sections[section]);
                // The full-list window gets the market id 5 used by the section requests, plus
                // this section's type and sort values. For section 2 that is type 0x80, sort field
                // 8 and mode 0.
                bundle.putInt(BundleCustomKeyValue.KEY_REQ_DATA_TYPE, 10);
                bundle.putInt("HQ_SHICHANG_MARKETID", 5);
                bundle.putInt("HQ_SHICHANG_TYPE", stockSortType[section]);
                bundle.putInt("sectionSortType", sectionSortType[section]);
                bundle.putInt("sectionSortMode", sectionSortMode[section]);
                // The resource flag decides whether the window is opened by name for a result or
                // by its class.
                if(Res.getBoolean(R.bool.hq_title_is_speed))
                    KActivityMgr.switchWindowForResult((ISubTabView) activity, Res.getString(R.string.hq_shi_chang_activity), bundle, -1, false);
                else
                    KActivityMgr.switchWindow((ISubTabView) activity, HqShiChangActivity.class, bundle, -1, false);

            }
        }

        @Override
        public boolean isHideFloatView() {
            return false;
        }

        /**
         * Only stores the count. The list redraws on the next `notifyDataSetChanged`.
         */
        public void setCountForSection(int section, int count) {
            itemCount[section] = count;
        }

        /**
         * Appends one collapsed flag. Flags are read by section index.
         */
        public void addSectionFlag(boolean flag){
            hideSectionFlag.add(flag);
        }

    }

    /**
    * 通知修改适配器
     * @param position 索引
     */
    public void notifyData(int position){
        // Sets the section's row count to the number of rows held for it, without redrawing.
        mGangGuAdapter.setCountForSection(position, hqData[position].length);
    }

    /**
     * 重设 sectionHead 以便隐藏和显示
     * @param sectionIndex
     */
    public void setChildSection(int sectionIndex) {
        // Shows every row held for the section. This also reopens a section the user had
        // collapsed.
        mGangGuAdapter.setCountForSection(sectionIndex, hqData[sectionIndex].length);
    }

    /**
     * Starts the section chain at section 1. The post-increment sends index 1 and leaves
     * `reqCount` at 2, ready for the next link in `SectionNetListener.onShowStatus`.
     */
    private void reqGGHQ(boolean selectFromCache) {
        mBaseSherlockFragment.showNetReqProgress();
        reqCount = 1;
        reqGGHQ(selectFromCache, reqCount++);
    }

    private void reqGGHQ(boolean selectFromCache, int sectionIndex) {
        // Asks for market 5 with this section's type and sort, rows `beginIndex` to `beginIndex +
        // pageCount`. The request tag is `hq_GangGu:<section>`, for example `hq_GangGu:2`.
        HQReq.reqGangGuFL(5, stockSortType[sectionIndex], sectionSortType[sectionIndex],
            sectionSortMode[sectionIndex], beginIndex, pageCount, new SectionNetListener(activity, sectionIndex),
            String.format("%s:%s", "hq_GangGu", sectionIndex), selectFromCache);

    }

    /**
     * Handles the response for one stock section and drives the next request in the chain.
     */
    public class SectionNetListener extends UINetReceiveListener {
        public int section;

        public SectionNetListener(Activity activity, int section) {
            super(activity);
            this.activity = activity;
            this.section = section;
        }

        @Override
        public void onShowStatus(int cmd, NetMsg netMsg) {
            super.onShowStatus(cmd, netMsg);
            // Each status callback starts the next section until `reqCount` reaches `reqAllNum`.
            // With 3 the sequence is section 1, then section 2, then the progress is hidden. The
            // later links pass true for `selectFromCache`.
            if (reqCount < reqAllNum) {
                reqGGHQ(true, reqCount++);
            } else {
                hideNetReqProgress();
            }
        }

        @Override
        public void onConnError(NetMsg netMsg) {
            // A connection error only shows a toast. The chain continues only from `onShowStatus`.
            KdsToast.showMessage(mActivity, Res.getString(R.string.kds_hq_ggt_req_failure));
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
            super.onSuccess(netMsg, aprotocol);
            HQPXProtocol pxPtl = (HQPXProtocol) aprotocol;
            // The arrays are reallocated at the response's row count, so a section can hold fewer
            // or more than `pageCount` rows.
            hqData[section] = new String[pxPtl.resp_wCount][dataLen];
            colors[section] = new int[pxPtl.resp_wCount][showDataLen];
            HQViewControl.hqData(pxPtl, hqData[section], colors[section], -1, 0);
            // This already sets the count, so the first-load branch below sets it to the same
            // value again.
            setChildSection(section);
            if (isFirst) {
                if (section == 2) {
                    isFirst = false;
                }
                mGangGuAdapter.setCountForSection(section, hqData[section].length);
            }
            mGangGuAdapter.notifyDataSetChanged();
        }
    }

    /* 获取港股指数的行情数据 */
    private void reqDaPan() {
        mBaseSherlockFragment.showNetReqProgress();
        // Resets the index rows to three empty rows before the request. If the response has 0
        // rows, `onSuccess` returns early and these empty rows are what the adapter binds.
        dpDatas = new String[3][dataLen];
        dpColors = new int[3][dataLen];
        String[] stockCodes = Res.getStringArray(R.array.hq_HKIndex_stockCodes);
        String[] stockMarketIds = Res.getStringArray(R.array.hq_HKIndex_stockMarketIds);
        StringBuilder codes = new StringBuilder();
        StringBuilder marketIds = new StringBuilder();
        // Joins the codes and market ids from the two resource arrays with commas in the same
        // order. For codes A, B, C this gives "A,B,C", and the two arrays are expected to be the
        // same length.
        for (int i = 0; i < stockCodes.length; i++) {
            if (i == 0) {
                codes.append(stockCodes[i]);
                marketIds.append(stockMarketIds[i]);
            } else {
                codes.append(",").append(stockCodes[i]);
                marketIds.append(",").append(stockMarketIds[i]);
            }
        }

        // The fields returned are chosen by a bitmap built from the resource integer array.
        UserStockReq.req(codes.toString(), stockCodes.length, (byte) 0,
            -1, 0, marketIds.toString(),
            ULongUtils.getWholeBitMap(Res.getIngegerArray(R.array.hq_hsdp_protocol_bitmap)), new DaPanNetListener(activity));
    }

    /**
     * Handles the index quote response and, once its status arrives, starts the stock section
     * requests.
     */
    public class DaPanNetListener extends UINetReceiveListener {
        public DaPanNetListener(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onShowStatus(int cmd, NetMsg netMsg) {
            super.onShowStatus(cmd, netMsg);
            // Skips both the progress change and the follow-up requests when the screen is
            // closing.
            if (activity.isFinishing())
                return;
            // Hides the spinner, then `reqGGHQ` shows it again for the section chain.
            hideNetReqProgress();
            reqGGHQ(false);
        }

        @Override
        public void onConnError(NetMsg netMsg) {
            if (activity.isFinishing())
                return;
            KdsToast.showMessage(activity, Res.getString(R.string.kds_hq_gg_req_failure));
        }

        @Override
        public void onSuccess(NetMsg netMsg, AProtocol aprotocol) {
            HQZXProtocol zxPtl = (HQZXProtocol) aprotocol;
            int resp_wCount = zxPtl.resp_wCount;
            if (resp_wCount == 0) {
                return;
            }
            dpDatas = new String[zxPtl.resp_wCount][dataLen];
            dpColors = new int[zxPtl.resp_wCount][showDataLen];
            // Fills the fresh arrays from the protocol, then redraws and writes them to cache slot
            // 0.
            UserStockViewControl.userStockData(zxPtl, dpDatas, dpColors);
            updateDaPanData(null);
            saveCache(0, dpDatas, dpColors);
        }

        /**
         * With an entry, loads the cached rows and colours before redrawing. With null it only
         * redraws from the current arrays.
         */
        public void updateDaPanData(CacheEntry cEntry) {
            if (cEntry != null) {
                dpDatas = (String[][]) cEntry.datas;
                dpColors = (int[][]) cEntry.colors;
            }
            mGangGuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the language singleton so it stops calling this loader.
        super.onDestroy();
        if(languageUtils != null)
        languageUtils.removeLanguageChangeListener(this);
    }

    /** 隐藏请求圈 */
    private void hideNetReqProgress() {
        // Clears both the fragment spinner and the pull-to-refresh state. The list view may still
        // be null if the content view was never built.
        if (mBaseSherlockFragment != null) {
            mBaseSherlockFragment.hideNetReqProgress();
        }
        if (mPullRefreshListView != null) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    private void saveCache(int cacheId, Object obj, Object colors) {
        if (cacheId > 2) {
            cacheId = 3;
        }
        // The key is the prefix plus the id, for example `market_hongkong_hqbk_0` for the index
        // rows. The return value of the save is recorded in `isCacheChanged` for that id.
        String cacheKey = "market_hongkong_hqbk_" + String.valueOf(cacheId);
        isCacheChanged[cacheId] = CacheStore.save(activity, cacheKey, obj, colors);
    }
}
