/*
 * Color resource ids taken from the imported R; each is an id to resolve through Resources, not an
 * ARGB value.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的颜色
 */
public final class ColorRes {
    /**
     * MarketColorRes declares fields of the same name but reads them from its own package's R, so
     * the two may point at different resources.
     */
    public static final int up_common_divider_color = R.color.up_common_divider_color;
    public static final int up_common_status_bar_bg_color = R.color.up_common_status_bar_bg_color;
    public static final int up_common_text_href_color = R.color.up_common_text_href_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;
    public static final int up_common_text_secondary_1_color = R.color.up_common_text_secondary_1_color;
    public static final int up_common_text_secondary_color = R.color.up_common_text_secondary_color;
    public static final int up_news_content_summary_color = R.color.up_news_content_summary_color;
    /**
     * Select and unselect variants of one font color; a caller switching state switches between
     * these two ids.
     */
    public static final int up_news_flash_font_select = R.color.up_news_flash_font_select;
    public static final int up_news_flash_font_unselect = R.color.up_news_flash_font_unselect;
    public static final int up_news_hot_focus_tag_color = R.color.up_news_hot_focus_tag_color;
    public static final int up_news_optional_source = R.color.up_news_optional_source;
    public static final int up_news_optional_time_color = R.color.up_news_optional_time_color;
    public static final int up_news_read_color = R.color.up_news_read_color;
    public static final int up_news_subject_title_color = R.color.up_news_subject_title_color;
    public static final int up_news_tag_color = R.color.up_news_tag_color;
    public static final int up_news_wdm_bg_color = R.color.up_news_wdm_bg_color;
    public static final int up_tab_default_color = R.color.up_tab_default_color;
    public static final int up_tab_select_color = R.color.up_tab_select_color;
}
