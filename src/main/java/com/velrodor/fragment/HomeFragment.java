/*
 * Builds the home screen from its layout. initView wires the search button, fills a paged icon
 * grid from cached icons or the built-in HomeIcon.icons list, and binds a page indicator to the
 * pager. Taps on the search button open search through LoginHelper.
 */
package com.velrodor.fragment;

import android.view.View;

import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.home.adapter.HomeIconAdapter;
import com.velrodor.home.cache.HomeDbManager;
import com.velrodor.home.model.HomeIcon;
import com.velrodor.home.view.HomeViewPager;

import datong.fennovik.android.phone.R;

import java.util.List;

/**
 * 首页：搜索入口与功能按钮
 */
public class HomeFragment extends UPCommonFragment implements View.OnClickListener {

    // 首页按钮在缓存中的类型
    private static final int ICON_TYPE_HOME = 0;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.home_search_btn).setOnClickListener(this);

        HomeViewPager pager = view.findViewById(R.id.home_icon_viewpager);
        HomeIconAdapter adapter = new HomeIconAdapter(view.getContext());
        pager.setAdapter(adapter);
        // 有缓存的按钮时使用缓存，否则使用默认按钮
        List<HomeIcon> icons = HomeDbManager.getInstance(view.getContext()).getIcons(ICON_TYPE_HOME);
        // An empty cached list falls back just like a null one, so the grid is never left blank by
        // an empty cache.
        adapter.setData(icons != null && !icons.isEmpty() ? icons : HomeIcon.icons);

        UPCirclePageIndicator indicator = view.findViewById(R.id.home_icon_indicator);
        // The visibility check below reads getCount after setData, so it reflects the icons just
        // loaded rather than an empty adapter.
        indicator.setViewPager(pager);
        // 只有一页时不显示索引
        indicator.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the search button registers this listener, so other ids fall through with no
        // action.
        if (v.getId() == R.id.home_search_btn) {
            LoginHelper.openSearch(getContext());
        }
    }
}
