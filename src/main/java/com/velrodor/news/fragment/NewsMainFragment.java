/*
 * Hosts the news section as a ViewPager of six tabs and keeps a 7x24 player's visibility in step
 * with the selected page. initView fills the pager from the parallel arrays sTabTypes and mTitles,
 * so a tab's position is its index in sTabTypes. goNews stores a requested tab in the static
 * sForeShowItem; initView uses it as the starting page and onResume jumps to it, then clears it.
 * Both swipes (onPageSelected) and tab clicks (onTabClick) go through notifyFlashPage, which
 * compares the new page with mCurrentItem to detect entering or leaving the 7x24 tab.
 */
package com.velrodor.news.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.app.info.ScreenUtils;
import com.velrodor.base2.ui.widget.ToastMaker;
import com.velrodor.base2.ui.widget.UPTabLayout;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.common.widget.UPCommonViewPager;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;

public class NewsMainFragment extends UPCommonFragment implements UPTabLayout.TabClickListener {

    /**
     * Type strings accepted by goNews; any other string leaves the pending tab as it was.
     */
    private static final String TYPE_HEADLINE = "headline"; // 重要资讯
    private static final String TYPE_LIVE = "live"; // 7x24
    private static final String TYPE_OPTIONAL = "optional"; // 自选
    private static final String TYPE_CALENDAR = "calendar"; // 财经日历
    private static final String TYPE_RECOMMEND = "recommend"; // 推荐
    private static final String TYPE_SUBJECT = "subject"; // 专题资讯

    /**
     * Tab type ids; sTabTypes lists them in this order, so each id also equals its page index,
     * e.g. TAB_TYPE_7X24 is page 1.
     */
    private static final int TAB_TYPE_NEWS = 0;
    private static final int TAB_TYPE_7X24 = 1;
    private static final int TAB_TYPE_OPTIONAL = 2;
    private static final int TAB_TYPE_CALENDAR = 3;
    private static final int TAB_TYPE_RECOMMEND = 4;
    private static final int TAB_TYPE_SUBJECT_DATA = 5;

    private UPCommonViewPager mNewsViewPager;
    private UPCommonPagerAdapter mNewsAdapter;
    private UPTabLayout mTabLayout;

    /**
     * Index of the page last seen by notifyFlashPage; it must be kept current or the player would
     * not be hidden when leaving the 7x24 page.
     */
    private int mCurrentItem = 0;
    private int mDefaultTab = 0;
    /**
     * Static, so a tab requested through goNews reaches whichever instance runs initView or
     * onResume next; null means no request is pending.
     */
    private static Integer sForeShowItem = null;

