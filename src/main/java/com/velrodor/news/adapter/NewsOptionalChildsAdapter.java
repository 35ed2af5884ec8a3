/*
 * Shows a stock watchlist's news, major-event, notice or Q&A rows in a RecyclerView, choosing the
 * row kind from the tab type given at construction. Tab type 1 reads from the great-things list;
 * every other tab type reads from the news list. getItemViewType returns the tab type itself,
 * except for one footer row added after the news list when the last page is reached and more than
 * 10 news items are loaded. Callers page data in through setNewsListData and setmGreatThingsList,
 * and read getLastItemNewsId or getLastMsgId for the last loaded item. Read ids are reloaded from
 * NewsDatabase after each news load and extended on click; they grey out rows, and tagged stock
 * views open the stock page.
 */
package com.velrodor.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.base2.ui.widget.TagDrawable;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.common.widget.UPNewsTagView;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.image.span.CenteredImageSpan;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.sdk.news.greatthings.GreatThingsItem;
import com.velrodor.sdk.news.greatthings.StockInfo2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 自选选项卡下的新闻标签底下的不同类型的RecyclerView适配器
 */
public class NewsOptionalChildsAdapter extends RecyclerView.Adapter<NewsOptionalChildsAdapter.ViewHolder> {
    /**
     * View type returned by getItemViewType for the footer row; onCreateViewHolder checks it
     * before falling back to the Q&A row kind.
     */
    private static final int FOOT_VIEW = 4;
    private Context mContext = null;
    /**
     * Fixed at construction; it is both the view type of every non-footer row and the switch that
     * picks which list getItemCount counts.
     */
    private int mTabType = 0;
    private final List<NewsItem> mNewsList;
    private final List<GreatThingsItem> mGreatThingsList;
    /**
     * In-memory read ids. notifyIsReadDataSetChanged replaces them from the database, and onClick
     * appends one when a news row is first opened. contains on an ArrayList is a linear scan, and
     * each news bind calls it up to three times.
     */
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    private int mReadColor = 0;
    /**
     * While false, the quote text is never set, so the change view is shown with whatever text it
     * already holds (layout default or a recycled row's text).
     */
    private boolean isRefreshHq = false;
    /**
     * Set only by the caller; together with more than 10 news items it adds the footer row.
     */
    private boolean mIsLastPage;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that built the
     * adapter.
     */
    private final Handler mHandler = new Handler();

    public NewsOptionalChildsAdapter(Context context, int tabType) {
        mContext = context;
        mTabType = tabType;
        mNewsList = new ArrayList<>();
        mGreatThingsList = new ArrayList<>();
        // Resolved once; the unread colours are looked up on every bind instead.
        mReadColor = ContextCompat.getColor(context, ColorRes.up_news_read_color);
    }

    /**
     * Returns the sentinel "-1" when no news is loaded, otherwise the id of the last news item.
     */
    public String getLastItemNewsId(){
        if (mNewsList.isEmpty()) {
            return "-1";
        }
        NewsItem newsInfo = mNewsList.get(mNewsList.size() - 1);
        return newsInfo.newsId;
    }

    /**
     * Returns -1 both when the list is empty and when the last item has no msg.
     */
    public long getLastMsgId(){
        if (mGreatThingsList.isEmpty()) {
            return -1;
        }
        GreatThingsItem newsInfo = mGreatThingsList.get(mGreatThingsList.size() - 1);
        if(null != newsInfo.msg){
            return newsInfo.msg.msgId;
        }

        return -1;
    }

