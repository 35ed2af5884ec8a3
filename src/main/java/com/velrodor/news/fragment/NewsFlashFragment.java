/*
 * Shows flash news in a pull-to-refresh RecyclerView, loaded from NewsApi in pages of 20, and
 * fills in live quotes for each item's related stocks through MarketClient. startRefreshData and
 * onLoadMore both call requestFlashInfoList, whose callback updates the adapter, footer and
 * load-more state and then calls refreshHQ. The mIsRequesting flag stops a second request while
 * one is running. A floating player plays item audio through one lazily created MediaPlayer and
 * steps through items using the adapter's play position. The chosen font size and whether the
 * player was showing are saved in one private SharedPreferences file.
 */
package com.velrodor.news.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.base2.ui.widget.HistoryPopupWindow;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.DimenRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.ids2.StyleRes;
import com.velrodor.news.adapter.NewsFlashAdapter;
import com.velrodor.news.view.FloatingPlayerView;
import com.velrodor.news.view.floating.FloatingViewContainer;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.news.api.model.StockItem;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is the listener for the adapter's font and play controls and for MediaPlayer
 * events, so those callbacks all run on this instance.
 */
public class NewsFlashFragment extends NewsBaseFragment implements NewsFlashAdapter.OnControlClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Stores 0 for large, 1 for medium and 2 for small; a read falls back to -1 when the user has
     * never picked a size.
     */
    private static final String KEY_FONT_SIZE_TYPE = "font_size_type";
    /**
     * Records whether the floating player was visible when the view was last hidden, so it can be
     * restored later.
     */
    private static final String KEY_PLAYER_SHOWED = "player_showed";
    //缓存播放器状态和字体大小的文件名
    private static final String CACHE_NAME = "news_flash_audio_player_state.xml";

    private UPRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private NewsFlashAdapter mFlashAdapter;

    private MediaPlayer mMediaPlayer;
    /**
     * Set to true just before loadNews and cleared first thing in the callback, even when the
     * fragment is detached, so a late result never leaves requests blocked.
     */
    private boolean mIsRequesting;
    /**
     * Index into the adapter's data of the item the player targets; it is re-read from the adapter
     * on every player command.
     */
    private int mPlayPosition;

    private View mLoadingView; // 正在加载的loadingView
    private UPEmptyView mEmptyView;
    private View mFootView;
    private HistoryPopupWindow mFontMenu;
    private FloatingViewContainer<FloatingPlayerView> mPlayerControl;
    private FloatingPlayerView mPlayer;

    private MarketClient mMonitor;
    /**
     * Holds the outcome of the most recent request; onNetworkAvailable reloads only when it is
     * true.
     */
    private boolean mRequestFailed;
    private Context mContext;

    /**
     * Argument key written by enableRefresh.
     */
    private static final String KEY_ENABLE_REFRESH = "enable_refresh";

    /**
     * 在参数中开启刷新
     *
     * @return 该fragment
     */
    public NewsFlashFragment enableRefresh() {
        // Replaces any existing arguments with a new bundle, so call this before the fragment is
        // added.
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ENABLE_REFRESH, true);
        setArguments(bundle);
        return this;
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_flash_fragment;
    }

    @Override
    public void initView(View view) {
        // The context and MarketClient are created here, so requests, quote refreshes and
        // preference access all depend on initView having run.
        mContext = getContext();
        mMonitor = new MarketClient(mContext);
        mRefreshLayout = (UPRefreshLayout) view.findViewById(ResourceIds.up_news_refresh_layout);
        mRecyclerView = (RecyclerView) view.findViewById(ResourceIds.up_news_recycler_view);
        // Load-more starts enabled; each successful response then turns it on or off depending on
        // whether the page was full.
        mRefreshLayout.setLoadMoreEnabled(true);
        mRefreshLayout.setRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFlashAdapter = new NewsFlashAdapter(mContext);
        mFlashAdapter.setOnControlClickListener(this);
        mRecyclerView.setAdapter(mFlashAdapter);
        mLoadingView = view.findViewById(ResourceIds.up_news_progress_bar);
        mEmptyView = (UPEmptyView) view.findViewById(ResourceIds.up_news_empty_view);

        // The return value is ignored; the footer is attached to the adapter only after a response
        // shows there are no more pages.
        initFootView();

        // The spinner stays visible until the first response switches to the list, empty or error
        // view.
        showLoadingView();
    }

    private View initFootView() {
        // Inflated without a parent, so RecyclerView.LayoutParams are set explicitly to give the
        // footer its fixed height.
        mFootView = getLayoutInflater().inflate(LayoutRes.up_news_foot_view, null);
        int height = getResources().getDimensionPixelOffset(DimenRes.up_news_foot_height);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
        );
        mFootView.setLayoutParams(lp);
        return mFootView;
    }

    @Override
    public void startRefreshData(int refreshType) {
        // refreshType 1 skips loading when items already exist, 2 shows a success toast, 3 comes
        // from a network retry and 4 from load-more.
        if (mIsRequesting) {
            return;
        }
        if (refreshType == 1 && mFlashAdapter.getDataCount() > 0) {
            return;
        }
        // Only warns; the request still goes out, so its failure result drives the error view.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
        }
        requestFlashInfoList(true, refreshType);
    }


    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            // Cancels monitor id 0, the same id refreshHQ passes to startMonitor.
            mMonitor.cancelAll(0);
        }
    }

    /**
     * 请求快讯列表的数据
     *
     * @param isRefresh true，刷新，false加载更多
     */
    private void requestFlashInfoList(final boolean isRefresh, final int refreshType) {
        // When the fragment is not visible, the method returns before touching mIsRequesting, so
        // nothing stays locked.
        if (!isVisibleToUser()) {
            return;
        }

        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        UserRights account = UserFacade.getAccount(mContext);
        String token = account != null ? account.getToken() : "";
        // With an empty list the index is -1; a null item falls back to the refresh cursor below.
        NewsItem lastNews = mFlashAdapter.getItem(mFlashAdapter.getDataCount() - 1);
        // A refresh sends "-1" and page 0, while load-more sends the last item's newsId with page
        // 1. For example, with 20 items shown, load-more asks for items after item 19's newsId.
        String date = isRefresh || lastNews == null ? "-1" : lastNews.newsId;
        int nextPage = isRefresh ? 0 : 1;
        // 20 is the page size that the completeness check below compares against.
        NewsApi.loadNews(mContext, token, 2349, date, nextPage, 20, "", new NewsListCallback() {
            @Override
            public void onResult(NewsListResult data) {
                mIsRequesting = false;
                mRequestFailed = !data.isSuccess();

                if (!isAdded()) {
                    return;
                }
                // Starts from the items already shown, so count is 0 only when the list was empty
                // and nothing new arrived.
                int count = mFlashAdapter.getDataCount();
                if (data.isSuccess()) {
                    if (isRefresh && refreshType == 2) {
                        ToastMaker.makeText(getContext(), StringRes.up_news_toast_refresh_success, 0).show();
                    }
                    List<NewsItem> newsList = data.getNews();
                    boolean isComplete = true;
                    if (newsList != null && !newsList.isEmpty()) {
                        // A page shorter than 20 means no more pages. For example, 20 returned
                        // leaves load-more on, while 7 returned marks the list complete. A null or
                        // empty page also counts as complete.
                        isComplete = newsList.size() < 20;
                        count += newsList.size();
                        showRecyclerView();

                        // The second argument is !isRefresh, so a load-more call is told apart
                        // from a refresh that replaces the list.
                        mFlashAdapter.setDataList(newsList, !isRefresh);

                        // 刷新列表后设置默认的font size
                        SharedPreferences sp = mContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
                        // The saved size is reapplied after every load; -1 leaves the adapter's
                        // own default.
                        int fontSizeType = sp.getInt(KEY_FONT_SIZE_TYPE, -1);
                        if (fontSizeType >= 0) {
                            mFlashAdapter.setTextSize(fontSizeType);
                        }

                        //刷新行情状态信息
                        refreshHQ(mFlashAdapter.getDataList());
                    }
                    // If a refresh returns nothing while old items exist, count stays above zero
                    // and the old list is kept.
                    if (count == 0) {
                        mFlashAdapter.clearFootView();
                        showEmptyView();
                    }

                    // A complete list ends with the footer view; otherwise the footer is removed
                    // so load-more can continue.
                    if (isComplete) {
                        mFlashAdapter.addFootView(mFootView);
                    } else {
                        mFlashAdapter.clearFootView();
                    }

                    // Both switches follow isComplete, so scrolling to the end after the last page
                    // triggers no further requests.
                    mRefreshLayout.setEnableLoadMoreWhenContentNotFull(!isComplete);
                    mRefreshLayout.setLoadMoreEnabled(!isComplete);

                } else {
                    // On failure, existing items stay on screen; the error view appears only for
                    // an empty list.
                    if (count == 0) {
                        mFlashAdapter.clearFootView();
                        showErrorView();
                    }
                    // A failed load-more shows a toast here. A failed refresh relies on the error
                    // view or the earlier network toast.
                    if (!isRefresh) {
                        ToastMaker.makeText(mContext, StringRes.up_common_network_error_toast, 0).show();
                    }
                }
                // Ends the refresh or load-more animation whether the request succeeded or failed.
                mRefreshLayout.stop();
            }
        });
    }

    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeData, getResources().getString(StringRes.up_news_no_data));
    }

    private void showErrorView() {
        // Never covers items that are already loaded with the error view.
        if (mFlashAdapter.getDataCount() > 0) {
            return;
        }
        mEmptyView.showType(UPEmptyView.UPEmptyType.UPEmptyTypeNetwork, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button reloads only if the last request failed, because
                // onNetworkAvailable checks mRequestFailed.
                onNetworkAvailable();
            }
        });
        mLoadingView.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        mEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Quotes for the items already listed are re-subscribed on every resume; an empty list
        // starts nothing.
        refreshHQ(mFlashAdapter.getDataList());
    }

    /**
     * 刷新新闻中相关股票的行情
     */
    private void refreshHQ(final List<NewsItem> list) {
        // Several news items can mention the same stock, so each key maps to every StockItem
        // sharing that market and code, and one quote updates them all.
        final Map<String, List<StockItem>> stockList = new HashMap<>();
        StockSubscription subscription = new StockSubscription();
        for (NewsItem item : list) {
            if (item.stockList == null) {
                continue;
            }
            for (StockItem stock : item.stockList) {
                subscription.add(stock.market, stock.stockCode);
                String key = StockDisplayUtils.buildKey(stock.market, stock.stockCode);
                List<StockItem> items = stockList.get(key);
                if (items == null) {
                    items = new ArrayList<>();
                    stockList.put(key, items);
                }
                items.add(stock);
            }
        }
        // Returns without starting a monitor when no item lists a stock.
        if (subscription.getIdCount() == 0 || mMonitor == null) {
            return;
        }

        // Uses monitor id 0, which stopRefreshData cancels.
        mMonitor.startMonitor(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle data) {
                if (!isAdded()) {
                    return;
                }
                // Only a first-page response that has headers is applied; any other response is
                // ignored.
                if (data.isFirstPage() && data.getHeaders() != null) {
                    for (MarketData marketData : data.getHeaders()) {
                        // Each header is cast to QuoteBase, and its key is built with the same
                        // helper as the subscription so the map lookups match.
                        QuoteBase quote = (QuoteBase) marketData;
                        String key = StockDisplayUtils.buildKey(quote.mode, quote.label);
                        List<StockItem> items = stockList.get(key);
                        if (items == null) {
                            continue;
                        }
                        for (StockItem stock : items) {
                            // Writes directly into the StockItem objects the adapter holds, so the
                            // next bind shows the new values.
                            stock.index = quote.startIndex;
                            stock.rawChangeRate = quote.changeValue;
                            stock.changeRate = quote.changeRatio;
                        }
                    }
                    // While the list is scrolling, the redraw is skipped; the values are already
                    // stored and appear when rows are bound again.
                    if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        // 停止滚动状态再向adapter设置数据
                        mFlashAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onNetworkAvailable() {
        // Acts only after a failure, and uses type 3 so the type-1 early return cannot skip the
        // reload.
        if (mRequestFailed) {
            showLoadingView();
            startRefreshData(3);
        }
    }

    @Override
    public void onFontControlClicked(View anchor) {
        showFontMenu(anchor);
    }

    private void showFontMenu(View anchor) {
        TextView largeFont;
        TextView mediumFont;
        TextView smallFont;
        // The popup is built once; later calls look up the same three TextViews in its content
        // view.
        if (mFontMenu == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View v = inflater.inflate(LayoutRes.up_news_flash_font_pop_view, null);
            largeFont = (TextView) v.findViewById(ResourceIds.up_news_font_large);
            mediumFont = (TextView) v.findViewById(ResourceIds.up_news_font_medium);
            smallFont = (TextView) v.findViewById(ResourceIds.up_news_font_small);
            largeFont.setOnClickListener(mFontMenuClickListener);
            mediumFont.setOnClickListener(mFontMenuClickListener);
            smallFont.setOnClickListener(mFontMenuClickListener);
            mFontMenu = new HistoryPopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mFontMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
            mFontMenu.setFocusable(true);
            mFontMenu.setOutsideTouchable(true);
            mFontMenu.setAnimationStyle(StyleRes.UPCommonPopupWindowFadeAnimStyle);
        } else {
            View popView = mFontMenu.getContentView();
            largeFont = (TextView) popView.findViewById(ResourceIds.up_news_font_large);
            mediumFont = (TextView) popView.findViewById(ResourceIds.up_news_font_medium);
            smallFont = (TextView) popView.findViewById(ResourceIds.up_news_font_small);
        }

        // 设置颜色: 0 大, 1 中, 2 小
        int largeColor = (mFlashAdapter.mFontSizeType == 0)
                ? ColorRes.up_news_flash_font_select : ColorRes.up_news_flash_font_unselect;
        // Highlights only the entry that matches the adapter's current mFontSizeType.
        int mediumColor = (mFlashAdapter.mFontSizeType == 1)
                ? ColorRes.up_news_flash_font_select : ColorRes.up_news_flash_font_unselect;
        int smallColor = (mFlashAdapter.mFontSizeType == 2)
                ? ColorRes.up_news_flash_font_select : ColorRes.up_news_flash_font_unselect;
        largeFont.setTextColor(ContextCompat.getColor(mContext, largeColor));
        mediumFont.setTextColor(ContextCompat.getColor(mContext, mediumColor));
        smallFont.setTextColor(ContextCompat.getColor(mContext, smallColor));

        // A second tap on the font control closes an open menu instead of reopening it.
        if (mFontMenu.isShowing()) {
            mFontMenu.dismiss();
        } else {
            View v = mFontMenu.getContentView();
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Shifts the popup left by half the anchor's width; for example, a 40px anchor gives
            // an offset of -20.
            int offsetX = -anchor.getMeasuredWidth() / 2;
            mFontMenu.showAsDropDown(anchor, offsetX, 0);
        }
    }

    private View.OnClickListener mFontMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any view other than large or small selects medium (1).
            int fontSizeType = 1;
            int id = v.getId();
            if (id == ResourceIds.up_news_font_large) {
                fontSizeType = 0;
            } else if (id == ResourceIds.up_news_font_small) {
                fontSizeType = 2;
            }

            SharedPreferences sp = mContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(KEY_FONT_SIZE_TYPE, fontSizeType);
            // apply writes in the background; the same value is read again after each list load.
            editor.apply();
            mFlashAdapter.setTextSize(fontSizeType);
            mFontMenu.dismiss();
        }
    };

    @Override
    public void onPlayControlClicked(View anchor, int position, boolean isPlaying) {
        // The floating player and its container are built on the first play click and reused after
        // that.
        if (mPlayerControl == null) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.START | Gravity.BOTTOM;
            flp.setMargins(ScreenUtils.dpToPx(15.0F), 0, 0, ScreenUtils.dpToPx(80.0F));
            mPlayer = new FloatingPlayerView(mContext, isPlaying, new FloatingPlayerView.PlayerCallback() {
                @Override
                public void onCommand(int command) {
                    // Re-syncs from the adapter because the playing row can change outside this
                    // callback.
                    mPlayPosition = mFlashAdapter.getPlayPosition();
                    // 2 暂停, -1 上一条, 1 下一条
                    if (command == 2) {
                        mFlashAdapter.setIsPlaying(false);
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                            mMediaPlayer.pause();
                        }
                    } else {
                        if (command == -1) {
                            // Previous is ignored on the first item.
                            if (mPlayPosition - 1 < 0) {
                                return;
                            }
                            mPlayPosition--;
                        } else if (command == 1) {
                            // Next on the last item closes the player; for example, with 20 items,
                            // pressing next at position 19 closes it.
                            if ((mPlayPosition + 1) >= mFlashAdapter.getDataCount()) {
                                mPlayer.clickCloseButton();
                                return;
                            }
                            mPlayPosition++;
                        }
                        // Marks the new row as playing before loading its audio.
                        mFlashAdapter.setIsPlaying(mPlayPosition, true);
                        NewsItem newsItem = mFlashAdapter.getItem(mPlayPosition);
                        // An item without an audio URL triggers the player's next or previous
                        // button again, in the same direction.
                        if (newsItem != null && !TextUtils.isEmpty(newsItem.videoUrl)) {
                            startPlay(newsItem.videoUrl);
                        } else if (command == 1) {
                            mPlayer.clickNextButton();
                        } else {
                            mPlayer.clickLastButton();
                        }
                    }
                }

                @Override
                public void onClose() {
                    mFlashAdapter.setPlayerClosed(true);
                    stopPlay();
                }
            });
            mPlayerControl = new FloatingViewContainer<>(getActivity());
            mPlayerControl.setLayoutParams(flp);
            mPlayerControl.setContent(mPlayer);
            // Sets the container's left, top, right and bottom insets, with the top set to the
            // title bar height plus the status bar height.
            mPlayerControl.layoutContent(
                    ScreenUtils.dpToPx(15.0F),
                    getResources().getDimensionPixelSize(DimenRes.up_common_title_bar_height) + ScreenUtils.getStatusBarHeight(mContext),
                    ScreenUtils.dpToPx(15.0F),
                    ScreenUtils.dpToPx(10.0F)
            );
        }

        // Takes the position from the adapter's click and reopens the player's closed state.
        mPlayPosition = position;
        mFlashAdapter.setPlayerClosed(false);
        if (isPlaying) {
            mPlayerControl.setVisibility(View.VISIBLE);
        }
        mPlayer.setPaused(isPlaying);
    }

    private void startPlay(String audioUrl) {
        // When offline, playback is abandoned with a toast before any MediaPlayer work is done.
        if (mContext != null && !NetworkUtils.isNetworkAvailable(mContext)) {
            ToastMaker.makeText(mContext, mContext.getResources().getString(StringRes.up_news_audio_play_error), Toast.LENGTH_SHORT).show();
            mPlayer.play();
            return;
        }
        boolean isLoadAudio = true;
        // One MediaPlayer is reused until stopPlay releases it and sets the field to null.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
        }
        try {
            // A paused track with the same URL resumes from where it stopped. For example, paused
            // at 5000 ms with the same URL calls start(). A different URL resets the player and
            // prepares it asynchronously, and onPrepared then starts playback.
            if (!mMediaPlayer.isPlaying() && mFlashAdapter.getCurrentAudioUrl().equals(audioUrl)
                    && mMediaPlayer.getCurrentPosition() > 1) {
                mMediaPlayer.start();
                isLoadAudio = false;
            }
            if (isLoadAudio) {
                mFlashAdapter.setCurrentAudioUrl(audioUrl);
                // reset returns a used player to the idle state, which setDataSource requires.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(audioUrl);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            // Failures are only logged, so a failed load simply produces no sound.
            e.printStackTrace();
        }
    }

    /**
     * After release the field is set to null, so the next startPlay builds a fresh player.
     */
    private void stopPlay() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onLoadMore(UPRefreshLayout layout) {
        // Type 4 passes neither the type-1 skip nor the type-2 success toast.
        requestFlashInfoList(false, 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the audio player when the fragment is destroyed.
        stopPlay();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only here, after prepareAsync has finished.
        mMediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When a track ends, the player either closes or presses its next button, depending on the
        // adapter's closed flag.
        if (mFlashAdapter.isClosePlayer()) {
            mPlayer.clickCloseButton();
        } else {
            mPlayer.clickNextButton();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastMaker.makeText(mContext, mContext.getResources().getString(StringRes.up_news_audio_play_error), Toast.LENGTH_SHORT).show();
        mPlayer.play();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * Hiding saves the player's visibility first, then releases the audio and hides the container;
     * showing restores the saved visibility.
     */
    public void updatePlayerViewVisibility(boolean isVisible) {
        if (isVisible) {
            restorePlayerState();
        } else {
            // Saving must happen before the container is set to GONE, or it would always record
            // the player as hidden.
            savePlayerState();
            stopPlay();

            if (mPlayerControl != null) {
                mFlashAdapter.setIsPlaying(false);
                mPlayer.setPaused(false);
                mPlayerControl.setVisibility(View.GONE);
            }
        }
    }

    private void savePlayerState() {
        if (mContext == null) {
            return;
        }
        SharedPreferences sp = mContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (mPlayerControl != null) {
            // The flag is written only once the player exists; otherwise the earlier saved value
            // is kept.
            editor.putBoolean(KEY_PLAYER_SHOWED, mPlayerControl.isVisible());
        }

        editor.apply();
    }

    /**
     * 恢复播放器当前的状态
     */
    private void restorePlayerState() {
        if (mContext == null) {
            return;
        }
        SharedPreferences sp = mContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        // The default is false, so a player that was never opened stays hidden.
        boolean isPlayShowed = sp.getBoolean(KEY_PLAYER_SHOWED, false);

        if (mPlayerControl != null) {
            // Only visibility is restored; the audio was released when the view was hidden and
            // does not restart here.
            mPlayer.setPaused(false);
            if (isPlayShowed) {
                mPlayerControl.setVisibility(View.VISIBLE);
            } else {
                mPlayerControl.setVisibility(View.GONE);
            }
        }
    }
}
