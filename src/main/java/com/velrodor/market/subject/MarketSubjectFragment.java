/*
 * Runs a market subject screen that shows a trend chart, three hot-concept rows, three change rows
 * and five subject rows, each fed by its own request. initView must run first, because it creates
 * the client, the handler, every view holder and the MarketData that the trend chart, the minute
 * request and the lead-change request all read. startRefreshData starts every stream. The change
 * and lead-change streams are handler loops that reschedule themselves from their callbacks. The
 * others are MarketClient subscriptions keyed by tag. Subject-row quotes are shared through
 * mMarketMap, keyed by label, and stopRefreshData cancels the client tags and drops pending
 * handler messages.
 */
package com.velrodor.market.subject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.common.market.push.PushData2;
import com.velrodor.common.market.push.ResultCallback;
import com.velrodor.common.market.push.StockPushHelper;
import com.velrodor.common.datacenter.DataResult;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.capitalchart.SubjectTrendView;
import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.market.subject.adapter.MarketSubjectChangeAdapter;
import com.velrodor.market.subject.adapter.MarketSubjectListAdapter;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.SampleSet;
import com.velrodor.market.model.StockInfo2;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketSubjectFragment extends MarketBaseFragment implements View.OnClickListener, Handler.Callback, MarketSubjectListAdapter.SubjectItemClickListener {
    /**
     * These values are used two ways: TAG_MINUTE, TAG_HOT_CONCEPT and TAG_OPPORTUNITY key
     * MarketClient subscriptions for cancelAll. TAG_LEAD_CHANGE and TAG_CHANGE_LIST are only used
     * as Handler message codes.
     */
    private static final int TAG_MINUTE = 0;
    private static final int TAG_LEAD_CHANGE = 1;
    private static final int TAG_HOT_CONCEPT = 2;
    private static final int TAG_OPPORTUNITY = 3;
    private static final int TAG_CHANGE_LIST = 4;

    private MarketClient mMonitor;
    /**
     * Always five slots, filled in initView with row positions 1 to 5; onItemClick reads each
     * slot's item-view tag.
     */
    private MarketSubjectListAdapter.MarketSubjectListViewHolder[] mSubjectListViewHolders;
    private HotViewHolder[] mHotViewHolders;
    private ChangeViewHolder[] mChangeViewHolders;
    private View mOpportunityContentView;
    private View mChangeContentView;
    /**
     * Last non-null hot list passed to updateHotView; HotViewHolder clicks rebuild the navigation
     * list from it.
     */
    private List<MarketData> mHotDataList;
    /**
     * Latest quotes keyed by label. It is cleared and refilled on every opportunity push, and
     * replayed onto the subject rows when the subject list reloads.
     */
    private Map<String, MarketData> mMarketMap = new HashMap<>();
    /**
     * Set when the subject-list load returns no list, cleared on success; onNetworkAvailable
     * retries only while it is true.
     */
    private boolean mRequestFailed;
    /**
     * Each in-flight flag is true from sending a push request until its callback runs; the
     * startRefresh methods use it to avoid starting a second loop.
     */
    private boolean mChangeListInFlight;
    private boolean mLeadChangeInFlight;
    private Handler mHandler;

    private UPMarketUIStockTrendView mTrendView;
    /**
     * Instrument descriptor built once in initView and shared by the trend view, the lead-change
     * request and the minute request.
     */
    private MarketData mData;
    /**
     * Accumulated minute samples, null until the first minute response; getStartNo derives the
     * request offset from it.
     */
    private List<SampleSet> mMinuteDataList;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_subject_fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each branch sends one push request, and its callback re-posts the same message 5000 ms
        // later. If the fragment is not visible when the callback runs, the callback returns
        // before re-posting, so that loop stops until startRefreshData posts it again.
        if (msg.what == TAG_CHANGE_LIST) {
            StockSubscription subscription = new StockSubscription();
            subscription.setSingleCode(0);
            // Asks for three records, one per change row.
            subscription.setCount(3);
            mChangeListInFlight = true;
            StockPushHelper.subscribeType2(getContext(), subscription, new ResultCallback() {
                @Override
                public void onResult(PushData2 data) {
                    mChangeListInFlight = false;
                    if (!isVisibleToUser()) {
                        return;
                    }
                    List<StockInfo2> quotes = data.getQuotes();
                    // A failed response leaves the section as it was. A successful one with a null
                    // or empty list hides the whole change section.
                    if (data.isSuccess()) {
                        if (quotes != null && !quotes.isEmpty()) {
                            mChangeContentView.setVisibility(View.VISIBLE);
                            updateSubjectChangeView(getContext(), quotes);
                        } else {
                            mChangeContentView.setVisibility(View.GONE);
                        }
                    }

                    // Rescheduled whether or not the request succeeded, so a failure is simply
                    // retried on the next tick.
                    mHandler.sendEmptyMessageDelayed(TAG_CHANGE_LIST, 5000L);
                }
            });
        } else if (msg.what == TAG_LEAD_CHANGE) {
            // Built from mData's market id with an empty label, unlike the minute request, which
            // also passes mData.label.
            StockSubscription subscription = new StockSubscription(mData.marketId, "");
            subscription.setExtra(0);
            mLeadChangeInFlight = true;
            StockPushHelper.subscribeType3(getContext(), subscription, new ResultCallback() {
                @Override
                public void onResult(PushData2 data) {
                    mLeadChangeInFlight = false;
                    if (!isVisibleToUser()) {
                        return;
                    }
                    if (data.isSuccess()) {
                        // On success the returned index series goes to the trend view as custom
                        // data, next to the minute line drawn by startRefreshMinute.
                        mTrendView.setCustomData(data.getIndexes());
                    }

                    mHandler.sendEmptyMessageDelayed(TAG_LEAD_CHANGE, 5000L);
                }
            });
        }
        // Returning true for every message marks it handled, including codes that neither branch
        // matches.
        return true;
    }

    @Override
    public void initView(View root) {
        // Fixed instrument for the chart: market id 1, label "000001", two-digit precision.
        mData = new MarketData();
        mData.marketId = 1;
        mData.label = "000001";
        mData.precise = 2;
        mMonitor = new MarketClient(getContext());
        root.findViewById(MarketViewIds.up_news_subject_title_change).setOnClickListener(this);
        root.findViewById(MarketViewIds.up_news_subject_title_hot).setOnClickListener(this);
        root.findViewById(MarketViewIds.up_news_subject_title_last_opportunity).setOnClickListener(this);
        root.findViewById(MarketViewIds.up_market_subject_help).setOnClickListener(this);

        // Each holder gets its 1-based row position and this fragment as its item-click listener,
        // which routes clicks to onItemClick.
        mSubjectListViewHolders = new MarketSubjectListAdapter.MarketSubjectListViewHolder[5];
        mSubjectListViewHolders[0] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(1, root.findViewById(MarketViewIds.up_news_subject_lastest_item_1), this);
        mSubjectListViewHolders[1] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(2, root.findViewById(MarketViewIds.up_news_subject_lastest_item_2), this);
        mSubjectListViewHolders[2] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(3, root.findViewById(MarketViewIds.up_news_subject_lastest_item_3), this);
        mSubjectListViewHolders[3] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(4, root.findViewById(MarketViewIds.up_news_subject_lastest_item_4), this);
        mSubjectListViewHolders[4] = new MarketSubjectListAdapter.MarketSubjectListViewHolder(5, root.findViewById(MarketViewIds.up_news_subject_lastest_item_5), this);
        mHotViewHolders = new HotViewHolder[3];
        mHotViewHolders[0] = new HotViewHolder(root.findViewById(MarketViewIds.up_news_subject_hot_item_1));
        mHotViewHolders[1] = new HotViewHolder(root.findViewById(MarketViewIds.up_news_subject_hot_item_2));
        mHotViewHolders[2] = new HotViewHolder(root.findViewById(MarketViewIds.up_news_subject_hot_item_3));
        mChangeViewHolders = new ChangeViewHolder[3];
        mChangeViewHolders[0] = new ChangeViewHolder(root.findViewById(MarketViewIds.up_news_subject_change_item_1));
        mChangeViewHolders[1] = new ChangeViewHolder(root.findViewById(MarketViewIds.up_news_subject_change_item_2));
        mChangeViewHolders[2] = new ChangeViewHolder(root.findViewById(MarketViewIds.up_news_subject_change_item_3));
        UPRefreshLayout refreshLayout = root.findViewById(MarketViewIds.up_news_subject_refresh_layout);
        // Pull-to-refresh is disabled, but the layout is still handed to the base class, which
        // stopRefreshLayout later acts on.
        refreshLayout.setEnabled(false);
        setRefreshLayoutListener(refreshLayout);
        mOpportunityContentView = root.findViewById(MarketViewIds.up_news_subject_lastest_content);
        mChangeContentView = root.findViewById(MarketViewIds.up_news_subject_change_content);
        // Handler(Callback) binds to the looper of the thread running initView and sends every
        // message to handleMessage.
        mHandler = new Handler(this);

        mTrendView = root.findViewById(MarketViewIds.up_home_subject_trend_view);
        mTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        // SubjectTrendView is the only renderer; the empty array adds no extra charts.
        mTrendView.setRenders(new SubjectTrendView(getContext(), mTrendView, 1), new BaseChart[]{});
        mTrendView.setData(mData);
        // Render height is the trend view height minus its bottom padding. For example, a 200 px
        // view with 20 px padding gives a 0..180 px area across the full screen width.
        Rect renderRect = new Rect(0, 0, ScreenUtils.getScreenWidth(getContext()), getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_view_height) - getResources().getDimensionPixelSize(MarketDimens.up_market_subject_trend_view_padding_bottom));
        mTrendView.setRenderRect(0, renderRect);
    }

    @Override
    public void onClick(View view) {
        // Each title view opens its own destination: hot concepts open the concept block market,
        // the opportunity title opens MarketSubjectOpportunityActivity, and the change title opens
        // the change subject page.
        if (view.getId() == MarketViewIds.up_news_subject_title_hot) {
            LoginHelper.openBlockMarket(getContext(), "concept");
        } else if (view.getId() == MarketViewIds.up_news_subject_title_last_opportunity) {
            startActivity(new Intent(getContext(), MarketSubjectOpportunityActivity.class));
        } else if (view.getId() == MarketViewIds.up_news_subject_title_change) {
            LoginHelper.openSubject(getContext(), "change");
        } else if (view.getId() == MarketViewIds.up_market_subject_help) {
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // 获取题材股列表数据
        List<Integer> marketIds = new ArrayList<>(3);
        List<String> labels = new ArrayList<>(3);
        int index = 0;
        // Builds parallel marketId and label lists from the row tags, skipping untagged rows.
        // index is the clicked holder's array slot. With all five rows tagged, clicking the third
        // row passes lists of five and index 2.
        for (int i = 0; i < mSubjectListViewHolders.length; i++) {
            UPSubjectInfo subjectInfo = (UPSubjectInfo) mSubjectListViewHolders[i].itemView.getTag();
            if (subjectInfo != null) {
                marketIds.add(subjectInfo.setCode);
                labels.add(subjectInfo.code);
            }
            if (mSubjectListViewHolders[i] == holder) {
                index = i;
            }
        }
        LoginHelper.openStockCodes(getContext(), marketIds, labels, index);
    }

    @Override
    public void onNetworkAvailable() {
        // Only a failed subject-list load triggers a retry. Scene 3 reloads every stream but skips
        // updateOptional, which only scene 1 runs.
        if (mRequestFailed) {
            startRefreshData(3);
        }
    }

    @Override
    public void startRefreshData(int scene) {
        // Scene 1 also refreshes the optional state of each subject row before the data streams
        // restart.
        if (scene == 1) {
            updateOptional();
        }

        startRefreshChange();
        startRefreshHot();
        startRefreshSubjectList();
        startRefreshLeadChange();
        startRefreshMinute();
        // The refresh indicator is stopped right after the requests are issued, not when their
        // results arrive.
        stopRefreshLayout();
    }

    @Override
    public void stopRefreshData() {
        // The three client subscriptions are cancelled by tag. The handler loops end only by
        // removing their pending messages, so a request already in flight still runs its callback.
        mMonitor.cancelAll(TAG_HOT_CONCEPT);
        mMonitor.cancelAll(TAG_OPPORTUNITY);
        mMonitor.cancelAll(TAG_MINUTE);
        mHandler.removeMessages(TAG_CHANGE_LIST);
        mHandler.removeMessages(TAG_LEAD_CHANGE);
    }

    private void startRefreshChange() {
        // Removing any pending message first, and leaving an in-flight request to re-arm itself,
        // keeps a single polling loop alive when refresh is triggered more than once.
        mHandler.removeMessages(TAG_CHANGE_LIST);
        if (!mChangeListInFlight) {
            mHandler.sendEmptyMessage(TAG_CHANGE_LIST);
        }
    }

    private void startRefreshHot() {
        // A count of three matches the three hot rows.
        StockSubscription subscription = new StockSubscription(0, null);
        subscription.setSingleCode(2);
        subscription.setMode(1);
        subscription.setLimit(2);
        subscription.setCount(3);
        subscription.setTypeAFlag(true);

        mMonitor.subscribeList(TAG_HOT_CONCEPT, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                // Only first-page responses redraw the hot rows; later pages are ignored.
                if (responseBundle.isFirstPage()) {
                    updateHotView(responseBundle.getHeaders());
                }
            }
        });
    }

    private void startRefreshSubjectList() {
        // Requests subject entries with arguments 0 and 5, matching the five subject rows.
        RequestHelper.loadByRange(getContext(), 0, 5, new com.velrodor.common.datacenter.ResultCallback() {
            @Override
            public void onResult(DataResult data) {
                List<UPSubjectInfo> subjectInfoList = data.getSubjectInfoList();
                // Called before the null check; updateSubjectListView ignores a null list itself,
                // so on failure the rows keep their old content.
                updateSubjectListView(subjectInfoList);

                if (subjectInfoList == null) {
                    mRequestFailed = true;
                    return;
                } else {
                    mRequestFailed = false;
                }
                // Cached quotes from the previous push are applied at once, so the rows show
                // prices before the new subscription answers.
                mOpportunityContentView.setVisibility(View.VISIBLE);
                updateSubjectListHqView(mMarketMap);

                StockSubscription subscription = new StockSubscription();
                subscription.setTypeAFlag(true);
                // The quote subscription covers each subject's own code plus the code of every
                // stock listed under it.
                for (UPSubjectInfo subject : subjectInfoList) {
                    subscription.add(subject.setCode, subject.code);
                    if (subject.stockInfos != null) {
                        for (UPSubjectStockInfo stock : subject.stockInfos) {
                            subscription.add(stock.setCode, stock.code);
                        }
                    }
                }
                mMonitor.subscribeList(TAG_OPPORTUNITY, subscription, new DataCallback() {
                    @Override
                    public void onResult(ResponseBundle responseBundle) {
                        if (responseBundle.getHeaders() != null) {
                            // The map is rebuilt from scratch on each push, so labels missing from
                            // a push lose their quote. A push with null headers keeps the old map.
                            mMarketMap.clear();
                            for (MarketData data : responseBundle.getHeaders()) {
                                mMarketMap.put(data.label, data);
                            }
                            updateSubjectListHqView(mMarketMap);
                        }
                    }
                });
            }
        });
    }

    private void updateHotView(List<MarketData> dataList) {
        Context context = getContext();
        // A null list or a detached fragment (null context) leaves the rows untouched and keeps
        // the previous mHotDataList.
        if (dataList == null || context == null) {
            return;
        }
        mHotDataList = dataList;
        for (int i = 0; i < mHotViewHolders.length; i++) {
            MarketData data = null;
            // Rows past the end of the list are bound with null and hidden. For example, two
            // results show rows 0 and 1 and hide row 2.
            if (i < dataList.size()) {
                data = dataList.get(i);
            }
            mHotViewHolders[i].bind(context, data);
        }
    }

    private void updateOptional() {
        for (MarketSubjectListAdapter.MarketSubjectListViewHolder viewHolder : mSubjectListViewHolders) {
            viewHolder.updateOptional(getContext());
        }
    }

    /**
     * Binds one hot-concept row. Its tag holds the bound MarketData, and clicking opens the whole
     * hot list positioned at that concept.
     */
    private class HotViewHolder implements View.OnClickListener {
        View itemView;
        TextView codeNameView;
        TextView codeRatioView;
        TextView stockCodeNameView;
        TextView stockCodeRatioView;

        private HotViewHolder(View view) {
            itemView = view;
            itemView.setOnClickListener(this);
            codeNameView = view.findViewById(MarketViewIds.up_news_subject_hot_code_name);
            codeRatioView = view.findViewById(MarketViewIds.up_news_subject_hot_code_ratio);
            stockCodeNameView = view.findViewById(MarketViewIds.up_news_subject_hot_stock_code_name);
            stockCodeRatioView = view.findViewById(MarketViewIds.up_news_subject_hot_stock_code_ratio);
        }

        private void bind(Context context, MarketData data) {
            // The tag is set before the null check, so a hidden row also has a null tag and its
            // click does nothing.
            itemView.setTag(data);
            if (data == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            codeNameView.setText(data.name);
            codeRatioView.setText(TextFormatUtils.formatPercent(data.changeRatio, true));
            codeRatioView.setTextColor(ColorHelper.getColorByValue(context, data.changeRatio));
            String stockCodeName = ColorHelper.valueOrDash(data.extraName);
            stockCodeNameView.setText(stockCodeName);
            // The ratio is shown only when extraName is non-empty; otherwise the ratio view
            // repeats the same valueOrDash text as the name view.
            stockCodeRatioView.setText(!TextUtils.isEmpty(data.extraName) ? TextFormatUtils.formatPercent(data.extraRatio, true) : stockCodeName);
        }

        @Override
        public void onClick(View view) {
            MarketData marketData = (MarketData) view.getTag();
            if (marketData != null) {
                // 获取热力概念列表数据
                List<Integer> marketIds = new ArrayList<>(3);
                List<String> labels = new ArrayList<>(3);
                int index = 0;
                // Every entry in mHotDataList goes into the lists. index is the last entry
                // isSameStock matches with the clicked data, and stays 0 if none match.
                for (int i = 0; i < mHotDataList.size(); i++) {
                    MarketData data = mHotDataList.get(i);
                    marketIds.add(data.marketId);
                    labels.add(data.label);
                    if (StockDisplayUtils.isSameStock(data, marketData)) {
                        index = i;
                    }
                }
                LoginHelper.openStockCodes(getContext(), marketIds, labels, index);
            }
        }
    }

    private void updateSubjectChangeView(Context context, List<StockInfo2> list) {
        // The caller passes only non-null, non-empty lists. Slots past its size are bound with
        // null and hidden.
        for (int i = 0; i < mChangeViewHolders.length; i++) {
            StockInfo2 item = null;
            if (i < list.size()) {
                item = list.get(i);
            }
            mChangeViewHolders[i].bind(context, item);
        }
    }

    private void updateSubjectListHqView(Map<String, MarketData> dataMap) {
        Context context = getContext();
        // An empty map means no quotes have arrived yet, so the rows are left alone.
        if (dataMap.isEmpty() || context == null) {
            return;
        }
        for (MarketSubjectListAdapter.MarketSubjectListViewHolder viewHolder : mSubjectListViewHolders) {
            viewHolder.updateHq(context, dataMap);
        }
    }

    private void updateSubjectListView(List<UPSubjectInfo> dataList) {
        Context context = getContext();
        if (dataList == null || context == null) {
            return;
        }
        // Pads to the five holders the same way: missing entries bind null.
        for (int i = 0; i < mSubjectListViewHolders.length; i++) {
            UPSubjectInfo data = null;
            if (i < dataList.size()) {
                data = dataList.get(i);
            }
            mSubjectListViewHolders[i].bindView(context, data);
        }
    }

    /**
     * Binds one change row. The StockInfo2 fields fill the row: type gives the time, code the
     * subject name, price the colored ratio, status the change-type label, and up to two entries
     * the stock columns.
     */
    private class ChangeViewHolder implements View.OnClickListener {
        View itemView;
        TextView timeView;
        TextView subjectNameView;
        TextView subjectRatioView;
        TextView typeView;
        TextView stock1NameView;
        TextView stock1RatioView;
        TextView stock2NameView;
        TextView stock2RatioView;

        ChangeViewHolder(View view) {
            itemView = view;
            itemView.setOnClickListener(this);

            timeView = view.findViewById(MarketViewIds.up_news_subject_change_time);
            subjectNameView = view.findViewById(MarketViewIds.up_news_change_item_subject_name);
            subjectRatioView = view.findViewById(MarketViewIds.up_news_change_item_subject_ratio);
            typeView = view.findViewById(MarketViewIds.up_news_subject_change_type);
            stock1NameView = view.findViewById(MarketViewIds.up_news_change_item_stock_1_name);
            stock1RatioView = view.findViewById(MarketViewIds.up_news_change_item_stock_1_ratio);
            stock2NameView = view.findViewById(MarketViewIds.up_news_change_item_stock_2_name);
            stock2RatioView = view.findViewById(MarketViewIds.up_news_change_item_stock_2_ratio);
        }

        /**
         * Entry views are written when entries exist and cleared otherwise. A null item hides the
         * row but keeps its old tag.
         */
        void bind(Context context, StockInfo2 item) {
            if (item == null) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                itemView.setTag(item);
                MarketSubjectChangeAdapter.setChangeTime(timeView, item.type);
                subjectNameView.setText(item.code);
                subjectRatioView.setText(TextFormatUtils.formatPercent(item.price, true));
                subjectRatioView.setTextColor(ColorHelper.getColorByValue(context, item.price));
                MarketSubjectChangeAdapter.setChangeType(context, typeView, item.status);
                // Each stock column is filled from entries[0] or entries[1] when present, and
                // blanked otherwise, so a row reused with fewer entries shows no stale names.
                if (item.entries != null && item.entries.length > 0) {
                    stock1NameView.setText(item.entries[0].remark);
                    stock1RatioView.setText(TextFormatUtils.formatPercent(item.entries[0].weight, true));
                } else {
                    stock1NameView.setText("");
                    stock1RatioView.setText("");
                }
                if (item.entries != null && item.entries.length > 1) {
                    stock2NameView.setText(item.entries[1].remark);
                    stock2RatioView.setText(TextFormatUtils.formatPercent(item.entries[1].weight, true));
                } else {
                    stock2NameView.setText("");
                    stock2RatioView.setText("");
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The click uses the last item tagged on the row, opening it by its market and name
            // fields.
            StockInfo2 stockInfo = (StockInfo2) view.getTag();
            Context context = getContext();
            if (stockInfo != null && context != null) {
                LoginHelper.openStock(context, stockInfo.market, stockInfo.name);
            }
        }
    }

    /**
     * Returns the offset for the next minute request: the index of the last sample in the last
     * set, or 0 for a full load when there is no data. If the last set holds 120 samples, it
     * returns 119, so the next request starts again at the last known sample.
     */
    private int getStartNo(List<SampleSet> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        } else {
            SampleSet.Sample[] items = list.get(list.size() - 1).items;
            if (items == null || items.length == 0) {
                return 0;
            } else {
                return items.length - 1;
            }
        }
    }

    private void startRefreshLeadChange() {
        // Removing any pending message first, and leaving an in-flight request to re-arm itself,
        // keeps a single polling loop alive when refresh is triggered more than once.
        mHandler.removeMessages(TAG_LEAD_CHANGE);
        if (!mLeadChangeInFlight) {
            mHandler.sendEmptyMessage(TAG_LEAD_CHANGE);
        }
    }

    private void startRefreshMinute() {
        // The first call starts from offset 0. Later calls resume from the data already merged.
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.label);
        subscription.setOffset(getStartNo(mMinuteDataList));
        mMonitor.subscribeMinute(TAG_MINUTE, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                if (responseBundle.isFirstPage()) {
                    // Only first-page responses are merged. mergeKlines combines the existing list
                    // with the new sector items, and the result goes to trend-view slot 1.
                    mMinuteDataList = MarketDataUtils.mergeKlines(mMinuteDataList, responseBundle.getSectorItems(), 1);
                    mTrendView.setMinuteDataAt(1, mMinuteDataList);
                    // The client's offset for TAG_MINUTE is moved to the new end of the merged
                    // data, so later pushes continue from there.
                    mMonitor.updateOffset(TAG_MINUTE, getStartNo(mMinuteDataList));
                }
            }
        });
    }
}
