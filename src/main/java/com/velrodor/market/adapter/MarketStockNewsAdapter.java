/*
 * Binds a stock's news, announcement, research-report or value-information list into a
 * RecyclerView, using one row layout and holder for the whole list based on the type fixed at
 * construction. Data enters through setNewsListData, which replaces the list and then reloads read
 * ids from NewsDatabase asynchronously. Every holder colors its texts by checking the shared
 * mIsReadNewsIds list. A row click opens the item's URL, records it as read once and redraws. Only
 * the announcement list owns a header view with filter columns, and it is added the first time
 * column data arrives.
 */
package com.velrodor.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.recyclerview.UPHeaderAndFooterAdapter;
import com.velrodor.base2.ui.widget.TagDrawable;
import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.common.widget.UPNewsTagView;
import com.velrodor.image.span.CenteredImageSpan;
import com.velrodor.market.MarketColorRes;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.view.MarketStockNoticeHeaderView;
import com.velrodor.news.api.model.NewsFilter;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.PriceRange;
import com.velrodor.news.api.model.TagItem;
import com.velrodor.news.api.storage.NewsDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个股详情新闻、公告、研报列表adapter
 */
public class MarketStockNewsAdapter extends UPHeaderAndFooterAdapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final int mListType;
    private final ArrayList<NewsItem> mNewsList = new ArrayList<>();
    /**
     * Ids of items already opened. It is filled from the database after each data set and extended
     * on click, and every bind reads it to pick read or unread colors. Lookups are linear because
     * this is a list.
     */
    private final ArrayList<String> mIsReadNewsIds = new ArrayList<>();
    /**
     * Built without a Looper argument, so it is bound to the thread that creates the adapter;
     * database results are posted through it before they touch the lists.
     */
    private final Handler mHandler = new Handler();

    /**
     * Pixel size of the text drawn inside the tag image that setTitle places before a report
     * title.
     */
    private int mTagTextSize;
    private int mUnReadColor;
    private int mReadColor;
    private MarketStockNoticeHeaderView mHeaderView;// 个股顶部表头view，仅个股公告才用到
    /**
     * Read by ReportViewHolder: the value 2, or any code accepted by
     * MarketCodeChecks.isSpecialSetCode, hides the report tag.
     */
    private int mSetCode;// 市场代码

    /**
     * 构建一个新闻、公告的 adapter
     *
     * @param context {@link Context}
     * @param type    列表类型：2. 公告；3. 研报；4. 价值资讯；其他为新闻
     */
    public MarketStockNewsAdapter(Context context, int type) {
        mContext = context;
        mListType = type;
        // The tag size and the two title colors are resolved once here; the source and time colors
        // are still looked up on each bind.
        mTagTextSize = context.getResources().getDimensionPixelSize(MarketDimens.up_market_news_tag_text_size);
        mReadColor = ContextCompat.getColor(context, MarketColorRes.up_market_news_read_color);
        mUnReadColor = ContextCompat.getColor(context, MarketColorRes.up_common_text_primary_color);

        // Only the announcement list gets a header view. For every other type mHeaderView stays
        // null, so the header methods below do nothing or return 0 or null.
        if (type == 2) {
            mHeaderView = new MarketStockNoticeHeaderView(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The holder class depends only on mListType, not viewType, so all rows of one adapter
        // share a layout. bindHolder casts using the same branches, and the two must stay in step
        // or the casts fail.
        if (mListType == 3) {
            return new ReportViewHolder(LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_stock_news_report_item, parent, false));
        } else if (mListType == 2) {
            return new NoticeViewHolder(LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_stock_news_notice_item, parent, false));
        } else if (mListType == 4) {
            return new InformationViewHolder(LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_stock_news_information_item, parent, false));

        }
        return new NewsViewHolder(LayoutInflater.from(mContext).inflate(MarketLayoutRes.up_market_stock_news_new_item, parent, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null for positions outside the data, so such calls bind nothing.
        NewsItem item = getItem(position);
        if (item == null) {
            return;
        }
        if (mListType == 3) {
            ((ReportViewHolder) holder).bindView(item);
        } else if (mListType == 2) {
            ((NoticeViewHolder) holder).bindView(item);
        } else if (mListType == 4) {
            ((InformationViewHolder) holder).bindView(item);
        } else {
            ((NewsViewHolder) holder).bindView(item);
        }
    }

    @Override
    public int getDataCount() {
        return mNewsList.size();
    }

    /**
     * 设置新闻列表
     *
     * @param list 新闻列表
     */
    public void setNewsListData(List<NewsItem> list) {
        // Clearing before copying makes this a full replacement, and a null list leaves the
        // adapter empty. The elements are copied into mNewsList, so later add or remove calls on
        // the caller's list do not reach the adapter.
        mNewsList.clear();
        if (list != null) {
            mNewsList.addAll(list);
        }
        notifyDataSetChanged();
        // Rows are drawn at once with the read ids already held, then redrawn when the database
        // load finishes.
        notifyIsReadDataSetChanged();
    }

    /**
     * 设置公告头顶的列表项数据
     *
     * @param columnDataList 列表
     */
    public void setColumnData(List<NewsFilter> columnDataList) {
        if (mHeaderView != null) {
            mHeaderView.setColumnData(columnDataList);
        }
        // The header is added at most once: only while no header exists and the header view
        // reports at least one column. That can hold only for the announcement list, because
        // getColumnCount returns 0 when mHeaderView is null. Later calls just update the columns
        // in place.
        if(getHeaderCount() == 0 && getColumnCount() > 0) {
            addHeaderView(mHeaderView);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置表头点击监听，仅个股公告用到
     *
     * @param listener 表头点击监听
     */
    public void setOnTabSelectedListener(MarketStockNoticeHeaderView.OnTabSelectedListener listener) {
        if (mHeaderView != null) {
            mHeaderView.setOnTabSelectedListener(listener);
        }
    }


    /**
     * 获取公告头顶的列表项数据的数量
     */
    public int getColumnCount() {
        if (mHeaderView != null) {
            return mHeaderView.getDataCount();
        } else {
            return 0;
        }
    }

    /**
     * 获取公告头顶的当前选择的列表项数据
     */
    public NewsFilter getSelectedColumn() {
        if (mHeaderView != null) {
            return mHeaderView.getSelectedItem();
        } else {
            return null;
        }
    }

    /**
     * 根据位置获取相应新闻，若{@code position}在{@code count}以外，则返回null
     *
     * @param position 列表中的位置
     * @return {@link NewsItem} 或者为 null
     */
    public NewsItem getItem(int position) {
        // The position is an index into the data list. Callers whose rows may sit below a header
        // subtract getHeaderCount first, as the announcement and information holders do.
        if (position < 0 || position >= mNewsList.size()) {
            return null;
        } else {
            return mNewsList.get(position);
        }
    }

    /**
     * 设置市场代码
     *
     * @param setCode 市场代码
     */
    public void setSetCode(int setCode) {
        mSetCode = setCode;
    }

    /**
     * Opens the item's toUrl, then marks the item read only on the first click. The contains check
     * keeps the database write, the list entry and the full redraw from repeating on later clicks.
     * A position that falls outside the data is ignored.
     */
    private void clickItem(int position) {
        NewsItem item = getItem(position);
        if (item == null) {
            return;
        }
        CommonWebHelper.navigate(mContext, item.toUrl);
        if (!mIsReadNewsIds.contains(item.newsId)) {
            NewsDatabase.getInstance(mContext).markAsRead(item.newsId);
            mIsReadNewsIds.add(item.newsId);
            notifyDataSetChanged();
        }
    }

    /**
     * 加载已读新闻 id 并刷新列表
     */
    private void notifyIsReadDataSetChanged() {
        // The callback may arrive on any thread; posting to mHandler keeps the list update and
        // notifyDataSetChanged on the adapter's thread.
        NewsDatabase.getInstance(mContext).loadReadIds(new NewsDatabase.ReadIdsCallback() {
            @Override
            public void onResult(final List<String> readIds) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The held ids are replaced rather than merged, so they mirror the
                        // database result; a null result clears them.
                        mIsReadNewsIds.clear();
                        if (readIds != null) {
                            mIsReadNewsIds.addAll(readIds);
                        }
                        // The redraw is skipped when there are no rows, since no row would change
                        // color.
                        if (!mNewsList.isEmpty()) {
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets a report title, prefixed by a drawn tag when the tag entries stored under key 2 of
     * tagTypeMap resolve to text.
     */
    private void setTitle(TextView view, NewsItem item) {
        // 获取标题前的Tag
        int tagType = 0;
        int tagValue = 0;
        SparseArray<List<TagItem>> tagInfo = item != null ? item.tagTypeMap : null;
        List<TagItem> tagItemList = tagInfo != null ? tagInfo.get(2) : null;
        if (tagItemList != null) {
            // Each iteration overwrites the pair, so the last tag in the list wins. With no list
            // the pair stays 0 and 0, and the text from getTagInfo decides whether a tag is shown.
            for (TagItem tag : tagItemList) {
                tagType = tag.type;
                tagValue = tag.value;
            }
        }
        UPNewsTagView.TagInfo2 tagInfo2 = UPNewsTagView.getTagInfo(mContext, tagType, tagValue);
        // 无Tag文字时只显示标题
        if (TextUtils.isEmpty(tagInfo2.text)) {
            view.setText(item.title);
        } else {
            // The tag is rendered as a drawable with white text (-1 is 0xFFFFFFFF) on a rectangle
            // of the tag color.
            TagDrawable.TagDrawableBuilder builder = TagDrawable.builder().beginConfig();
            builder.fontSize(mTagTextSize);
            builder.textColor(-1);
            TagDrawable tagDrawable = builder.endConfig().buildRect(tagInfo2.text, tagInfo2.color);
            // An image span needs explicit bounds; the intrinsic size draws the tag at its natural
            // size.
            tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
            // The leading "0" is only a placeholder character: the span over index 0 to 1 draws
            // the tag image in its place, and the space separates the tag from the title. For
            // example, the title "Q3 review" becomes "0 Q3 review", with the 0 shown as the tag.
            SpannableString str = new SpannableString(0 + " " + item.title);
            str.setSpan(new CenteredImageSpan(tagDrawable), 0, 1, 1);
            view.setText(str);
        }
        view.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : mUnReadColor);
    }

    /**
     * When item.note is empty, a formatted time is stored into it, changing the shared NewsItem so
     * later binds skip this step. The second argument is false only for the announcement list. The
     * displayed text comes from TimeFormatter, not from note.
     */
    private void setTime(TextView view, NewsItem item) {
        if (TextUtils.isEmpty(item.note)) {
            // timestamp holds seconds. The long literal makes the multiplication long, so a value
            // such as 1,700,000,000 does not overflow int when scaled to milliseconds.
            item.note = DensityHelper.formatTime(1000l * item.timestamp, mListType != 2);
        }
        view.setText(TimeFormatter.formatNewsTime(mContext, 1000l * item.timestamp));
    }

    /**
     * Shows the tag as colored text on a pale background of the same color, or hides it when the
     * tag has no text.
     */
    private void setTagView(UPNewsTagView tagView, UPNewsTagView.TagInfo2 tagInfo2) {
        if (TextUtils.isEmpty(tagInfo2.text)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTextColor(tagInfo2.color);
            tagView.setText(tagInfo2.text);
            Drawable drawable = tagView.getBackground();
            // The background is tinted only when it is a GradientDrawable. Alpha 26 out of 255 is
            // about 10% opacity, and the corner radius is 2dp.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(tagInfo2.color);
                ((GradientDrawable) drawable).setAlpha(26);
                ((GradientDrawable) drawable).setCornerRadius(ScreenUtils.dpToPx(2));
            }
        }
    }

    /**
     * Same styling as setTagView; used by the announcement and information rows.
     */
    private void setNoticeTagView(UPNewsTagView tagView, UPNewsTagView.TagInfo2 tagInfo2) {
        if (TextUtils.isEmpty(tagInfo2.text)) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setTextColor(tagInfo2.color);
            tagView.setText(tagInfo2.text);
            Drawable drawable = tagView.getBackground();
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(tagInfo2.color);
                ((GradientDrawable) drawable).setAlpha(26);
                ((GradientDrawable) drawable).setCornerRadius(ScreenUtils.dpToPx(2));
            }
        }
    }


    /**
     * Report variant. It starts hidden, reads the last entry stored under key 3 of tagTypeMap, and
     * shows an outlined tag when getTagInfo yields text: a 1px stroke in the tag color over the
     * content background color. With a null item or map the tag stays hidden.
     */
    private void setReportTagView(UPNewsTagView tagView, NewsItem t) {
        tagView.setVisibility(View.GONE);
        int tagType = 0;
        int tagValue = 0;
        if (t != null && t.tagTypeMap != null) {
            List<TagItem> tagItemList = t.tagTypeMap.get(3);
            if (tagItemList != null) {
                for (TagItem item : tagItemList) {
                    tagType = item.type;
                    tagValue = item.value;
                }
            }
            UPNewsTagView.TagInfo2 tagInfo2 = UPNewsTagView.getTagInfo(mContext, tagType, tagValue);
            if (!TextUtils.isEmpty(tagInfo2.text)) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setTextColor(tagInfo2.color);
                tagView.setText(tagInfo2.text);
                Drawable drawable = tagView.getBackground();
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setStroke(1, tagInfo2.color);
                    ((GradientDrawable) drawable).setColor(mContext.getResources().getColor(MarketColorRes.up_common_content_bg_color));
                    ((GradientDrawable) drawable).setCornerRadius(ScreenUtils.dpToPx(2));
                }
            }
        }

    }

    /**
     * Row for plain news: title, optional source, optional sub-tag and time, all drawn in the read
     * color once the item is read.
     */
    final class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mNewsTitle;
        private TextView mNewsSource;
        private TextView mNewsTime;
        private UPNewsTagView mTag;

        NewsViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            mNewsTitle = (TextView) view.findViewById(MarketViewIds.market_news_title);
            mTag = (UPNewsTagView) view.findViewById(MarketViewIds.market_tag);
            mNewsSource = (TextView) view.findViewById(MarketViewIds.market_news_source);
            mNewsTime = (TextView) view.findViewById(MarketViewIds.market_news_time);
        }

        void bindView(NewsItem item) {
            if (item == null) {
                return;
            }

            mNewsTitle.setText(item.title);
            mNewsTitle.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : mUnReadColor);
            mNewsSource.setText(item.source);
            mNewsSource.setVisibility(TextUtils.isEmpty(item.source) ? View.GONE : View.VISIBLE);
            mNewsSource.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : ContextCompat.getColor(mContext, MarketColorRes.up_market_news_source_color));

            // The first tagList entry with type 2 supplies the tag value; without one, type and
            // value stay 0.
            int subTagType = 0;
            int subTagValue = 0;
            List<TagItem> subTagList = item.tagList;
            if (subTagList != null) {
                for (TagItem tag : subTagList) {
                    if (tag.type == 2) {
                        subTagType = 2;
                        subTagValue = tag.value;
                        break;
                    }
                }
            }

            UPNewsTagView.TagInfo2 tagInfo2 = UPNewsTagView.getTagInfo(mContext, subTagType, subTagValue, 0, true);
            setTagView(mTag, tagInfo2);
            // 显示标签时，来源文字与标签之间留出间距
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mNewsSource.getLayoutParams();
            if (mTag.getVisibility() == View.VISIBLE) {
                params.leftMargin = ScreenUtils.dpToPx(5);
            } else {
                params.leftMargin = 0;
            }
            mNewsTime.setText((TimeFormatter.formatNewsTime(mContext, 1000L * item.timestamp)));
            mNewsTime.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : ContextCompat.getColor(mContext, MarketColorRes.up_market_news_source_color));
        }

        @Override
        public void onClick(View v) {
            // Only the announcement list adds a header, so for news the adapter position is used
            // directly as the data index.
            clickItem(getAdapterPosition());
        }
    }

    /**
     * Announcement row: title, time, and a label taken from the first type-6 tag.
     */
    final class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mNewsTitle;
        private UPNewsTagView mTag;
        private TextView mNewsTime;

        NoticeViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            mNewsTitle = (TextView) view.findViewById(MarketViewIds.market_news_title);
            mTag = (UPNewsTagView) view.findViewById(MarketViewIds.market_tag);
            mNewsTime = (TextView) view.findViewById(MarketViewIds.market_news_time);
        }

        public void bindView(NewsItem item) {
            if (item == null) {
                return;
            }
            mNewsTitle.setText(item.title);
            mNewsTitle.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : mUnReadColor);
            mNewsTime.setText((TimeFormatter.formatNewsTime(mContext, 1000L * item.timestamp)));
            mNewsTime.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : ContextCompat.getColor(mContext, MarketColorRes.up_market_news_time_color));

            UPNewsTagView.TagInfo2 tag = new UPNewsTagView.TagInfo2();
            if (item.tagList != null) {
                // This holder is created only when mListType is 2, so the list-type check below
                // always passes. The first type-6 entry's title becomes the label text.
                for (TagItem temp : item.tagList) {
                    // 公告标签展示
                    if (temp.type == 6 && mListType == 2) {
                        tag.text = temp.title;
                        tag.color = mContext.getResources().getColor(MarketColorRes.up_market_news_tag_color);
                        break;
                    }
                }
            }
            // A TagInfo2 left without text hides the tag view.
            setNoticeTagView(mTag, tag);
        }

        @Override
        public void onClick(View v) {
            // The announcement list may show the column header above the rows, so header rows are
            // subtracted to get the data index.
            clickItem(getAdapterPosition() - getHeaderCount());
        }
    }

    final class ReportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv, sourceTv, timeTv, priceView;
        private UPNewsTagView tagView;

        ReportViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleTv = (TextView) itemView.findViewById(MarketViewIds.up_market_news_common_title_tv);
            sourceTv = (TextView) itemView.findViewById(MarketViewIds.up_market_news_common_source_tv);
            timeTv = (TextView) itemView.findViewById(MarketViewIds.up_market_news_common_time_tv);
            tagView = (UPNewsTagView) itemView.findViewById(MarketViewIds.up_market_news_common_tag_view);
            priceView = (TextView) itemView.findViewById(MarketViewIds.up_market_news_common_report_price);
        }

        void bindView(NewsItem t) {

            setTitle(titleTv, t);
            sourceTv.setText(t.source);
            setTime(timeTv, t);
            // 研报的标签
            if (mSetCode == 2 || MarketCodeChecks.isSpecialSetCode(mSetCode)) {
                // For market code 2 or a special set code, the report tag is hidden.
                tagView.setVisibility(View.GONE);
            } else {
                int tagType = 0;
                int tagValue = 0;
                int tagColor = -1;
                List<TagItem> tagInfo = t.tagList;
                if (tagInfo != null) {
                    for (TagItem item : tagInfo) {
                        if (item.type == 3) {
                            tagType = 2;
                            tagValue = item.value;
                            tagColor = item.value;
                            break;
                        }
                    }
                }
                tagView.setVisibility(View.VISIBLE);
                UPNewsTagView.getTagInfo(mContext, tagType, tagValue, tagColor, false);
                setReportTagView(tagView, t);
            }

            // 价格区间的显示
            PriceRange priceRange = t.priceRange;
            // The range is shown only when a non-zero high price exists. Equal low and high prices
            // show a single price; otherwise the text is "low~high". Both numbers are formatted
            // with 2 as the digits argument and placed into the price string resource. For
            // example, low 12.5 and high 15 give two prices joined by "~".
            if (priceRange != null && !NumberUtils.isZero(priceRange.highPrice)) {
                String price = TextFormatUtils.formatNumber(t.priceRange.lowPrice, 2);
                if (!NumberUtils.isEqual(t.priceRange.lowPrice, t.priceRange.highPrice)) {
                    price = price + "~" + TextFormatUtils.formatNumber(t.priceRange.highPrice, 2);
                }
                priceView.setText(mContext.getString(MarketStringRes.up_market_news_stock_price, price));
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Report lists have no header, so the adapter position is the data index.
            clickItem(getAdapterPosition());
        }
    }

    /**
     * Value-information row mixing news and announcements. newsType 0 shows the source, 1 shows
     * the announcement label, and any other value shows neither.
     */
    final class InformationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mNewsTitle;
        private UPNewsTagView mTag;
        private TextView mNewsTime;
        private LinearLayout mLayout;
        private TextView mNewsSource;

        InformationViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            mNewsTitle = (TextView) view.findViewById(MarketViewIds.market_news_title);
            mTag = (UPNewsTagView) view.findViewById(MarketViewIds.market_tag);
            mNewsTime = (TextView) view.findViewById(MarketViewIds.market_news_time);
            mNewsSource = (TextView) view.findViewById(MarketViewIds.market_news_source);
            mLayout = (LinearLayout) view.findViewById(MarketViewIds.market_tag_layout);
        }

        public void bindView(NewsItem item) {
            if (item == null) {
                return;
            }
            mNewsTitle.setText(item.title);
            mNewsTitle.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : mUnReadColor);
            mNewsTime.setText((TimeFormatter.formatNewsTime(mContext, 1000L * item.timestamp)));
            mNewsTime.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : ContextCompat.getColor(mContext, MarketColorRes.up_market_news_time_color));

            UPNewsTagView.TagInfo2 tag = new UPNewsTagView.TagInfo2();
            if (item.tagList != null) {
                // Unlike the announcement holder, this uses any type-6 tag regardless of list
                // type.
                for (TagItem temp : item.tagList) {
                    // 公告标签展示
                    if (temp.type == 6) {
                        tag.text = temp.title;
                        tag.color = mContext.getResources().getColor(MarketColorRes.up_market_news_tag_color);
                        break;
                    }
                }
            }


            // Both optional views are hidden first, so a recycled row never keeps the previous
            // item's source or label.
            mTag.setVisibility(View.GONE);
            mNewsSource.setVisibility(View.GONE);
            switch (item.newsType) {
                case 0:
                    // 新闻：显示文章来源
                    mNewsSource.setVisibility(View.VISIBLE);
                    mNewsSource.setText(item.source);
                    mNewsSource.setVisibility(TextUtils.isEmpty(item.source) ? View.GONE : View.VISIBLE);
                    mNewsSource.setTextColor(mIsReadNewsIds.contains(item.newsId) ? mReadColor : ContextCompat.getColor(mContext, MarketColorRes.up_market_news_source_color));
                    break;
                case 1:
                    // 公告，显示公告标志
                    setNoticeTagView(mTag, tag);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // getHeaderCount is 0 for this list type, since only the announcement list adds a
            // header, so this equals the adapter position.
            clickItem(getAdapterPosition() - getHeaderCount());
        }
    }

    private static SimpleDateFormat mmdd = new SimpleDateFormat("MM-dd", Locale.getDefault());
}
