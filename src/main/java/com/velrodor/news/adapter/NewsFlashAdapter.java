/*
 * Binds flash news items to RecyclerView rows and holds the state every row reads: font pixel
 * sizes, per-position expanded line counts, the loaded audio URL, the playing position and whether
 * it plays. setDataList, setIsPlaying, setPlayerClosed and setTextSize change that state and
 * rebind all rows with notifyDataSetChanged. Each holder draws time-group headers, tags, stock
 * chips and the audio indicator, and forwards play and font taps to OnControlClickListener. A
 * share tap renders the item off screen into a bitmap, SaveBitmapTask writes it on a background
 * thread, and ShareRunnable brings the file path back to doShare.
 */
package com.velrodor.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.DateUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.recyclerview.UPHeaderAndFooterAdapter;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPGifImageView;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TimeFormatter;
import com.velrodor.common.share.SharePopupWindow;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.DrawableRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.NewsResourceIds;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.module.share.ShareHelper;
import com.velrodor.module.share.model.ShareContent;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.news.api.model.TagItem;
import com.velrodor.news.view.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 快讯列表的adapter
 *
 */
public class NewsFlashAdapter extends UPHeaderAndFooterAdapter<NewsFlashAdapter.NewsFlashViewHolder> {

    /**
     * Font size types for setFontSize; any other value falls back to the medium sizes.
     */
    public static final int FONT_SIZE_LARGE = 0;
    public static final int FONT_SIZE_MEDIUM = 1;
    public static final int FONT_SIZE_SMALL = 2;
    /**
     * Shared by every adapter instance and used only by getDate for the date and minute shown in
     * the share image.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private Context mContext;
    /**
     * Public, but change it through setTextSize so the pixel sizes in mTitleSize and mContentSize
     * are reloaded; writing it directly changes neither.
     */
    public int mFontSizeType = NewsFlashAdapter.FONT_SIZE_MEDIUM;
    // 快讯市场数据
    private List<NewsItem> mDataList = new ArrayList<>();
    // 根据position存储对应的maxlines
    private SparseIntArray mMaxLines = new SparseIntArray();

    /**
     * Created lazily by getShareDialog and reused for every share tap in this adapter.
     */
    private SharePopupWindow mShareDialog;

    private OnControlClickListener mControlClickListener;
    /**
     * Audio URL loaded in the player, compared with NewsItem.videoUrl to find the playing row;
     * null and empty both mean nothing is loaded.
     */
    private String mCurrentAudioUrl;
    /**
     * Index in mDataList of the playing item, updated by setIsPlaying and isClosePlayer and reset
     * to 0 when the player closes.
     */
    private int mPlayPosition;
    private boolean mIsPlaying;
    /**
     * Lets setPlayerClosed skip repeated calls with the same value.
     */
    private boolean mIsPlayerClosed;

    /**
     * Created with the constructing thread's looper, so the ShareRunnable posted by SaveBitmapTask
     * runs doShare back on that thread.
     */
    Handler mHandler = new Handler();

    public NewsFlashAdapter(Context context) {
        mContext = context;
        // Must run here because it reads resources through mContext to fill the pixel sizes that
        // bindView applies.
        this.setFontSize(mFontSizeType);
    }

    /**
     * 获取当前点击分享的快讯时间
     */
    private String getDate(long time) {
        // Time is in milliseconds; callers holding second timestamps multiply by 1000 first, as
        // onItemClick does.
        String hms = timeFormat.format(new Date(time));
        String formatDate = DateUtils.formatDate(new Date(time));
        // Both formatted parts fill a string resource, the clock text first and the DateUtils text
        // second.
        return mContext.getResources().getString(StringRes.up_news_string_blank_string, hms, formatDate);
    }

