/*
 * Shows a row of index quotes, two pairs of fund-flow figures and a child list fragment.
 * startRefreshData subscribes the index codes through MarketClient under TAG_INDEX and starts a
 * self-repeating fund poll. Each fund result is posted to a main-looper Handler, which writes the
 * records into four TextViews and schedules the next fetch 3000 ms later. stopRefreshData cancels
 * the subscription, bumps mFundRequestId so in-flight fund callbacks are ignored, and removes the
 * pending poll. mIndexDataList is shared state: built in onCreate, updated entry by entry with
 * fresh quotes, and handed to the navigator on taps. initView must run before any refresh because
 * it creates mMonitor and mHandler.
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

import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.HqSettings;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.grail.MarketDataFetcher;
import com.velrodor.market.grail.MarketResult;
import com.velrodor.market.grail.data.GrailRecord;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.list.MarketListFragment;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.market.view.MarketHThreeChildView;

import java.util.ArrayList;
import java.util.List;

public class MarketHqHKFragment extends MarketBaseFragment implements View.OnClickListener, Handler.Callback {

    /**
     * Tag under which the index subscription is registered, and which stopRefreshIndexData later
     * cancels through cancelAll.
     */
    private static final int TAG_INDEX = 100;

    /**
     * Codes read by handleMessage: MSG_REQUEST_FUND starts a new fund fetch, and MSG_RESPONSE_FUND
     * carries the fetched record list in msg.obj.
     */
    private static final int MSG_REQUEST_FUND = 0;
    private static final int MSG_RESPONSE_FUND = 1;

    /**
     * Delay in milliseconds between handling one fund result and starting the next fetch.
     */
    private static final int FUND_REFRESH_INTERVAL = 3000;

    /**
     * Index entries in display order; slot i in mIndexContent shows entry i, and setIndexData
     * replaces an entry with its newer quote at the same position.
     */
    private ArrayList<MarketData> mIndexDataList;
    private MarketClient mMonitor;

    private MarketHThreeChildView mIndexContent;
    private TextView mShKyyeView;
    private TextView mShZjlrView;
    private TextView mSzKyyeView;
    private TextView mSzZjlrView;

    private Handler mHandler;

    /**
     * Generation counter for fund fetches; each start or stop increments it, and a callback whose
     * captured id no longer matches is dropped. It is volatile so a callback reading it on any
     * thread sees the latest value.
     */
    private volatile int mFundRequestId;

    /**
     * Stays null when initListFragment returns early on old platforms, which is why start and stop
     * check it.
     */
    private MarketListFragment mListFragment;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_hk_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_hk_fragment_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the index list from three parallel resource arrays (set codes, codes, names) that
        // are expected to line up by position.
        mIndexDataList = MarketDataUtils.buildStocksWithIds(getResources().getIntArray(MarketResourceIds.up_market_hk_index_setCodes),
                getResources().getStringArray(MarketResourceIds.up_market_hk_index_codes),
                getResources().getStringArray(MarketResourceIds.up_market_hk_index_names),
                5);
    }

    @Override
    public void initView(View view) {
        mMonitor = new MarketClient(getContext());
        // Bound to the main looper, so fund results and poll messages are handled on the UI
        // thread, where the TextViews may be touched.
        mHandler = new Handler(Looper.getMainLooper(), this);
        initGGTView(view);
        initIndexView(view);
        initListFragment();
        UPRefreshLayout refreshLayout = view.findViewById(MarketViewIds.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);

    }

    private void initGGTView(View itemView) {
        mShKyyeView = itemView.findViewById(MarketViewIds.up_market_ggt_sh_kyye);
        mShZjlrView = itemView.findViewById(MarketViewIds.up_market_ggt_sh_zjlr);
        mSzKyyeView = itemView.findViewById(MarketViewIds.up_market_ggt_sz_kyye);
        mSzZjlrView = itemView.findViewById(MarketViewIds.up_market_ggt_sz_zjlr);
    }

    private void initIndexView(View itemView) {
        mIndexContent = itemView.findViewById(MarketViewIds.up_market_index_content);
        // One child slot per index entry; only the label column 0 is filled here, and setIndexData
        // fills the value columns later.
        mIndexContent.setup(mIndexDataList.size(), true);
        for (int i = 0; i < mIndexDataList.size(); i++) {
            mIndexContent.setChildText(i, 0, mIndexDataList.get(i).name);
            // The click listener later reads the view tag back as the position into
            // mIndexDataList.
            mIndexContent.setChildClickListener(i, i, mIndexClickListener);
        }
    }

    private void initListFragment() {
        // Below API 16 the list area is hidden and no child fragment is created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            mRootView.findViewById(MarketViewIds.up_market_list_content).setVisibility(View.GONE);
            return;
        }
        mListFragment = MarketListFragment.instance(4);
        // The child starts with this fragment's active state; startRefreshData and stopRefreshData
        // keep it in step afterwards.
        mListFragment.setActiveState(mIsActiveState);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(MarketViewIds.up_market_list_content, mListFragment);
        ft.commit();
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void setGGTData(List<GrailRecord> list) {
        // Records with rank 2 fill the first pair of views and records with rank 4 the second.
        // Other ranks, and a null or empty list, change nothing; if a rank appears twice, the
        // later record wins.
        if (list != null && !list.isEmpty()) {
            for (GrailRecord item : list) {
                if (item.rank == 2) {
                    setGGTData(mShKyyeView, mShZjlrView,
                            item.level,
                            item.label, item.note);
                } else if (item.rank == 4) {
                    setGGTData(mSzKyyeView, mSzZjlrView,
                            item.level,
                            item.label, item.note);
                }
            }
        }
    }

    private void setGGTData(TextView balancingView, TextView netView, int level, String balance, String net) {
        // Any parse or formatting failure, such as a non-numeric balance, ends the update at that
        // point and leaves the views as far as they were written.
        try {
            // A zero level means there are no flow figures: both views show "--" and the net view
            // takes the colour for a zero change.
            boolean noMoneyFlow = NumberUtils.isAllZero(
                    new double[]{level});
            if (noMoneyFlow) {
                balancingView.setText("--");
                netView.setText("--");
                netView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0));
                return;
            }
            if (TextUtils.isEmpty(balance)) {
                balancingView.setText("--");
            } else {
                // The balance string is scaled by 100000000 before formatting, so "1.5" is
                // formatted as 150000000.
                balancingView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(
                        Double.parseDouble(balance) * 100000000));
            }
            if (TextUtils.isEmpty(net)) {
                netView.setText("--");
                netView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), 0));
            } else {
                // Net is negated as well as scaled, so "2" becomes -200000000, and the text colour
                // follows the sign of that negated value.
                double netValue = Double.parseDouble(net) * -1 * 100000000;
                String formattedNet = TextFormatUtils.formatUnitAmountTwoDecimals(netValue).trim();
                // A formatted string longer than seven characters switches the net view to the
                // smaller dimension text size so that it fits.
                if (formattedNet.length() > 7) {
                    netView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(MarketDimens.up_market_moneyflow_text_size_normal));
                }
                netView.setText(formattedNet);
                netView.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), netValue));
            }
        } catch (Exception ignored) { // 吃掉异常
        }
    }

    private void setIndexData(List<MarketData> list) {
        if (list == null) {
            return;
        }
        // Each configured entry is looked up by symbol2 in the response; entries missing from the
        // response keep their previous text and colours.
        for (int i = 0; i < mIndexDataList.size(); i++) {
            QuoteBase quote = MarketDataUtils.findByCode(list, mIndexDataList.get(i).symbol2);
            if (quote == null) {
                continue;
            }
            ((ArrayList) mIndexDataList).set(i, quote);
            mIndexContent.setChildText(i, 0, quote.name);
            // Columns 1 to 3 show price, change and change ratio, and a formatted "0" or "0.00%"
            // is shown as "--" instead. Colours and the value background all follow the sign of
            // changeValue.
            String high = TextFormatUtils.formatNumber(quote.nowPrice, quote.precise);
            if (TextUtils.equals("0", high)) {
                high = "--";
            }
            mIndexContent.setChildText(i, 1, high);
            String low = TextFormatUtils.formatNumber(quote.changeValue, quote.precise, true);
            if (TextUtils.equals("0", low)) {
                low = "--";
            }
            mIndexContent.setChildText(i, 2, low);
            String percent = ChangePercentFormatter.format(quote.changeRatio, quote.changeValue);
            if (TextUtils.equals("0.00%", percent)) {
                percent = "--";
            }
            mIndexContent.setChildText(i, 3, percent);
            mIndexContent.setChildTextColor(i, 1, quote.changeValue);
            mIndexContent.setChildTextColor(i, 2, quote.changeValue);
            mIndexContent.setChildTextColor(i, 3, quote.changeValue);
            mIndexContent.setChildValueBackground(i, quote.changeValue);
        }
    }

    private void showDialogIfNecessary() {
        // Shown only while the fragment is active, has a context and has not yet been
        // acknowledged. The flag is stored right after show, so the dialog appears once per stored
        // setting.
        if (!mIsActiveState || getContext() == null || HqSettings.isHkHqDisclaimed(getContext())) {
            return;
        }
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setTitle(getString(MarketStringRes.up_market_disclaimer));
        dialog.setMessage(getString(MarketStringRes.up_market_hk_hq_explain_message));
        dialog.setConfirmButton(getString(MarketStringRes.up_market_i_got_it), null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        HqSettings.setHkHqDisclaimed(getContext(), true);
    }

    /**
     * Index data and fund polling start here. The child list is told the current active state.
     */
    @Override
    public void startRefreshData(int refreshType) {
        // Index and fund refreshes start independently, and either callback may end the
        // pull-to-refresh animation.
        startRefreshIndexData();
        startRefreshGGTData();
        if (mListFragment != null) {
            mListFragment.setActiveState(mIsActiveState);
        }
    }

    @Override
    public void stopRefreshData() {
        stopRefreshIndexData();
        stopRefreshGGTData();
        if (mListFragment != null) {
            mListFragment.setActiveState(false);
        }
    }

    private void startRefreshIndexData() {
        StockSubscription sub = new StockSubscription();
        sub.setTypeAFlag(true);
        // Subscribes every configured entry by marketId and symbol2, so the response covers the
        // same list setIndexData walks.
        for (int i = 0; i < mIndexDataList.size(); i++) {
            sub.add(mIndexDataList.get(i).marketId, mIndexDataList.get(i).symbol2);
        }
        mMonitor.requestData(TAG_INDEX, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // Only first-page bundles update the views, but the refresh animation is stopped
                // on every result.
                if (bundle.isFirstPage()) {
                    List<MarketData> list = bundle.getHeaders();
                    setIndexData(list);
                }
                stopRefreshLayout();
            }
        });
    }

    private void startRefreshGGTData() {
        // Clearing any queued poll first keeps a single fetch chain alive when start is called
        // repeatedly.
        mHandler.removeMessages(MSG_REQUEST_FUND);
        final int requestId = ++mFundRequestId;
        MarketDataFetcher.getDailyBalance(getContext(), new MarketDataFetcher.Callback() {
            @Override
            public void onResult(MarketResult result) {
                // Results that arrive after detach, or after another start or stop has changed the
                // id, are ignored and schedule nothing, which ends that chain.
                if(!isAdded() || requestId != mFundRequestId){
                    return;
                }
                if (result.isSuccess()) {
                    // Records are routed through the handler instead of being applied here, so
                    // setGGTData runs on the main looper.
                    Message msg = mHandler.obtainMessage(MSG_RESPONSE_FUND);
                    msg.obj = result.dailyBalanceList;
                    msg.sendToTarget();
                    stopRefreshLayout();
                }
                // The next fetch is scheduled after both success and failure, so polling continues
                // through failed fetches.
                Message msg = mHandler.obtainMessage(MSG_REQUEST_FUND);
                mHandler.sendMessageDelayed(msg, FUND_REFRESH_INTERVAL);
            }
        });
    }

    private void stopRefreshIndexData() {
        mMonitor.cancelAll(TAG_INDEX);
    }

    private void stopRefreshGGTData() {
        // Incrementing the id invalidates the in-flight callback, and removing the message drops
        // the already queued next fetch; together they end the loop.
        mFundRequestId++;
        mHandler.removeMessages(MSG_REQUEST_FUND);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The two messages form the poll loop: MSG_REQUEST_FUND restarts the fetch, whose callback
        // posts MSG_RESPONSE_FUND and a delayed MSG_REQUEST_FUND. Returning true marks every
        // message as handled.
        switch (msg.what) {
            case MSG_REQUEST_FUND: {
                startRefreshGGTData();
            }
            break;
            case MSG_RESPONSE_FUND: {
                setGGTData((List<GrailRecord>) msg.obj);
            }
            break;
            default:
                break;
        }
        return true;
    }

    private View.OnClickListener mIndexClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must hold an Integer position; the navigator receives the whole list
            // together with that position.
            int pos = (Integer) v.getTag();
            MarketNavigator.openStockList(getContext(), mIndexDataList, pos);
        }
    };
}
