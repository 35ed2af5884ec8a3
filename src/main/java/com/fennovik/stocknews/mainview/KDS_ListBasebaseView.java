/*
 * Base list page for the news views: it inflates a layout with a pull-to-refresh list, a progress
 * layout, a network bar and a separately inflated footer, and drives the footer through
 * setFooterState. Pulling down calls onRefresh, and stopping the scroll near the end shows the
 * loading footer and calls onLoadMore, both empty hooks for subclasses. onCreateView must run
 * before onViewCreated, and both before onResume, because each uses views made by the step before.
 */
package com.fennovik.stocknews.mainview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import core.ui.skin.SkinHelper;

import com.handmark.pulltorefresh.library.PullToRefreshListView1;
import com.garraren.ui.viewpager.KdsBaseBaseView;
import com.garraren.widget.UICenterProgressLayout;
import com.fennovik.stocknews.R;

import kds.szkingdom.commons.android.theme.SkinManager;

/**
 * 新闻列表基础页面
 */
public class KDS_ListBasebaseView extends KdsBaseBaseView {

    public static final int PAGE_REQ_COUNT = 20;
    // 网络状态
    public static final int NET_STATUS_NET_OK = 0;
    public static final int NET_STATUS_NET_ERROR = 1;

    /**
     * Footer states understood by setFooterState; the values are codes, not counts.
     */
    public static final int LISTVIEW_DATA_EMPTY = 4;
    public static final int LISTVIEW_DATA_FULL = 3;
    public static final int LISTVIEW_DATA_MORE = 1;
    public static final int LISTVIEW_DATA_MORE_INIT = 0;
    public static final int LISTVIEW_DATA_LOADING = 2;
    public static final int LISTVIEW_DATA_LOAD_FINISH = 5;

    /**
     * Progress layout found in onViewCreated; subclasses hand it to their protocol listeners
     * through getUiCenter.
     */
    public UICenterProgressLayout uiCenter;

    public PullToRefreshListView1 mLvComment;
    public Context context;

    public KDS_ListBasebaseView(Context context, Intent intent) {
        super(context, intent);
        this.context = context;
    }

    public View topWindow;
    public View lvComment_footer;
    public TextView lvComment_foot_more;
    public ProgressBar lvComment_foot_progress;
    public String funType = "";

    public View getTopView() {
        return topWindow;
    }

    public String getFunType() {
        return funType;
    }

    /**
     * Null or empty values are ignored, so funType keeps its last value, starting from "".
     */
    public void setFunType(String mfunType) {
        if (!TextUtils.isEmpty(mfunType))
            funType = mfunType;
    }

    public PullToRefreshListView1 getListView() {
        return mLvComment;
    }

    public UICenterProgressLayout getUiCenter() {
        return uiCenter;
    }

    /**
     * 更新网络状态条，传入参数为网络状态，0 为显示，其他为隐藏
     */
    public void setTopNetBarVisibility(int status) {
        // A null topWindow, as before onViewCreated, makes this a no-op.
        if (status == NET_STATUS_NET_OK) {
            if (topWindow != null)
                topWindow.setVisibility(View.VISIBLE);
        } else {
            if (topWindow != null)
                topWindow.setVisibility(View.GONE);
        }
    }

    /**
     * A GONE footer is also never attached by onResume, which adds it only while it is visible.
     */
    public void hideFooter() {
        lvComment_footer.setVisibility(View.GONE);
    }

    /**
     * 设置footer的状态和说明信息
     */
    public void setFooterState(int status) {
        // LOADING shows the text and the spinner, FULL shows the text only, and FINISH, EMPTY and
        // MORE_INIT hide both; MORE or any other value leaves the footer as it is.
        switch (status) {
            case LISTVIEW_DATA_LOADING: // 显示加载进度条
                lvComment_foot_more.setVisibility(View.VISIBLE);
                lvComment_foot_more.setText(R.string.load_ing);
                lvComment_foot_progress.setVisibility(View.VISIBLE);
                break;
            case LISTVIEW_DATA_LOAD_FINISH: // 隐藏“加载更多”按钮
                lvComment_foot_more.setVisibility(View.GONE);
                lvComment_foot_progress.setVisibility(View.GONE);
                break;
            case LISTVIEW_DATA_EMPTY:
                lvComment_foot_more.setVisibility(View.GONE);
                lvComment_foot_progress.setVisibility(View.GONE);
                break;
            case LISTVIEW_DATA_FULL: // 显示“数据已满”
                lvComment_foot_more.setVisibility(View.VISIBLE);
                lvComment_foot_more.setText(R.string.load_full);
                lvComment_foot_progress.setVisibility(View.GONE);
                break;
            // Falls through into default, which only breaks, so nothing more changes after the two
            // hides.
            case LISTVIEW_DATA_MORE_INIT:
                lvComment_foot_more.setVisibility(View.GONE);
                lvComment_foot_progress.setVisibility(View.GONE);
            default:
                break;
        }
    }

