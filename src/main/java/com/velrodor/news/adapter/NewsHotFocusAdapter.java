/*
 * Shows a list of hot-focus news items, each with a date header, title, summary, time, up to two
 * stock quote chips and up to four text tags. Callers push pages in through setNewsListData, which
 * appends or replaces mNewsList, redraws, and then reloads the read-news ids from NewsDatabase in
 * the background. When the read ids arrive, they are applied on the handler thread and trigger
 * another redraw, so read titles and summaries switch to mReadColor. Tapping a row opens its toUrl
 * and marks it read. Tapping a stock chip opens that stock. After setIsLastPage(true), a footer
 * row is added below a non-empty list.
 */
package com.velrodor.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.DateUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.news.api.storage.NewsDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 最新资讯-热点聚焦适配器
 */
public class NewsHotFocusAdapter extends RecyclerView.Adapter<NewsHotFocusAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Local copy of the read news ids, checked with contains() on every bind. It is filled by the
     * database callback and extended on click, so a row can show as read before the next reload.
     */
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    private final List<NewsItem> mNewsList;
    private int mReadColor;

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that built the
     * adapter; database results are applied there rather than on the callback's thread.
     */
    private final Handler mHandler = new Handler();

    private static final int FOOT_VIEW = 4;

    private static SimpleDateFormat mmdd = new SimpleDateFormat("MM-dd", Locale.getDefault());

    private boolean mIsLastPage;

    public NewsHotFocusAdapter(Context context) {
        mContext = context;
        mNewsList = new ArrayList<>();
        mReadColor = ContextCompat.getColor(context, ColorRes.up_news_read_color);
    }

    /**
     * Parses a colour string such as "#FF0000" and falls back to def when the string is null,
     * empty or unparseable; the parse error is printed, not thrown.
     */
    private int getColor(String colorStr, int def) {
        int color = def;
        if (TextUtils.isEmpty(colorStr)) {
            return color;
        }
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Builds the header text from a millisecond time. A time on the current day uses the "today"
     * string. A time earlier in the same year uses MM-dd, so 5 March gives "03-05". Any other time
     * goes through DateUtils.formatDate. The weekday name is then passed with it into the
     * up_news_focus_blank_string format.
     */
    private String getHeadDate(long time) {
        String subjectDateStr;
        if (DateUtils.isSameDay(time, System.currentTimeMillis())) {
            subjectDateStr = mContext.getResources().getString(StringRes.up_common_news_today);
        } else {
            if (TimeFormatter.isSameYear(time, System.currentTimeMillis())) {
                subjectDateStr = mmdd.format(new Date(time));
            } else {
                subjectDateStr = DateUtils.formatDate(new Date(time));
            }
        }
        String date = TimeFormatter.getWeekdayName(new Date(time));
        return mContext.getResources().getString(StringRes.up_news_focus_blank_string, subjectDateStr, date);
    }


    /**
     * The redraw is skipped while the list is empty, since there are no rows for the read colours
     * to change.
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

    @Override
    public int getItemCount() {
        // The footer slot is only counted when the last page is reached and there is at least one
        // item; with 10 items that gives 11 rows, and with 0 items it gives 0 rows and no footer.
        return mIsLastPage && !mNewsList.isEmpty() ? mNewsList.size() + 1 : mNewsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last data index, so position 10 of an 11-row list is the
        // footer.
        if (mIsLastPage && position == mNewsList.size()) {
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * Used as the paging cursor for the next request; "-1" is returned when nothing has been
     * loaded yet.
     */
    public String getLastItemNewId() {
        //上一次已加载的最后一条资讯的id
        if (mNewsList.isEmpty()) {
            return "-1";
        } else {
            return mNewsList.get(mNewsList.size() - 1).newsId;
        }
    }

    public List<NewsItem> getNewsListData() {
        return mNewsList;
    }

    @Override
    public void onClick(View v) {
        // Only stock chips carry a StockItem tag, so row clicks handled by ViewHolder never reach
        // this branch.
        if (v.getTag() instanceof StockItem) {
            StockItem stock = (StockItem) v.getTag();
            LoginHelper.openStock(mContext, stock.market, stock.stockCode);
        }
    }

    public void setIsLastPage(boolean isLastPage) {
        mIsLastPage = isLastPage;
    }

    /**
     * Page 0 replaces the list and any other page appends to it; a null list leaves everything
     * unchanged. The immediate notify shows the new rows with the read ids already held, and the
     * reload then recolours any that were read elsewhere.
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


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The footer holder has no news fields to fill.
        if (itemViewType == FOOT_VIEW) {
            return;
        }
        NewsItem newsItem = mNewsList.get(position);
        if (newsItem == null) {
            return;
        }
        // timestamp is in seconds and is multiplied by 1000 to get milliseconds, so 1 second
        // becomes 1000 ms.
        holder.mSubjectHeadDate.setText(getHeadDate(newsItem.timestamp * 1000L));
        holder.mSubjectTitle.setText(newsItem.title);
        holder.mSubjectTitle.setTextColor(mIsReadNewsIds.contains(newsItem.newsId) ? mReadColor : ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));
        holder.mSubjectContentSummary.setText(newsItem.summary);
        holder.mSubjectContentSummary.setTextColor(mIsReadNewsIds.contains(newsItem.newsId) ? mReadColor : ContextCompat.getColor(mContext, ColorRes.up_common_text_secondary_color));
        holder.mSubjectTime.setText(TimeFormatter.formatNewsTime(mContext, newsItem.timestamp * 1000L));
        // Holders are recycled, so chips and tags from a previous item are removed and both
        // containers hidden before this item's stocks are added.
        holder.mSubjectStockChangeContainer.removeAllViews();
        holder.mSubjectStockChangeContainer.setVisibility(View.GONE);
        holder.mSubjectTagLayout.removeAllViews();
        holder.mSubjectTagLayout.setVisibility(View.GONE);
        List<StockItem> stocks = newsItem.stockList;
        if (stocks != null && !stocks.isEmpty()) {
            for (int i = 0; i < stocks.size(); i++) {
                StockItem stockItem = stocks.get(i);
                if (stockItem == null) {
                    continue;
                }
                // Items of stockType 0 with a name become quote chips. The chip stores the
                // StockItem as its tag for onClick. Each chip is inflated, but it is only added
                // while the container holds fewer than two, so a third or later stock is dropped.
                if (stockItem.stockType == 0 && !TextUtils.isEmpty(stockItem.stockName)) {
                    View stockChangeView = LayoutInflater.from(mContext).inflate(LayoutRes.up_news_subject_stock_changeratio_view, null);
                    TextView mSubjectStockName = (TextView) stockChangeView.findViewById(ResourceIds.subject_stock_name);
                    TextView mSubjectStockCRatio = (TextView) stockChangeView.findViewById(ResourceIds.subject_stock_change_ratio);
                    mSubjectStockName.setText(stockItem.stockName);
                    mSubjectStockName.setTextColor(ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));
                    mSubjectStockCRatio.setText(ChangePercentFormatter.format(stockItem.rawChangeRate, stockItem.changeRate));
                    mSubjectStockCRatio.setTextColor(StockDisplayUtils.getChangeColorForValue(mContext, stockItem.changeRate));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ScreenUtils.dpToPx(10.0F);
                    stockChangeView.setLayoutParams(layoutParams);
                    stockChangeView.setOnClickListener(this);
                    stockChangeView.setTag(stockItem);
                    if (holder.mSubjectStockChangeContainer.getChildCount() < 2) {
                        holder.mSubjectStockChangeContainer.addView(stockChangeView);
                    }
                } else if (stockItem.stockType == 14 && !TextUtils.isEmpty(stockItem.stockName)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ScreenUtils.dpToPx(3.0F);
                    TextView textView = new TextView(mContext);
                    textView.setText(stockItem.stockName);
                    textView.setTextColor(mContext.getResources().getColor(ColorRes.up_news_hot_focus_tag_color));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(DimenRes.up_news_tag_text_size));
                    textView.setBackgroundResource(DrawableRes.up_news_hot_focus_tag_shape);
                    textView.setPadding(ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(0.0F), ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(1.0F));
                    textView.setLayoutParams(layoutParams);
                    if (holder.mSubjectTagLayout.getChildCount() < 4) {
                        holder.mSubjectTagLayout.addView(textView);
                    }
                }
            }
            // Each container is shown only if something was actually added, since every stock may
            // have been null, nameless or of another type.
            holder.mSubjectStockChangeContainer.setVisibility(holder.mSubjectStockChangeContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            holder.mSubjectTagLayout.setVisibility(holder.mSubjectTagLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title gets 16dp of top padding when no tags are shown and 8dp when the tag row is
        // present.
        if (holder.mSubjectTagLayout.getChildCount() == 0) {
            holder.mSubjectTitle.setPadding(0, ScreenUtils.dpToPx(16.0F), 0, 0);
        } else {
            holder.mSubjectTitle.setPadding(0, ScreenUtils.dpToPx(8.0F), 0, 0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT_VIEW) {
            View foodView = LayoutInflater.from(mContext).inflate(LayoutRes.up_news_foot_view, parent, false);
            return new ViewHolder(foodView, viewType);
        }
        View mView = LayoutInflater.from(mContext).inflate(LayoutRes.up_news_hot_focus_list_item_view, parent, false);
        return new ViewHolder(mView, viewType);
    }

    /**
     * Holds the row views, or nulls for the footer layout, which is never bound; every holder
     * listens for clicks on its whole row.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mSubjectHeadDate;
        private TextView mSubjectTitle;
        private TextView mSubjectContentSummary;
        private LinearLayout mSubjectTagLayout;
        private TextView mSubjectTime;
        private LinearLayout mSubjectStockChangeContainer;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            mSubjectHeadDate = itemView.findViewById(ResourceIds.up_subject_head_date);
            mSubjectTitle = itemView.findViewById(ResourceIds.up_subject_title);
            mSubjectContentSummary = itemView.findViewById(ResourceIds.up_subject_content_summary);
            mSubjectStockChangeContainer = itemView.findViewById(ResourceIds.up_subject_stock_change_container);
            mSubjectTime = itemView.findViewById(ResourceIds.up_subject_time);
            mSubjectTagLayout = itemView.findViewById(ResourceIds.up_subject_tag_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Rejects NO_POSITION (-1) and the footer position, which equals mNewsList.size(), so
            // only real news rows are handled.
            if (position < 0 || position > mNewsList.size() - 1) {
                return;
            }
            NewsItem newsItem = mNewsList.get(position);
            String url = newsItem.toUrl;
            // Items without a URL do nothing and stay unread. Read status is written to the
            // database and the local list once only, then the whole list is redrawn to recolour
            // the row.
            if (!TextUtils.isEmpty(url)) {
                CommonWebHelper.openUrl(view.getContext(), url);
                // 记录已读状态
                if (!mIsReadNewsIds.contains(newsItem.newsId)) {
                    NewsDatabase.getInstance(mContext).markAsRead(newsItem.newsId);
                    mIsReadNewsIds.add(newsItem.newsId);
                    notifyDataSetChanged();
                }
            }
        }
    }
}
