/*
 * Shows two ranking sections driven by MarketClient rank monitors, plus a header with a
 * trading-status icon and two pairs of fund figures fetched over HTTP. startRefreshData sets the
 * icon, restarts the fund poll and starts monitors for expanded sections; stopRefreshData ends
 * both the poll and the monitors. The fund poll is a chain. Each HTTP response posts its body to
 * mHandler on the main looper for setFundData, then schedules the next request after
 * FUND_REFRESH_INTERVAL. mFundGeneration ties each request to the chain that sent it, so bumping
 * it makes late responses drop out without rescheduling.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.app.info.HttpHelper;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.ShadowDrawable;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDrawableRes;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.adapter.MarketBaseRecyclerAdapter;
import com.velrodor.market.adapter.MarketRiseFallListAdapter;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketExpandableTitleView;
import com.velrodor.market.view.MarketVFullyListView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.taf.tls.HttpRequest;
import com.velrodor.taf.tls.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情 港股通页面
 *
 */
public class MarketHqGGTFragment extends MarketBaseFragment implements MarketExpandableTitleView.ExpandListener, MarketBaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    private static final String FUND_DATA_URL = "https://data.example/NetData.html";

    /**
     * MSG_REQUEST_FUND triggers the next HTTP fetch; MSG_RESPONSE_FUND carries a response body as
     * a String in obj.
     */
    private static final int MSG_REQUEST_FUND = 0;
    private static final int MSG_RESPONSE_FUND = 1;

    /**
     * Delay in milliseconds passed to sendMessageDelayed. It is counted from each response, not at
     * a fixed rate, so slow responses stretch the gap between fetches.
     */
    private static final int FUND_REFRESH_INTERVAL = 3000;

    /**
     * Bumped only in stopRefreshFundData, and read when a request starts and when its response
     * arrives. It is volatile because the response callback may run on a different thread from the
     * one that bumps it.
     */
    private volatile int mFundGeneration;

    private MarketClient mMonitor;

    private MarketExpandableTitleView[] mTitleView;
    private MarketVFullyListView[] mListView;
    private MarketRiseFallListAdapter[] mAdapter;

    private int[] mReqType;
    private String[] mTitles;

    private ImageView mTradeStatus;
    private TextView mShKyyeView;
    private TextView mShZjlrView;
    private TextView mSzKyyeView;
    private TextView mSzZjlrView;

    /**
     * Bound to the main looper, so both messages run on the main thread. HTTP callbacks hand off
     * here before views are touched or the next request is sent.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_FUND:
                    startRefreshFundData();
                    break;
                case MSG_RESPONSE_FUND:
                    setFundData((String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_ggt_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_ggt_fragment_title);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());

        mTradeStatus = view.findViewById(MarketViewIds.up_market_ggt_trade_status);
        mShKyyeView = view.findViewById(MarketViewIds.up_market_ggt_sh_kyye);
        mShZjlrView = view.findViewById(MarketViewIds.up_market_ggt_sh_zjlr);
        mSzKyyeView = view.findViewById(MarketViewIds.up_market_ggt_sz_kyye);
        mSzZjlrView = view.findViewById(MarketViewIds.up_market_ggt_sz_zjlr);

        // Both top containers get the same shadow background, built from dp values converted to
        // pixels.
        ShadowDrawable.setShadowBackground(view.findViewById(MarketViewIds.up_market_ggt_sh_container), ScreenUtils.dpToPx(3), getResources().getColor(MarketColorRes.up_market_ggt_top_view_shadow_color), ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(1.5f));
        ShadowDrawable.setShadowBackground(view.findViewById(MarketViewIds.up_market_ggt_sz_container), ScreenUtils.dpToPx(3), getResources().getColor(MarketColorRes.up_market_ggt_top_view_shadow_color), ScreenUtils.dpToPx(5), 0, ScreenUtils.dpToPx(1.5f));
        view.findViewById(MarketViewIds.up_market_ggt_hsgt_fund_trend).setOnClickListener(this);

        mTitleView = new MarketExpandableTitleView[]{
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_ggt_sh_rise_title),
                (MarketExpandableTitleView) view.findViewById(MarketViewIds.up_market_ggt_sz_rise_title)
        };
        mListView = new MarketVFullyListView[]{
                (MarketVFullyListView) view.findViewById(MarketViewIds.up_market_ggt_sh_rise_list),
                (MarketVFullyListView) view.findViewById(MarketViewIds.up_market_ggt_sz_rise_list)
        };
        // Position 0 and 1 pair with the two title and list views above.
        mReqType = new int[]{
                83,
                84
        };
        mAdapter = new MarketRiseFallListAdapter[mListView.length];
        // The loop bound is the titles array from onCreate, which must already be loaded and must
        // have no more than two entries. Index i is the tag later cast back in onExpand and
        // onClick.
        for (int i = 0; i < mTitles.length; i++) {
            mTitleView[i].setTitle(mTitles[i]);
            mTitleView[i].bind(mListView[i], i, this);

            mAdapter[i] = new MarketRiseFallListAdapter(getContext());
            mAdapter[i].setOnItemClickListener(this);
            mListView[i].setAdapter(mAdapter[i]);
        }
        setRefreshLayoutListener(view.findViewById(MarketViewIds.up_market_refresh_layout));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        mTitles = res.getStringArray(MarketResourceIds.up_market_ggt_titles);
    }

    @Override
    public void onExpand(Object tag, boolean expand) {
        if (tag != null) {
            int index = (Integer) tag;
            if (expand) {
                startRefreshWithTag(index);
            } else {
                stopRefreshWithTag(index);
            }
        }
    }

    @Override
    public void onClick(Object tag, int position) {
        if (tag != null) {
            int index = (Integer) tag;
            MarketNavigator.openRiseFallByType(getContext(), true, mReqType[index], mTitles[index]);
        }
    }

    @Override
    public void onItemClick(ArrayList<MarketData> data, int position) {
        MarketNavigator.openStockList(getContext(), data, position);
    }

    @Override
    public void startRefreshData(int requestType) {
        // Stopping before starting leaves exactly one fund poll chain. The bump makes any
        // in-flight response from an earlier chain drop out, and the pending request message is
        // removed.
        requestTradeStatus();
        stopRefreshFundData();
        startRefreshFundData();
        boolean haveUnRefresh = false;
        for (int i = 0; i < mTitleView.length; ++i) {
            if (mTitleView[i].isExpanded()) {
                startRefreshWithTag(i);
                haveUnRefresh = true;
            }
        }
        if (!haveUnRefresh) {
            stopRefreshLayout();
        }
    }

    @Override
    public void stopRefreshData() {
        // Removing pending MSG_REQUEST_FUND messages breaks the poll chain; a request already in
        // flight is ignored when it returns.
        stopRefreshFundData();
        for (int i = 0; i < mTitleView.length; ++i) {
            stopRefreshWithTag(i);
        }
    }

    private void requestTradeStatus() {
        // The icon is recomputed only when a page refresh starts, not on each fund poll.
        boolean isTrading = MarketApi.isTrading(0, 64);
        mTradeStatus.setImageResource(isTrading ? MarketDrawableRes.up_market_ggt_status_trading_icon : MarketDrawableRes.up_market_ggt_status_closed_icon);
    }

    private void setData(final int index, List<MarketData> headersList) {
        // A null list leaves the previous rows in place. Unlike the other market pages, no empty
        // view is shown here.
        if (headersList == null) {
            return;
        }

        mAdapter[index].setData(headersList);
    }

    private void startRefreshFundData() {
        // Captures the generation at send time, so a response is acted on only if no stop happened
        // since.
        final int generation = mFundGeneration;
        HttpRequest request = HttpRequest.create(FUND_DATA_URL);
        HttpHelper.send(request, new HttpHelper.HttpCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                // Returning without scheduling is what ends the chain, whether the fragment was
                // detached or the poll was stopped.
                if (!isAdded() || generation != mFundGeneration) {
                    return;
                }

                // A failed response skips the display update, but the next request is still
                // scheduled below, so polling continues through errors.
                if (response.isSuccessful()) {
                    Message msg = mHandler.obtainMessage(MSG_RESPONSE_FUND);
                    msg.obj = response.getBody();
                    msg.sendToTarget();
                }

                // Rescheduling only from a response means each chain has at most one request in
                // flight.
                Message msg = mHandler.obtainMessage(MSG_REQUEST_FUND);
                mHandler.sendMessageDelayed(msg, FUND_REFRESH_INTERVAL);
            }
        });
    }

    private void stopRefreshFundData() {
        mFundGeneration++;
        mHandler.removeMessages(MSG_REQUEST_FUND);
    }

    /**
     * Reads four optional string fields; a missing field stays empty. If the JSON fails to parse,
     * all four stay empty and both pairs show "--". A number that fails Double.parseDouble throws
     * to the outer catch, which skips the remaining view updates and keeps any already applied.
     */
    private void setFundData(String jsonStr) {
        try {
            String shLimit = "";
            String shBalance = "";
            String szLimit = "";
            String szBalance = "";

            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.has("ghl")) {
                    shLimit = object.getString("ghl");
                }
                if (object.has("ghb")) {
                    shBalance = object.getString("ghb");
                }
                if (object.has("ssl")) {
                    szLimit = object.getString("ssl");
                }
                if (object.has("ssb")) {
                    szBalance = object.getString("ssb");
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

            // The limit string alone picks the branch. Both strings are multiplied by 1e8; the
            // balance is shown, and the second view gets limit minus balance, colored by its sign.
            // For example, limit "52" and balance "48.5" give 5.2e9 and 4.85e9, so the second view
            // shows 3.5e8 in the positive-change color.
            if (!TextUtils.isEmpty(shLimit)) {
                double k = 100000000;
                double shLimitFund = k * Double.parseDouble(shLimit);
                double shBalanceFund = k * Double.parseDouble(shBalance);
                mShKyyeView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(shBalanceFund));
                double zjlr = shLimitFund - shBalanceFund;
                mShZjlrView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(zjlr));
                mShZjlrView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), zjlr));
            } else {
                mShKyyeView.setText("--");
                mShZjlrView.setText("--");
            }

            // Same computation as the first pair, applied to the second pair's limit and balance.
            if (!TextUtils.isEmpty(szLimit)) {
                double k = 100000000;
                double szLimitFund = k * Double.parseDouble(szLimit);
                double szBalanceFund = k * Double.parseDouble(szBalance);
                mSzKyyeView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(szBalanceFund));
                double zjlr = szLimitFund - szBalanceFund;
                mSzZjlrView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(zjlr));
                mSzZjlrView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), zjlr));
            } else {
                mSzKyyeView.setText("--");
                mSzZjlrView.setText("--");
            }

        } catch (Exception e) {

        }
    }

    private void startRefreshWithTag(final int index) {
        // Fixed mode 1, limit 2 and count 5 for both sections, with no per-section sorting.
        StockSubscription request = new StockSubscription(0, null);
        request.setSingleCode(mReqType[index]);
        request.setMode(1);
        request.setLimit(2);
        request.setCount(5);
        request.setTypeAFlag(true);
        mMonitor.startMonitorRank(index, request, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseList) {
                // Late responses after detach are dropped before any view is touched.
                if (!isAdded()) {
                    return;
                }
                // Only the first page replaces rows; the refresh indicator stops on every
                // response.
                if (responseList.isFirstPage()) {
                    setData(index, responseList.getHeaders());
                }
                stopRefreshLayout();
            }
        });
    }

    /**
     * Cancels only this section's monitor key; the fund poll is stopped separately in
     * stopRefreshFundData.
     */
    private void stopRefreshWithTag(int index) {
        mMonitor.cancelAll(index);
    }
}
