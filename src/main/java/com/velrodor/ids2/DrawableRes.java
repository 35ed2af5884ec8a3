/*
 * Drawable resource ids taken from the imported R; any of them can be passed to
 * ImageRequestBuilder.placeholder or error, or to ImageView.setImageResource.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的图片
 */
public final class DrawableRes {
    /**
     * Default and selected states of one checkbox image; the caller swaps the id when the state
     * changes.
     */
    public static final int optional_great_things_checkbox_default = R.drawable.optional_great_things_checkbox_default;
    public static final int optional_great_things_checkbox_selected = R.drawable.optional_great_things_checkbox_selected;
    /**
     * The common and news placeholders are separate resources with separate ids.
     */
    public static final int up_common_default_placeholder_img = R.drawable.up_common_default_placeholder_img;
    public static final int up_news_banner_default_img = R.drawable.up_news_banner_default_img;
    /**
     * The small load-failed image is the only failure image listed here.
     */
    public static final int up_news_default_load_failed_img_small = R.drawable.up_news_default_load_failed_img_small;
    public static final int up_news_default_placeholder_img = R.drawable.up_news_default_placeholder_img;
    public static final int up_news_hot_focus_tag_shape = R.drawable.up_news_hot_focus_tag_shape;
    /**
     * Pause and play images are separate ids; a toggle sets one or the other.
     */
    public static final int up_news_pause = R.drawable.up_news_pause;
    public static final int up_news_play = R.drawable.up_news_play;
    /**
     * The research icons run 1 to 8 in declaration order.
     */
    public static final int up_news_research_default_icon_1 = R.drawable.up_news_research_default_icon_1;
    public static final int up_news_research_default_icon_2 = R.drawable.up_news_research_default_icon_2;
    public static final int up_news_research_default_icon_3 = R.drawable.up_news_research_default_icon_3;
    public static final int up_news_research_default_icon_4 = R.drawable.up_news_research_default_icon_4;
    public static final int up_news_research_default_icon_5 = R.drawable.up_news_research_default_icon_5;
    public static final int up_news_research_default_icon_6 = R.drawable.up_news_research_default_icon_6;
    public static final int up_news_research_default_icon_7 = R.drawable.up_news_research_default_icon_7;
    public static final int up_news_research_default_icon_8 = R.drawable.up_news_research_default_icon_8;
    /**
     * The sh_gold icons are declared in text order, 1, 10, 11, 12, 13, then 2 to 9, so a list
     * copied line by line is not indexed by the icon's number.
     */
    public static final int up_news_sh_gold_default_icon_1 = R.drawable.up_news_sh_gold_default_icon_1;
    public static final int up_news_sh_gold_default_icon_10 = R.drawable.up_news_sh_gold_default_icon_10;
    public static final int up_news_sh_gold_default_icon_11 = R.drawable.up_news_sh_gold_default_icon_11;
    public static final int up_news_sh_gold_default_icon_12 = R.drawable.up_news_sh_gold_default_icon_12;
    public static final int up_news_sh_gold_default_icon_13 = R.drawable.up_news_sh_gold_default_icon_13;
    public static final int up_news_sh_gold_default_icon_2 = R.drawable.up_news_sh_gold_default_icon_2;
    public static final int up_news_sh_gold_default_icon_3 = R.drawable.up_news_sh_gold_default_icon_3;
    public static final int up_news_sh_gold_default_icon_4 = R.drawable.up_news_sh_gold_default_icon_4;
    public static final int up_news_sh_gold_default_icon_5 = R.drawable.up_news_sh_gold_default_icon_5;
    public static final int up_news_sh_gold_default_icon_6 = R.drawable.up_news_sh_gold_default_icon_6;
    public static final int up_news_sh_gold_default_icon_7 = R.drawable.up_news_sh_gold_default_icon_7;
    public static final int up_news_sh_gold_default_icon_8 = R.drawable.up_news_sh_gold_default_icon_8;
    public static final int up_news_sh_gold_default_icon_9 = R.drawable.up_news_sh_gold_default_icon_9;
    public static final int up_news_subject_tag_shape = R.drawable.up_news_subject_tag_shape;
}
