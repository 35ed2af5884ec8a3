/*
 * Shows one page of an A+H share ranking. Each Tick row pairs an H-share quote with an A-share
 * quote and a premium rate. Factory methods store the list type, page size, paging mode and
 * auto-refresh flag. requestScrollData then starts a periodic ranking monitor on a lazily created
 * MarketClient, and each result is written into the list at mFromPosition. startRefreshData and
 * stopRefreshData start and stop that monitor, and the monitor is keyed by mListType.
 */
package com.velrodor.market.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Tick;

import java.util.ArrayList;
import java.util.List;

/**
 * A+H 的界面 H股列表fragment.
 */
public class MarketListAHDetailFragment extends MarketListBaseFragment<Tick> {

    /**
     * This static is shared by all instances. Every call to the full factory overwrites it with
     * the latest page size.
     */
    private static int AH_REQUEST_NUMBER;

    private int mListType;
    private int mRequestNumber;
    private boolean mAutoRefresh;
    private MarketClient mMonitor;

    public static MarketListAHDetailFragment instance(int listType) {
        // The defaults are pages of 30 rows, loading by page and auto refresh.
        return instance(listType, 30, true, true);
    }

    public static MarketListAHDetailFragment instance(int listType, int requestNumber, boolean loadByPage, boolean autoRefresh) {
        MarketListAHDetailFragment fragment = new MarketListAHDetailFragment();
        fragment.mListType = listType;
        fragment.mRequestNumber = requestNumber;
        AH_REQUEST_NUMBER = requestNumber;
        fragment.mLoadByPage = loadByPage;
        fragment.mAutoRefresh = autoRefresh;
        return fragment;
    }

    @Override
    public String[] getListTitles() {
        return getResources().getStringArray(MarketResourceIds.up_market_list_hk_ah_titles);
    }

    @Override
    public ViewGroup.LayoutParams getTitleLayoutParams(int position) {
        // The name column gets 30% of the screen width and every other column gets 22%. For
        // example, on a 1080 px screen that is 324 px and 237 px.
        float ratio = position == 0 ? 0.3f : 0.22f;
        return new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * ratio), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Rows are left in the order they arrive; the request built in requestScrollData carries
     * mSortType instead.
     */
    @Override
    public void sortData(List<Tick> list, int sortColumn, int sortType) {
    }

    @Override
    public void updateFixedView(TextView nameView, TextView codeView, TextView tagView, Tick data) {
        tagView.setVisibility(View.GONE);
        // The fixed cells show the H-share quote. A missing row, a missing quote or an empty name
        // falls back to "--", and the name is trimmed.
        Tick.Quote h = data == null ? null : data.hStock;
        nameView.setText(h == null || TextUtils.isEmpty(h.name) ? "--" : h.name.trim());
        codeView.setText(h == null ? "--" : h.code);
    }

    @Override
    public void updateView(View view, int position, Tick data) {
        TextView textView = (TextView) view;
        // Positions 0–2 read the H-share quote and higher positions read the A-share quote. data
        // itself is not null-checked here.
        Tick.Quote quote = position <= 2 ? data.hStock : data.aStock;
        // The premium rate belongs to the whole row, so it is written before the null check on the
        // quote. It still shows when one side is missing.
        if (position == 5) {
            textView.setText(ChangePercentFormatter.formatChangePercent(data.premiumRate, data.premiumRate));
            return;
        }
        if (quote == null) {
            textView.setText("--");
        } else if (position == 1 || position == 3) {
            textView.setText(String.valueOf(quote.nowPrice));
        } else {
            textView.setText(ChangePercentFormatter.formatChangePercent(quote.changeRatio, quote.changeValue));
        }
    }

    @Override
    public void requestScrollData(int position) {
        super.requestScrollData(position);
        // The client is created once and reused on later scrolls. Its interval is the refresh
        // setting in seconds multiplied by 1000, giving milliseconds.
        if (mMonitor == null) {
            mMonitor = new MarketClient(getContext(), DensityHelper.getRefreshInterval(getContext()) * 1000);
        }
        StockSubscription sub = new StockSubscription();
        sub.setSortType(mSortType);
        // Without paging, each request starts from the top, whatever the scroll position.
        sub.setStartPosition(mLoadByPage ? position : 0);
        sub.setRequestCount(mRequestNumber);
        mMonitor.startMonitorRanking(mListType, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // Results that arrive after the fragment is detached are dropped, because
                // getContext() and the views are no longer usable.
                if (!isAdded()) {
                    return;
                }
                // The network toast appears only when the request failed and no network is
                // available.
                if (!response.isSuccessful() && !NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastMaker.makeText(getContext(), MarketStringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                }
                List<Tick> list = response.getGroupList();
                // A null list is written as zero rows at mFromPosition, and the success flag is
                // passed on.
                setDataList(list, mFromPosition, list == null ? 0 : list.size(), response.isSuccessful());
                // With auto refresh off, the monitor is stopped after its first result, so it acts
                // as a one-shot request.
                if (!mAutoRefresh) {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void startRefreshData(int type) {
        // type is ignored; the refresh restarts the monitor from the current start position.
        requestScrollData(mFromPosition);
    }

    @Override
    public void stopRefreshData() {
        // Before the first request there is no client, so the call does nothing.
        if (mMonitor != null) {
            mMonitor.stopRequest(mListType);
        }
    }
}
