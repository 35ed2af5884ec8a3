/*
 * Hosts the followed-stocks page: a login prompt when signed out, otherwise a ViewPager of
 * NewsOptionalChildsFragment pages, with network-recovery and refresh calls forwarded to the
 * current page. A broadcast receiver registered in onCreate and removed in onDestroy re-runs
 * refreshView whenever the login-state action arrives, swapping prompt and pager. The TAB_TYPE
 * constants are the codes the child fragment uses to choose its request.
 */
package com.velrodor.news.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.ids2.ColorRes;
import com.velrodor.ids2.LayoutRes;
import com.velrodor.ids2.ResourceIds;
import com.velrodor.ids2.StringRes;
import com.velrodor.user.api.UserFacade;

/**
 * 我的关注页面，未登录时显示登录提示
 */
public class NewsOptionalFragment extends UPCommonFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * These codes also index mtabTitles, the tab views and the pager pages.
     */
    public static final int TAB_TYPE_NEWS = 0;
    public static final int TAB_TYPE_GREAT_THINGS = 1;
    public static final int TAB_TYPE_NOTICE = 2;
    public static final int TAB_TYPE_ASK_DM = 3;
    private static final String KEY_ENABLE_REFRESH = "enable_refresh";

    private BroadcastReceiver mReceiver;
    /**
     * String ids in the same order as the TAB_TYPE codes.
     */
    private final int[] mtabTitles = {StringRes.up_news_optional_news, StringRes.up_news_optional_great_things,
            StringRes.up_news_optional_notice, StringRes.up_news_optional_ask_dm};

    /**
     * Pager index to show first, set by newInstance.
     */
    private int mCurTabType;

    private LinearLayout mOptionalTabsContainer;
    private UPCommonPagerAdapter mAdapter;
    private View mNotLoginView;
    private ViewPager mViewPager;

    public static NewsOptionalFragment newInstance(int type) {
        NewsOptionalFragment fragment = new NewsOptionalFragment();
        fragment.mCurTabType = type;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.up_news_optional_fragment;
    }

    @Override
    public void initView(View root) {
        mOptionalTabsContainer = root.findViewById(ResourceIds.optional_tabs_container);
        mNotLoginView = root.findViewById(ResourceIds.up_news_not_login_view);
        View loginText = root.findViewById(ResourceIds.up_news_not_login_text);
        loginText.setOnClickListener(this);
        mViewPager = root.findViewById(ResourceIds.optional_subject_view_pager);

        // Holds one page, a news-tab child created with type 0.
        mAdapter = new UPCommonPagerAdapter(getChildFragmentManager());
        mAdapter.addFragment("", NewsOptionalChildsFragment.newInstance(0));
        mViewPager.setAdapter(mAdapter);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurTabType);
        mViewPager.addOnPageChangeListener(this);
        // Sets the initial prompt and pager visibility from the login state.
        refreshView();
    }

    private void refreshView() {
        // Exactly one of the prompt and the pager is visible at a time.
        mNotLoginView.setVisibility(UserFacade.isLoggedIn(getContext()) ? View.GONE : View.VISIBLE);
        mViewPager.setVisibility(UserFacade.isLoggedIn(getContext()) ? View.VISIBLE : View.GONE);
    }

    /**
     * One equal-width TextView per title, tagged with its index so onClick can switch the pager to
     * that page.
     */
    private void initTabView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
        //初始化tab
        for (int i = 0; i < mtabTitles.length; i++) {
            TextView tabTitle = new TextView(getContext());
            tabTitle.setText(getString(mtabTitles[i]));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            tabTitle.setLayoutParams(lp);
            tabTitle.setGravity(Gravity.CENTER);
            tabTitle.setTag(i);
            tabTitle.setOnClickListener(this);
            mOptionalTabsContainer.addView(tabTitle);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab views carry Integer tags; the login text is matched by id instead.
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            tabChanged((Integer) v.getTag());
        }
        if (v.getId() == ResourceIds.up_news_not_login_text) {
            LoginHelper.openLogin(getContext());
        }
    }

    private void tabChanged(int pos) {
        // false switches page without the scroll animation.
        mViewPager.setCurrentItem(pos, false);
    }

    @Override
    public void onNetworkAvailable() {
        // Forwards only when the current page is a UPCommonFragment.
        Fragment fragment = mAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof UPCommonFragment) {
            ((UPCommonFragment) fragment).onNetworkAvailable();
        }
    }

    @Override
    public void startRefreshData(int type) {
        Fragment fragment = mAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof UPCommonFragment) {
            ((UPCommonFragment) fragment).startRefreshData(type);
        }
    }

    /**
     * Assumes the container's children are the tab views in title order.
     */
    private void changeTabStatus(int pos) {
        for (int i = 0; i < mtabTitles.length; i++) {
            TextView view = (TextView) mOptionalTabsContainer.getChildAt(i);
            if (i == pos) {
                view.setTextColor(getResources().getColor(ColorRes.up_tab_select_color));
            } else {
                view.setTextColor(getResources().getColor(ColorRes.up_tab_default_color));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    private void registerReceiver() {
        // The guard keeps a second call from registering another receiver; only the login-state
        // action is filtered.
        if (null == mReceiver) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (TextUtils.equals(intent.getAction(), "USER_LOGIN_STATE_CHANGE_ACTION")) {
                        refreshView();
                    }
                }
            };
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("USER_LOGIN_STATE_CHANGE_ACTION");
            Context context = getContext();
            if (context != null) {
                ActivityUtils.registerNotExportedReceiver(context, mReceiver, intentFilter);
            }
        }
    }

    private void unRegisterReceiver() {
        // Clears mReceiver so a later registerReceiver builds a fresh one.
        if (null != mReceiver && getContext() != null) {
            getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Page-change callbacks do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
