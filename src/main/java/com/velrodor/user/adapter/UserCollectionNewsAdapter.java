/*
 * Shows the user's collected news items in a RecyclerView and opens an item's URL on tap.
 * setNewsListData either replaces the list or appends a page to it. It then asks NewsDatabase for
 * read news IDs and posts the result to the adapter's handler before refreshing. Tapping a row
 * opens its URL, then records the item as read in the database and in the in-memory ID list.
 * Binding renders the HTML title, the formatted time and a tag chip whose color depends on the tag
 * text.
 */
package com.velrodor.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.collection.model.CollectionInfo;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.news.local.model.NewsStock;
import com.velrodor.user.ResourceIds;
import com.velrodor.user.UserColorRes;
import com.velrodor.user.UserLayoutRes;
import com.velrodor.user.UserStringRes;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionNewsAdapter extends RecyclerView.Adapter<UserCollectionNewsAdapter.ViewHolder> implements View.OnClickListener{
    private List<CollectionInfo> mNewsList;
    private Context mContext;
    /**
     * IDs of read news. Each database load replaces this list, and row clicks append to it.
     */
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the adapter. Database results are posted
     * through it, so the list and the notify calls are touched on that thread.
     */
    private final Handler mHandler = new Handler();

    public UserCollectionNewsAdapter(Context context) {
        mContext = context;
        mNewsList = new ArrayList<>();

    }

    /**
     * A lastItemPosition of 0 means a first page, so the list is cleared before appending. Any
     * other value appends. A null list is ignored and does not trigger a read-ID reload.
     */
    public void setNewsListData(List<CollectionInfo> list, int lastItemPosition) {
        if (list == null) {
            return;
        }

        if (lastItemPosition == 0) {
            mNewsList.clear();
        }
        mNewsList.addAll(list);
        notifyDataSetChanged();
        notifyIsReadDataSetChanged();
    }

    private void notifyIsReadDataSetChanged() {
        // The callback's thread is not fixed here, so the result is posted to mHandler rather than
        // applied directly.
        NewsDatabase.getInstance(mContext).loadReadIds(new NewsDatabase.ReadIdsCallback() {
            @Override
            public void onResult(final List<String> list) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first makes each load a full replacement. A null result leaves
                        // the set empty.
                        mIsReadNewsIds.clear();
                        if (list != null) {
                            mIsReadNewsIds.addAll(list);
                        }
                        // Skips a refresh when there are no rows to redraw.
                        if (!mNewsList.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the newsId of the last loaded item, or "-1" when nothing is loaded.
     */
    public String getLastItemNewId() {
        return mNewsList.isEmpty() ? "-1" : mNewsList.get(mNewsList.size() - 1).newsId;
    }

    @Override
    public void onClick(View v) {
        // Reacts only to views tagged with a NewsStock, and opens that stock by its setCode and
        // code.
        if (v.getTag() instanceof NewsStock) {
            NewsStock obj = (NewsStock) v.getTag();
            LoginHelper.openStock(mContext, obj.setCode, obj.code);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                UserLayoutRes.up_user_collection_news_item_view, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CollectionInfo collectionInfo = mNewsList.get(position);
        if(collectionInfo != null) {
            // The title is parsed as HTML, so markup in it shows as styled text instead of raw
            // tags.
            CharSequence collectionTitle = Html.fromHtml(collectionInfo.title);
            holder.mCollectionTitle.setText(collectionTitle);
            // time is in seconds. Multiplying by 1000L converts it to milliseconds in long
            // arithmetic. For example, 1,700,000,000 × 1000 would overflow an int.
            holder.mCollectionTime.setText(TimeFormatter.formatNewsTime(mContext, collectionInfo.time * 1000L));
            // This default color remains in use when the tag is empty.
            int color = mContext.getResources().getColor(UserColorRes.up_common_user_protocol_color);
            holder.mCollectionTag.setText(collectionInfo.tag);
            if (TextUtils.isEmpty(collectionInfo.tag)) {
                holder.mCollectionTag.setVisibility(View.GONE);
            } else {
                holder.mCollectionTag.setVisibility(View.VISIBLE);

                // The tag is compared with localized string resources. Matching the news text or
                // the notice text picks that type's color, and any other non-empty tag gets the
                // research color.
                if (collectionInfo.tag.equals(mContext.getString(UserStringRes.up_user_collection_type_news))) {
                    color = mContext.getResources().getColor(UserColorRes.up_user_collection_type_news_color);
                } else if (collectionInfo.tag.equals(mContext.getString(UserStringRes.up_user_collection_type_notice))) {
                    color = mContext.getResources().getColor(UserColorRes.up_user_collection_type_notice_color);
                } else {
                    color = mContext.getResources().getColor(UserColorRes.up_user_collection_type_research_color);
                }
            }
            holder.mCollectionTag.setTextColor(color);
            GradientDrawable bgDrawable = new GradientDrawable();
            // A drawable alpha of 26 out of 255, about 10%, gives the chip a faint background tint
            // of the same color as its text.
            bgDrawable.setAlpha(26);
            bgDrawable.setColor(color);
            // A 2dp corner radius, converted to pixels for the current screen.
            bgDrawable.setCornerRadius(ScreenUtils.dpToPx(2f));
            holder.mCollectionTag.setBackground(bgDrawable);
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    private int getColor(String colorString, int defColor) {
        if (TextUtils.isEmpty(colorString)) {
            return defColor;
        }
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defColor;
    }

    /**
     * The whole row is clickable. It looks up its item by adapter position rather than by a stored
     * reference.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mCollectionTitle;
        private TextView mCollectionTime;
        private TextView mCollectionTag;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            mCollectionTitle = itemView.findViewById(ResourceIds.up_collection_title);
            mCollectionTime = itemView.findViewById(ResourceIds.up_collection_time);
            mCollectionTag = itemView.findViewById(ResourceIds.up_collection_tag);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition can return -1 while the layout is changing. The range check keeps
            // the lookup inside mNewsList.
            if (position >= 0 && position <= mNewsList.size() - 1) {
                CollectionInfo collectionInfo = mNewsList.get(position);
                String url = collectionInfo.url;
                // An item without a URL does nothing and is not marked read.
                if(!TextUtils.isEmpty(url)) {
                    CommonWebHelper.openUrl(v.getContext(), url);
                    // Only the first tap on an unread item writes to the database and refreshes
                    // the list. Later taps just open the URL.
                    if (!mIsReadNewsIds.contains(collectionInfo.newsId)) {
                        NewsDatabase.getInstance(mContext).markAsRead(collectionInfo.newsId);
                        mIsReadNewsIds.add(collectionInfo.newsId);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
