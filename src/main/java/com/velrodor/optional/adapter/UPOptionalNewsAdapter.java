/*
 * Adapts per-column news lists to a RecyclerView and adds a live quote line for one stock per row.
 * Callers fill lists with setNewsListData or addNewsListData and switch the shown column with
 * setColumnType. Each incoming list first passes through wrapHandle, which trims every item to one
 * stock and asynchronously requests quotes into mHQList. The holders read the shown column's quote
 * map and the read-id set at bind time. Clicking a row marks it read, reloads the read ids and
 * rebinds, so the title changes colour.
 */
package com.velrodor.optional.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.TagDrawable;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base.thread.ThreadUtil;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.news.api.model.TagItem;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.optional.OptionalColors;
import com.velrodor.optional.OptionalDimens;
import com.velrodor.optional.OptionalDrawables;
import com.velrodor.optional.OptionalLayoutRes;
import com.velrodor.optional.OptionalResourceIds;
import com.velrodor.optional.OptionalStringRes;
import com.velrodor.sdk.marketui.util.ColorHelper;
import com.velrodor.taf.hash.Hasher;
import com.velrodor.image.span.CenteredImageSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UPOptionalNewsAdapter extends RecyclerView.Adapter<UPOptionalNewsAdapter.BaseHolder> {

    /**
     * Starting value of mColumnType, so until setColumnType picks a column, every lookup uses key
     * -1 and getItemCount usually returns 0.
     */
    public static final int COLUMN_NULL = -1;

    /**
     * One shared hasher instance; stockHashCode resets it on every call, so keys must be computed
     * one at a time.
     */
    private static final Hasher sMurmurHash32 = Hasher.create();

    private final Context mContext;
    private final int mNewsType;
    /**
     * Consulted only when a quote response arrives, to decide whether a refresh is worth doing; it
     * is called without a null check, so it must be non-null by then.
     */
    private ActiveCallback mCallback;
    private int mColumnType = COLUMN_NULL;
    /**
     * Null until the first asynchronous load in notifyIsReadDataSetChanged finishes, so every
     * title shows the unread colour until then.
     */
    private Set<String> mIsReadNewsIds;

    /**
     * These three maps are keyed by column type, so each column keeps its own rows, watch-list
     * stocks and quotes, and switching columns needs no reload.
     */
    private SparseArray<List<NewsItem>> mNewsList = new SparseArray<>(3);
    private SparseArray<List<StockItem>> mStockList = new SparseArray<>(3);
    /**
     * Inner map: stockHashCode(market, code) to the latest quote, filled by the callbacks in
     * wrapHandle and updateHqData.
     */
    private SparseArray<SparseArray<MarketData>> mHQList = new SparseArray<>();

    public UPOptionalNewsAdapter(Context context, int newsType, ActiveCallback callback) {
        mContext = context;
        mNewsType = newsType;
        mCallback = callback;

        // Loaded once here, and again after each row is marked read in a click handler.
        notifyIsReadDataSetChanged();
    }

    /**
     * Chooses the stock a row will show: the first of the news item's stocks that is also in the
     * watch list of the currently shown column, else the news item's first stock, else null when
     * it has none. Example: news stocks [A, B] and watch list [B, C] gives B; an empty or missing
     * watch list gives A. The match goes through List.contains, so it relies on StockItem
     * equality. It reads mColumnType, not the column being wrapped.
     */
    private StockItem getStock(List<StockItem> newsStockList) {
        if (newsStockList != null && !newsStockList.isEmpty()) {
            StockItem firstStock = newsStockList.get(0);
            List<StockItem> selfStockList = mStockList.get(mColumnType);
            if (selfStockList == null || selfStockList.isEmpty()) {
                return firstStock;
            }
            for (StockItem stock : newsStockList) {
                if (selfStockList.contains(stock)) {
                    return stock;
                }
            }
            return firstStock;
        }
        return null;
    }

    /**
     * Checks for a null or empty set before the lookup, so a row counts as unread until the ids
     * have loaded.
     */
    private boolean isRead(String id) {
        return mIsReadNewsIds != null && !mIsReadNewsIds.isEmpty() && mIsReadNewsIds.contains(id);
    }

    /**
     * Loads read ids from the database and swaps in a fresh set inside the callback. The refresh
     * is posted to the UI thread, and it is skipped when the shown column has no rows, since there
     * would be nothing to recolour.
     */
    private void notifyIsReadDataSetChanged() {
        NewsDatabase.getInstance(mContext).loadReadIds(new NewsDatabase.ReadIdsCallback() {
            @Override
            public void onResult(List<String> markIds) {
                mIsReadNewsIds = new HashSet<>(markIds);

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<NewsItem> datas = mNewsList.get(mColumnType);
                        if (!(datas == null || datas.isEmpty())) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the quote-map key from market then code, always in that order, so keys from StockItem
     * and from MarketData agree for the same stock.
     */
    private static int stockHashCode(int market, String code) {
        sMurmurHash32.reset();
        sMurmurHash32.putInt(market);
        sMurmurHash32.putString(code);
        return sMurmurHash32.hash().getValue();
    }

    /**
     * Mutates each item in place so its stockList holds at most the one stock from getStock; items
     * with a null stockList are left untouched. It then requests quotes for the distinct chosen
     * stocks and returns the same list instance, which may be null.
     */
    private List<NewsItem> wrapHandle(final int columnType, List<NewsItem> list) {
        if (list != null && !list.isEmpty()) {
            // Keyed by stock hash, so a stock shared by several news items is subscribed only
            // once.
            SparseArray<StockItem> stockSparseArray = new SparseArray<>();
            for (NewsItem newsItem : list) {
                if (newsItem.stockList != null) {
                    StockItem stock = getStock(newsItem.stockList);
                    newsItem.stockList.clear();

                    if (stock != null) {
                        newsItem.stockList.add(stock);
                        stockSparseArray.put(stockHashCode(stock.market, stock.stockCode), stock);
                    }
                }
            }
            // No item has a stock, so no quote request is made.
            if (stockSparseArray.size() == 0) {
                return list;
            }


            StockSubscription stockSubscription = new StockSubscription();
            for (int i = 0; i < stockSparseArray.size(); i++) {
                StockItem stockItem = stockSparseArray.valueAt(i);
                stockSubscription.add(stockItem.market, stockItem.stockCode);
            }
            MarketApi.requestHq(mContext, stockSubscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle data) {
                    // A failed response leaves the old quotes in place.
                    if (!data.isSuccessful()) {
                        return;
                    }

                    List<MarketData> dataList = data.getQuoteList();
                    if (dataList != null && !dataList.isEmpty()) {
                        // Recreated when missing, because clear() may have emptied mHQList while
                        // the request was in flight.
                        SparseArray<MarketData> hq = mHQList.get(columnType);
                        if (hq == null) {
                            hq = new SparseArray<>();
                        }
                        for (MarketData marketData : dataList) {
                            hq.put(stockHashCode(marketData.market, marketData.code), marketData);
                        }
                        mHQList.put(columnType, hq);

                        // columnType was captured when the request was made; the rows are
                        // refreshed only if the caller reports itself active and that column is
                        // still on screen.
                        if (mCallback.isActive() && columnType == mColumnType) {
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        return list;
    }

    /**
     * pos 0 prepends and any other value appends. Example: the list holds [a, b] and data is [c];
     * pos 0 gives [c, a, b], pos 5 gives [a, b, c]. Empty or null data still creates the column's
     * list and notifies.
     */
    public void addNewsListData(List<NewsItem> data, int pos, int columnType) {
        List<NewsItem> list = mNewsList.get(columnType);
        if (list == null) {
            list = new ArrayList<>();
            mNewsList.put(columnType, list);
        }
        if (data != null && !data.isEmpty()) {
            data = wrapHandle(columnType, data);
            if (pos == 0) {
                list.addAll(0, data);

            } else {
                list.addAll(data);
            }
        }
        // Notifies even when columnType is not the shown column.
        notifyDataSetChanged();
    }

    /**
     * Drops the rows, watch lists and quotes of every column, not just the shown one.
     */
    public void clear() {
        mNewsList.clear();
        mStockList.clear();
        mHQList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<NewsItem> data = mNewsList.get(mColumnType);
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row in one adapter gets the same type, so one holder class serves the whole list.
        return mNewsType;
    }

    /**
     * Returns the stored list itself, which later add calls keep changing.
     */
    public List<NewsItem> getNewsListData(int columnType) {
        return mNewsList.get(columnType);
    }

    /**
     * Ignores repeated calls with the same column to avoid a needless full rebind.
     */
    public void setColumnType(int columnType) {
        if (mColumnType != columnType) {
            mColumnType = columnType;

            notifyDataSetChanged();
        }
    }

    /**
     * Clears this column's quotes before wrapHandle starts its request, so old quotes are dropped
     * and the new response fills the empty map. The caller's list object is stored as is, so later
     * add calls change that same list.
     */
    public void setNewsListData(List<NewsItem> data, int columnType) {
        SparseArray<MarketData> marketDataSparseArray = mHQList.get(columnType);
        if (marketDataSparseArray == null) {
            mHQList.put(columnType, new SparseArray<MarketData>());
        } else {
            marketDataSparseArray.clear();
        }

        data = wrapHandle(columnType, data);
        mNewsList.put(columnType, data);

        if (mColumnType == columnType) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only later wrapHandle calls use the new watch list in getStock; rows already wrapped keep
     * the stock they were given.
     */
    public void setStockList(int columnType, List<StockItem> list) {
        mStockList.put(columnType, list);

        if (mColumnType == columnType) {
            notifyDataSetChanged();
        }
    }

    /**
     * Re-requests quotes for the first count rows of the shown column, using each row's first
     * stock. Example: 30 rows and count 10 covers rows 0 to 9; a count of 0 or less finds no
     * stocks and returns early.
     */
    public void updateHqData(int count) {
        // Stored in a final local so the callback files quotes under the column that made the
        // request, even if the user switches columns before it returns.
        final int columnType = mColumnType;
        List<NewsItem> data = mNewsList.get(columnType);
        if (data == null || data.isEmpty()) {
            return;
        }
        SparseArray<StockItem> stockSparseArray = new SparseArray<>();
        for (int i = 0, size = Math.min(data.size(), count); i < size; i++) {
            NewsItem newsItem = data.get(i);
            List<StockItem> stockItems = newsItem.stockList;
            if (stockItems != null && !stockItems.isEmpty()) {
                StockItem stockItem = stockItems.get(0);
                stockSparseArray.put(stockHashCode(stockItem.market, stockItem.stockCode), stockItem);
            }
        }
        if (stockSparseArray.size() == 0) {
            return;
        }
        StockSubscription stockSubscription = new StockSubscription();
        for (int i = 0; i < stockSparseArray.size(); i++) {
            StockItem stockItem = stockSparseArray.valueAt(i);
            stockSubscription.add(stockItem.market, stockItem.stockCode);
        }

        MarketApi.requestHq(mContext, stockSubscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle data) {
                if (!data.isSuccessful()) {
                    return;
                }

                List<MarketData> dataList = data.getQuoteList();
                if (dataList != null && !dataList.isEmpty()) {
                    SparseArray<MarketData> hq = mHQList.get(columnType);
                    if (hq == null) {
                        hq = new SparseArray<>();
                    }
                    for (MarketData marketData : dataList) {
                        hq.put(stockHashCode(marketData.market, marketData.code), marketData);
                    }
                    mHQList.put(columnType, hq);

                    if (mCallback.isActive() && columnType == mColumnType) {
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        List<NewsItem> data = mNewsList.get(mColumnType);
        // An out-of-range position or a missing list binds null, and each holder renders null as
        // placeholders.
        holder.bindData(data != null && position >= 0 && position < data.size() ? data.get(position) : null);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // 19: news, 20: notice, 21: research
        if (viewType == 19) {
            return new NewsHolder(inflater.inflate(OptionalLayoutRes.up_optional_news_item_view, parent, false));

        } else if (viewType == 20) {
            return new NoticeHolder(inflater.inflate(OptionalLayoutRes.up_optional_notice_item_view, parent, false));

        } else if (viewType == 21) {
            return new ResearchHolder(inflater.inflate(OptionalLayoutRes.up_optional_research_item_view, parent, false));

        } else {
            return new NewsHolder(inflater.inflate(OptionalLayoutRes.up_optional_news_item_view, parent, false));
        }
    }

    /**
     * Inner, not static, so holders read the adapter's mHQList, mColumnType and read-id state
     * directly at bind time.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        protected Context context;

        private int mReadColor;
        private int mUnReadColor;

        private TextView mStockName;
        private TextView mStockCode;
        private TextView mPrice;
        private TextView mRate;

        BaseHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            mStockName = itemView.findViewById(OptionalResourceIds.up_news_optional_stock_name);
            mStockCode = itemView.findViewById(OptionalResourceIds.up_news_optional_stock_code);
            mPrice = itemView.findViewById(OptionalResourceIds.up_news_optional_price);
            mRate = itemView.findViewById(OptionalResourceIds.up_news_optional_rate);

            // Read and unread title colours are resolved once per holder, not on every bind.
            mReadColor = ContextCompat.getColor(context, OptionalColors.up_common_text_secondary_1_color);
            mUnReadColor = ContextCompat.getColor(context, OptionalColors.up_common_text_primary_color);
        }

        int getReadColor() {
            return mReadColor;
        }

        int getUnReadColor() {
            return mUnReadColor;
        }

        /**
         * Null clears the row to "--" with empty code, price and rate. Otherwise the quote is
         * looked up in the shown column's map; price gets two decimals and price and rate share a
         * colour chosen by ColorHelper from the change ratio. With no quote yet, name and code
         * stay and price and rate are blanked.
         */
        void setStockData(StockItem stockItem) {
            if (stockItem == null) {
                mStockName.setText("--");
                mStockCode.setText(null);
                mPrice.setText(null);
                mRate.setText(null);
            } else {
                mStockName.setText(stockItem.stockName);
                mStockCode.setText(stockItem.stockCode);
                SparseArray<MarketData> hqSparseArray = mHQList.get(mColumnType);
                MarketData marketData = hqSparseArray != null ? hqSparseArray.get(stockHashCode(stockItem.market, stockItem.stockCode)) : null;
                if (marketData != null) {
                    double price = marketData.nowPrice;
                    double rate = marketData.changeRatio;
                    int color = ColorHelper.getColorByValue(context, rate);
                    mPrice.setText(TextFormatUtils.formatNumber(price, 2));
                    mPrice.setTextColor(color);
                    mRate.setText(TextFormatUtils.formatPercent(rate, true));
                    mRate.setTextColor(color);
                } else {
                    mPrice.setText(null);
                    mRate.setText(null);
                }
            }
        }

        public abstract void bindData(NewsItem data);
    }

    public class NewsHolder extends BaseHolder implements View.OnClickListener {

        /**
         * Kept from the last bind so onClick acts on the row currently shown in this recycled
         * holder.
         */
        private NewsItem mData;
        private StockItem mStock;

        private TextView mTitle;
        private TextView mSource;
        private TextView mTime;

        NewsHolder(View itemView) {
            super(itemView);

            // The stock area has its own listener, so a tap there goes to onClick with that id and
            // not to the whole-row branch.
            itemView.findViewById(OptionalResourceIds.up_news_optional_stock_layout).setOnClickListener(this);

            mTitle = itemView.findViewById(OptionalResourceIds.up_news_optional_title);
            mSource = itemView.findViewById(OptionalResourceIds.up_news_optional_source);
            mTime = itemView.findViewById(OptionalResourceIds.up_news_optional_time);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bindData(NewsItem data) {
            mData = data;
            // Index 0 is the stock getStock chose, because wrapHandle left at most that one stock
            // in the list.
            mStock = data != null && data.stockList != null && !data.stockList.isEmpty() ? data.stockList.get(0) : null;
            setStockData(mStock);

            String title = data == null ? null : data.title;
            if (TextUtils.isEmpty(title)) {
                title = "--";
            }
            mTitle.setText(title);
            mTitle.setTextColor(data != null ? (isRead(data.newsId) ? getReadColor() : getUnReadColor()) : getUnReadColor());

            String source = data == null ? null : data.source;
            if (TextUtils.isEmpty(source)) {
                source = "-";
            }
            mSource.setText(source);

            // timestamp is multiplied by 1000L, so the product is computed as a long; e.g. 90
            // becomes 90000.
            String time = data != null ? DensityHelper.formatTime(data.timestamp * 1000L) : null;
            if (TextUtils.isEmpty(time)) {
                time = "-";
            }
            mTime.setText(time);
        }

        /**
         * A tap on the stock area opens that stock; any other tap on the row opens the item's
         * toUrl.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == OptionalResourceIds.up_news_optional_stock_layout) {
                if (mStock != null) {
                    LoginHelper.openStock(mContext, mStock.market, mStock.stockCode);
                }

            } else {
                if (mData != null) {
                    CommonWebHelper.navigate(mContext, mData.toUrl);
                    // An already-read item skips the database write and reload; otherwise the
                    // reload rebinds the rows so this title switches to the read colour.
                    if (!isRead(mData.newsId)) {
                        NewsDatabase.getInstance(mContext).markAsRead(mData.newsId);

                        notifyIsReadDataSetChanged();
                    }
                }
            }
        }
    }

    public class NoticeHolder extends BaseHolder implements View.OnClickListener {

        private NewsItem mData;
        private StockItem mStock;

        private TextView mTitle;
        private TextView mSummary;
        private View mComment;
        private TextView mSubTag;
        private TextView mTime;

        private int mTagSize;

        NoticeHolder(View itemView) {
            super(itemView);

            itemView.findViewById(OptionalResourceIds.up_news_optional_stock_layout).setOnClickListener(this);

            mTitle = itemView.findViewById(OptionalResourceIds.up_news_optional_title);
            mSummary = itemView.findViewById(OptionalResourceIds.up_news_optional_summary);
            mComment = itemView.findViewById(OptionalResourceIds.up_news_optional_comment);
            mSubTag = itemView.findViewById(OptionalResourceIds.up_news_optional_subtag); 
            mTime = itemView.findViewById(OptionalResourceIds.up_news_optional_time);

            itemView.setOnClickListener(this);

            // Pixel font size for the tag drawn in front of the title.
            mTagSize = context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_news_tag_text_size);
        }

        @Override
        public void bindData(NewsItem data) {
            mData = data;
            mStock = data != null && data.stockList != null && !data.stockList.isEmpty() ? data.stockList.get(0) : null;
            setStockData(mStock);

            // These tag values start as null or black and stay that way when no tag matches;
            // tagList is scanned in order, so a later matching tag overrides an earlier one.
            String tagTitle = null;
            int tagColor = Color.BLACK;
            String subTagTitle = null;
            Resources resources = context.getResources();
            if (data != null && data.tagList != null) {
                for (TagItem tagItem : data.tagList) {
                    // Tags of type 1 set the badge text and colour only for values 2 and 4; other
                    // values leave them unchanged.
                    if (tagItem.type == 1) {
                        if (tagItem.value == 2) {
                            tagTitle = resources.getString(OptionalStringRes.up_optional_news_tag_good);
                            tagColor = ContextCompat.getColor(context, OptionalColors.up_common_rise_color);

                        } else if (tagItem.value == 4) {
                            tagTitle = resources.getString(OptionalStringRes.up_optional_news_tag_bad);
                            tagColor = ContextCompat.getColor(context, OptionalColors.up_common_fall_color);
                        }

                    } else if (tagItem.type == 6) {
                        subTagTitle = tagItem.title;
                    }
                }
            }

            // The comment view is shown whenever tagTypeMap holds any entry under key 14.
            boolean existComment = data != null && data.tagTypeMap != null && data.tagTypeMap.get(14) != null;

            String title = data == null ? null : data.title;
            if (TextUtils.isEmpty(title)) {
                title = "--";
            }
            // With no badge text, the title is plain; otherwise a badge is drawn into it.
            if (TextUtils.isEmpty(tagTitle)) {
                mTitle.setText(title);

            } else {
                TagDrawable.ConfigBuilder builder = TagDrawable.builder().beginConfig();
                builder.fontSize(mTagSize);
                builder.textColor(Color.WHITE);
                TagDrawable tag = builder.endConfig().buildRect(tagTitle, tagColor);
                // Bounds are set to the intrinsic size because an image span draws its drawable
                // using its bounds, which are empty until set.
                tag.setBounds(0, 0, tag.getIntrinsicWidth(), tag.getIntrinsicHeight());
                // The leading "0" only reserves one character that the image span replaces; the
                // space separates the badge from the title.
                SpannableString titleWithTag = new SpannableString("0 " + title);
                titleWithTag.setSpan(new CenteredImageSpan(tag), 0, 1, 1);
                mTitle.setText(titleWithTag);
            }
            // Applies to the title characters; the badge keeps its own white-on-colour look.
            mTitle.setTextColor(data != null ? (isRead(data.newsId) ? getReadColor() : getUnReadColor()) : getUnReadColor());

            // Summary, comment and subtag views are each hidden when they have nothing to show, so
            // recycled holders do not keep stale content.
            String summary = data == null ? null : data.summary;
            if (TextUtils.isEmpty(summary)) {
                mSummary.setVisibility(View.GONE);

            } else {
                mSummary.setText(summary);
                mSummary.setVisibility(View.VISIBLE);
            }

            if (existComment) {
                mComment.setVisibility(View.VISIBLE);

            } else {
                mComment.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(subTagTitle)) {
                mSubTag.setVisibility(View.GONE);

            } else {
                mSubTag.setText(subTagTitle);
                mSubTag.setVisibility(View.VISIBLE);
            }

            String time = data != null ? DensityHelper.formatTime(data.timestamp * 1000L) : null;
            if (TextUtils.isEmpty(time)) {
                time = "-";
            }
            mTime.setText(time);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == OptionalResourceIds.up_news_optional_stock_layout) {
                if (mStock != null) {
                    LoginHelper.openStock(mContext, mStock.market, mStock.stockCode);
                }

            } else {
                if (mData != null) {
                    CommonWebHelper.navigate(mContext, mData.toUrl);
                    if (!isRead(mData.newsId)) {
                        NewsDatabase.getInstance(mContext).markAsRead(mData.newsId);

                        notifyIsReadDataSetChanged();
                    }
                }
            }
        }
    }

    public class ResearchHolder extends BaseHolder implements View.OnClickListener {

        private NewsItem mData;
        private StockItem mStock;

        private TextView mTitle;
        private View mContainer;
        private TextView mTagRate;
        private TextView mTarget;
        private TextView mSource;
        private TextView mTime;

        private int mTagSize;

        /**
         * Mutated copy of the tag background, so changing its stroke colour per row does not
         * affect other users of the same drawable resource; it stays null if the resource is not a
         * GradientDrawable.
         */
        private GradientDrawable mDrawable;

        ResearchHolder(View itemView) {
            super(itemView);

            itemView.findViewById(OptionalResourceIds.up_news_optional_stock_layout).setOnClickListener(this);

            mTitle = itemView.findViewById(OptionalResourceIds.up_news_optional_title);
            mContainer = itemView.findViewById(OptionalResourceIds.up_news_optional_container);
            mTagRate = itemView.findViewById(OptionalResourceIds.up_news_optional_tag_rate);
            mTarget = itemView.findViewById(OptionalResourceIds.up_news_optional_target);
            mSource = itemView.findViewById(OptionalResourceIds.up_news_optional_source);
            mTime = itemView.findViewById(OptionalResourceIds.up_news_optional_time);

            itemView.setOnClickListener(this);

            mTagSize = context.getResources().getDimensionPixelSize(OptionalDimens.up_optional_news_tag_text_size);

            Drawable drawable = ContextCompat.getDrawable(context, OptionalDrawables.up_optional_news_notice_tag_bg);
            if (drawable instanceof GradientDrawable) {
                mDrawable = (GradientDrawable) drawable.mutate();
            }
        }

        @Override
        public void bindData(NewsItem data) {
            mData = data;
            mStock = data != null && data.stockList != null && !data.stockList.isEmpty() ? data.stockList.get(0) : null;
            setStockData(mStock);

            String tagTitle = null;
            int tagColor = Color.BLACK;
            String tagRateTitle = null;
            int tagRateColor = Color.BLACK;
            Resources resources = context.getResources();
            if (data != null && data.tagList != null) {
                for (TagItem tagItem : data.tagList) {
                    // Type 2 tags pick the title badge from values 1 to 5; type 3 tags pick the
                    // separate rating label from values 1, 2, 3 and 5. Unlisted values leave the
                    // defaults.
                    if (tagItem.type == 2) {
                        if (tagItem.value == 1) {
                            tagTitle = resources.getString(OptionalStringRes.up_optional_news_tag_buy);
                            tagColor = ContextCompat.getColor(context, OptionalColors.up_common_rise_color);

                        } else if (tagItem.value == 2) {
                            tagTitle = resources.getString(OptionalStringRes.up_optional_news_tag_increase);
                            tagColor = ContextCompat.getColor(context, OptionalColors.up_common_news_tag_good_color);

                        } else if (tagItem.value == 3) {
                            tagTitle = resources.getString(OptionalStringRes.up_optional_news_tag_neutral);
                            tagColor = ContextCompat.getColor(context, OptionalColors.up_common_equal_color);

                        } else if (tagItem.value == 4) {
                            tagTitle = resources.getString(OptionalStringRes.up_optional_news_tag_reduce);
                            tagColor = ContextCompat.getColor(context, OptionalColors.up_common_fall_color);

                        } else if (tagItem.value == 5) {
                            tagTitle = resources.getString(OptionalStringRes.up_optional_news_tag_sell);
                            tagColor = ContextCompat.getColor(context, OptionalColors.up_common_fall_color);
                        }

                    } else if (tagItem.type == 3) {
                        if (tagItem.value == 5) {
                            tagRateTitle = resources.getString(OptionalStringRes.up_optional_news_tag_rate_maiden);
                            tagRateColor = ContextCompat.getColor(context, OptionalColors.up_common_rise_color);

                        } else if (tagItem.value == 1) {
                            tagRateTitle = resources.getString(OptionalStringRes.up_optional_news_tag_rate_increase);
                            tagRateColor = ContextCompat.getColor(context, OptionalColors.up_common_rise_color);

                        } else if (tagItem.value == 2) {
                            tagRateTitle  = resources.getString(OptionalStringRes.up_optional_news_tag_rate_keep);
                            tagRateColor = ContextCompat.getColor(context, OptionalColors.up_common_text_secondary_1_color);

                        } else if (tagItem.value == 3) {
                            tagRateTitle = resources.getString(OptionalStringRes.up_optional_news_tag_rate_down);
                            tagRateColor = ContextCompat.getColor(context, OptionalColors.up_common_fall_color);
                        }
                    }
                }
            }

            String title = data == null ? null : data.title;
            if (TextUtils.isEmpty(title)) {
                title = "--";
            }
            if (TextUtils.isEmpty(tagTitle)) {
                mTitle.setText(title);

            } else {
                TagDrawable.ConfigBuilder builder = TagDrawable.builder().beginConfig();
                builder.fontSize(mTagSize);
                builder.textColor(Color.WHITE);
                TagDrawable tag = builder.endConfig().buildRect(tagTitle, tagColor);
                tag.setBounds(0, 0, tag.getIntrinsicWidth(), tag.getIntrinsicHeight());
                SpannableString titleWithTag = new SpannableString("0 " + title);
                titleWithTag.setSpan(new CenteredImageSpan(tag), 0, 1, 1);
                mTitle.setText(titleWithTag);
            }
            mTitle.setTextColor(data != null ? (isRead(data.newsId) ? getReadColor() : getUnReadColor()) : getUnReadColor());

            if (TextUtils.isEmpty(tagRateTitle)) {
                mTagRate.setVisibility(View.GONE);

            } else {
                mTagRate.setText(tagRateTitle);
                mTagRate.setTextColor(tagRateColor);
                // Without the mutated drawable, the label still shows coloured text but no
                // background is set.
                if (mDrawable != null) {
                    // One-pixel outline in the label's colour.
                    mDrawable.setStroke(1, tagRateColor);
                    mTagRate.setBackgroundDrawable(mDrawable);
                }
                mTagRate.setVisibility(View.VISIBLE);
            }

            // Both prices default to 0 when there is no priceRange, which hides the target line.
            float minPrice = 0;
            float maxPrice = 0;
            if (data != null && data.priceRange != null) {
                minPrice = data.priceRange.lowPrice;
                maxPrice = data.priceRange.highPrice;
            }
            // Hidden when the range is inverted or both ends are 0. Example: low 10.5 and high 12
            // shows the interval string; 12 and 12 shows the single-price string; 0 and 15 still
            // shows an interval starting at 0.
            if (minPrice > maxPrice || (minPrice == 0 && maxPrice == 0)) {
                mTarget.setVisibility(View.GONE);

            } else {
                if (minPrice == maxPrice) {
                    mTarget.setText(resources.getString(OptionalStringRes.up_optional_news_target_price, minPrice));
                    mTarget.setVisibility(View.VISIBLE);

                } else {
                    mTarget.setText(resources.getString(OptionalStringRes.up_optional_news_target_price_interval, minPrice, maxPrice));
                    mTarget.setVisibility(View.VISIBLE);
                }
            }

            // The container follows its two children and is hidden only when both the rating label
            // and the target line are gone, so no empty row remains.
            if (mTagRate.getVisibility() == View.GONE && mTarget.getVisibility() == View.GONE) {
                mContainer.setVisibility(View.GONE);

            } else {
                mContainer.setVisibility(View.VISIBLE);
            }


            String source = data == null ? null : data.source;
            if (TextUtils.isEmpty(source)) {
                source = "-";
            }
            mSource.setText(source);

            String time = data != null ? DensityHelper.formatTime(data.timestamp * 1000L) : null;
            if (TextUtils.isEmpty(time)) {
                time = "-";
            }
            mTime.setText(time);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == OptionalResourceIds.up_news_optional_stock_layout) {
                if (mStock != null) {
                    LoginHelper.openStock(mContext, mStock.market, mStock.stockCode);
                }

            } else {
                if (mData != null) {
                    CommonWebHelper.navigate(mContext, mData.toUrl);
                    if (!isRead(mData.newsId)) {
                        NewsDatabase.getInstance(mContext).markAsRead(mData.newsId);

                        notifyIsReadDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Implemented by the owner so the adapter can skip refreshing from late quote responses while
     * it is not active.
     */
    public interface ActiveCallback {
        boolean isActive();
    }
}