    /**
     * No active network gives false, and a network that is still connecting already counts as
     * available.
     */
    public static boolean isNetworkAvailable(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo(); // 获取当前网络活跃的网卡信息
        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    public View onCreateView(Context context, LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(context, inflater, container, savedInstanceState);
        // Inflated without a parent so that it can later be added as a list footer.
        lvComment_footer = inflater.inflate(R.layout.kds_news_listview_footer,
                null);
        // Inflated against the container for its layout parameters but not attached to it.
        View v = inflater.inflate(R.layout.kds_news_fragment_news, container,
                false);

        return v;
    }

    @Override
    public void onViewCreated(final Context context, View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(context, view, savedInstanceState);

        // listview footer
        uiCenter = (UICenterProgressLayout) view.findViewById(R.id.uicenter);
        topWindow = view.findViewById(R.id.kds_news_topwindow);
        // Tapping the network bar opens the system Wi-Fi settings; FLAG_ACTIVITY_NEW_TASK lets a
        // non-Activity context start it.
        topWindow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_WIFI_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        lvComment_foot_more = (TextView) lvComment_footer
                .findViewById(R.id.listview_foot_more);
        lvComment_foot_progress = (ProgressBar) lvComment_footer
                .findViewById(R.id.listview_foot_progress);

        // comment list
        mLvComment = (PullToRefreshListView1) (view
                .findViewById(R.id.comment_list_listview));
        FrameLayout floatView = (FrameLayout) view
                .findViewById(R.id.TitleFloatRoot);
        mLvComment.setFloatView(floatView);
        mLvComment.setHeaderDividersEnabled(false);
        // Pull-to-refresh goes to onRefresh, which subclasses override to reload.
        mLvComment.setOnRefreshListener(new PullToRefreshListView1.a_2() {

            @Override
            public void a() {
                onRefresh();
            }
        });
    }

    @Override
    public void onSkinChanged(String skinPath) {
        super.onSkinChanged(skinPath);
        setBackgroundColor(SkinManager.getColor(
                "news_MainView_BackgroundColor", Color.parseColor("#FFF5F5F5")));

    }

    @Override
    public void onResume() {
        super.onResume();
        // funType is read from the intent on every resume, so a subclass onRefresh that runs after
        // super.onResume sees the current value.
        if (getIntent() != null)
            setFunType(getIntent().getStringExtra("funType"));
        setFooterState(KDS_ListBasebaseView.LISTVIEW_DATA_MORE_INIT);

        // The footer-count check keeps a later resume from attaching the footer and the scroll
        // listener a second time.
        if (lvComment_footer.getVisibility() == View.VISIBLE
                && mLvComment.getFooterViewsCount() == 0) {
            mLvComment.addFooterView(lvComment_footer);

            // listview 滑动监听事件
            mLvComment
                    .setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view,
                                                         int scrollState) {
                            // 判断滚动到底部
                            boolean scrollEnd = false;
                            // State 0 is SCROLL_STATE_IDLE. With 40 rows and row 36 the last
                            // visible one, 40 - 36 = 4 is within 5, so the next page is requested;
                            // with row 34 the gap is 6 and nothing happens.
                            if (scrollState == 0
                                    && (view.getCount() - view
                                    .getLastVisiblePosition()) <= 5
                                    && view.getFirstVisiblePosition() >= 0) {
                                scrollEnd = true;
                            }
                            if (scrollEnd) {
                                // 加载下一页
                                setFooterState(LISTVIEW_DATA_LOADING);
                                // Runs each time the list settles near the end, including while an
                                // earlier load is still in progress.
                                onLoadMore();
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view,
                                             int firstVisibleItem, int visibleItemCount,
                                             int totalItemCount) {

                        }
                    });

        }
    }

    @Override
    public void onRegisterSkinListener() {
        super.onRegisterSkinListener();
        // Registered while the base skin hooks are active; onDestroy unregisters as well.
        SkinHelper.register(this);
    }

    @Override
    public void onUnRegisterSkinListener() {
        super.onUnRegisterSkinListener();
        SkinHelper.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SkinHelper.unregister(this);
    }

    /**
     * 下拉刷新，上拉更多，都调用这两个函数
     */
    public void onRefresh() {
    }

    public void onLoadMore() {
    }
}
