/*
 * Shows an account's holdings, or on the credit-sell screen the rows from the loanable-stock
 * query, in a table with a fixed first column, sortable headers, expandable rows and empty or
 * failure states. The host must call setIsBuyOrSell, setIsCollateral and setTradeType before
 * initView runs, because initView picks the header titles from those flags, and those titles drive
 * column creation, binding and sorting. startRefreshData sends one of two queries, and each reply
 * goes through setDataList, which stores a copy, merges per-stock extras, sorts and hands the list
 * to the table. Header taps and the scroll listener replay the stored list, and row and panel taps
 * go to PositionCallback.
 */
package com.velrodor.trade.detail.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockTypeCodes;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.common.widget.UPFixedColumnAdapter;
import com.velrodor.common.widget.UPFixedColumnView;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;
import com.velrodor.sdk.trade.data.UPTradeDrccykcxRsp;
import com.velrodor.sdk.trade.data.UPTradeKrqzqcxRsp;
import com.velrodor.trade.TradeArrayIds;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeDrawableRes;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.TradeState;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.trade.util.CollectionUtils;
import com.velrodor.trade.util.TradeFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 持仓列表页
 */
public class TradePositionListFragment extends TradeBaseFragment implements UPFixedColumnAdapter.AdapterCallback<UPTradeCccxRsp.CclbBean>, UPFixedColumnView.ItemClickListener<UPTradeCccxRsp.CclbBean>, View.OnClickListener {
    private TextView mTradeEmptyTitle;
    private UPFixedColumnView<UPTradeCccxRsp.CclbBean> mFixedColumnView;
    private UPEmptyView mEmptyView;
    private ProgressBar mProgressBar;
    /**
     * Receives row taps and expand-panel button taps; every use is null-checked, so the list still
     * works without one.
     */
    private PositionCallback mCallback;
    /**
     * Column titles. Index 0 is the fixed name column and indexes 1 onward are scrolling columns
     * whose cells are tagged with their title text, so the titles must be distinct for binding to
     * find each cell.
     */
    private String[] mListTitles;
    private boolean mIsBuyOrSell;  // 是否为买入卖出界面
    private boolean mIsCollateral;   // 是否担保品
    /**
     * When true, a row tap toggles the inline buy/sell/market panel instead of calling
     * onPositionItemClick.
     */
    private boolean mSupportExpand;
    /**
     * Copy of the last successful list, replayed after a header tap or when scrolling stops; null
     * until the first successful reply.
     */
    private List<UPTradeCccxRsp.CclbBean> mDataList;
    /**
     * Empty view used on the buy/sell screen, with mTradeEmptyTitle as its text; the other screens
     * use mEmptyView.
     */
    private View mPositionEmptyView;

    /**
     * Sort direction: 0 none, 1 ascending, 2 descending, matching the icons chosen in
     * getSortDrawable.
     */
    private int mSortType = 0;
    /**
     * Index into mListTitles of the sorted column; column 0 is never sortable, so the starting
     * state sorts nothing.
     */
    private int mSortColumnIndex = 0;
    /**
     * Header that currently shows a sort icon, kept so its icon can be reset when another column
     * or a full refresh takes over.
     */
    private TextView mSortColumnView;

    /**
     * Set only from the transport result, not from the reply's own success flag;
     * onNetworkAvailable uses it to decide on a retry.
     */
    private boolean mRequestFailed;
    /**
     * Set when a successful reply arrives mid-scroll; the scroll listener applies the stored list
     * once the list goes idle.
     */
    private boolean mShouldLayout;
    private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Per-stock extras keyed by gddm and zqdm, joined the same way in setDrccykcx and setDataList
     * so lookups match; null until setDrccykcx gets a non-empty list.
     */
    private Map<String, UPTradeDrccykcxRsp.CxlbBean> mDrccykcxMap;

