/*
 * Shows the stocks of one watch-list group as a two-column grid of live quotes. The group id
 * decides where the rows come from: the hold group (-2003) uses positions imported from a trade
 * query and cached in preferences, and every other group reads or filters saved group lists. A
 * full refresh asks for quotes on the whole list and replaces the grid rows, then posts a second
 * request limited to the rows on screen. Scroll-idle refreshes repeat that visible-only request,
 * and scrolling cancels pending ones. initView must run before any refresh, because it creates the
 * adapter and the market client.
 */
package com.velrodor.optional.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.optional.util.OptionalGroupProvider;
import com.velrodor.optional.util.OptionalPrefs;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.UserRights;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.sdk.trade.data.UPTradeCccxRsp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UPOptionalStocksColumnFragment extends UPOptionalBaseFragment {

    /**
     * Group being shown. It is 0 when the no-argument constructor is used, unless onCreate
     * restores it from saved state.
     */
    private int mGroupId;

    private View mHoldMenuLayout;
    /**
     * Holds the wrapped entries built from the last successful hold query. The list is cleared and
     * refilled together with mOptionalDatas, so both stay the same length and order.
     */
    private ArrayList<UPOptionalData> mAllOptionalDatas;
    private ArrayList<GroupSummary> mOptionalDatas;

    private RecyclerView mRecyclerView;
    private UPOptionalStocksColumnAdapter mAdapter;
    /**
     * Quote rows handed to the adapter. A full refresh replaces them, and updateOptionalHq patches
     * them in place.
     */
    private List<MarketData> mDataList = new ArrayList<>();
    private UPEmptyView mEmptyView;
    /**
     * Created in initView; stopRefreshData calls it without a null check, so it may only run after
     * the view exists.
     */
    private MarketClient mMonitor;

    private String mLastHoldImportTime;
    private TextView mLastHoldImportTimeView;

    public UPOptionalStocksColumnFragment() {
    }

    /**
     * The id set here is lost if the framework recreates the fragment through the no-argument
     * constructor; onSaveInstanceState and onCreate carry it over instead.
     */
    public UPOptionalStocksColumnFragment(int groupId) {
        this.mGroupId = groupId;
    }

    @Override
    public int getFragmentLayoutId() {
        return OptionalLayoutRes.up_optional_stocks_column_fragment;
    }

    @Override
    public void initView(View contentView) {
        mRefreshLayout = contentView.findViewById(OptionalResourceIds.up_opt_stocks_column_refresh_layout);
        setRefreshLayoutListener(mRefreshLayout);
        mEmptyView = contentView.findViewById(OptionalResourceIds.up_opt_stocks_column_empty_view);
        mRecyclerView = contentView.findViewById(OptionalResourceIds.up_opt_stocks_column_list);
        if (mAllOptionalDatas == null) {
            mAllOptionalDatas = new ArrayList<>();
        }
        if (mOptionalDatas == null) {
            mOptionalDatas = new ArrayList<>();
        }
        // Only the hold group gets the import menu and the last-import time view.
        // startRefreshHoldDataList uses that view, so it is only called when isHoldGroup is true.
        if (isHoldGroup()) {
            mHoldMenuLayout = contentView.findViewById(OptionalResourceIds.up_optional_hold_menu_layout);
            mHoldMenuLayout.setBackgroundColor(0);
            View importLayout = contentView.findViewById(OptionalResourceIds.up_optional_import_hold);
            // A user-triggered import calls startRefreshHoldDataList with type 0, which opens the
            // trade login if the account check fails.
            importLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OptionalPrefs.put(getContext(), "", "", 0);
                    startRefreshHoldDataList(0);
                }
            });
            mLastHoldImportTimeView = (TextView) contentView.findViewById(OptionalResourceIds.up_optional_last_import_hold_time);
            // Shows the stored last-import time on start, or keeps the view invisible (still
            // taking space) when nothing has been stored.
            String str = OptionalPrefs.get(getContext(), "UP_OPTIONAL_DATA", "hold_datas_last_import_time", "");
            if (TextUtils.isEmpty(str)) {
                mLastHoldImportTimeView.setVisibility(View.INVISIBLE);
            } else {
                mLastHoldImportTimeView.setText(getString(OptionalStringRes.up_optional_hold_import_time, str));
                mLastHoldImportTimeView.setVisibility(View.VISIBLE);
            }
            mHoldMenuLayout.setVisibility(View.VISIBLE);
        }

        mAdapter = new UPOptionalStocksColumnAdapter(getContext());
        // Two columns per row. loadUPOptionalList relies on the child views' layout positions to
        // find which list entries are visible.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // When scrolling stops, quotes are requested only for the entries now on screen. While
            // scrolling, pending quote requests are cancelled so off-screen rows are not fetched.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startRefreshOptionalHq(false);
                }else {
                    stopRefreshData();
                }
            }
        });
        mMonitor = new MarketClient(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the hold list on every resume with type 1. That mode keeps the stored import
        // time and never opens the login screen.
        if (isHoldGroup()) {
            startRefreshHoldDataList(1);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back, so a recreated fragment shows the
        // same group.
        outState.putInt("group_id", mGroupId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mGroupId = savedInstanceState.getInt("group_id");
        }
    }

    @Override
    public void startRefreshData(int showEmpty) {
        startRefreshOptionalHq(true);
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();
        mMonitor.cancelRequests();
    }

    /**
     * With refreshDataList true, the full group list is requested, the grid rows are replaced with
     * the response, and a visible-only refresh is posted for the next loop pass. With false, only
     * on-screen entries are requested and matching rows are updated in place. An empty list shows
     * the empty view and stops the refresh state without any request.
     */
    private void startRefreshOptionalHq(final boolean refreshDataList) {
        final List<GroupSummary> optionalList = getOptionalList(refreshDataList);
        updateDataListByOptionals(optionalList);
        if(optionalList == null || optionalList.isEmpty()) {
            stopRefreshData();
            stopRefreshLayout();
            return;
        }
        StockSubscription param = getCurrentStockParam(optionalList);
        param.setPaused(true);
        mMonitor.requestQuotes(0, param, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // A callback can arrive after the fragment is detached, when getString and the
                // views are no longer usable.
                if (!isAdded()) {
                    return;
                }
                stopRefreshLayout();
                // Only a first-page response with headers is applied. Other responses just end the
                // pull-to-refresh animation.
                if (response.isFirstPage() && response.getHeaders() != null) {
                    Map<String, MarketData> mapStock = new LinkedHashMap<>();
                    List<MarketData> stockList = response.getHeaders();
                    if (stockList != null) {
                        for (MarketData info : stockList) {
                            // Key format used for the lookup in updateOptionalHq. An entry with
                            // the same mode and label overwrites the earlier one.
                            mapStock.put(StockDisplayUtils.buildKey(info.mode, info.label), info);
                        }
                    }
                    updateOptionalHq(mapStock);
                    if (refreshDataList) {
                        mDataList.clear();
                        mDataList.addAll(response.getHeaders());
                        mAdapter.setDataList(mDataList);
                        // Posting defers the visible-only request until after the adapter has laid
                        // out the new rows, so loadUPOptionalList sees the current child views.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                startRefreshOptionalHq(false);
                            }
                        });
                    }
                }
            }
        });
    }



    /**
     * Queries the trade account's holdings and rebuilds the cached hold list from them. type 0 is
     * the import button and type 1 is onResume. The two differ only in the login prompt on a
     * failed account check and in which timestamp is shown afterwards.
     */
    private void startRefreshHoldDataList(final int type) {
        if (TradeApi.checkAccount(getContext(), "")
                || TradeApi.checkAccount(getContext(), "")) {
            int clientType = OptionalPrefs.get(getContext(), "",
                    "", -1);
            if (clientType == 0) {
                TradeApi.queryDealRecords(getContext(), "",
                        "",
                        1000, "", new TradeCallback<UPTradeCccxRsp>() {
                            @Override
                            public void onResult(TradeResult<UPTradeCccxRsp> tradeResult) {
                                // Besides detachment, a result that arrives while the fragment is
                                // not active is dropped, and neither the list nor the timestamp is
                                // touched.
                                if (!isAdded()||!mIsActiveState) {
                                    return;
                                }
                                UPTradeCccxRsp rsp = tradeResult.getData();
                                if (tradeResult.isSuccess() && rsp != null && rsp.isSuccess()) {
                                    mAllOptionalDatas.clear();
                                    mOptionalDatas.clear();
                                    // An empty holding list still overwrites the cached hold data
                                    // with an empty list, so the grid clears on the following
                                    // refresh.
                                    if (rsp.cclb == null || rsp.cclb.isEmpty()) {
                                        mEmptyView.setVisibility(View.VISIBLE);
                                        OptionalPrefs.put(getContext(), "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupProvider.encodeList(mAllOptionalDatas));
                                        startRefreshData(1);
                                    } else {
                                        mEmptyView.setVisibility(View.GONE);
                                        for (UPTradeCccxRsp.CclbBean bean : rsp.cclb) {
                                            String extraData = null;
                                            // For the first bean extraData stays null. For every
                                            // later bean it is the position of the first item
                                            // built in this loop.
                                            if (!mAllOptionalDatas.isEmpty()) {
                                                UPOptionalData optionalData = mAllOptionalDatas.get(0);
                                                extraData = optionalData.optionalData.position;
                                            }
                                            GroupSummary item = OptionalGroupProvider.buildSummary(getUserUID(), -2003, bean.jysdm,
                                                    bean.zqdm, bean.zqmc, extraData, bean.ggsxkzc);
                                            // A null summary from buildSummary is skipped, so the
                                            // cached list can be shorter than rsp.cclb.
                                            if (item != null) {
                                                UPOptionalData optionalData = new UPOptionalData();
                                                optionalData.optionalData = item;
                                                mAllOptionalDatas.add(optionalData);
                                                mOptionalDatas.add(optionalData.optionalData);
                                            }
                                        }
                                        OptionalPrefs.put(getContext(), "UP_OPTIONAL_DATA", "hold_datas", OptionalGroupProvider.encodeList(mAllOptionalDatas));
                                        startRefreshData(1);
                                    }
                                }
                                // The timestamp is set whenever the callback passes the active
                                // check, even when the query failed. type 0 shows the current
                                // time. type 1 shows the stored time and falls back to now only
                                // when none is stored. The chosen value is then written back.
                                mLastHoldImportTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                                if (type == 1) {
                                    mLastHoldImportTime = OptionalPrefs.get(getContext(), "UP_OPTIONAL_DATA", "hold_datas_last_import_time", mLastHoldImportTime);
                                }
                                mLastHoldImportTimeView.setText(getString(OptionalStringRes.up_optional_hold_import_time, mLastHoldImportTime));
                                mLastHoldImportTimeView.setVisibility(View.VISIBLE);
                                OptionalPrefs.put(getContext(), "UP_OPTIONAL_DATA", "hold_datas_last_import_time", mLastHoldImportTime);
                                mLastHoldImportTimeView.setVisibility(View.VISIBLE);
                            }
                        });
            }
        } else {
            if (type == 0) {
                LoginHelper.openTradeLogin(getContext(), "normal");
            }
        }
    }

    /**
     * Picks the entries for the current group. The hold group reads the cached hold data, ids 2000
     * and 2001 filter the all-stocks group (id 0) by market with isInGroup, id 0 takes it whole,
     * and any other id reads its own saved list. With refreshDataList false, the result is cut
     * down to the visible range.
     */
    private List<GroupSummary> getOptionalList(boolean refreshDataList) {
        int type = -1;
        if (mGroupId == 2000) {
            type = 1;
        }else if (mGroupId == 2001) {
            type = 8;
        }else if (mGroupId == 0) {
            type = 0;
        }
        List<GroupSummary> optionalList = null;
        if (isHoldGroup()) {
            optionalList = new ArrayList<>();
            List<UPOptionalData> upOptionalList = OptionalGroupProvider.loadHoldDatas(getContext());
            // loadHoldDatas is iterated without a null check, so it must return a list, possibly
            // empty.
            for (int i = 0; i < upOptionalList.size(); i++) {
                optionalList.add(upOptionalList.get(i).optionalData);
            }
            if (refreshDataList) {
                return optionalList;
            }
            return loadUPOptionalList(optionalList);
        }
        if (type == -1) {
            optionalList = OptionalGroupProvider.getGroupOptionals(getContext(), mGroupId);
        }else {
            List<GroupSummary> groupAllList = OptionalGroupProvider.getGroupOptionals(getContext(), 0);
            if (type == 0) {
                optionalList = groupAllList;
            } else {
                optionalList = new ArrayList<>();
                for (int i = 0; i < groupAllList.size(); i++) {
                    GroupSummary summary = groupAllList.get(i);
                    if (OptionalGroupProvider.isInGroup(mGroupId, summary.marketId)) {
                        optionalList.add(summary);
                    }
                }
            }
        }
        if (refreshDataList) {
            return optionalList;
        }
        return loadUPOptionalList(optionalList);
    }

    /**
     * Returns the entries whose positions are between the first and last child views on screen.
     * Example: 10 entries with children at positions 2 through 7 gives entries 2 to 7. With no
     * child views, first and last stay 0, so only entry 0 is returned. last is clamped to size - 1
     * when the list has shrunk below the laid-out rows.
     */
    private List<GroupSummary> loadUPOptionalList(List<GroupSummary> upOptionalList) {
        List<GroupSummary> groupSummaries = new ArrayList<>();
        if (upOptionalList != null && !upOptionalList.isEmpty()) {
            int first = 0;
            int last = 0;
            if (mRecyclerView.getChildCount() > 0) {
                first = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
                last = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
            }
            // getChildLayoutPosition can return -1 for a view without a position, and this keeps
            // the loop start at 0.
            first = Math.max(0, first);
            last = Math.min(last, upOptionalList.size() - 1);
            for (int i = first; i <= last; i++) {
                groupSummaries.add(upOptionalList.get(i));
            }
        }
        return groupSummaries;
    }

    private StockSubscription getCurrentStockParam(@NonNull List<GroupSummary> optionalList) {
        StockSubscription param = new StockSubscription();
        for (GroupSummary summary : optionalList) {
            param.add(summary.marketId, summary.code);
        }
        return param;
    }

    /**
     * Shows the empty view with a group-specific title and no icon when there is nothing to
     * request, and hides it otherwise.
     */
    private void updateDataListByOptionals(List<GroupSummary> optionalList) {
        if (optionalList == null || optionalList.isEmpty()) {
            TextView emptyTitle = (TextView) mEmptyView.findViewById(OptionalResourceIds.up_common_empty_title);
            View emptyIcon = mEmptyView.findViewById(OptionalResourceIds.up_common_empty_icon);
            emptyIcon.setVisibility(View.GONE);
            if (isHoldGroup()) {
                emptyTitle.setText(getString(OptionalStringRes.up_optional_no_hold_data));
            } else {
                emptyTitle.setText(getString(OptionalStringRes.up_optional_no_opt_data));
            }
            mEmptyView.setVisibility(View.VISIBLE);
        }else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces each row with the freshly received quote that has the same mode and label. Rows
     * missing from the response keep their old data, and the row order never changes.
     */
    private void updateOptionalHq(Map<String, MarketData> mapStock) {
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            QuoteBase map = mDataList.get(i);
            MarketData param = mapStock.get(String.format("%d_%s", map.mode, map.label));
            if (param != null) {
                mDataList.set(i, param);
            }
        }
        mAdapter.setDataList(mDataList);
    }

    private boolean isHoldGroup() {
        return mGroupId == -2003;
    }

    /**
     * Returns an empty token when no account is signed in. The value is passed to buildSummary as
     * the first argument.
     */
    private String getUserUID() {
        UserRights userRights = UserFacade.getAccount(getContext());
        return userRights != null ? userRights.getToken() : "";
    }

}
