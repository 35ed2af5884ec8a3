/*
 * Re-exports color resource ids from the app's R class under identical names. Each value is an id,
 * not a color: a caller must resolve it through Resources before drawing. Removing one of these
 * colors from the app's resources stops this class compiling.
 */
package com.velrodor.optional;

import datong.fennovik.android.phone.R;

/**
 * 自选模块使用的颜色
 */
public final class OptionalColors {
    public static final int up_common_brand_color = R.color.up_common_brand_color;
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;
    public static final int up_common_equal_color = R.color.up_common_equal_color;
    public static final int up_common_fall_color = R.color.up_common_fall_color;
    public static final int up_common_news_tag_good_color = R.color.up_common_news_tag_good_color;
    public static final int up_common_rise_color = R.color.up_common_rise_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;
    public static final int up_common_text_secondary_1_color = R.color.up_common_text_secondary_1_color;
    public static final int up_common_text_secondary_color = R.color.up_common_text_secondary_color;
    public static final int up_optional_isholdoptional_color = R.color.up_optional_isholdoptional_color;
}
