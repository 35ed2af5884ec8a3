/*
 * Shows a list of news notices in a RecyclerView, one title, optional tag and time per row, and
 * shades each title by whether its id is among the read ids loaded from NewsDatabase. Callers fill
 * the list with setNewsListData or addNewsListData, and both rebuild every row. Read ids load once
 * at construction and again after a row is tapped and marked read. The callback stores the ids and
 * posts MSG_NOTIFY, so the refresh runs in handleMessage on the handler's looper. A title may
 * carry a clickable stock code that opens that stock, while a tap elsewhere on the row opens the
 * item's URL.
 */
package com.velrodor.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPNewsTagView;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.news.api.model.TagItem;
import com.velrodor.news.view.TextLinkMovement;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告Adapter
 */
public class NewsNoticeAdapter extends RecyclerView.Adapter<NewsNoticeAdapter.ViewHolder> implements Handler.Callback {

    private Context mContext;

    private List<NewsItem> mNewsList;

    /**
     * Holds the read news ids from the latest database load. It stays null until the first
     * callback, and rows bind as unread until then.
     */
    private List mIsReadNewsIds;
    /**
     * Built with no Looper argument, so it delivers to the looper of the thread that constructs
     * the adapter.
     */
    private Handler mHandler;

    private static final int MSG_NOTIFY = 0;

    public static final int TYPE_HEAD = 0;
    public static final int TYPE_BODY = 1;
    /**
     * Compared with 16 in setTagView, which shows the tag view only for that list type.
     */
    private int mListType;

    public NewsNoticeAdapter(Context context, int listType) {
        this.mContext = context;
        this.mListType = listType;
        mHandler = new Handler(this);
        // Starts the first read-id load, so titles can be shaded once the ids arrive even if the
        // list is set later.
        notifyIsReadDataSetChanged();
    }

    private void notifyIsReadDataSetChanged() {
        NewsDatabase.getInstance(mContext).loadReadIds(new NewsDatabase.ReadIdsCallback() {
            @Override
            public void onResult(List<String> readIds) {
                mIsReadNewsIds = readIds;
                mHandler.sendEmptyMessage(MSG_NOTIFY);
            }
        });
    }

