/*
 * Hosts a MarketListFragment inside this screen and forwards its own refresh state to it; it also
 * holds index-quote, fund-balance and disclaimer logic. initView creates the MarketClient and a
 * main-looper Handler, then embeds the child list on API 16 and above. startRefreshData and
 * stopRefreshData only switch the child's active state, and startRefreshData ends the refresh
 * indicator at once. Fund data is polled by a Handler loop: MSG_REQUEST_FUND triggers a fetch, and
 * its callback posts MSG_RESPONSE_FUND with the records and schedules the next MSG_REQUEST_FUND
 * 3000 ms later. Because all handling runs on the main looper, the TextViews are only written on
 * the UI thread.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.grail.MarketDataFetcher;
import com.velrodor.market.grail.MarketResult;
import com.velrodor.market.grail.data.GrailRecord;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.view.MarketHThreeChildView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美股行情
 */
public class MarketHqUSFragment extends MarketBaseFragment implements View.OnClickListener, Handler.Callback {

    /**
     * Request tag that identifies the index subscription, so cancelAll can stop it alone.
     */
    private static final int TAG_INDEX = 100;

    /**
     * Message codes: 0 triggers a fund fetch, and 1 carries the fetched records in msg.obj.
     */
    private static final int MSG_REQUEST_FUND = 0;
    private static final int MSG_RESPONSE_FUND = 1;

    private MarketClient mMonitor;
    private MarketListFragment mListFragment;
    /**
     * Bound to the main looper in initView, so both messages are handled on the UI thread.
     */
    private Handler mHandler;

    private MarketHThreeChildView mIndexContent;
    private ArrayList<MarketData> mIndexDataList;

