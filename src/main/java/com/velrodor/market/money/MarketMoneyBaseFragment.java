/*
 * Base class for the money-flow ranking lists. startRefreshData(int) cancels any running request
 * and builds a StockSubscription, either from the user's optional groups or as a fixed-size
 * ranking. It then passes the subscription to the subclass's startRefreshData(StockSubscription).
 * When the optional list is empty, a dedicated empty view is shown instead of the list, and its
 * button opens login.
 */
package com.velrodor.market.money;

import android.content.Context;
import android.view.View;

import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.l2.fragment.MarketL2BaseFragment;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.user.api.OptionalDataChangeListener;
import com.velrodor.user.api.OptionalFacade;
import com.velrodor.user.model.GroupSummary;

import java.util.List;

/**
 * 行情资金标签页列表Fragment
 *
 */

abstract class MarketMoneyBaseFragment<T> extends MarketL2BaseFragment<T> implements OptionalDataChangeListener, View.OnClickListener {
    private UPEmptyView mOptionalEmptyView;

    protected MarketClient mMonitor;

    /**
     * Chooses between the optional-groups source and a ranking source. The same value is also sent
     * with the subscription through setSingleCode.
     */
    protected int mType = TYPE_OPTIONAL;

    protected String mTitle;

    /**
     * Read by subclasses to decide between a retained client and one-shot requests.
     */
    protected boolean mKeepRefreshing;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_money_base_fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mOptionalEmptyView = view.findViewById(MarketViewIds.up_market_empty_no_optional_view);
        mOptionalEmptyView.setButtonClickListener(this);
    }

    @Override
    public String getFragmentTitle(Context context) {
        return mTitle;
    }

    @Override
    public void startRefreshData(int duration) {
        // The previous request is stopped first so two refreshes never feed the list at once.
        stopRefreshData();

        StockSubscription subscription = new StockSubscription();
        if(mType == TYPE_OPTIONAL) {
            List<GroupSummary> groupSummaries = OptionalFacade.getOptionals(getContext());
            // A null or empty optional list shows the optional empty view and clears the data, and
            // no request is sent.
            final boolean isEmptyGroup = groupSummaries == null || groupSummaries.isEmpty();
            mOptionalEmptyView.setVisibility(isEmptyGroup ? View.VISIBLE : View.GONE);
            if (isEmptyGroup) {
                setDataList(null);
                return;
            }

            for(GroupSummary g : groupSummaries) {
                subscription.add(g.marketId, g.code);
            }
        } else {
            // Ranking sources ask for up to 100 rows instead of naming codes.
            subscription.setCount(100);

        }
        // The server does the sorting: the subclass maps the sort column to a mode, and the
        // current order mSortType goes in as the limit.
        subscription.setMode(getSortColumn(getSortColumnIndex()));
        subscription.setLimit(mSortType);
        subscription.setSingleCode(mType);
        startRefreshData(subscription);
    }

    @Override
    public void stopRefreshData() {
        super.stopRefreshData();

        if (mMonitor != null) {
            // Only a retained client is cancelled. Requests that were not made through mMonitor
            // are not reached here.
            mMonitor.cancelAll(-1);
        }
    }

    @Override
    public void onOptionalDataChange(List<GroupSummary> list) {
        // Optional changes made while the page is hidden do not trigger a request here.
        if (isVisibleToUser()) {
            startRefreshData(0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mOptionalEmptyView) {
            LoginHelper.openLogin(getContext());
        }
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView(getResources().getString(MarketStringRes.up_market_stock_main_money_no_data));
        // When the optional empty view is up, the generic empty view and the list are hidden so
        // only one empty state shows.
        if (mOptionalEmptyView.getVisibility() == View.VISIBLE) {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean sortDataByRefreshData() {
        // Returning true means a sort change is handled by a new request, which is why sortData
        // below does nothing.
        return true;
    }

    @Override
    public void sortData(List<T> list, int column, int order) {

    }

    abstract int getSortColumn(int column);

    abstract void startRefreshData(StockSubscription subscription);

    public static final int TYPE_OPTIONAL = -1;
    public static final int TYPE_HS = -2;
}