    /**
     * A direction of 0 prepends the batch and any other value appends it: with [A, B] and data
     * [X], 0 gives [X, A, B] and 1 gives [A, B, X]. A null or empty batch leaves the items
     * unchanged but still triggers a full refresh.
     */
    public void addNewsListData(List<NewsItem> data, int direction) {
        if (mNewsList == null) {
            mNewsList = new ArrayList<>();
        }

        if (data != null && !data.isEmpty()) {
            if (direction == 0) {
                mNewsList.addAll(0, data);
            } else {
                mNewsList.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNewsList == null ? 0 : mNewsList.size();
    }

    public List<NewsItem> getNewsListData() {
        return mNewsList;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_NOTIFY: {
                // Skips the refresh while there are no rows to reshade, since the read state only
                // affects bound titles.
                if (mNewsList != null && !mNewsList.isEmpty()) {
                    notifyDataSetChanged();
                }
            }
            break;
        }
        // Returning true marks every message as handled, including unknown ones.
        return true;
    }

    /**
     * Reuses the same list instance, clearing it first, so a list obtained earlier from
     * getNewsListData reflects the new contents.
     */
    public void setNewsListData(List<NewsItem> values) {
        if (mNewsList == null) {
            mNewsList = new ArrayList<>();
        } else {
            mNewsList.clear();
        }
        if (values != null && !values.isEmpty()) {
            mNewsList.addAll(values);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsItem newsItem = mNewsList.get(position);
        if (newsItem == null) {
            return;
        }

        setTitleView(holder.titleTv, newsItem);
        setTagView(holder.tagView, newsItem);
        setTimeView(holder.timeTv, newsItem);

        // A title is shaded #999999 if its newsId is in the loaded read ids, and #000000
        // otherwise. The color is reset on every bind because recycled views keep the previous
        // row's color.
        if (mIsReadNewsIds != null && !mIsReadNewsIds.isEmpty() && mIsReadNewsIds.contains(newsItem.newsId)) {
            holder.titleTv.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.titleTv.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public NewsNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsNoticeAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.up_news_notice_item_view, parent, false), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return -1;
    }


    final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleTv;
        private TextView timeTv;
        private UPNewsTagView tagView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleTv = (TextView) itemView.findViewById(ResourceIds.up_news_notice_title_tv);
            timeTv = (TextView) itemView.findViewById(ResourceIds.up_news_notice_time_view);
            tagView = (UPNewsTagView) itemView.findViewById(ResourceIds.up_news_notice_tag_view);
        }

        @Override
        public void onClick(View v) {
            if (mNewsList != null && !mNewsList.isEmpty()) {
                // Guards against NO_POSITION (-1) and against a row removed since binding before
                // indexing the list.
                int position = getAdapterPosition();
                if (position >= 0 && position < mNewsList.size()) {
                    NewsItem newsItem = mNewsList.get(position);
                    if (newsItem != null) {
                        CommonWebHelper.openUrl(mContext, newsItem.toUrl);
                        String newsId = newsItem.newsId;
                        //未读过则标记为已读
                        if (mIsReadNewsIds == null || mIsReadNewsIds.isEmpty() || !mIsReadNewsIds.contains(newsId)) {
                            NewsDatabase.getInstance(mContext).markAsRead(newsId);
                            notifyIsReadDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    private void setTagView(UPNewsTagView view, NewsItem newsItem) {
        if (newsItem == null) {
            return;
        }

        if (mListType == 16) {//公告
            view.setVisibility(View.VISIBLE);
            // Keeps 3 unless a tag of type 1 exists, in which case the first such tag's value is
            // used.
            int tagType = 3;
            if (newsItem.tagList != null && !newsItem.tagList.isEmpty()) {
                for (TagItem item : newsItem.tagList) {
                    if (item.type == 1) {
                        tagType = item.value;
                        break;
                    }
                }
            }
            view.setTagType(1, tagType);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void setTimeView(TextView timeTv, NewsItem newsItem) {
        if (newsItem == null) {
            return;
        }

        if (TextUtils.isEmpty(newsItem.note)) {
            // The timestamp is scaled by 1000L, so the product is computed as a long in
            // milliseconds. The formatted text is cached in note, so later binds reuse it instead
            // of formatting again.
            newsItem.note = DensityHelper.formatTime(newsItem.timestamp * 1000L);
        }
        timeTv.setText(newsItem.note);
    }


    private void setTitleView(final TextView titleTv, NewsItem newsItem) {
        if (newsItem == null || TextUtils.isEmpty(newsItem.title)) {
            return;
        }

        StockItem stockItem = null;
        int start = -1;
        int end = -1;
        StringBuilder stringBuilder = new StringBuilder();
        // The full-width colon marks where the stock code goes. For "ABC：text" with code 600000,
        // the builder becomes "ABC(600000)：text", and the span covers start 3 to end 11.
        int index = newsItem.title.indexOf("：");

        if (index == -1) {
            //不包含全角":"
            stringBuilder.append(newsItem.title);
        } else {
            //包含全角":"
            stringBuilder.append(newsItem.title.substring(0, index));
            if (newsItem.stockList != null && !newsItem.stockList.isEmpty()) {
                stockItem = newsItem.stockList.get(0);
                // The code is inserted only when the first stock has both a name and a code.
                // Otherwise the title is unchanged, though that stock is still set as the tag.
                if (!TextUtils.isEmpty(stockItem.stockName) && !TextUtils.isEmpty(stockItem.stockCode)) {
                    start = stringBuilder.length();
                    String code = "(" + stockItem.stockCode + ")";
                    stringBuilder.append(code);
                    end = stringBuilder.length();
                }
            }
            stringBuilder.append(newsItem.title.substring(index));
        }

        SpannableString spannable = new SpannableString(stringBuilder.toString());
        if (start != -1 && end != -1) {
            spannable.setSpan(new ClickSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The stock is stored on the TextView because the span listener receives the widget, not
        // the item. It is null for titles without a colon.
        titleTv.setTag(stockItem);
        titleTv.setText(spannable);
        titleTv.setMovementMethod(TextLinkMovement.getInstance());
        // setMovementMethod turns focusable, clickable and long-clickable on, so they are cleared
        // again after it.
        titleTv.setFocusable(false);
        titleTv.setClickable(false);
        titleTv.setLongClickable(false);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reads the stock from the TextView's tag. A null or non-stock tag does nothing.
            if (v.getTag() instanceof StockItem) {
                StockItem stockItem = (StockItem) v.getTag();
                LoginHelper.openStock(mContext, stockItem.market, stockItem.stockCode);
            }
        }
    };

    class ClickSpan extends ClickableSpan {

        private final View.OnClickListener listener;

        public ClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the color and does not call the superclass, so the span keeps the paint's
            // underline setting.
            ds.setColor(mContext.getResources().getColor(ColorRes.up_common_text_href_color));
        }
    }
}
