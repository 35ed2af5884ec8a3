/*
 * Shows a paged list of recommended news as a RecyclerView, with a footer row after the data once
 * the last page is loaded. setDataList replaces or appends items and then asks NewsDatabase for
 * the read-news ids. The answer is copied into mIsReadNewsIds on the handler thread, and the list
 * is redrawn so read titles take the read color. Each row shows a title, an optional image, a
 * summary, a time and a type-dependent tag: a package tag for newsType 2, or a first-stock change
 * chip for types 0 and 1. Tapping a row with a URL marks it read, redraws the list and opens the
 * URL.
 */
package com.velrodor.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.UPRoundImageView;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.common.widget.UPNewsTagView;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.news.api.model.TagItem;
import com.velrodor.news.api.storage.NewsDatabase;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendAdapter extends RecyclerView.Adapter<NewsRecommendAdapter.NewsRecommendViewHolder> {
    /**
     * View type returned for the footer row; onCreateViewHolder and onBindViewHolder both test for
     * it.
     */
    private static final int FOOT_VIEW = 4;
    private static final int VIEW_TYPE_AD = 1;
    private List<NewsItem> mDataList = new ArrayList<>();
    private boolean mIsLastPage;
    private Context mContext;
    private int mReadColor;
    /**
     * Read-news ids shown in the read color; filled from NewsDatabase and extended when a row is
     * tapped.
     */
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so posted
     * work runs on that thread.
     */
    private final Handler mHandler = new Handler();
    List<Integer> positions = new ArrayList<>();

    public NewsRecommendAdapter(Context context) {
        this.mContext = context;
        this.mReadColor = ContextCompat.getColor(context, ColorRes.up_news_read_color);
    }

    /**
     * Loads the stored read ids asynchronously and posts the swap onto mHandler, so the id list
     * and the notify happen on the adapter's own thread. A null result leaves the list empty, and
     * there is no redraw when there are no rows.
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
                        if (mDataList != null && !mDataList.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Hides the tag when its text is empty; otherwise it sets the text color and tints a
     * GradientDrawable background with the same color at alpha 26 of 255 (about 10%) and 2dp
     * corners.
     */
    private void setTagView(UPNewsTagView view, UPNewsTagView.TagInfo2 tagInfo) {
        if (TextUtils.isEmpty(tagInfo.text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(tagInfo.color);
            view.setText(tagInfo.text);
            final Drawable bg = view.getBackground();
            if (bg instanceof GradientDrawable) {
                final GradientDrawable gradientDrawable = (GradientDrawable) bg;
                gradientDrawable.setColor(tagInfo.color);
                gradientDrawable.setAlpha(26);
                gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(2.0F));
            }
        }
    }

    /**
     * Counts only data rows, never the footer.
     */
    public int getDataCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public boolean getIsLastPage() {
        return mIsLastPage;
    }

    public NewsItem getItem(int position) {
        // Returns null when the list is empty or the position is at or past the last data row,
        // such as the footer index.
        return getDataCount() > 0 && position < getDataCount() ? mDataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer only when the last page is set and data exists. For example,
        // 10 items on the last page gives 11, and an empty list gives 0, so a footer never shows
        // alone.
        return mDataList != null ? mDataList.size() + (getIsLastPage() && !mDataList.isEmpty() ? 1 : 0) : 0;
    }

    /**
     * When the last page is loaded, a footer row is drawn after the last data row.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer sits at index mDataList.size(), one past the last item; every other position
        // uses the default type from super.
        if (getIsLastPage() && position == mDataList.size()) {
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * When isNext is false the list is replaced, and otherwise the items are appended. The list is
     * redrawn at once, then redrawn again after the read ids arrive asynchronously.
     */
    public void setDataList(List<NewsItem> newsItems, boolean isNext) {
        if (!isNext) {
            mDataList.clear();
        }
        mDataList.addAll(newsItems);
        notifyDataSetChanged();
        notifyIsReadDataSetChanged();
    }

    /**
     * Changes only the flag; nothing is redrawn here, so the footer appears on the next notify,
     * such as the one in setDataList.
     */
    public void setIsLastPage(boolean isLastPage) {
        this.mIsLastPage = isLastPage;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsRecommendViewHolder holder, int position) {
        // Footer rows have no data to bind.
        if (getItemViewType(position) != FOOT_VIEW) {
            final NewsItem item = mDataList.get(position);
            // Records each data position the first time it is bound; the list is package-visible
            // for code outside this class.
            if (!positions.contains(position)) {
                positions.add(position);
            }
            String title = item.title;
            String summary = item.summary;
            if (TextUtils.isEmpty(title)) {
                title = "";
            }

            holder.mTitleView.setText(title);//标题

            // Titles whose newsId is in the read list use the read color; others use the primary
            // text color.
            holder.mTitleView.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));//是否标位已读

            // Holders are recycled, so the image is hidden first and shown again only for newsType
            // 0 rows with a media URL.
            holder.mIconView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.mediaFileUrl) && item.newsType == 0) {
                ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(mContext, item.mediaFileUrl);
                builder.error(DrawableRes.up_news_default_placeholder_img);
                builder.placeholder(DrawableRes.up_news_default_load_failed_img_small);
                builder.into(holder.mIconView);
                holder.mIconView.setVisibility(View.VISIBLE);
            }

            //设置默认样式tag
            holder.mTagView.setVisibility(View.GONE);
            // Tag, source and stock views are reset before each bind so that a recycled row does
            // not keep the previous item's tag or stock chip.
            holder.mSourceView.setVisibility(View.GONE);
            holder.mStockTagLayout.removeAllViews();
            holder.mStockTagLayout.setVisibility(View.GONE);
            if (item.newsType == 2) {
                int packageType = 0;
                int packageId = 0;
                SparseArray<List<TagItem>> tagTypeMap = item.tagTypeMap;
                List<TagItem> tagItems;
                // Only the tag list under key 2 is used. The loop keeps the last entry's type and
                // value, and 0/0 is passed when there is none.
                if (tagTypeMap != null && (tagItems = tagTypeMap.get(2)) != null) {
                    for (TagItem tagItem : tagItems) {
                        packageType = tagItem.type;
                        packageId = tagItem.value;
                    }
                }
                final UPNewsTagView.TagInfo2 tagInfo = UPNewsTagView.getTagInfo(mContext, packageType, packageId);
                if (!TextUtils.isEmpty(tagInfo.text)) {
                    holder.mTagView.setVisibility(View.VISIBLE);
                    // The source view is made visible only when the package tag has text, although
                    // its text is set in either case.
                    holder.mSourceView.setVisibility(View.VISIBLE);
                    holder.mTagView.setText(tagInfo.text);
                    final Drawable bg = holder.mTagView.getBackground();
                    if (bg instanceof GradientDrawable) {
                        final GradientDrawable gradientDrawable = (GradientDrawable) bg;
                        gradientDrawable.setColor(tagInfo.color);
                        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(2.0F));
                    }

                    // Draws the tag as white text on a background filled with the tag color,
                    // unlike setTagView's faint tint.
                    holder.mTagView.setBackground(bg);
                    holder.mTagView.setTextColor(android.graphics.Color.WHITE);
                }
                //来源
                holder.mSourceView.setText(item.source);
            } else if (item.newsType == 0 || item.newsType == 1) {
                // News types 0 and 1 show a chip for the first stock instead of a package tag.
                holder.setNoticeTag(item);
            }

            //摘要显示逻辑
            if (item.newsType == 0 || TextUtils.isEmpty(summary)) {
                // The summary is hidden for newsType 0 and for empty summaries; the text is still
                // set, so a recycled view never keeps old text.
                holder.mContentView.setVisibility(View.GONE);
            } else {
                holder.mContentView.setVisibility(View.VISIBLE);
            }
            holder.mContentView.setText(summary);

            //时间
            holder.mTimeView.setText(TimeFormatter.formatNewsTime(mContext, getTimeMillis(item.timestamp)));
            // The listener is replaced on every bind, so it always captures the item now shown in
            // this row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a target URL ignore taps and are not marked read.
                    if (TextUtils.isEmpty(item.toUrl)) {
                        return;
                    }

                    // A first tap stores the id in NewsDatabase and locally, then redraws every
                    // row so the title switches to the read color before the URL opens.
                    if (!mIsReadNewsIds.contains(item.newsId)) {
                        NewsDatabase.getInstance(mContext).markAsRead(item.newsId);
                        mIsReadNewsIds.add(item.newsId);
                        notifyDataSetChanged();
                    }

                    CommonWebHelper.openUri(mContext, Uri.parse(item.toUrl));
                }
            });
        }
    }

    @NonNull
    @Override
    public NewsRecommendViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == FOOT_VIEW) {
            // The footer inflates its own layout, and the regular layout serves every other type.
            return new NewsRecommendViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_foot_view, viewGroup, false), viewType);
        } else {
            return new NewsRecommendViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_recommend_list_item_view, viewGroup, false), viewType);
        }
    }

    /**
     * Looks up the row's views once; its fields are used only for data rows, because footer
     * positions are never bound.
     */
    class NewsRecommendViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleView;//标题
        private UPRoundImageView mIconView;
        private TextView mTagView;//资讯来源自定义
        private TextView mTimeView;
        private LinearLayout mStockTagLayout;
        private TextView mSourceView;//其他性质展示来源
        private TextView mContentView;//控制摘要展不展示

        public NewsRecommendViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            mTitleView = itemView.findViewById(ResourceIds.up_news_important_tv);
            mIconView = itemView.findViewById(ResourceIds.up_news_important_iv);
            mTagView = itemView.findViewById(ResourceIds.up_news_tag_tv);
            mTimeView = itemView.findViewById(ResourceIds.up_news_time);
            mStockTagLayout = itemView.findViewById(ResourceIds.up_stock_tag_layout);
            mSourceView = itemView.findViewById(ResourceIds.up_news_source_tv);
            mContentView = itemView.findViewById(ResourceIds.up_recommend_content_summary);
        }

        //显示首只股票的涨跌幅标签
        private void setNoticeTag(NewsItem newsItem) {
            //设置默认样式tag
            mSourceView.setVisibility(View.GONE);
            mTagView.setVisibility(View.GONE);
            // Only the first stock is considered, and a chip is built only when its stockType is
            // 0.
            List<StockItem> stockList = newsItem.stockList;
            if (stockList != null && !stockList.isEmpty()) {
                final StockItem stockItem = stockList.get(0);
                if (stockItem.stockType == 0) {
                    // The chip shows the stock name and its formatted change rate, colored by the
                    // raw change value, and opens the stock page when tapped.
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
                    stockView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginHelper.openStock(mContext, stockItem.market, stockItem.stockCode);
                        }
                    });
                    stockView.setTag(stockItem);

                    // onBindViewHolder has already emptied the layout, so this keeps the row at
                    // one chip at most.
                    if (mStockTagLayout.getChildCount() < 1) {
                        mStockTagLayout.addView(stockView);
                    }
                }
                // The layout is made visible whenever the stock list is non-empty, even when no
                // chip was added.
                mStockTagLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Converts a timestamp in seconds to milliseconds; for example, 1,700,000,000 gives
     * 1,700,000,000,000.
     */
    private long getTimeMillis(long timestamp) {
        return timestamp * 1000;
    }
}
