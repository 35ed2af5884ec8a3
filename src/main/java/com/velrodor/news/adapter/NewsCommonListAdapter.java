/*
 * Drives a RecyclerView news list made of an optional header row followed by one body row per news
 * item. The header exists only while banner data is non-empty. It holds a banner view and three
 * tabs whose selected state follows the list type. Body rows show title, source, time and an
 * image, and read items get the secondary title color. Read ids load from NewsDatabase through a
 * callback that sends MSG_NOTIFY to a Handler, and the refresh runs on that Handler's thread.
 * Tapping a row opens its link, marks it read and reloads the ids. onStart and onStop are
 * forwarded to the last bound banner view.
 */
package com.velrodor.news.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.common.CommonWebHelper;
import com.velrodor.common.setting.DensityHelper;
import com.velrodor.image.loader.ImageRequestBuilder;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.storage.NewsDatabase;
import com.velrodor.news.view.NewsCommonBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表适配器
 *
 */
public class NewsCommonListAdapter extends RecyclerView.Adapter<NewsCommonListAdapter.ViewHolder> implements Handler.Callback {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_BODY = 1;
    /**
     * Sent by the read-ids callback and handled in handleMessage.
     */
    private static final int MSG_NOTIFY = 2;

    /**
     * These images stand in for missing pictures in list types 30 to 33. Selection is by adapter
     * position modulo 8, so position 10 uses index 2.
     */
    private static final int[] sResearchDefaultIconIds = {
            DrawableRes.up_news_research_default_icon_1, DrawableRes.up_news_research_default_icon_2,
            DrawableRes.up_news_research_default_icon_3, DrawableRes.up_news_research_default_icon_4,
            DrawableRes.up_news_research_default_icon_5, DrawableRes.up_news_research_default_icon_6,
            DrawableRes.up_news_research_default_icon_7, DrawableRes.up_news_research_default_icon_8
    };

    /**
     * These images stand in for missing pictures in list type 10. Selection is by adapter position
     * modulo 13, so position 15 uses index 2.
     */
    private static final int[] sSHGoldDefaultIconIds = {
            DrawableRes.up_news_sh_gold_default_icon_1, DrawableRes.up_news_sh_gold_default_icon_2, DrawableRes.up_news_sh_gold_default_icon_3,
            DrawableRes.up_news_sh_gold_default_icon_4, DrawableRes.up_news_sh_gold_default_icon_5, DrawableRes.up_news_sh_gold_default_icon_6,
            DrawableRes.up_news_sh_gold_default_icon_7, DrawableRes.up_news_sh_gold_default_icon_8, DrawableRes.up_news_sh_gold_default_icon_9,
            DrawableRes.up_news_sh_gold_default_icon_10, DrawableRes.up_news_sh_gold_default_icon_11, DrawableRes.up_news_sh_gold_default_icon_12,
            DrawableRes.up_news_sh_gold_default_icon_13
    };

    private Context mContext;
    private LayoutInflater mInflater;

    private NewsCommonBannerView mBannerView;

    private List<NewsItem> mNewsList;
    private List<NewsItem> mBannerList;

    /**
     * Replaced wholesale on each load. Until the first callback it is null, and every title then
     * uses the unread color.
     */
    private List<String> mIsReadNewsIds;

    private Handler mHandler;

    private View.OnClickListener mTabClickListener;

    private int mUnReadTextColor;
    private int mReadTextColor;

    /**
     * The pixel size list images are decoded to, read once from dimension resources.
     */
    private final int mImageWidth;
    private final int mImageHeight;
    private int mListType;

    public NewsCommonListAdapter(Context context, int listType) {
        mContext = context;
        mListType = listType;
        mInflater = LayoutInflater.from(mContext);
        mImageWidth = context.getResources().getDimensionPixelOffset(DimenRes.up_news_list_item_image_width);
        mImageHeight = context.getResources().getDimensionPixelOffset(DimenRes.up_news_list_item_image_height);

        // With no Looper argument, the Handler binds to the constructing thread's Looper, and
        // handleMessage runs there.
        mHandler = new Handler(this);
        mUnReadTextColor = ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color);
        mReadTextColor = ContextCompat.getColor(mContext, ColorRes.up_common_text_secondary_1_color);