    /**
     * msg.time is in seconds, so it is multiplied by 1000 for Date. The first row always shows
     * both labels; later rows hide each label that equals the previous row's value, so a row in
     * the same year but on a new day shows only the month-day. Assumes this row's msg is not null.
     */
    private void setNewsYearAndNewsTime(TextView year, TextView time, int position) {
        // Both start hidden so a recycled row's visibility never carries over; if the previous
        // item or its msg is null they stay hidden.
        year.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        GreatThingsItem greatThingsInfo = mGreatThingsList.get(position);
        long timestamp = greatThingsInfo.msg.time * 1000L;
        Date date = new Date(timestamp);
        String newsTime = yyyy.format(date);
        String newsDate = mmdd.format(date);
        year.setText(newsTime);
        time.setText(newsDate);
        if (position == 0) {
            year.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
        } else {
            // Guard for a position past the list; position 0 was handled above, so position - 1
            // below is never negative.
            if (position >= mGreatThingsList.size()) {
                return;
            }
            // 与上一条的年份、日期相同时隐藏
            GreatThingsItem previousGreatThingsInfo = mGreatThingsList.get(position - 1);
            if (previousGreatThingsInfo != null && previousGreatThingsInfo.msg != null) {
                long previousTimestamp = previousGreatThingsInfo.msg.time * 1000L;
                Date previousDate = new Date(previousTimestamp);
                String previousTime = yyyy.format(previousDate);
                String previousDateInfo = mmdd.format(previousDate);
                year.setVisibility(newsTime.equals(previousTime) ? View.GONE : View.VISIBLE);
                time.setVisibility(newsDate.equals(previousDateInfo) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Shared static formatters using the default locale read at class load; SimpleDateFormat is
     * not thread-safe, so formatting must stay on the binding thread.
     */
    private static SimpleDateFormat yyyy = new SimpleDateFormat("yyyy", Locale.getDefault());
    private static SimpleDateFormat mmdd = new SimpleDateFormat("MM-dd", Locale.getDefault());

    /**
     * Clears only the news list; the great-things list is left as it is.
     */
    public void clearData() {
        mNewsList.clear();
        notifyDataSetChanged();
    }

    public void setIsLastPage(boolean isLastPage) {
        mIsLastPage = isLastPage;
    }

    public boolean getIsLastPage() {
        return mIsLastPage;
    }

    /**
     * A null list is ignored without any notify. Page 0 replaces the list; any other page appends.
     * The read ids are then reloaded asynchronously, which triggers a second notify.
     */
    public void setNewsListData(List<NewsItem> newsList, int page) {
        if (newsList == null) {
            return;
        }

        if (page == 0) {
            mNewsList.clear();
        }

        mNewsList.addAll(newsList);

        notifyDataSetChanged();
        notifyIsReadDataSetChanged();
    }

    public List<NewsItem> getNewsListData() {
        return mNewsList;
    }

    /**
     * Same paging rule as setNewsListData, but no read-id reload follows.
     */
    public void setmGreatThingsList(List<GreatThingsItem> greateThingsList, int page) {

        if (greateThingsList == null) {
            return;
        }

        if (page == 0) {
            mGreatThingsList.clear();
        }

        mGreatThingsList.addAll(greateThingsList);
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for rows bound afterwards; no notify is issued here.
     */
    public void setRefreshHq(boolean refreshHq) {
        isRefreshHq = refreshHq;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals mTabType for every row except the footer.
        if (viewType == 0) {// 新闻
            return new NewsViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_optional_news_item_view, parent, false), viewType);
        } else if (viewType == 1) {// 大事件
            return new GreatThingsViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_optional_great_things_item_view, parent, false), viewType);
        } else if (viewType == 2) {// 公告
            return new NoticeViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_optional_notice_item_view, parent, false), viewType);
        } else if(viewType == FOOT_VIEW){
            // The footer reuses NewsViewHolder, whose bindData returns early for FOOT_VIEW.
            return new NewsViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_foot_view,parent,false),viewType);
        } else {    //问董秘
            return new AskDMViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_optional_askdm_item_view, parent, false), viewType);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // On the last page with more than 10 news items, a footer row follows the last news item.
        // The check uses the news list even on tab 1.
        if (getIsLastPage() && mNewsList.size() > 10 && position==mNewsList.size()){
            return FOOT_VIEW;
        }
        return mTabType;
    }

    @Override
    public int getItemCount() {
        // On tab 1 the count is the great-things size with no footer. Otherwise the footer adds
        // one row, for example 12 news items on the last page give 13 rows with the footer at
        // position 12, while 10 items give 10 rows and no footer.
        return mTabType == 1 ? mGreatThingsList.size() : mNewsList.size() + (getIsLastPage() && mNewsList.size() > 10 ? 1 : 0);
    }

    /**
     * Base holder that handles clicks both for the whole row and for the tagged stock views.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
        }

        void bindData(int position) {
            // Only subclasses that call this get a row click listener; GreatThingsViewHolder does
            // not, so its rows react only to clicks on the stock views.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The stock views carry the StockItem or StockInfo2 set as a tag during binding;
            // either one opens the stock page, and the click ends there whether or not a tag
            // matched.
            int viewId = v.getId();
            Object object = v.getTag();
            if (viewId == ResourceIds.optional_stock_name_code || viewId == ResourceIds.optional_change_value_ratio) {
                if (object instanceof StockItem) {
                    StockItem stockSubInfo = (StockItem) object;
                    LoginHelper.openStock(mContext, stockSubInfo.market, stockSubInfo.stockCode);
                }
                // 大事件的股票点击跳转到股详
                if (object instanceof StockInfo2) {
                    StockInfo2 stockInfo = (StockInfo2) object;
                    LoginHelper.openStock(mContext, stockInfo.market, stockInfo.code);
                }
                return;
            }

            // 类型为1或3时不打开新闻详情
            if (mTabType == 1 || mTabType == 3) {
                return;
            }
            // Rejects NO_POSITION and the footer position, which equals the news list size.
            int pos = getAdapterPosition();
            if (pos < 0 || pos > mNewsList.size() - 1) {
                return;
            }
            NewsItem newsInfo = mNewsList.get(pos);
            String url = newsInfo.toUrl;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            CommonWebHelper.openUrl(v.getContext(), url);
            // On first open the id is persisted, added in memory, and the whole list is rebound so
            // the row turns grey.
            if (!mIsReadNewsIds.contains(newsInfo.newsId)) {
                NewsDatabase.getInstance(mContext).markAsRead(newsInfo.newsId);
                mIsReadNewsIds.add(newsInfo.newsId);
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Holder for news rows and for the footer row.
     */
    class NewsViewHolder extends ViewHolder {

        private TextView mStockNameCode;// 股票名字和代码
        private TextView mChageValueRatio;// 涨跌价格和涨跌幅
        private TextView mNewsTitle;// 新闻标题
        private UPNewsTagView mTag;// 新闻标签
        private TextView mNewsSource;// 新闻来源
        private TextView mNewsTime;// 新闻更新时间

        public NewsViewHolder(@NonNull View itemView, int viewType) {
            super(itemView, viewType);
            mStockNameCode = itemView.findViewById(ResourceIds.optional_stock_name_code);
            mChageValueRatio = itemView.findViewById(ResourceIds.optional_change_value_ratio);
            mNewsTitle = itemView.findViewById(ResourceIds.optional_news_title);
            mTag = itemView.findViewById(ResourceIds.optional_tag);
            mNewsSource = itemView.findViewById(ResourceIds.optional_news_source);
            mNewsTime = itemView.findViewById(ResourceIds.optional_news_time);
        }

        @Override
        void bindData(int position) {
            super.bindData(position);

            // The footer has no NewsItem to bind. The row click listener is still set by the super
            // call.
            if(getItemViewType()  == FOOT_VIEW){
                return;
            }
            // Reached only for real news positions, which are below the news list size.
            NewsItem newsInfo = mNewsList.get(position);
            if (newsInfo == null) {
                return;
            }
            // Listeners are set on each bind; onClick then uses the tag set inside
            // setStockNameCodeAndChangeRatio.
            mStockNameCode.setOnClickListener(this);
            mChageValueRatio.setOnClickListener(this);

            setStockNameCodeAndChangeRatio(mStockNameCode, mChageValueRatio, newsInfo);
            mNewsTitle.setText(newsInfo.title);
            // Title, source and time switch to the read colour once the id is in mIsReadNewsIds.
            mNewsTitle.setTextColor(mIsReadNewsIds.contains(newsInfo.newsId) ? mReadColor :
                    ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));
            mNewsSource.setText(newsInfo.source);
            mNewsSource.setTextColor(mIsReadNewsIds.contains(newsInfo.newsId) ? mReadColor :
                    ContextCompat.getColor(mContext, ColorRes.up_news_optional_source));
            mNewsTime.setText(TimeFormatter.formatNewsTime(mContext, newsInfo.timestamp * 1000L));
            mNewsTime.setTextColor(mIsReadNewsIds.contains(newsInfo.newsId) ? mReadColor :
                    ContextCompat.getColor(mContext, ColorRes.up_news_optional_source));
        }

    }

    /**
     * Holder for major-event rows, bound from mGreatThingsList by position.
     */
    class GreatThingsViewHolder extends ViewHolder implements View.OnClickListener {

        private TextView mStockNameCode;// 股票名字和代码
        private TextView mChangeValueRatio;// 涨跌价格和涨跌幅
        private TextView mNewsTitle;// 新闻标题
        private TextView mNewsYear;// 新闻更新年份
        private TextView mNewsTime;// 新闻更新时间
        private ImageView mCheckBox;// 勾选框图片

        public GreatThingsViewHolder(@NonNull View itemView, int viewType) {
            super(itemView, viewType);
            mStockNameCode = itemView.findViewById(ResourceIds.optional_stock_name_code);
            mChangeValueRatio = itemView.findViewById(ResourceIds.optional_change_value_ratio);
            mNewsTitle = itemView.findViewById(ResourceIds.optional_news_title);
            mNewsYear = itemView.findViewById(ResourceIds.optional_news_year);
            mNewsTime = itemView.findViewById(ResourceIds.optional_news_time);
            mCheckBox = itemView.findViewById(ResourceIds.optional_checkbox);
        }

        @Override
        void bindData(int position) {
            // Both stock views start hidden, so a row without a stock never shows the name or
            // quote left by a recycled row.
            GreatThingsItem newsInfo = mGreatThingsList.get(position);
            // Hidden first, so a row with no stock does not show the name or quote of a recycled row.
            mChangeValueRatio.setVisibility(View.GONE);
            mStockNameCode.setVisibility(View.GONE);
            if (newsInfo != null) {
                StockInfo2 subInfo = newsInfo.stockInfo;
                GreatThingsItem.Msg newsMsgInfo = newsInfo.msg;
                if (subInfo != null) {
                    // Name and code are joined through a format string resource.
                    String stockCodeAndNamaText = mContext.getString(StringRes.up_news_string_blank_string, subInfo.name, subInfo.code);
                    mStockNameCode.setText(stockCodeAndNamaText);
                    mChangeValueRatio.setTextColor(StockDisplayUtils.getChangeColorForValue(mContext, subInfo.change));
                    String changeValueAndratio = mContext.getString(StringRes.up_news_string_blank_string, String.valueOf(subInfo.nowPrice), ChangePercentFormatter.format(subInfo.changeRatio, subInfo.change));
                    // Same quote rule as for news rows: text is set only while isRefreshHq is
                    // true.
                    if (isRefreshHq) {
                        mChangeValueRatio.setText(changeValueAndratio);
                    }
                    mChangeValueRatio.setVisibility(View.VISIBLE);
                    mStockNameCode.setVisibility(View.VISIBLE);
                    // Tags read by onClick to open this stock.
                    mStockNameCode.setTag(subInfo);
                    mChangeValueRatio.setTag(subInfo);
                }
                if (newsMsgInfo != null) {
                    mNewsTitle.setText(newsMsgInfo.title);
                    setNewsYearAndNewsTime(mNewsYear, mNewsTime, position);
                    // The checkbox follows the month-day label, so it appears on the first row of
                    // each day; the selected image marks the first row and any row whose year
                    // differs from the one before.
                    mCheckBox.setVisibility(mNewsTime.getVisibility());
                    mCheckBox.setImageResource(mNewsYear.getVisibility() == View.VISIBLE ?
                            DrawableRes.optional_great_things_checkbox_selected : DrawableRes.optional_great_things_checkbox_default);
                }
            }
            mChangeValueRatio.setOnClickListener(this);
            mStockNameCode.setOnClickListener(this);
        }
    }

    /**
     * Holder for notice rows; like news rows but without a source line and with different unread
     * colours.
     */
    class NoticeViewHolder extends ViewHolder {

        private TextView mStockNameCode;// 股票名字和代码
        private TextView mChageValueRatio;// 涨跌价格和涨跌幅
        private TextView mNewsTitle;// 新闻标题
        private UPNewsTagView mTag;// 新闻标签
        private TextView mNewsTime;// 新闻更新时间


        public NoticeViewHolder(@NonNull View itemView, int viewType) {
            super(itemView, viewType);
            mStockNameCode = itemView.findViewById(ResourceIds.optional_stock_name_code);
            mChageValueRatio = itemView.findViewById(ResourceIds.optional_change_value_ratio);
            mNewsTitle = itemView.findViewById(ResourceIds.optional_news_title);
            mTag = itemView.findViewById(ResourceIds.optional_tag);
            mNewsTime = itemView.findViewById(ResourceIds.optional_news_time);
        }

        @Override
        void bindData(int position) {
            super.bindData(position);
            // Notice rows index the news list directly, with no footer check.
            NewsItem newsInfo = mNewsList.get(position);
            if (newsInfo == null) {
                return;
            }
            mStockNameCode.setOnClickListener(this);
            mChageValueRatio.setOnClickListener(this);

            setStockNameCodeAndChangeRatio(mStockNameCode, mChageValueRatio, newsInfo);
            mNewsTitle.setText(newsInfo.title);
            mNewsTitle.setTextColor(mIsReadNewsIds.contains(newsInfo.newsId) ? mReadColor :
                    ContextCompat.getColor(mContext, ColorRes.up_news_subject_title_color));
            mNewsTime.setTextColor(mIsReadNewsIds.contains(newsInfo.newsId) ? mReadColor :
                    ContextCompat.getColor(mContext, ColorRes.up_news_optional_time_color));
            mNewsTime.setText(TimeFormatter.formatNewsTime(mContext, newsInfo.timestamp * 1000L));
        }
    }

    /**
     * Loads all read ids asynchronously and posts the result to mHandler, so the list update and
     * notify run on the adapter's own thread. The set is replaced wholesale, and a null result
     * leaves it empty; the rebind is skipped while no news is loaded.
     */
    private void notifyIsReadDataSetChanged() {
        NewsDatabase.getInstance(mContext).loadReadIds(new NewsDatabase.ReadIdsCallback() {
            @Override
            public void onResult(final List<String> readIds) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mIsReadNewsIds.clear();
                        if (readIds != null) {
                            mIsReadNewsIds.addAll(readIds);
                        }
                        if (!mNewsList.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Holder for Q&A rows: a tagged question built from the title, the summary as the answer, and
     * the time.
     */
    class AskDMViewHolder extends ViewHolder {

        private TextView mStockNameCode;// 股票名字和代码
        private TextView mChageValueRatio;// 涨跌价格和涨跌幅
        private TextView mAskdmQuestion;// 问董秘问题
        private TextView mAskdmResponse;// 问董秘回答
        private TextView mNewsTime;// 新闻更新时间

        public AskDMViewHolder(@NonNull View itemView, int viewType) {
            super(itemView, viewType);
            mAskdmQuestion = itemView.findViewById(ResourceIds.optional_askdm_question);
            mAskdmResponse = itemView.findViewById(ResourceIds.optional_askdm_response);
            mStockNameCode = itemView.findViewById(ResourceIds.optional_stock_name_code);
            mChageValueRatio = itemView.findViewById(ResourceIds.optional_change_value_ratio);
            mNewsTime = itemView.findViewById(ResourceIds.optional_news_time);
        }

        @Override
        void bindData(int position) {
            super.bindData(position);
            NewsItem newsInfo = mNewsList.get(position);
            if (newsInfo == null) {
                return;
            }
            mStockNameCode.setOnClickListener(this);
            mChageValueRatio.setOnClickListener(this);

            setStockNameCodeAndChangeRatio(mStockNameCode, mChageValueRatio, newsInfo);
            String content = newsInfo.title;
            // The tag text comes from a string resource and is drawn white on the tab-select
            // colour.
            String title = mContext.getResources().getString(StringRes.up_news_optional_question);
            int backgroudColor = ContextCompat.getColor(mContext, ColorRes.up_tab_select_color);
            TagDrawable.TagDrawableBuilder builder = TagDrawable.getInstance().newBuilder();
            builder.setTextColor(Color.WHITE);
            builder.setTextSize(mContext.getResources().getDimensionPixelSize(DimenRes.up_news_optional_askdm_tag_text_size));
            TagDrawable tagDrawable = builder.build().createTag(title, backgroudColor, ScreenUtils.dpToPx(2.0F));
            // Bounds are set to the intrinsic size so the image span can measure and place the
            // drawable.
            tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
            // 首字符"1"由标签图片替换
            SpannableString spannableString = new SpannableString("1" + content);
            // The span covers only index 0, so the placeholder character is replaced by the tag
            // and the title text follows it.
            spannableString.setSpan(new CenteredImageSpan(tagDrawable, ScreenUtils.dpToPx(5.0F)), 0, 1, 1);
            mAskdmQuestion.setText(spannableString);
            // The summary field is shown as the answer.
            mAskdmResponse.setText(newsInfo.summary);
            mNewsTime.setText(TimeFormatter.formatNewsTime(mContext, newsInfo.timestamp * 1000L));
        }
    }

    /**
     * Shows the name and quote of a stock with stockType 0; null entries and other types are
     * skipped. Each match overwrites the text and tag, so with stocks [type 1, type 0 A, type 0 B]
     * the row shows B. With no match both views stay hidden.
     */
    private void setStockNameCodeAndChangeRatio(TextView stockNameCode, TextView changeValueRatio, NewsItem newsInfo) {
        List<StockItem> stocks = newsInfo.stockList;
        if (stocks == null || stocks.isEmpty()) {
            stockNameCode.setVisibility(View.GONE);
            changeValueRatio.setVisibility(View.GONE);
            return;
        }

        // Hidden up front so a recycled row's stock disappears when this item has no matching
        // entry.
        stockNameCode.setVisibility(View.GONE);
        changeValueRatio.setVisibility(View.GONE);
        for (int j = 0; j < stocks.size(); j++) {
            StockItem stockSub = stocks.get(j);
            if (stockSub == null) {
                continue;
            }
            if (stockSub.stockType == 0) {
                stockNameCode.setText(mContext.getString(StringRes.up_news_string_name_string, stockSub.stockName, stockSub.stockCode));
                changeValueRatio.setTextColor(StockDisplayUtils.getChangeColorForValue(mContext, stockSub.rawChangeRate));
                // The price is formatted to 2 decimals; the change colour and percent come from
                // the raw change rate.
                String changeValueAndratio = mContext.getString(StringRes.up_news_string_blank_string, TextFormatUtils.formatNumber(stockSub.curPrice, 2), ChangePercentFormatter.format(stockSub.changeRate, stockSub.rawChangeRate));
                if (isRefreshHq) {
                    changeValueRatio.setText(changeValueAndratio);
                }
                stockNameCode.setVisibility(View.VISIBLE);
                changeValueRatio.setVisibility(View.VISIBLE);
                stockNameCode.setTag(stockSub);
                changeValueRatio.setTag(stockSub);
            }
        }
    }

    /**
     * Hides the tag when its text is empty; otherwise it sets the text and colour and tints a
     * GradientDrawable background with the same colour at low alpha and rounded corners.
     */
    private void setTagView(UPNewsTagView tagView, UPNewsTagView.TagInfo2 info2) {
        if (TextUtils.isEmpty(info2.text)) {
            tagView.setVisibility(View.GONE);
            return;
        }
        tagView.setVisibility(View.VISIBLE);
        tagView.setTextColor(info2.color);
        tagView.setText(info2.text);

        Drawable drawable = tagView.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(info2.color);
            gradientDrawable.setAlpha(0x1a); // 10%
            gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(2.0F));
        }
    }
}
