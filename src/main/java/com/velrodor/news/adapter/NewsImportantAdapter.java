/*
 * Shows the important-news list inside a header-and-footer adapter; data items are bound by index
 * into mDataList. Every data holder is inflated as NewsImportantViewHolder, and bindHolder
 * dispatches on the holder's class to the matching bindView. setDataList appends or replaces the
 * data, redraws, and then reloads read ids from NewsDatabase. The read ids are applied through the
 * handler thread and trigger another redraw. Clicking a row opens its toUrl and marks the item
 * read.
 */
package com.velrodor.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.recyclerview.UPHeaderAndFooterAdapter;
import com.velrodor.base2.ui.widget.UPRoundImageView;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.common.widget.UPNewsTagView;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.TagItem;
import com.velrodor.news.api.storage.NewsDatabase;

import java.util.ArrayList;
import java.util.List;

public class NewsImportantAdapter extends UPHeaderAndFooterAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<NewsItem> mDataList = new ArrayList<>();
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    private int mReadColor;
    private static final int VIEW_TYPE_AD = 1;

    public NewsImportantAdapter(Context context) {
        mContext = context;
        mReadColor = ContextCompat.getColor(context, ColorRes.up_news_read_color);
    }

    /**
     * Bound to the Looper of the constructing thread, so the read-id callback updates
     * mIsReadNewsIds and notifies there.
     */
    private final Handler mHandler = new Handler();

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
                        if (mDataList != null && !mDataList.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ADHolder) {
            ((ADHolder) holder).bindView(position, mDataList);
        } else if (holder instanceof NewsImportantViewHolder) {
            ((NewsImportantViewHolder) holder).bindView(position, mDataList);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new NewsImportantViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_important_list_item_view, parent, false));
    }

    @Override
    public int getDataCount() {
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    public NewsItem getItem(int position) {
        // Returns null when the list is empty or the position is at or past its end.
        if (getDataCount() <= 0 || position >= getDataCount()) {
            return null;
        }
        return mDataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // When the base type is 0, the position is shifted by getHeaderCount() to index mDataList.
        // For example, with one header, position 3 reads item 2. An item with newsType 0 then
        // reports VIEW_TYPE_AD.
        int type = super.getItemViewType(position);
        if (type == 0) {
            int index = position - getHeaderCount();
            NewsItem item = mDataList.get(index);
            if (item.newsType == 0) {
                // 广告
                return VIEW_TYPE_AD;
            }
        }
        return type;
    }

    /**
     * Passing isLoadMore false replaces the list and passing true appends to it. The first notify
     * uses the read ids already held, and the database reload recolours the rows afterwards.
     */
    public void setDataList(List<NewsItem> list, boolean isLoadMore) {
        if (!isLoadMore) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        notifyDataSetChanged();

        notifyIsReadDataSetChanged();
    }

    /**
     * Converts a seconds timestamp to milliseconds, so 2 becomes 2000.
     */
    private long getTimeMills(long time) {
        return time * 1000L;
    }

    class NewsImportantViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleView;
        private TextView mTimeView;
        private UPNewsTagView mTagView;
        private UPRoundImageView mIconView;

        public NewsImportantViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleView = itemView.findViewById(ResourceIds.up_news_important_tv);
            mIconView = itemView.findViewById(ResourceIds.up_news_important_iv);
            mTagView = itemView.findViewById(ResourceIds.up_news_tag_tv);
            mTimeView = itemView.findViewById(ResourceIds.up_news_time);
        }

        public void bindView(int position, List<NewsItem> newsItems) {
            final NewsItem item = newsItems.get(position);

            String title = item.title;
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            mTitleView.setText(title);
            mTitleView.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));

            // The icon is hidden first so a recycled holder never keeps an earlier item's picture;
            // it is shown only when the item has a first image URL.
            mIconView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getFirstImageUrl())) {
                ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(mContext, item.getFirstImageUrl());
                builder.error(DrawableRes.up_news_default_placeholder_img);
                builder.placeholder(DrawableRes.up_news_default_placeholder_img);
                builder.into(mIconView);
                mIconView.setVisibility(View.VISIBLE);
            }

            mTagView.setVisibility(View.GONE);

            List<TagItem> tagItems = item.tagList;
            if (tagItems != null && !tagItems.isEmpty()) {
                // Only the first tag's title is displayed, however many tags the item has.
                mTagView.setText(item.tagList.get(0).title);
                mTagView.setVisibility(View.VISIBLE);

                Drawable bgDrawable = mTagView.getBackground();
                // The tag background is tinted only when it is a GradientDrawable. Alpha 26 out of
                // 255 leaves the colour at about 10% opacity, with 2dp rounded corners.
                if (bgDrawable instanceof GradientDrawable) {
                    GradientDrawable drawable = (GradientDrawable) bgDrawable;
                    drawable.setColor(mContext.getResources().getColor(ColorRes.up_news_tag_color));
                    drawable.setAlpha(26);
                    drawable.setCornerRadius(ScreenUtils.dpToPx(2.0F));
                }
            }
            mTimeView.setText(TimeFormatter.formatNewsTime(mContext, getTimeMills(item.timestamp)));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(item.toUrl)) {
                        return;
                    }
                    // The item is marked read, both in the database and locally, before the link
                    // opens, and only on the first click. Items without a URL are neither opened
                    // nor marked.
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

    class ADHolder extends RecyclerView.ViewHolder {
        private ImageView mADView;

        public ADHolder(@NonNull View itemView) {
            super(itemView);
            mADView = itemView.findViewById(ResourceIds.up_news_list_ad);
        }

        /**
         * Loads the ad picture using the item's title as the image address. Clicking opens toUrl
         * when it is present, and ads are never marked read.
         */
        public void bindView(int position, List<NewsItem> newsItems) {
            final NewsItem item = newsItems.get(position);
            ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(mContext, item.title);
            builder.error(DrawableRes.up_news_default_placeholder_img);
            builder.placeholder(DrawableRes.up_news_default_placeholder_img);
            builder.into(mADView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = item.toUrl;
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    CommonWebHelper.openUrl(mContext, url);
                }
            });
        }
    }
}