        // Starts the first read-ids load. Rows bound before it returns are drawn as unread.
        notifyIsReadDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_BODY) {
            return new ViewHolder(mInflater.inflate(LayoutRes.up_news_list_item_view, viewGroup, false), TYPE_BODY);
        } else {
            return new ViewHolder(mInflater.inflate(LayoutRes.up_news_header_view, viewGroup, false), TYPE_HEAD);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_BODY) {
            // Body positions are shifted by the header. With a banner present, position 1 maps to
            // mNewsList index 0.
            NewsItem newsItem = mNewsList.get(position - getHeadCount());
            if (newsItem != null) {
                viewHolder.intro.setText(newsItem.title);
                if (!TextUtils.isEmpty(newsItem.source)) {
                    viewHolder.source.setText(newsItem.source);
                    viewHolder.source.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.source.setVisibility(View.GONE);
                }
                // The timestamp is multiplied by 1000 into milliseconds, and the long literal
                // keeps the product in long arithmetic.
                viewHolder.time.setText(DensityHelper.formatTime(newsItem.timestamp * 1000L));

                String imageUrl = newsItem.getFirstImageUrl();
                if (TextUtils.isEmpty(imageUrl)) {
                    // The adapter position, header included, picks the fallback. A return of 0
                    // means the list type has no fallbacks, and the image is hidden.
                    int defaultIcon = getDefaultIcon(position);
                    if (defaultIcon != 0) {
                        viewHolder.imageView.setVisibility(View.VISIBLE);
                        viewHolder.imageView.setImageResource(defaultIcon);
                    } else {
                        viewHolder.imageView.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    ImageRequestBuilder builder = ImageRequestBuilder.loadUrl(mContext, imageUrl);
                    builder.resize(mImageWidth, mImageHeight);
                    builder.error(DrawableRes.up_common_default_placeholder_img);
                    builder.placeholder(DrawableRes.up_common_default_placeholder_img);
                    builder.into(viewHolder.imageView);
                }

                // Titles whose newsId appears among the loaded read ids use the secondary color,
                // and all others use the primary color.
                if (mIsReadNewsIds != null && !mIsReadNewsIds.isEmpty() && mIsReadNewsIds.contains(newsItem.newsId)) {
                    viewHolder.intro.setTextColor(mReadTextColor);
                } else {
                    viewHolder.intro.setTextColor(mUnReadTextColor);
                }
            }
        } else if (getItemViewType(position) == TYPE_HEAD) {
            // The most recently bound banner view is kept so that onStart and onStop can start and
            // stop it.
            mBannerView = viewHolder.bannerView;
            mBannerView.setBannerList(mBannerList);
            // Types 31 to 33 each select one of the three tabs and show the strip, and any other
            // type hides it. For example, type 32 selects only the second tab.
            if (mListType == 31 || mListType == 32 || mListType == 33) {
                viewHolder.tabView.setVisibility(View.VISIBLE);
                viewHolder.tabLayout1.setSelected(mListType == 31);
                viewHolder.tabLayout2.setSelected(mListType == 32);
                viewHolder.tabLayout3.setSelected(mListType == 33);
            } else {
                viewHolder.tabView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the news rows plus one header while banners exist. It is 0 if there are
        // neither news items nor banners.
        return (mNewsList != null && !mNewsList.isEmpty() ? mNewsList.size() : 0) + getHeadCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while banner data exists.
        if (getHeadCount() == 1 && position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_BODY;
        }
    }

    /**
     * 设置资讯列表新闻数据
     *
     * @param list 新闻数据
     */
    public void setNewsListData(List<NewsItem> list) {
        // The same list instance is kept and refilled, so a reference from getNewsListData sees
        // the new contents.
        if (mNewsList == null) {
            mNewsList = new ArrayList<>();
        } else {
            mNewsList.clear();
        }
        if (list != null && !list.isEmpty()) {
            mNewsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 增加资讯列表新闻数据
     *
     * @param list 新闻数据
     * @param pos  插入位置 0:头部 其他:尾部
     */
    public void addNewsListData(List<NewsItem> list, int pos) {
        if (mNewsList == null) {
            mNewsList = new ArrayList<>();
        }
        if (list != null && !list.isEmpty()) {
            // pos 0 prepends, and any other value appends. A null or empty list changes nothing,
            // but the adapter still refreshes.
            if (pos == 0) {
                mNewsList.addAll(0, list);
            } else {
                mNewsList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取当前新闻列表数据
     *
     * @return 当前新闻列表数据
     */
    public List<NewsItem> getNewsListData() {
        // Returns the live internal list, or null before the first set or add call.
        return mNewsList;
    }

    /**
     * 设置头部广告页数据
     *
     * @param bannerList 广告数据
     */
    public void setNewsBannerData(List<NewsItem> bannerList) {
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();
        } else {
            mBannerList.clear();
        }
        if (bannerList != null && !bannerList.isEmpty()) {
            mBannerList.addAll(bannerList);
        }
        // Emptying or filling the banner list also removes or adds the header row, because
        // getHeadCount depends on it.
        notifyDataSetChanged();
    }

    /**
     * 设置标签页点击事件监听
     *
     * @param listener 点击事件监听
     */
    public void setTabClickListener(View.OnClickListener listener) {
        // The listener is applied only when a header ViewHolder is created. It has to be set
        // before that, or the tabs get no click handling.
        mTabClickListener = listener;
    }

    /**
     * 获取头部数量
     *
     * @return 头部数量
     */
    private int getHeadCount() {
        return (mBannerList != null && !mBannerList.isEmpty() ? 1 : 0);
    }

    /**
     * 设置列表类型
     *
     * @param listType 列表类型
     */
    public void setListType(int listType) {
        mListType = listType;
        notifyDataSetChanged();
    }

    /**
     * 通知已读数据集改变
     */
    private void notifyIsReadDataSetChanged() {
        // Wherever the callback runs, it stores the ids and leaves the refresh to mHandler, so
        // notifyDataSetChanged runs on the handler's thread.
        NewsDatabase.getInstance(mContext).loadReadIds(new NewsDatabase.ReadIdsCallback() {
            @Override
            public void onResult(List<String> ids) {
                mIsReadNewsIds = ids;
                mHandler.sendEmptyMessage(MSG_NOTIFY);
            }
        });
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_NOTIFY) {
            // The refresh is skipped when there are no news rows, since only body rows use the
            // read ids.
            if (mNewsList != null && !mNewsList.isEmpty()) {
                notifyDataSetChanged();
            }
        }
        return false;
    }

    public void onStop() {
        if (mBannerView != null) {
            mBannerView.stop();
        }
    }

    public void onStart() {
        if (mBannerView != null) {
            mBannerView.start();
        }
    }

    /**
     * Returns a drawable id for types 10 and 30 to 33, and 0 for any other type.
     */
    private int getDefaultIcon(int position) {
        if (mListType == 30 || mListType == 31 || mListType == 32 || mListType == 33) {
            return sResearchDefaultIconIds[position % sResearchDefaultIconIds.length];
        } else if (mListType == 10) {
            return sSHGoldDefaultIconIds[position % sSHGoldDefaultIconIds.length];
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView intro;
        TextView source;
        TextView time;

        NewsCommonBannerView bannerView;
        View tabView;
        View tabLayout1;
        View tabLayout2;
        View tabLayout3;

        /**
         * The view type decides which child views are looked up, and the fields for the other type
         * stay null.
         */
        public ViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            if (type == TYPE_BODY) {
                itemView.setOnClickListener(this);
                imageView = itemView.findViewById(ResourceIds.up_news_image_view);
                intro = itemView.findViewById(ResourceIds.up_news_intro);
                source = itemView.findViewById(ResourceIds.up_news_source);
                time = itemView.findViewById(ResourceIds.up_news_time);
            } else if (type == TYPE_HEAD) {
                bannerView = itemView.findViewById(ResourceIds.up_news_head_banner_view);
                tabView = itemView.findViewById(ResourceIds.up_news_tab_view);
                tabLayout1 = itemView.findViewById(ResourceIds.up_news_tab_layout1);
                tabLayout2 = itemView.findViewById(ResourceIds.up_news_tab_layout2);
                tabLayout3 = itemView.findViewById(ResourceIds.up_news_tab_layout3);
                if (mTabClickListener != null) {
                    tabLayout1.setOnClickListener(mTabClickListener);
                    tabLayout2.setOnClickListener(mTabClickListener);
                    tabLayout3.setOnClickListener(mTabClickListener);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (mNewsList != null && !mNewsList.isEmpty()) {
                // Subtracting the header count turns the adapter position into a list index. An
                // unbound holder reports -1, which gives a negative index that the range check
                // rejects.
                int index = getAdapterPosition() - getHeadCount();
                if (index < 0 || index >= mNewsList.size()) {
                    return;
                }
                NewsItem newsItem = mNewsList.get(index);
                CommonWebHelper.openUrl(mContext, newsItem.toUrl);
                String newsId = newsItem.newsId;
                // Already-read items only open their link. Other items are stored as read and the
                // ids reloaded, which recolors the title once the handler refreshes.
                if (mIsReadNewsIds != null && !mIsReadNewsIds.isEmpty() && mIsReadNewsIds.contains(newsId)) {
                    return;
                }
                NewsDatabase.getInstance(mContext).markAsRead(newsId);
                notifyIsReadDataSetChanged();
            }
        }
    }
}
