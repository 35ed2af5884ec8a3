/*
 * Shows the news of a subject as a paged RecyclerView list, with a footer row after the last item
 * once the final page is loaded. setNewsListData replaces the list for page 0 and appends for
 * later pages, then reloads the read-news ids from NewsDatabase on the handler thread and redraws.
 * Each row binds a title and summary in read or unread color, a time, up to two stock change chips
 * and up to four text tags taken from the item's stock list. The adapter itself handles chip taps
 * through the StockItem stored as the view tag, and the holder handles row taps by opening the URL
 * and marking the news read.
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

public class NewsSubjectAdapter extends RecyclerView.Adapter<NewsSubjectAdapter.ViewHolder> implements View.OnClickListener {
    private static final int FOOT_VIEW = 4;
    private static final int NORMAL_VIEW = 1;
    /**
     * Shared formatter producing month-day text such as 03-07, used by getHeadDate.
     */
    private static SimpleDateFormat mmdd = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private boolean mIsLastPage;
    private final List<NewsItem> mNewsList;
    private Context mContext;
    private int mReadColor;
    /**
     * Ids of news already read; the title and summary of these rows use mReadColor.
     */
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    /**
     * Bound to the looper of the constructing thread, so read-id updates are applied there.
     */
    private final Handler mHandler = new Handler();

    public NewsSubjectAdapter(Context context) {
        this.mContext = context;
        mNewsList = new ArrayList<>();
        this.mReadColor = ContextCompat.getColor(context, ColorRes.up_news_read_color);
    }

    /**
     * Parses a color string, for example "#FF0000" into opaque red. An empty string, or any parse
     * exception, returns defaultColor.
     */
    private int getColor(String color, int defaultColor) {
        int resColor = defaultColor;
        if (!TextUtils.isEmpty(color)) {
            try {
                resColor = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resColor;
    }

    private String getHeadDate(long timestamp) {
        // A timestamp that falls on today is formatted as month-day with mmdd, and any other day
        // goes through DateUtils.formatDate. The weekday name is then joined in through a string
        // resource.
        final boolean sameDay = DateUtils.isSameDay(timestamp, System.currentTimeMillis());
        String dateStr = sameDay ? mmdd.format(new Date(timestamp)) : DateUtils.formatDate(new Date(timestamp));
        String weekdayStr = TimeFormatter.getWeekdayName(new Date(timestamp));
        return mContext.getResources().getString(StringRes.up_news_string_blank_string, dateStr, weekdayStr);
    }

    /**
     * Fetches read ids asynchronously and posts the replacement to mHandler; a null result clears
     * the list, and an empty news list skips the redraw.
     */
    private void notifyIsReadDataSetChanged() {
        NewsDatabase.getInstance(mContext).loadReadIds(new NewsDatabase.ReadIdsCallback() {
            @Override
            public void onResult(final List<String> ids) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mIsReadNewsIds.clear();
                        if (ids != null) {
                            mIsReadNewsIds.addAll(ids);
                        }
                        if (!mNewsList.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    public boolean getIsLastPage() {
        return mIsLastPage;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, added only on the last page with at least one item; for
        // example, 20 items gives 21.
        return mNewsList.size() + (getIsLastPage() && !mNewsList.isEmpty() ? 1 : 0);
    }

    /**
     * When the last page is loaded, a footer row is drawn after the final news row.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer occupies index mNewsList.size(); all other rows are NORMAL_VIEW.
        if (getIsLastPage() && position == mNewsList.size()) {
            return FOOT_VIEW;
        }
        return NORMAL_VIEW;
    }

    public String getLastItemNewId() {
        // Gives the id of the last loaded news item, or "-1" when nothing is loaded.
        if (mNewsList.isEmpty()) {
            return "-1";
        } else {
            return mNewsList.get(mNewsList.size() - 1).newsId;
        }
    }

    @Override
    public void onClick(View v) {
        // Stock chips carry their StockItem as the view tag; any other view clicked here is
        // ignored.
        if (v.getTag() instanceof StockItem) {
            final StockItem stockItem = (StockItem) v.getTag();
            LoginHelper.openStock(mContext, stockItem.market, stockItem.stockCode);
        }
    }

    public void setIsLastPage(boolean isLastPage) {
        this.mIsLastPage = isLastPage;
    }

    public void setNewsListData(List<NewsItem> newsList, int pageIndex) {
        // A null list is dropped entirely, with no clear and no redraw.
        if (newsList == null) {
            return;
        }
        // Page 0 replaces the current items, and any other page index appends to them.
        if (pageIndex == 0) {
            mNewsList.clear();
        }
        mNewsList.addAll(newsList);
        notifyDataSetChanged();
        notifyIsReadDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != FOOT_VIEW) {
            NewsItem newsItem = mNewsList.get(position);
            if (newsItem != null) {
                viewHolder.mSubjectTitle.setText(newsItem.title);
                viewHolder.mSubjectTitle.setTextColor(mIsReadNewsIds.contains(newsItem.newsId) ? mReadColor : ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));
                viewHolder.mSubjectContentSummary.setText(newsItem.summary);
                viewHolder.mSubjectContentSummary.setTextColor(mIsReadNewsIds.contains(newsItem.newsId) ? mReadColor : ContextCompat.getColor(mContext, ColorRes.up_news_content_summary_color));
                viewHolder.mSubjectTime.setText(TimeFormatter.formatNewsTime(mContext, newsItem.timestamp * 1000));
                // Both containers are emptied and hidden first, because holders are recycled and
                // would otherwise keep the chips of an earlier item.
                viewHolder.mSubjectTagLayout.removeAllViews();
                viewHolder.mSubjectStockChangeContainer.removeAllViews();
                viewHolder.mSubjectStockChangeContainer.setVisibility(View.GONE);
                viewHolder.mSubjectTagLayout.setVisibility(View.GONE);
                List<StockItem> stockList = newsItem.stockList;
                if (stockList != null && !stockList.isEmpty()) {
                    for (int i = 0; i < stockList.size(); i++) {
                        StockItem stockItem = stockList.get(i);
                        if (stockItem != null) {
                            // stockType 0 entries become change chips. Every such entry is
                            // inflated, but only the first two are attached to the row.
                            if (stockItem.stockType == 0) {
                                View stockView = LayoutInflater.from(mContext).inflate(LayoutRes.up_news_subject_stock_changeratio_view, null);
                                TextView stockNameTv = stockView.findViewById(ResourceIds.subject_stock_name);
                                TextView changeRatioTv = stockView.findViewById(ResourceIds.subject_stock_change_ratio);
                                stockNameTv.setText(stockItem.stockName);
                                stockNameTv.setTextColor(ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));
                                changeRatioTv.setText(ChangePercentFormatter.format(stockItem.changeRate, stockItem.rawChangeRate));
                                changeRatioTv.setTextColor(StockDisplayUtils.getChangeColorForValue(mContext, stockItem.rawChangeRate));
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.rightMargin = ScreenUtils.dpToPx(10.0F);
                                stockView.setLayoutParams(lp);
                                stockView.setOnClickListener(this);
                                stockView.setTag(stockItem);
                                if (viewHolder.mSubjectStockChangeContainer.getChildCount() < 2) {
                                    viewHolder.mSubjectStockChangeContainer.addView(stockView);
                                }
                            } else if (stockItem.stockType == 14) {
                                //标签数据
                                if (!TextUtils.isEmpty(stockItem.stockName)) {
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lp.rightMargin = ScreenUtils.dpToPx(6.0F);
                                    TextView textView = new TextView(mContext);
                                    textView.setText(stockItem.stockName);
                                    textView.setTextColor(mContext.getResources().getColor(ColorRes.up_common_text_secondary_1_color));
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(DimenRes.up_news_tag_text_size));
                                    textView.setBackgroundResource(DrawableRes.up_news_subject_tag_shape);
                                    textView.setPadding(ScreenUtils.dpToPx(3.0F), ScreenUtils.dpToPx(2.0F), ScreenUtils.dpToPx(3.0F), ScreenUtils.dpToPx(2.0F));
                                    textView.setLayoutParams(lp);
                                    if (viewHolder.mSubjectTagLayout.getChildCount() < 4) { //最多取4
                                        viewHolder.mSubjectTagLayout.addView(textView);
                                    }
                                }
                            }
                        }
                    }
                    // Each container is shown only when at least one child was added.
                    viewHolder.mSubjectStockChangeContainer.setVisibility(viewHolder.mSubjectStockChangeContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                    viewHolder.mSubjectTagLayout.setVisibility(viewHolder.mSubjectTagLayout.getChildCount() <= 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == FOOT_VIEW) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_foot_view, viewGroup, false), viewType);
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_subject_list_item_view, viewGroup, false), viewType);
        }
    }

    /**
     * Binds a row's views once and handles taps on the whole row through the current adapter
     * position.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mSubjectHeadDate; //无效
        private TextView mSubjectTitle;
        private TextView mSubjectContentSummary;
        private LinearLayout mSubjectStockChangeContainer;
        private TextView mSubjectTime;
        private LinearLayout mSubjectTagLayout;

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
        public void onClick(View v) {
            // getAdapterPosition can be -1 while the layout is pending, and the footer index
            // equals the list size; the check below rejects both.
            int position = getAdapterPosition();
            if (position < 0 || position > mNewsList.size() - 1) {
                return;
            }

            NewsItem newsItem = mNewsList.get(position);
            final String detailUrl = newsItem.toUrl;
            // Rows without a URL do nothing. Otherwise the URL opens first, and a first visit is
            // then stored, added locally and redrawn in the read color.
            if (!TextUtils.isEmpty(detailUrl)) {
                CommonWebHelper.openUrl(v.getContext(), detailUrl);
                if (!mIsReadNewsIds.contains(newsItem.newsId)) {
                    NewsDatabase.getInstance(mContext).markAsRead(newsItem.newsId);
                    mIsReadNewsIds.add(newsItem.newsId);
                    notifyDataSetChanged();
                }
            }
        }
    }
}
