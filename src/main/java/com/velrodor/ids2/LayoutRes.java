/*
 * Layout resource ids taken from the imported R; each is meant for LayoutInflater.inflate.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的布局
 */
public final class LayoutRes {
    /**
     * Five layouts carry the flash prefix, and not all sit together: the list item, share and tag
     * views follow up_news_common_list_fragment.
     */
    public static final int up_news_flash_font_pop_view = R.layout.up_news_flash_font_pop_view;
    public static final int up_news_flash_fragment = R.layout.up_news_flash_fragment;
    public static final int up_news_foot_view = R.layout.up_news_foot_view;
    public static final int up_news_common_list_fragment = R.layout.up_news_common_list_fragment;
    public static final int up_news_flash_list_item_view = R.layout.up_news_flash_list_item_view;
    public static final int up_news_flash_share_view = R.layout.up_news_flash_share_view;
    public static final int up_news_flash_tag_view = R.layout.up_news_flash_tag_view;
    public static final int up_news_header_view = R.layout.up_news_header_view;
    public static final int up_news_hot_focus_fragment = R.layout.up_news_hot_focus_fragment;
    public static final int up_news_hot_focus_list_item_view = R.layout.up_news_hot_focus_list_item_view;
    public static final int up_news_important_fragment = R.layout.up_news_important_fragment;
    public static final int up_news_important_header_view = R.layout.up_news_important_header_view;
    public static final int up_news_important_list_item_view = R.layout.up_news_important_list_item_view;
    public static final int up_news_list_item_view = R.layout.up_news_list_item_view;
    public static final int up_news_main_fragment = R.layout.up_news_main_fragment;
    public static final int up_news_notice_item_view = R.layout.up_news_notice_item_view;
    /**
     * Six layouts carry the optional prefix: two fragments and four item views.
     */
    public static final int up_news_optional_askdm_item_view = R.layout.up_news_optional_askdm_item_view;
    public static final int up_news_optional_fragment = R.layout.up_news_optional_fragment;
    public static final int up_news_optional_great_things_item_view = R.layout.up_news_optional_great_things_item_view;
    public static final int up_news_optional_news_fragment = R.layout.up_news_optional_news_fragment;
    public static final int up_news_optional_news_item_view = R.layout.up_news_optional_news_item_view;
    public static final int up_news_optional_notice_item_view = R.layout.up_news_optional_notice_item_view;
    public static final int up_news_recommend_list_item_view = R.layout.up_news_recommend_list_item_view;
    public static final int up_news_subject_fragment = R.layout.up_news_subject_fragment;
    public static final int up_news_subject_list_item_view = R.layout.up_news_subject_list_item_view;
    public static final int up_news_subject_stock_changeratio_view = R.layout.up_news_subject_stock_changeratio_view;
}