    /**
     * Must match sTabTypes in length and order, because initView reads both arrays with the same
     * index.
     */
    private int[] mTitles = {
            StringRes.up_news_title_important,
            StringRes.up_news_title_7x24,
            StringRes.up_news_title_optional,
            StringRes.up_news_title_calendar,
            StringRes.up_news_title_recommend,
            StringRes.up_news_title_subject_data,
    };
    private static int[] sTabTypes = new int[] {TAB_TYPE_NEWS, TAB_TYPE_7X24, TAB_TYPE_OPTIONAL, TAB_TYPE_CALENDAR, TAB_TYPE_RECOMMEND, TAB_TYPE_SUBJECT_DATA};

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_main_fragment;
    }

    @Override
    public void initView(View v) {
        // The pending tab is only read here and not cleared; onResume clears it after applying it.
        if (sForeShowItem != null) {
            mDefaultTab = sForeShowItem;
        }
        ViewGroup homeView = (ViewGroup)v.findViewById(ResourceIds.home_content_layout);
        // From API 19 the status bar height is added to the top padding so the content starts
        // below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            homeView.setPadding(homeView.getPaddingLeft(), homeView.getPaddingTop() + ScreenUtils.getStatusBarHeight(getContext()),
                    homeView.getPaddingRight(), homeView.getPaddingBottom());
        }
        mNewsViewPager = (UPCommonViewPager) v.findViewById(ResourceIds.up_news_view_pager);
        mNewsAdapter = new UPCommonPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < sTabTypes.length; i++) {
            mNewsAdapter.addFragment(getString(mTitles[i]), getFragmentByType(sTabTypes[i]));
        }
        mNewsViewPager.setAdapter(mNewsAdapter);
        // Keeps one page on each side of the current page alive while swiping.
        mNewsViewPager.setOffscreenPageLimit(1);
        mTabLayout = (UPTabLayout) v.findViewById(ResourceIds.up_news_tab_layout);
        mTabLayout.setupWithViewPager(mNewsViewPager);
        mTabLayout.setOnTabClickListener(this);
        // The start page is selected before the page listener is added, so mCurrentItem is set by
        // hand on the next line.
        mNewsViewPager.setCurrentItem(mDefaultTab);
        mCurrentItem = mDefaultTab;
        mNewsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                notifyFlashPage(position);

                // Index 3 is fixed here; with the current sTabTypes order it is the calendar tab,
                // the web page, which gets a short toast when no network is available.
                if (position == 3 && false == NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastMaker.makeText(getContext(), StringRes.up_common_network_error_toast, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the status bar colour on every view creation, before the base class builds the
        // view.
        ActivityUtils.setStatusBarColor(getActivity().getWindow(), getResources().getColor(ColorRes.up_common_status_bar_bg_color));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Maps a type string to its tab and stores it for initView or onResume; equals is called on
     * the constant, so a null typeStr matches nothing and changes nothing.
     */
    public static void goNews(String typeStr) {
        if (TYPE_HEADLINE.equals(typeStr)) {
            sForeShowItem = TAB_TYPE_NEWS;

        } else if (TYPE_LIVE.equals(typeStr)) {
            sForeShowItem = TAB_TYPE_7X24;

        } else if (TYPE_OPTIONAL.equals(typeStr)) {
            sForeShowItem = TAB_TYPE_OPTIONAL;

        } else if (TYPE_CALENDAR.equals(typeStr)) {
            sForeShowItem = TAB_TYPE_CALENDAR;

        } else if (TYPE_RECOMMEND.equals(typeStr)) {
            sForeShowItem = TAB_TYPE_RECOMMEND;

        } else if (TYPE_SUBJECT.equals(typeStr)) {
            sForeShowItem = TAB_TYPE_SUBJECT_DATA;
        }
    }

    private void notifyFlashPage(int position) { // 进入或离开7*24界面时通知其更新播放器显示状态
        // needShow is set when the new page is the 7x24 tab and needHide when the previous page
        // was, e.g. 1 to 3 gives needShow false and needHide true, so the player is hidden; 0 to 2
        // only records the new index.
        boolean needShow = sTabTypes[position] == TAB_TYPE_7X24;
        boolean needHide = sTabTypes[mCurrentItem] == TAB_TYPE_7X24;
        if (false == needHide && false == needShow) {
            mCurrentItem = position;
            return;
        }

        mCurrentItem = position;
        updatePlayerViewVisibility(needShow);
    }

    private void updatePlayerViewVisibility(boolean visible) {
        // The instanceof check skips the call when the adapter returns anything other than a
        // NewsFlashFragment, including null.
        Fragment fragment = mNewsAdapter.getItem(getIndexByType(TAB_TYPE_7X24));
        if (fragment instanceof NewsFlashFragment) {
            NewsFlashFragment flashFragment = (NewsFlashFragment) fragment;
            flashFragment.updatePlayerViewVisibility(visible);
        }
    }

    /**
     * Linear search of sTabTypes; a type that is not found maps to page 0.
     */
    private static int getIndexByType(int type) {
        for (int i = 0; i < sTabTypes.length; i++) {
            if (sTabTypes[i] == type) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns null for an unknown type; the calendar tab is a web fragment whose page address goes
     * in the "url" argument.
     */
    private Fragment getFragmentByType(int type) {
        switch (type) {
            case TAB_TYPE_NEWS:
                return NewsImportantFragment.newInstance();
            case TAB_TYPE_7X24:
                return new NewsFlashFragment();
            case TAB_TYPE_OPTIONAL:
                return new NewsOptionalChildsFragment();
            case TAB_TYPE_CALENDAR:
                NewsWebFragment web = new NewsWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://calendar.example/tzrl/rebuild");
                web.setArguments(bundle);
                return web;
            case TAB_TYPE_RECOMMEND:
                return NewsRecommendFragment.newInstance();
            case TAB_TYPE_SUBJECT_DATA:
                return new NewsSubjectFragment();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a tab requested through goNews while this fragment already exists, then clears
        // it so later resumes keep the user's page; if the page changes, onPageSelected runs and
        // updates the player.
        if (null == sForeShowItem) {
            return;
        }
        mNewsViewPager.setCurrentItem(sForeShowItem.intValue());
        sForeShowItem = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Tab clicks update mCurrentItem and the player state; swipes go through onPageSelected,
     * which also calls notifyFlashPage.
     */
    @Override
    public void onTabClick(int position) {
        // Remembering the clicked tab as mDefaultTab makes a rebuilt view open on it, unless a
        // goNews request overrides it.
        mDefaultTab = position;
        notifyFlashPage(position);
    }


}