    private int mTradeType; // 交易类型，用于判断是否为融券卖出

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_position_list_fragment;
    }

    /**
     * Looks up the views and shows the progress bar until the first reply. It picks the header
     * titles: the position-page set, or the buy/sell set when mIsBuyOrSell is true, with the
     * credit-sell set overriding either when isRzrqSell holds. Pull-to-refresh is disabled, so
     * data only reloads through startRefreshData.
     */
    @Override
    public void initView(View root) {
        mTradeEmptyTitle = root.findViewById(ViewIds.up_trade_empty_title);
        mFixedColumnView = root.findViewById(ViewIds.up_trade_position_list_view);
        mProgressBar = root.findViewById(ViewIds.up_trade_progress_bar);
        mProgressBar.setVisibility(View.VISIBLE);
        mEmptyView = root.findViewById(ViewIds.up_trade_empty_view);
        mPositionEmptyView = root.findViewById(ViewIds.up_trade_position_empty_view);
        mFixedColumnView.setListeners(this, this);
        if (!mIsBuyOrSell) {
            mListTitles = getResources().getStringArray(TradeArrayIds.up_trade_position_page_list_titles);
        } else {
            mListTitles = getResources().getStringArray(TradeArrayIds.up_trade_buy_sell_position_list_titles);
        }
        if (isRzrqSell()) {
            mListTitles = getResources().getStringArray(TradeArrayIds.up_trade_credit_sell_position_list_titles);
        }
        initColumnTitleView();
        mFixedColumnView.getRefreshLayout().setRefreshEnabled(false);
        // 注意增加监听时需要保证移除同样listener,重复增加会造成onScrolled重复调用
        mFixedColumnView.getListView().removeOnScrollListener(mScrollListener);
        mFixedColumnView.getListView().addOnScrollListener(mScrollListener);
        root.findViewById(ViewIds.up_trade_empty_btn).setOnClickListener(this);
    }

    /**
     * Sends the loanable-stock query on the credit-sell screen or the holdings query elsewhere,
     * and routes the reply through setKrqzqcx or setDataList. refreshMode 2 also resets sorting to
     * none and puts the neutral icon back on the previously sorted header; other modes, such as
     * the 0 used by onNetworkAvailable, keep the current sort.
     */
    @Override
    public void startRefreshData(int refreshMode) {
        // Returning early when not added avoids context and resource calls on a detached fragment.
        if (!isAdded()) {
            return;
        }
        if (refreshMode == 2) {
            mSortType = 0;
            mSortColumnIndex = 0;
            if (mSortColumnView != null) {
                mSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
                mSortColumnView = null;
            }
        }
        if (isRzrqSell()) { // 融券卖出
            TradeApi.queryLoanableStocks(getContext(), !mIsCredit ? "" : "", new TradeCallback<UPTradeKrqzqcxRsp>() {
                @Override
                public void onResult(TradeResult<UPTradeKrqzqcxRsp> result) {
                    // Replies that arrive after the fragment is detached or inactive are dropped,
                    // so nothing touches views that may be gone.
                    if (isAdded() && mIsActiveState) {
                        UPTradeKrqzqcxRsp rsp = result.getData();
                        // A reply can succeed at transport level yet carry a failed rsp. The list
                        // then shows the failure state, but mRequestFailed stays false, so no
                        // automatic retry follows.
                        mRequestFailed = !result.isSuccess();
                        if (result.isSuccess() && rsp != null && rsp.isSuccess()) {
                            setKrqzqcx(rsp.cxlb, true);
                        } else {
                            setKrqzqcx(null, false);
                        }
                    }

                }
            });
        } else {
            TradeApi.queryDealRecords(getContext(), mIsCredit ? "" : "", "", 1000, "", new TradeCallback<UPTradeCccxRsp>() {
                @Override
                public void onResult(TradeResult<UPTradeCccxRsp> result) {
                    if (isAdded() && mIsActiveState) {
                        UPTradeCccxRsp rsp = result.getData();
                        mRequestFailed = !result.isSuccess();
                        if (result.isSuccess() && rsp != null && rsp.isSuccess()) {
                            setDataList(rsp.cclb, true);
                        } else {
                            setDataList(null, false);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void stopRefreshData() {

    }

    public void setCallback(PositionCallback callback) {
        mCallback = callback;
    }

    public void setSupportExpand(boolean supportExpand) {
        mSupportExpand = supportExpand;
    }

    /**
     * Read by isRzrqSell, which initView consults for the titles, so it must be set before the
     * view is created.
     */
    public void setIsCollateral(boolean isCollateral) {
        mIsCollateral = isCollateral;
    }

    /**
     * Read in initView to choose titles, so call it before the view is created. It also selects
     * the column order in updateView and sortData and which empty view is shown.
     */
    public void setIsBuyOrSell(boolean isBuyOrSell) {
        mIsBuyOrSell = isBuyOrSell;
    }

    /**
     * Compared with TradeState.sDefaultLevel in isRzrqSell; set it before initView.
     */
    public void setTradeType(int tradeType) {
        mTradeType = tradeType;
    }

    @Override
    public boolean isNeedRiseFallFloatView() {
        return false;
    }

    /**
     * Treats the expanded row as a different row when either side is null or when jysdm or zqdm
     * differ. For example, the same zqdm under a different jysdm gives true.
     */
    @Override
    public boolean isExpandDataChanged(UPTradeCccxRsp.CclbBean oldEntity, UPTradeCccxRsp.CclbBean newEntity) {
        return oldEntity == null || newEntity == null || !(TextUtils.equals(oldEntity.jysdm, newEntity.jysdm) && TextUtils.equals(oldEntity.zqdm, newEntity.zqdm));
    }

    /**
     * Inflates the header cell for the fixed column at the same width as every other column.
     */
    @Override
    public View onCreateFixedView(Context context, ViewGroup container) {
        View view = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_position_column_name_view, container, false);
        view.setLayoutParams(getTitleLayoutParams(0));
        return view;
    }

    /**
     * Builds one cell for each scrolling column, 1 through mListTitles.length - 1, and tags each
     * with its title so onBindOtherView can find it with findViewWithTag. With five titles this
     * creates four cells.
     */
    @Override
    public View onCreateOtherView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(0);
        layout.setGravity(21);
        int length = mListTitles.length;
        for (int i = 1; i < length; i++) {
            View view = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_position_column_other_view, layout, false);
            view.setTag(mListTitles[i]);
            layout.addView(view, getTitleLayoutParams(i));
        }
        return layout;
    }

    /**
     * Inflates the panel shown under an expanded row. All three of its buttons go to onClick,
     * which reads the row from getExpandData. Credit accounts get credit-specific button labels.
     */
    @Override
    public View onCreateExpandView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_position_list_expand_view, parent, false);
        TextView buy = view.findViewById(ViewIds.up_trade_position_list_buy);
        TextView sell = view.findViewById(ViewIds.up_trade_position_list_sell);
        View market = view.findViewById(ViewIds.up_trade_position_list_market);
        market.setOnClickListener(this);
        buy.setOnClickListener(this);
        sell.setOnClickListener(this);
        String buyText;
        String sellText;
        if (mIsCredit) {
            buyText = getString(TradeStringRes.up_trade_detail_credit_buy);
            sellText = getString(TradeStringRes.up_trade_detail_dbp_sell);
        } else {
            buyText = getString(TradeStringRes.up_trade_position_list_item_buy);
            sellText = getString(TradeStringRes.up_trade_position_list_item_sell);
        }
        buy.setText(buyText);
        sell.setText(sellText);
        return view;
    }

    @Override
    public void onItemClick(List<UPTradeCccxRsp.CclbBean> list, int position) {
        // The bounds check ignores stale positions, for example position 5 in a list of five
        // items.
        if (list != null && !list.isEmpty() && list.size() > position && position >= 0) {
            UPTradeCccxRsp.CclbBean data = list.get(position);
            // In expand mode, a tap on the row that is already expanded collapses it, and a tap on
            // any other row expands that row with its data.
            if (mSupportExpand) {
                if (TextUtils.equals(data.zqlx, "") || mFixedColumnView.getExpandPosition() == position) {
                    mFixedColumnView.setExpandPosition(-1, null);
                } else {
                    mFixedColumnView.setExpandPosition(position, data);
                }
            } else if (mCallback != null) {
                // Outside expand mode the row goes to the callback. The list is first scrolled to
                // the top unless TradeFormat.toIntOrMinusOne(jysdm) gives 6 or 9; a null row also
                // leads to the scroll.
                boolean open = false;
                if (data != null) {
                    int marketType = TradeFormat.toIntOrMinusOne(data.jysdm);  // 交易市场
                    open = marketType == 6 || marketType == 9;
                }
                if (!open) {
                    mFixedColumnView.getListView().scrollToPosition(0);
                }
                mCallback.onPositionItemClick(data);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, List<UPTradeCccxRsp.CclbBean> list, int position) {

    }

    /**
     * Fills the fixed column. The name goes on top; below it goes zqdm on the credit-sell screen,
     * or gpsz to two decimals elsewhere. Both lines are colored by the sign of yk, falling back to
     * the primary text color when yk is empty or unparsable.
     */
    @Override
    public void onBindFixedView(View view, UPTradeCccxRsp.CclbBean entity, int position) {
        Context context = getContext();
        if (entity != null && context != null) {
            TextView name = view.findViewById(ViewIds.up_trade_stock_name);
            TextView code = view.findViewById(ViewIds.up_trade_stock_code);
            name.setText(TextUtils.isEmpty(entity.zqmc) ? "" : entity.zqmc);
            if (isRzrqSell()) {// 为融券卖出时
                code.setText(!TextUtils.isEmpty(entity.zqdm) ? entity.zqdm : "");
            } else {
                code.setText(TradeFormat.formatDecimal(TradeFormat.toDoubleOrZero(entity.gpsz), 2));
            }
            double pl = 0.0d;
            if (!TextUtils.isEmpty(entity.yk)) {
                try {
                    pl = Double.parseDouble(entity.yk);
                } catch (Exception e) {
                }
            }
            if (pl > 0.0d) {
                name.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_rise_color));
                code.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_rise_color));
            } else if (pl < 0.0d) {
                name.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_fall_color));
                code.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_fall_color));
            } else {
                name.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
                code.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
            }
        }
    }

    /**
     * Binds each scrolling cell by finding it through its title tag, using the same indexes as
     * onCreateOtherView.
     */
    @Override
    public void onBindOtherView(View view, UPTradeCccxRsp.CclbBean entity, int position) {
        if (entity != null) {
            int length = mListTitles.length;
            for (int i = 1; i < length; i++) {
                updateView(view.findViewWithTag(mListTitles[i]), i, entity);
            }
        }
    }

    @Override
    public void onBindRiseFallFloatView(View view, UPTradeCccxRsp.CclbBean entity, int position) {

    }

    /**
     * Re-sends the query when connectivity returns, but only if the screen is visible and the last
     * request failed at transport level. Mode 0 keeps the chosen sort.
     */
    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        if (isVisibleToUser() && mRequestFailed) {
            startRefreshData(0);
        }
    }

    /**
     * Every expand-panel action works on the currently expanded row from getExpandData and does
     * nothing when no row is expanded. Integer.parseInt throws NumberFormatException on a null or
     * non-numeric jysdm; that exception is caught, so the tap is simply ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.up_trade_position_list_buy) {
            UPTradeCccxRsp.CclbBean expandData = mFixedColumnView.getExpandData();
            if (expandData != null) {
                try {
                    boolean isCDR = !TextUtils.isEmpty(expandData.ggsxkzc) && expandData.ggsxkzc.startsWith("");
                    if (mCallback != null) {
                        // The fifth argument tells the callback which button was pressed: true
                        // here for buy, false in the sell branch.
                        mCallback.onPositionExpandViewClick(Integer.parseInt(expandData.jysdm), expandData.zqdm, expandData.zqmc, mIsCredit, true, isCDR, expandData.ggsxkzc);
                        return;
                    }
                    return;
                } catch (NumberFormatException e) {
                    return;
                }
            }
            return;
        } else if (v.getId() == ViewIds.up_trade_position_list_sell) {
            UPTradeCccxRsp.CclbBean position = mFixedColumnView.getExpandData();
            if (position != null) {
                try {
                    boolean isCDR = !TextUtils.isEmpty(position.ggsxkzc) && position.ggsxkzc.startsWith("");
                    if (mCallback != null) {
                        mCallback.onPositionExpandViewClick(Integer.parseInt(position.jysdm), position.zqdm, position.zqmc, mIsCredit, false, isCDR, position.ggsxkzc);
                        return;
                    }
                    return;
                } catch (NumberFormatException e2) {
                    return;
                }
            }
            return;
        } else if (v.getId() == ViewIds.up_trade_position_list_market) {
            UPTradeCccxRsp.CclbBean expandData = mFixedColumnView.getExpandData();
            if (expandData != null) {
                try {
                    // Opens the quote page through LoginHelper, with a stock type built from the
                    // parsed jysdm and ggsxkzc.
                    LoginHelper.openStock(getContext(), StockTypeCodes.toStockType(Integer.parseInt(expandData.jysdm), expandData.ggsxkzc), expandData.zqdm);
                    return;
                } catch (NumberFormatException e3) {
                    return;
                }
            }
            return;
        } else if (v.getId() == ViewIds.up_trade_empty_btn) {
            ToastMaker.makeText(getContext(), "", 0).show();
            return;
        } else {
            return;
        }
    }

    /**
     * Maps a sort type to its header icon: 2 gives descending, 1 ascending, and anything else the
     * neutral icon. Returns null when the fragment has no context.
     */
    private Drawable getSortDrawable(int sortType) {
        if (getContext() == null) {
            return null;
        }
        if (sortType == 2) {
            return ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_common_icon_sort_descend);
        }
        if (sortType == 1) {
            return ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_common_icon_sort_ascend);
        }
        return ContextCompat.getDrawable(getContext(), TradeDrawableRes.up_common_icon_sort_none);
    }

    /**
     * Builds one header cell. Column 0 gets left padding and no icon. The column matching
     * mSortColumnIndex shows the current sort icon and becomes mSortColumnView. Any column that
     * cannot be sorted is stripped of its icon.
     */
    private View onCreateTitleView(int position, String columnName) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(TradeLayoutRes.up_trade_position_title_view, null);
        textView.setText(columnName);
        if (position == 0) {
            textView.setPadding(getResources().getDimensionPixelSize(TradeDimenRes.up_common_item_padding_left), 0, 0, 0);
            textView.setGravity(19);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (position == mSortColumnIndex && enableSort(position)) {
            mSortColumnView = textView;
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
        }
        if (!enableSort(position)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return textView;
    }

    /**
     * Creates every header cell and tags it with its Integer index, which mTitleOnClickListener
     * casts back to find the column. Headers use the same layout params as body cells, so headers
     * and cells line up.
     */
    private void initColumnTitleView() {
        ViewGroup.LayoutParams[] params = new ViewGroup.LayoutParams[mListTitles.length];
        View[] titleViews = new View[mListTitles.length];
        for (int i = 0; i < mListTitles.length; i++) {
            View view = onCreateTitleView(i, mListTitles[i]);
            view.setTag(Integer.valueOf(i));
            view.setOnClickListener(mTitleOnClickListener);
            params[i] = getTitleLayoutParams(i);
            titleViews[i] = view;
        }
        mFixedColumnView.setTitleViews(titleViews, params, 1);
    }

    /**
     * Only column 0, the fixed name column, is excluded from sorting.
     */
    private boolean enableSort(int index) {
        return index != 0;
    }

    /**
     * Every column gets a quarter of the screen width whatever its position, with height -1
     * (MATCH_PARENT). On a 1080 px wide screen each column is 270 px.
     */
    private ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        return new ViewGroup.LayoutParams((int) (((float) ScreenUtils.getScreenWidth(getContext())) * 0.25f), -1);
    }

    /**
     * Scales the value by 0.01 before TextFormatUtils.formatPercent with two decimals, so "12.5"
     * is passed as 0.125. Text that fails to parse is returned unchanged, and null or empty input
     * comes back as an empty string.
     */
    private String getStringWithPercent(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                value = TextFormatUtils.formatPercent(Double.parseDouble(value) * 0.01d, 2, false);
            } catch (NumberFormatException e) {
            }
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Fills one scrolling cell for the given column, colored by the sign of yk as in
     * onBindFixedView. The credit-sell screen shows single-line krsl, rqbzjbl, rqll, dqrq and
     * jysjc in columns 1–5. The buy/sell screen shows ccsl/kysl, dqjg/cbjg and yk/ykbl in columns
     * 1–3. The position page shows yk/ykbl, ccsl/kysl, dqjg/cbjg and zqdm in columns 1–4. sortData
     * must follow the same order.
     */
    private void updateView(View rootView, int position, UPTradeCccxRsp.CclbBean entity) {
        Context context = getContext();
        if (context != null && entity != null) {
            TextView showText = rootView.findViewById(ViewIds.up_trade_stock_primary_text);
            TextView subText = rootView.findViewById(ViewIds.up_trade_stock_secondary_text);
            double pl = 0.0d;
            if (!TextUtils.isEmpty(entity.yk)) {
                try {
                    pl = Double.parseDouble(entity.yk);
                } catch (Exception e) {
                }
            }
            if (pl > 0.0d) {
                showText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_rise_color));
                subText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_rise_color));
            } else if (pl < 0.0d) {
                showText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_fall_color));
                subText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_fall_color));
            } else {
                showText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
                subText.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
            }
            // Cells are recycled, so the second line is made visible again before the branches
            // that hide it. Without this, a cell reused from a single-line column would stay
            // hidden.
            subText.setVisibility(View.VISIBLE);
            if (isRzrqSell()) {
                switch (position) {
                    case 1:
                        showText.setText(!TextUtils.isEmpty(entity.krsl) ? entity.krsl : "");
                        subText.setVisibility(View.GONE);
                        return;
                    case 2:
                        showText.setText(!TextUtils.isEmpty(entity.rqbzjbl) ? entity.rqbzjbl : "");
                        subText.setVisibility(View.GONE);
                        return;
                    case 3:
                        showText.setText(!TextUtils.isEmpty(entity.rqll) ? entity.rqll : "");
                        subText.setVisibility(View.GONE);
                        return;
                    case 4:
                        showText.setText(!TextUtils.isEmpty(entity.dqrq) ? entity.dqrq : "");
                        subText.setVisibility(View.GONE);
                        return;
                    case 5:
                        showText.setText(!TextUtils.isEmpty(entity.jysjc) ? entity.jysjc : "");
                        subText.setVisibility(View.GONE);
                        return;
                    default:
                        return;
                }
            } else if (mIsBuyOrSell) {
                switch (position) {
                    case 1:
                        showText.setText(!TextUtils.isEmpty(entity.ccsl) ? TradeFormat.formatLongString(entity.ccsl) : "");
                        subText.setText(!TextUtils.isEmpty(entity.kysl) ? TradeFormat.formatLongString(entity.kysl) : "");
                        return;
                    case 2:
                        showText.setText(!TextUtils.isEmpty(entity.dqjg) ? TradeFormat.formatDecimal(TradeFormat.toDoubleOrZero(entity.dqjg), 3) : "");
                        subText.setText(!TextUtils.isEmpty(entity.cbjg) ? TradeFormat.formatPrice(TradeFormat.toDoubleOrZero(entity.cbjg), 3) : "");
                        return;
                    case 3:
                        showText.setText(!TextUtils.isEmpty(entity.yk) ? TradeFormat.formatDecimal(TradeFormat.toDoubleOrZero(entity.yk), 2) : "");
                        subText.setText(!TextUtils.isEmpty(entity.ykbl) ? getStringWithPercent(TradeFormat.formatPrice(TradeFormat.toDoubleOrZero(entity.ykbl), 2)) : "");
                        return;
                    default:
                        return;
                }
            } else {
                switch (position) {
                    case 1:
                        showText.setText(!TextUtils.isEmpty(entity.yk) ? TradeFormat.formatDecimal(TradeFormat.toDoubleOrZero(entity.yk), 2) : "");
                        subText.setText(!TextUtils.isEmpty(entity.ykbl) ? getStringWithPercent(TradeFormat.formatPrice(TradeFormat.toDoubleOrZero(entity.ykbl), 2)) : "");
                        return;
                    case 2:
                        showText.setText(!TextUtils.isEmpty(entity.ccsl) ? TradeFormat.formatLongString(entity.ccsl) : "");
                        subText.setText(!TextUtils.isEmpty(entity.kysl) ? TradeFormat.formatLongString(entity.kysl) : "");
                        return;
                    case 3:
                        showText.setText(!TextUtils.isEmpty(entity.dqjg) ? TradeFormat.formatDecimal(TradeFormat.toDoubleOrZero(entity.dqjg), 3) : "");
                        subText.setText(!TextUtils.isEmpty(entity.cbjg) ? TradeFormat.formatPrice(TradeFormat.toDoubleOrZero(entity.cbjg), 3) : "");
                        return;
                    case 4:
                        showText.setText(!TextUtils.isEmpty(entity.zqdm) ? entity.zqdm : "");
                        subText.setVisibility(View.GONE);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Applies a reply. On success the list is copied into mDataList, and while the list is
     * scrolling, layout is deferred through mShouldLayout. Otherwise an empty list shows the
     * no-data view, and a non-empty one gets extras merged, is sorted (except on the credit-sell
     * screen) and is shown. A failed reply shows the failure view only when no earlier data
     * exists, so an earlier list stays on screen.
     */
    private void setDataList(List<UPTradeCccxRsp.CclbBean> list, boolean success) {
        if (isAdded()) {
            if (success) {
                // The ArrayList copy holds the same bean references, so the extras merged into the
                // beans below also show through mDataList.
                mDataList = list == null ? null : new ArrayList<>(list);
                if (mScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldLayout = true;
                    return;
                }
                mShouldLayout = false;
                // The table still receives the list at the end of this branch, so an empty reply
                // also clears the old rows.
                if (list == null || list.isEmpty()) {
                    showEmptyView(true);
                } else {
                    if (mDrccykcxMap != null && !mDrccykcxMap.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            UPTradeCccxRsp.CclbBean cclbBean = list.get(i);
                            // Each holding takes dryk, ykbl (as drykbl) and ggcw (as cw) from its
                            // matching extra; holdings without a match keep their values.
                            UPTradeDrccykcxRsp.CxlbBean todayProfitBean = mDrccykcxMap.get(cclbBean.gddm + "" + cclbBean.zqdm);
                            if (todayProfitBean != null) {
                                cclbBean.dryk = todayProfitBean.dryk;
                                cclbBean.drykbl = todayProfitBean.ykbl;
                                cclbBean.cw = todayProfitBean.ggcw;
                            }
                        }
                    }
                    if (!isRzrqSell()) {
                        // Sorting happens in place on the list passed in. When called from a
                        // header tap or the scroll listener, that list is the previous mDataList.
                        sortData(list, mSortColumnIndex, mSortType);
                    }
                    showRecycleView();
                }
                mFixedColumnView.setData(list);
                return;
            }
            if (!(mDataList != null && mDataList.size() != 0)) {
                showEmptyView(false);
            }
        }
    }

    /**
     * Builds mDrccykcxMap from a successful non-empty list, where a later entry with the same gddm
     * and zqdm replaces an earlier one. It then replays mDataList so the merge in setDataList
     * shows at once; if no list has arrived yet, mDataList is null and the replay shows the
     * no-data view. Failed or empty input leaves the previous map untouched.
     */
    private void setDrccykcx(List<UPTradeDrccykcxRsp.CxlbBean> list, boolean success) {
        if (isAdded() && success && list != null && !list.isEmpty()) {
            mDrccykcxMap = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                UPTradeDrccykcxRsp.CxlbBean cxlbBean = list.get(i);
                mDrccykcxMap.put(cxlbBean.gddm + "" + cxlbBean.zqdm, cxlbBean);
            }
            setDataList(mDataList, true); // 更新列表数据

        }
    }

    /**
     * Converts loanable-stock rows into the holdings bean type so the shared table and binding
     * code can show them. Null rows are skipped, and a null or empty result counts as a successful
     * empty list.
     */
    private void setKrqzqcx(List<UPTradeKrqzqcxRsp.CxlbBean> cxlb, boolean success) {
        if (isAdded()) {
            if (success) {
                if (CollectionUtils.isEmpty(cxlb)) {
                    setDataList(null, true);
                } else {
                    List<UPTradeCccxRsp.CclbBean> beanList = new ArrayList<>();
                    for (UPTradeKrqzqcxRsp.CxlbBean bean : cxlb) {
                        if (bean != null) {
                            UPTradeCccxRsp.CclbBean temp = new UPTradeCccxRsp.CclbBean();
                            temp.jysdm = bean.jysdm;
                            temp.jysjc = bean.jysjc;
                            temp.zqdm = bean.zqdm;
                            temp.zqmc = bean.zqmc;
                            temp.rqbzjbl = bean.rqbzjbl;
                            temp.rqll = bean.rqll;
                            temp.drwtsl = bean.drwtsl;
                            temp.krsl = bean.krsl;
                            temp.dqrq = bean.dqrq;
                            beanList.add(temp);
                        }
                    }
                    setDataList(beanList, true);
                }
            } else {
                setDataList(null, false);
            }
        }
    }

    /**
     * Sorts only when a direction is set and the column is not 0. The comparator picks the field
     * in the order updateView shows it: yk, ccsl, dqjg on the position page, and ccsl, dqjg, yk on
     * buy/sell. Column 4 matches no case and compares as equal, and because Collections.sort is
     * stable the order stays unchanged. Exceptions thrown during sorting are swallowed.
     */
    private void sortData(List<UPTradeCccxRsp.CclbBean> list, final int sortColumnIndex, final int sortType) {
        if (list != null) {
            if (!list.isEmpty()) {
                if (sortType != 0) {
                    if (sortColumnIndex != 0) {
                        try {
                            Collections.sort(list, new Comparator<UPTradeCccxRsp.CclbBean>() {
                                @Override
                                public int compare(UPTradeCccxRsp.CclbBean o1, UPTradeCccxRsp.CclbBean o2) {
                                    int result = 0;
                                    if (!mIsBuyOrSell) {
                                        switch (sortColumnIndex) {
                                            case 1:
                                                result = compareString(o1.yk, o2.yk, sortType);
                                                break;
                                            case 2:
                                                result = compareString(o1.ccsl, o2.ccsl, sortType);
                                                break;
                                            case 3:
                                                result = compareString(o1.dqjg, o2.dqjg, sortType);
                                                break;
                                        }
                                    } else {
                                        switch (sortColumnIndex) {// 买入卖出时列的顺序不同
                                            case 1:
                                                result = compareString(o1.ccsl, o2.ccsl, sortType);
                                                break;
                                            case 2:
                                                result = compareString(o1.dqjg, o2.dqjg, sortType);
                                                break;
                                            case 3:
                                                result = compareString(o1.yk, o2.yk, sortType);
                                                break;
                                        }
                                    }
                                    return result;
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses both values as doubles. Empty or unparsable values sort after every number in either
     * direction: "5" against "" returns -1, so "5" comes first, and "" against "" returns 0. For
     * two numbers, sortType 1 uses NumberUtils.compare's order and any other type negates it.
     */
    private int compareString(String yk1, String yk2, int sortType) {
        double v1 = 0.0d;
        double v2 = 0.0d;
        boolean z1 = TextUtils.isEmpty(yk1);
        boolean z2 = TextUtils.isEmpty(yk2);
        if (!z1) {
            try {
                v1 = Double.parseDouble(yk1);
            } catch (Exception e) {
                z1 = true;
            }
        }
        if (!z2) {
            try {
                v2 = Double.parseDouble(yk2);
            } catch (Exception e2) {
                z2 = true;
            }
        }
        if (z1 && z2) {
            return 0;
        }
        if (z2) {
            return -1;
        }
        if (z1) {
            return 1;
        }
        if (sortType == 1) {
            return NumberUtils.compare(v1, v2);
        }
        return -NumberUtils.compare(v1, v2);
    }


    /**
     * Shows an empty state and hides the progress bar; noData true picks the no-holdings text and
     * false the load-failure text. The table and its header stay visible above it. The position
     * page uses mEmptyView with its top-padding resource, and the buy/sell screen uses
     * mPositionEmptyView with its text in mTradeEmptyTitle.
     */
    private void showEmptyView(boolean noData) {
        if (isAdded()) {
            mFixedColumnView.setVisibility(View.VISIBLE);
            mFixedColumnView.setTitleViewVisibility(View.VISIBLE);
            if (!mIsBuyOrSell) {
                int paddingTop = mIsBuyOrSell ? getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_transaction_empty_view_padding_top) : getResources().getDimensionPixelOffset(TradeDimenRes.up_trade_position_empty_view_padding_top);
                mEmptyView.setPadding(mEmptyView.getPaddingLeft(), paddingTop, mEmptyView.getPaddingRight(), mEmptyView.getPaddingBottom());
                mEmptyView.setVisibility(View.VISIBLE);
                if (noData) {
                    mEmptyView.setTitle(getResources().getString(TradeStringRes.up_trade_no_position_data));
                } else {
                    mEmptyView.setTitle(getResources().getString(TradeStringRes.up_trade_no_position_data_fail));
                }
            } else if (noData) {
                mTradeEmptyTitle.setText(getResources().getString(TradeStringRes.up_trade_no_position_data_fail1));
                mPositionEmptyView.setVisibility(View.VISIBLE);
            } else {
                mTradeEmptyTitle.setText(getContext().getResources().getString(TradeStringRes.up_trade_fail_no_position_data_title));
                mPositionEmptyView.setVisibility(View.VISIBLE);
            }
            mProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps the empty views and progress bar for the table; the tip-view callback fires only
     * outside the buy/sell screen.
     */
    private void showRecycleView() {
        if (isAdded()) {
            if (!mIsBuyOrSell && mCallback != null) {
                mCallback.isShowTipView(true);
            }
            mEmptyView.setVisibility(View.GONE);
            mPositionEmptyView.setVisibility(View.GONE);
            mFixedColumnView.setVisibility(View.VISIBLE);
            mFixedColumnView.setTitleViewVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    // 信用账户下的融券卖出（非担保品）
    private boolean isRzrqSell() {
        // This flag switches the header titles, the request sent and the cell binding, and turns
        // sorting off; mIsCredit is inherited from the base fragment.
        return !mIsCollateral &&  mIsCredit && mTradeType == TradeState.sDefaultLevel;
    }

    /**
     * Formats a numeric string with TextFormatUtils.formatNumber to the given number of decimals.
     * Unparsable text is returned as is, and null or empty input gives an empty string.
     */
    private String getFormatString(String preOne, int number) {
        String formatNumber = preOne;
        if (!TextUtils.isEmpty(formatNumber)) {
            try {
                formatNumber = TextFormatUtils.formatNumber(Double.parseDouble(formatNumber), number);
            } catch (NumberFormatException e) {
            }
        }
        return TextUtils.isEmpty(formatNumber) ? "" : formatNumber;
    }


    /**
     * Computes the next sort type for a header tap. A tap on a new column starts descending (2),
     * and repeated taps on the same column cycle 2 → 1 → 0 → 2. For example, when column 1 is
     * sorted descending, tapping column 3 gives 2, and tapping column 3 again gives 1.
     */
    private int sortType(int sortColumnIndex, int index, int sortType) {
        if (sortColumnIndex != index) {
            return 2;
        }
        if (sortType == 2) {
            return 1;
        }
        if (sortType == 1) {
            return 0;
        }
        if (sortType == 0) {
            return 2;
        }
        return sortType;
    }

    /**
     * Ignores taps on column 0. Otherwise it computes the new sort type, resets the old header's
     * icon when the column changes, gives the tapped header the new icon and lays out the stored
     * list again through setDataList.
     */
    private View.OnClickListener mTitleOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int columnIndex = (int) v.getTag();
            if (enableSort(columnIndex)) {
                TextView columnView = (TextView) v;
                // The previous index must be read before mSortColumnIndex is overwritten, because
                // sortType needs it to tell a new column from a repeat tap.
                int lastIndex = mSortColumnIndex;
                mSortType = sortType(lastIndex, columnIndex, mSortType);
                if (lastIndex != columnIndex) {
                    if (mSortColumnView != null) {
                        mSortColumnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(0), null);
                    }
                }
                columnView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(mSortType), null);
                mSortColumnView = columnView;
                mSortColumnIndex = columnIndex;
                setDataList(mDataList, true);
            }
        }
    };

    /**
     * Records the scroll state that setDataList checks, and applies a deferred list once scrolling
     * stops so rows are not replaced while the list is moving.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            mScrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mShouldLayout) {
                setDataList(mDataList, true);
            }
        }
    };


    /**
     * Host hooks: isShowTipView is called from showRecycleView, onPositionExpandViewClick from the
     * buy and sell buttons with the parsed jysdm as marketType, and onPositionItemClick for row
     * taps outside expand mode.
     */
    public interface PositionCallback {
        void isShowTipView(boolean isShow);

        void onPositionExpandViewClick(int marketType, String stockCode, String stockName, boolean isCreditAccount, boolean buyOrSell, boolean isCDR, String ggsxkzc);

        void onPositionItemClick(UPTradeCccxRsp.CclbBean data);
    }

}