    private SharePopupWindow getShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new SharePopupWindow(mContext);
        }
        return mShareDialog;
    }

    /**
     * Runs on the AsyncTask thread pool so PNG compression stays off the calling thread; the type
     * travels through SaveBitmapTask and ShareRunnable back into doShare.
     */
    private void saveBitmap(int type, Bitmap bitmap, String path) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new SaveBitmapTask(this, path, bitmap, type));
    }

    /**
     * Called from ShareRunnable after the image file is written. Type 0 checks for QQ and types 1
     * and 2 for WeChat; a missing app only raises a toast and ShareHelper.share still runs
     * afterwards. Other types skip the check, and the callback ignores cancel, failure and
     * success.
     */
    final void doShare(int type, String imagePath) {
        ShareContent shareContent = new ShareContent(2);
        shareContent.imageUrl = imagePath;
        switch (type) {
            case 0:
                if (!ShareHelper.isQqInstalled(mContext)) {
                    ToastMaker.makeText(mContext, StringRes.up_common_webview_toast_qq_uninstall, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
            case 2:
                if (!ShareHelper.isWechatInstalled(mContext)) {
                    ToastMaker.makeText(mContext, StringRes.up_common_webview_toast_wx_uninstall, Toast.LENGTH_SHORT).show();
                }
                break;
        }
        ShareHelper.share(mContext, type, shareContent, new ShareHelper.ShareCallback() {
            @Override
            public void onCancel(int platform) {
            }

            @Override
            public void onFail(int platform) {
            }

            @Override
            public void onSuccess(int platform) {
            }
        });
    }

    private float mTitleSize;
    private float mContentSize;

    /**
     * Maps the type to dimension resources and resolves them to pixels once, so binding only
     * applies the cached values; FONT_SIZE_SMALL picks the two small dimensions, while 1 or any
     * unknown value keeps medium.
     */
    private void setFontSize(int fontType) {
        mFontSizeType = fontType;
        int titleSize = DimenRes.up_news_flash_title_text_size_medium;
        int contentSize = DimenRes.up_news_flash_content_text_size_medium;
        if (mFontSizeType == FONT_SIZE_SMALL) {
            titleSize = DimenRes.up_news_flash_title_text_size_small;
            contentSize = DimenRes.up_news_flash_content_text_size_small;
        } else if (mFontSizeType == FONT_SIZE_LARGE) {
            titleSize = DimenRes.up_news_flash_title_text_size_large;
            contentSize = DimenRes.up_news_flash_content_text_size_large;
        }

        mTitleSize = mContext.getResources().getDimension(titleSize);
        mContentSize = mContext.getResources().getDimension(contentSize);
    }

    /**
     * Hides the view for a null stock; otherwise tags it with the stock for click handling. An
     * index of 3 shows "--" instead of the percent, while the color still follows rawChangeRate.
     */
    private void setStockView(View stockView, TextView stockNameView, TextView changeView, final StockItem stock) {
        if (stock == null) {
            stockView.setVisibility(View.GONE);
            return;
        }
        stockView.setVisibility(View.VISIBLE);
        stockView.setTag(stock);
        stockNameView.setText(stock.stockName);
        changeView.setText((stock.index == 3 ? "--"
                : TextFormatUtils.formatPercent(stock.changeRate, true)));
        changeView.setTextColor(StockDisplayUtils.getChangeColorForValue(mContext, stock.rawChangeRate));
    }

    /**
     * Clears the tag as well as hiding the view, so a null item leaves no stale TagItem for click
     * handlers.
     */
    private void setTagView(TextView textView, TagItem item) {
        if (item == null) {
            textView.setTag(null);
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setTag(item);
        textView.setText(item.title);
        textView.setVisibility(View.VISIBLE);
    }

    public String getCurrentAudioUrl() {
        // Never returns null; an unset URL comes back as an empty string.
        return TextUtils.isEmpty(mCurrentAudioUrl) ? "" : mCurrentAudioUrl;
    }

    @Override
    public int getDataCount() {
        return mDataList != null ? mDataList.size() : 0;

    }

    public List<NewsItem> getDataList() {
        return mDataList;
    }

    public NewsItem getItem(int position) {
        // Returns null for an empty list or a position at or past the end instead of throwing.
        if (getDataCount() > 0 && position < getDataCount()) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /**
     * Finds the row playing mCurrentAudioUrl and stores its index in mPlayPosition as a side
     * effect. Returns true when the list is empty, no row matches, or the match is the last row.
     * Example: with 5 items and the URL on index 2, mPlayPosition becomes 2 and the result is
     * false; on index 4 it is true.
     */
    public boolean isClosePlayer() {
        if (mDataList == null || mDataList.isEmpty()) {
            return true;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            NewsItem item = mDataList.get(i);
            // The first match wins if several items share the same URL.
            if (!TextUtils.isEmpty(mCurrentAudioUrl) && mCurrentAudioUrl.equals(item.videoUrl)) {
                mPlayPosition = i;
                if (mPlayPosition == mDataList.size() - 1) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setCurrentAudioUrl(String url) {
        mCurrentAudioUrl = url;
    }

    public void setDataList(List<NewsItem> list, boolean isLoadMore) {
        // A fresh load drops the expanded-line state too, because mMaxLines is keyed by position
        // and old positions would point at new items.
        if (!isLoadMore) {
            mMaxLines.clear();
            mDataList.clear();
        }
        // Appending keeps earlier positions, so their mMaxLines entries stay valid; list must not
        // be null.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setIsPlaying(boolean isPlaying) {
        setIsPlaying(mPlayPosition, isPlaying);
    }

    public void setIsPlaying(int position, boolean isPlaying) {
        // Ignores positions outside the data; with an empty list the upper bound is -1, so every
        // position is rejected.
        if (position < 0 || position > getDataCount() - 1) {
            return;
        }
        mPlayPosition = position;
        mIsPlaying = isPlaying;
        // Rebinds all rows so the audio indicator and the first row's play icon follow the new
        // state.
        notifyDataSetChanged();
    }

    public void setOnControlClickListener(OnControlClickListener listener) {
        mControlClickListener = listener;
    }

    public void setPlayerClosed(boolean isPlayerClosed) {
        // Repeated calls with the same value do nothing and trigger no rebind.
        if (isPlayerClosed == mIsPlayerClosed) {
            return;
        }
        if (isPlayerClosed) {
            // Clearing the URL makes setAudioPlayIndicatorState hide the indicator on every row at
            // the next bind.
            mPlayPosition = 0;
            mCurrentAudioUrl = "";
            mIsPlaying = false;
            mIsPlayerClosed = true;
        } else {
            mIsPlayerClosed = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Takes one of the FONT_SIZE_* types; an unchanged type skips the rebind.
     */
    public void setTextSize(int posotion) {
        if (mFontSizeType == posotion) {
            return;
        }
        setFontSize(posotion);
        notifyDataSetChanged();
    }

    @Override
    public void bindHolder(NewsFlashViewHolder holder, int realPosition) {
        // Passes the whole list so bindView can compare this item with the one before it.
        holder.bindView(realPosition, mDataList);
    }

    @Override
    public NewsFlashViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // it.
        return new NewsFlashViewHolder(LayoutInflater.from(mContext).inflate(LayoutRes.up_news_flash_list_item_view, parent, false));
    }

    /**
     * item view
     *
     */
    class NewsFlashViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SharePopupWindow.ShareItemListener {

        private TextView mTimeView;
        private UPGifImageView mAudioPlayIndicatorView;
        private TextView mTitleView, mContentView;
        private TextView mHeadTimeView;
        private FlowLayout mTagsContainer;
        private LinearLayout mStocksContainer;
        /**
         * mTimeIndicator is the date header shown above the first item of each time group, and
         * mControlGroup is hidden whenever that header shows.
         */
        private View mShare, mControlGroup, mTimeIndicator;
        private ImageView mAudioView, mFontView;
        private Space mSpace;
        /**
         * Shows the animated indicator only on the row whose videoUrl equals mCurrentAudioUrl,
         * playing or paused by mIsPlaying; other rows pause and hide it, which also resets
         * recycled rows. A null adapter URL is normalised to an empty string here, changing the
         * adapter's shared field.
         */
        private void setAudioPlayIndicatorState(String videoUrl) {
            if (TextUtils.isEmpty(mCurrentAudioUrl)) {
                mCurrentAudioUrl = "";
            }
            if (mCurrentAudioUrl.isEmpty() || !mCurrentAudioUrl.equals(videoUrl)) {
                mAudioPlayIndicatorView.pause();
                mAudioPlayIndicatorView.setVisibility(View.GONE);
                return;
            }
            if (mIsPlaying) {
                mAudioPlayIndicatorView.play();
            } else {
                mAudioPlayIndicatorView.pause();
            }
            mAudioPlayIndicatorView.setVisibility(View.VISIBLE);
        }

        NewsFlashViewHolder(View itemView) {
            super(itemView);
            mSpace = itemView.findViewById(ResourceIds.space);
            mTimeView = itemView.findViewById(ResourceIds.up_news_flash_list_item_time);
            mAudioPlayIndicatorView = itemView.findViewById(ResourceIds.up_news_audio_play_indicator);
            // The GIF is set once per holder; binding only plays, pauses or hides it.
            mAudioPlayIndicatorView.setGifResource(NewsResourceIds.up_news_audio_play_indicator_icon);
            mTitleView = itemView.findViewById(ResourceIds.up_news_flash_list_item_title_tv);
            mContentView = itemView.findViewById(ResourceIds.up_news_flash_list_item_content_tv);
            mTagsContainer = itemView.findViewById(ResourceIds.up_news_flash_tag_container);
            mStocksContainer = itemView.findViewById(ResourceIds.up_flash_stock_change_container);
            mShare = itemView.findViewById(ResourceIds.up_news_flash_list_item_share);
            // Clicks from these views and from the audio and font controls all reach onClick,
            // which dispatches on view id.
            mContentView.setOnClickListener(this);
            mStocksContainer.setOnClickListener(this);
            mShare.setOnClickListener(this);
            mTimeIndicator = itemView.findViewById(ResourceIds.up_news_flash_time);
            mHeadTimeView = itemView.findViewById(ResourceIds.up_news_head_time_view);
            mControlGroup = itemView.findViewById(ResourceIds.up_news_control_group);
            mAudioView = itemView.findViewById(ResourceIds.up_news_audio_control_view);
            mFontView = itemView.findViewById(ResourceIds.up_news_font_control_view);
            mAudioView.setOnClickListener(this);
            mFontView.setOnClickListener(this);
        }
        /**
         * Rebinds every part of the row from the item, resetting views first so state from a
         * recycled row is not kept.
         */
        void bindView(int position, List<NewsItem> newsDatas) {
            // Only the first row shows the font control.
            if (position == 0) {
                mFontView.setVisibility(View.VISIBLE);
            } else {
                mFontView.setVisibility(View.GONE);
            }
            NewsItem item = newsDatas.get(position);
            itemView.setTag(item);
            // Timestamps are seconds; getTimeMills turns them into milliseconds, so 60 becomes
            // 60000.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            mTimeView.setText(format.format(getTimeMills(item.timestamp)));

            boolean isImportant;
            try {
                // Only text parsed as true, ignoring case, marks the item important; null, empty
                // or any other text does not. Important rows color title and content with the
                // selected-tab color.
                isImportant = !TextUtils.isEmpty(item.important) && Boolean.parseBoolean(item.important);
            } catch (Exception ex) {
                ex.printStackTrace();
                isImportant = false;
            }
            if (isImportant) {
                mTitleView.setTextColor(mContext.getResources().getColor(ColorRes.up_tab_select_color));
                mContentView.setTextColor(mContext.getResources().getColor(ColorRes.up_tab_select_color));
            } else {
                mTitleView.setTextColor(mContext.getResources().getColor(ColorRes.up_common_text_primary_color));
                mContentView.setTextColor(mContext.getResources().getColor(ColorRes.up_common_text_secondary_color));
            }

            // The title is hidden and cleared when this item has none, so a recycled row does not
            // keep a previous title.
            if (!TextUtils.isEmpty(item.title)) {
                mTitleView.setVisibility(View.VISIBLE);
                mTitleView.setText(item.title);
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
            } else {
                mTitleView.setText("");
                mTitleView.setVisibility(View.GONE);
            }
            // SparseIntArray returns 0 for positions never toggled, so those show 3 lines; onClick
            // stores 3 or Integer.MAX_VALUE.
            int maxLine = mMaxLines.get(position);
            mContentView.setMaxLines(maxLine > 0 ? maxLine : 3);
            mContentView.setText(item.summary);
            mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentSize);
            // The position tag tells onClick which mMaxLines entry to toggle.
            mContentView.setTag(position);
            // Hidden first so a recycled row shows the header only when this item starts a time
            // group.
            mTimeIndicator.setVisibility(View.GONE);
            // The header shows for the first row and whenever DateUtils puts this item in a
            // different time group from the previous one; the previous item is read only when
            // position is above 0.
            if (position == 0 || !DateUtils.isSameTimeGroup(getTimeMills(newsDatas.get(position - 1).timestamp), getTimeMills(item.timestamp))) {
                mTimeIndicator.setVisibility(View.VISIBLE);
                mHeadTimeView.setText(TimeFormatter.formatChineseDate(getTimeMills(item.timestamp)));
                mControlGroup.setVisibility(View.GONE);
                if(position == 0) {
                    // Only row 0 updates the audio control icon, using the play drawable while
                    // playing and the pause drawable otherwise.
                    mAudioView.setImageResource(mIsPlaying ? DrawableRes.up_news_play : DrawableRes.up_news_pause);
                }
                mSpace.setVisibility(View.VISIBLE);
            }
            // Cleared before refilling so a recycled row never keeps chips from another item.
            mTagsContainer.removeAllViews();
            mStocksContainer.removeAllViews();

            // 标签类型是14：加入标签容器，最多4个
            // 标的类型是0：显示股票名称和涨跌幅，最多2个
            if (item.stockList != null && !item.stockList.isEmpty()) {
                // Entries with an empty name or another type are skipped. Example: with six
                // type-14 entries only the first four tags are added, and with three type-0
                // entries only the first two stock chips are.
                for (final StockItem stock : item.stockList) {
                    if (stock.stockType == 14 && !TextUtils.isEmpty(stock.stockName)) {
                        String title = stock.stockName;
                        // Attached only while fewer than four tags are present; surplus views are
                        // inflated but dropped.
                        TextView titleView = (TextView) LayoutInflater.from(mContext).inflate(LayoutRes.up_news_flash_tag_view, mTagsContainer, false);
                        if (mTagsContainer.getChildCount() < 4) {
                            mTagsContainer.addView(titleView);
                        }
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(title);
                    } else if (stock.stockType == 0 && !TextUtils.isEmpty(stock.stockName)) {
                        View view = LayoutInflater.from(mContext).inflate(LayoutRes.up_news_subject_stock_changeratio_view, null);
                        TextView stockName = view.findViewById(ResourceIds.subject_stock_name);
                        TextView stockChangeRatio = view.findViewById(ResourceIds.subject_stock_change_ratio);
                        stockName.setText(stock.stockName);
                        stockName.setTextColor(ContextCompat.getColor(mContext, ColorRes.up_common_text_primary_color));
                        stockChangeRatio.setText(ChangePercentFormatter.formatChange(stock.changeRate, stock.rawChangeRate));
                        stockChangeRatio.setTextColor(StockDisplayUtils.getChangeColorForValue(mContext, stock.rawChangeRate));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Leaves a 10 dp gap to the right of each stock chip.
                        params.rightMargin = ScreenUtils.dpToPx(10.0F);
                        view.setLayoutParams(params);
                        // Each chip opens its own stock, captured as the final loop variable.
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (stock == null) {
                                    return;
                                }
                                LoginHelper.openStock(mContext, stock.market, stock.stockCode);
                            }
                        });
                        view.setTag(stock);
                        if (mStocksContainer.getChildCount() < 2) {
                            mStocksContainer.addView(view);
                        }

                    }
                }
            }
            // 没有子view时隐藏容器
            mTagsContainer.setVisibility(mTagsContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            mStocksContainer.setVisibility(mStocksContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            setAudioPlayIndicatorState(item.videoUrl);
        }
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; the listeners are set on views of this holder's
            // row.
            int id = v.getId();
            if (id == ResourceIds.up_news_flash_list_item_share) {
                // mContext must be an Activity here; this holder receives the chosen channel in
                // onItemClick.
                getShareDialog().show((Activity) mContext, this);
            } else if (id == ResourceIds.subject_stock_change_ratio) {
                // Reads the StockItem stored as the view's tag; a view without one is ignored.
                StockItem stock = (StockItem) v.getTag();
                if (stock == null) {
                    return;
                }
                LoginHelper.openStock(mContext, stock.market, stock.stockCode);
            } else if (id == ResourceIds.up_news_flash_list_item_content_tv) {
                if (v.getTag() == null) {
                    return;
                }
                // Toggles between collapsed and fully expanded. Example: an untouched row reads 0,
                // so it expands and stores Integer.MAX_VALUE; the next click reads that value,
                // which is above 3, and stores 3 again.
                int pos = (int) v.getTag();
                int maxLine = mMaxLines.get(pos);
                if (maxLine > 3) {
                    mContentView.setMaxLines(3);
                    mMaxLines.put(pos, 3);
                } else {
                    mContentView.setMaxLines(Integer.MAX_VALUE);
                    mMaxLines.put(pos, Integer.MAX_VALUE);
                }
            } else if (id == ResourceIds.up_news_audio_control_view) {
                if (mControlClickListener != null) {
                    // Sends the opposite of the current state; the adapter's own playback state is
                    // left unchanged here.
                    mControlClickListener.onPlayControlClicked(v, mPlayPosition, !mIsPlaying);
                }
            } else if (id == ResourceIds.up_news_font_control_view) {
                if (mControlClickListener != null) {
                    mControlClickListener.onFontControlClicked(v);
                }
            }
        }
        @Override
        public void onItemClick(SharePopupWindow window, int channel) {
            // The tag is the NewsItem set in bindView; without one there is nothing to render.
            if (itemView.getTag() == null) {
                window.dismiss();
                return;
            }
            NewsItem item = (NewsItem) itemView.getTag();
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            View view = LayoutInflater.from(mContext).inflate(LayoutRes.up_news_flash_share_view, null);
            TextView titleView = view.findViewById(ResourceIds.up_news_title);
            TextView contentView = view.findViewById(ResourceIds.up_news_content);
            TextView timeView = view.findViewById(ResourceIds.up_news_time);

            titleView.setText(item.title);
            contentView.setText(item.summary);
            timeView.setText(getDate(item.timestamp * 1000L));
            view.layout(0, 0, width, height);
            // Measures at exactly the screen width with height capped at 10000 px, then lays out
            // again at the measured size so shareView gets real bounds.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            View shareView = view.findViewById(ResourceIds.up_share_view);
            int shareWidth = shareView.getWidth();
            int shareHeight = shareView.getHeight();

            // Bitmap.createBitmap rejects a zero width or height, so shareView must have a nonzero
            // size after layout; the white fill gives the PNG an opaque background.
            Bitmap bitmap = Bitmap.createBitmap(shareWidth, shareHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            shareView.layout(0, 0, shareWidth, shareHeight);
            shareView.draw(canvas);
            // Every share writes the same file name, replacing the previous image.
            String path = mContext.getExternalCacheDir() + "/flash_share.png";
            // channel becomes the share type that doShare receives later.
            saveBitmap(channel, bitmap, path);
            // Dismissed right away while saving and sharing continue asynchronously.
            window.dismiss();
        }

        /**
         * Converts second timestamps to milliseconds.
         */
        private long getTimeMills(long time) {
            return time * 1000L;
        }
    }

    /**
     * Implemented by the owner to drive the player and the font setting; the adapter only reports
     * the taps.
     */
    public interface OnControlClickListener {
        void onPlayControlClicked(View view, int position, boolean isPlaying);
        void onFontControlClicked(View view);
    }
}
