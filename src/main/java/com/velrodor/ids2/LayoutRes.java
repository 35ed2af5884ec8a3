package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的布局
 */
public final class LayoutRes {
    public static final int up_news_flash_font_pop_view = R.layout.up_news_flash_font_pop_view;
    public static final int up_news_flash_fragment = R.layout.up_news_flash_fragment;
    public static final int up_news_foot_view = R.layout.up_news_foot_view;
}