    /**
     * Targets for two records: rank 2 fills the mSh views and rank 4 fills the mSz views.
     */
    private TextView mShKyyeView;
    private TextView mShZjlrView;
    private TextView mSzKyyeView;
    private TextView mSzZjlrView;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_us_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_us_fragment_title);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REQUEST_FUND:
                startRefreshGGTData();
                break;
            case MSG_RESPONSE_FUND:
                // Unchecked cast; obj is set to result.dailyBalanceList in startRefreshGGTData.
                List<GrailRecord> list = (List<GrailRecord>) msg.obj;
                setGGTData(list);
                break;
            default:
                break;
        }

        // Returns true for every code, marking the message handled even when it is ignored.
        return true;
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        mHandler = new Handler(Looper.getMainLooper(), this);

        // Runs after the client and handler exist; mRootView must already be set because
        // initListFragment uses it on old API levels.
        initListFragment();

        setRefreshLayoutListener((UPRefreshLayout) view.findViewById(MarketViewIds.up_market_refresh_layout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before initView; the resource arrays are combined position by
        // position, and 5 is passed through as is.
        mIndexDataList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(MarketResourceIds.up_market_hk_index_setCodes), getResources().getStringArray(MarketResourceIds.up_market_hk_index_codes), getResources().getStringArray(MarketResourceIds.up_market_hk_index_names), 5);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mIsStarted and mIsActiveState come from the base class; data refresh starts on start
        // only when the fragment is already active.
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData(1);
            onActive();
        }
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onClick(View view) {
        // Only the ggt layout reacts; any other view id does nothing.
        if (view.getId() == MarketViewIds.up_market_ggt_layout) {
            CommonWebHelper.openUrl(getContext(), "https://portal.example/hsgt");
        }
    }

    private void initListFragment() {
        // Below JELLY_BEAN the container is hidden and mListFragment stays null, which is why the
        // refresh methods check it for null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mRootView.findViewById(MarketViewIds.up_market_list_content).setVisibility(View.GONE);
        } else {
            mListFragment = MarketListFragment.instance(6);
            // The child gets the current active state before the commit, so it starts in step with
            // this fragment.
            mListFragment.setActiveState(mIsActiveState);

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace rather than add leaves at most one child list in the container.
            transaction.replace(MarketViewIds.up_market_list_content, mListFragment);
            transaction.commit();
        }
    }

    private void initIndexView(View view) {
        mIndexContent = view.findViewById(MarketViewIds.up_market_index_content);
        mIndexContent.setup(mIndexDataList.size(), true);
        for (int i = 0; i < mIndexDataList.size(); i++) {
            mIndexContent.setChildText(i, 0, mIndexDataList.get(i).name);
            // The index i becomes the view tag that mIndexClickListener reads back as the
            // position.
            mIndexContent.setChildClickListener(i, i, mIndexClickListener);
        }
    }

    @Override
    public void startRefreshData(int mode) {
        if (mListFragment != null) {
            // Refreshing here only forwards the active state; no request of this fragment is
            // pending, so the indicator is stopped right away.
            mListFragment.setActiveState(mIsActiveState);
        }

        stopRefreshLayout();
    }

    @Override
    public void stopRefreshData() {
        if (mListFragment != null) {
            // Stops the child through its active state instead of cancelling requests here.
            mListFragment.setActiveState(false);
        }
    }

    private void startRefreshIndexData() {
        StockSubscription subscription = new StockSubscription();
        subscription.setTypeAFlag(true);
        for (int i = 0; i < mIndexDataList.size(); i++) {
            subscription.add(mIndexDataList.get(i).marketId, mIndexDataList.get(i).symbol2);
        }
        mMonitor.subscribe(TAG_INDEX, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // Only the first page updates the views, but every result stops the refresh
                // indicator.
                if (response.isFirstPage()) {
                    setIndexData(response.getHeaders());
                }
                stopRefreshLayout();
            }
        });
    }

    private void setIndexData(List<MarketData> headers) {
        if (headers == null) {
            return;
        }
        for (int i = 0; i < mIndexDataList.size(); i++) {
            // Quotes are matched by symbol2, so header order does not matter and an unmatched
            // index keeps its old text.
            QuoteBase data = MarketDataUtils.findByCode(headers, mIndexDataList.get(i).symbol2);
            if (data != null) {
                ((ArrayList) mIndexDataList).set(i, data);
                mIndexContent.setChildText(i, 0, data.symbol);
                String high = TextFormatUtils.formatNumber(data.nowPrice, data.precise);
                // A formatted zero such as "0" or "0.00%" is shown as "--", so an index with no
                // data shows a placeholder instead of a false zero.
                if (TextUtils.equals("0", high)) {
                    high = "--";
                }
                mIndexContent.setChildText(i, 1, high);

                String low = TextFormatUtils.formatNumber(data.changeValue, data.precise, true);
                if (TextUtils.equals("0", low)) {
                    low = "--";
                }
                mIndexContent.setChildText(i, 2, low);

                String text = ChangePercentFormatter.formatChangePercent(data.changeRatio, data.changeValue);
                if (TextUtils.equals("0.00%", text)) {
                    text = "--";
                }
                mIndexContent.setChildText(i, 3, text);
                mIndexContent.setChildTextColor(i, 1, data.changeValue);
                mIndexContent.setChildTextColor(i, 2, data.changeValue);
                mIndexContent.setChildTextColor(i, 3, data.changeValue);
                mIndexContent.setChildValueBackground(i, data.changeValue);
            }
        }
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelAll(TAG_INDEX);
    }

    private void showDialogIfNecessary() {
        // Shown at most once: it needs an active state, a context and an unset flag, and the flag
        // is saved right after showing.
        if (mIsActiveState && getContext() != null && !HqSettings.isHkHqDisclaimed(getContext())) {
            MessageDialog dialog = new MessageDialog(getContext());
            dialog.setTitle(getString(MarketStringRes.up_market_disclaimer));
            dialog.setMessage(getString(MarketStringRes.up_market_hk_hq_explain_message));
            dialog.setConfirmButton(getString(MarketStringRes.up_market_i_got_it), null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            HqSettings.setHkHqDisclaimed(getContext(), true);
        }
    }

    /**
     * Delay in milliseconds between the end of one fund fetch and the start of the next.
     */
    private static final int FUND_REFRESH_INTERVAL = 3000;

    private void startRefreshGGTData() {
        MarketDataFetcher.getDailyBalance(getContext(), new MarketDataFetcher.Callback() {
            @Override
            public void onResult(MarketResult result) {
                // When the fragment is detached this returns before scheduling, which ends the
                // polling loop.
                if (!isAdded()) {
                    return;
                }
                if (result.isSuccess()) {
                    // The records go through the handler, not straight to the views, so setGGTData
                    // runs on the main thread.
                    Message message = mHandler.obtainMessage(MSG_RESPONSE_FUND);
                    message.obj = result.dailyBalanceList;
                    message.sendToTarget();

                    stopRefreshLayout();
                }

                // The next fetch is scheduled whether or not this one succeeded, so a failure is
                // retried 3000 ms later.
                Message message = mHandler.obtainMessage(MSG_REQUEST_FUND);
                mHandler.sendMessageDelayed(message, FUND_REFRESH_INTERVAL);
            }
        });
    }

    private void stopRefreshGGTData() {
        // Removes only the queued request; a fetch already running still schedules another one
        // when its callback runs while the fragment is added.
        mHandler.removeMessages(MSG_REQUEST_FUND);
    }

    private void setGGTData(List<GrailRecord> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (GrailRecord record : list) {
            // Records with any other rank are ignored; if two share a rank, the last one wins.
            if (record.rank == 2) {
                setGGTData(mShKyyeView, mShZjlrView, record.level, record.label, record.note);
            } else if (record.rank == 4) {
                setGGTData(mSzKyyeView, mSzZjlrView, record.level, record.label, record.note);
            }
        }
    }

    private void setGGTData(TextView moneyView, TextView amountView, int level, String money, String amount) {
        try {
            // A zero level shows "--" in both views and gives the amount the colour for 0.0.
            if (NumberUtils.isZero(new double[]{level})) {
                moneyView.setText("--");

                amountView.setText("--");
                amountView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0.0));
            } else {
                if (TextUtils.isEmpty(money)) {
                    moneyView.setText("--");
                } else {
                    // The text is parsed and multiplied by 1.0E8 before formatting, e.g. "1.5"
                    // becomes 150000000.0.
                    moneyView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(Double.parseDouble(money) * 1.0E8));
                }

                if (TextUtils.isEmpty(amount)) {
                    amountView.setText("--");
                    amountView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0.0));
                } else {
                    // The amount is negated and scaled, e.g. "2" becomes -200000000.0, and that
                    // sign sets the colour below.
                    double zjlr = Double.parseDouble(amount) * -1.0 * 1.0E8;
                    String str = TextFormatUtils.formatUnitAmountTwoDecimals(zjlr).trim();
                    // Strings longer than 7 characters switch to the normal money-flow size; the
                    // size is not set back for shorter values later.
                    if (str.length() > 7) {
                        amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(MarketDimens.up_market_moneyflow_text_size_normal));
                    }
                    amountView.setText(str);
                    amountView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), zjlr));
                }
            }
        } catch (Exception ignored) {
        }

    }

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the index stored by setChildClickListener in initIndexView.
            int position = (int) v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, position);
        }
    };

}
