/*
 * Dimension resource ids taken from the imported R; getDimensionPixelSize turns one into pixels.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的尺寸
 */
public final class DimenRes {
    public static final int up_common_title_bar_height = R.dimen.up_common_title_bar_height;
    public static final int up_news_foot_height = R.dimen.up_news_foot_height;
    public static final int up_common_item_padding_left = R.dimen.up_common_item_padding_left;
    public static final int up_news_banner_height = R.dimen.up_news_banner_height;
    /**
     * Content and title text sizes each come in large, medium and small, so one size choice maps
     * to one id in each set.
     */
    public static final int up_news_flash_content_text_size_large = R.dimen.up_news_flash_content_text_size_large;
    public static final int up_news_flash_content_text_size_medium = R.dimen.up_news_flash_content_text_size_medium;
    public static final int up_news_flash_content_text_size_small = R.dimen.up_news_flash_content_text_size_small;
    public static final int up_news_flash_title_text_size_large = R.dimen.up_news_flash_title_text_size_large;
    public static final int up_news_flash_title_text_size_medium = R.dimen.up_news_flash_title_text_size_medium;
    public static final int up_news_flash_title_text_size_small = R.dimen.up_news_flash_title_text_size_small;
    /**
     * Height and width of list item images are separate ids; both must be resolved for a full
     * size.
     */
    public static final int up_news_list_item_image_height = R.dimen.up_news_list_item_image_height;
    public static final int up_news_list_item_image_width = R.dimen.up_news_list_item_image_width;
    public static final int up_news_optional_askdm_tag_text_size = R.dimen.up_news_optional_askdm_tag_text_size;
    public static final int up_news_tag_text_size = R.dimen.up_news_tag_text_size;
}
