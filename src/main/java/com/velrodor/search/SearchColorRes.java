/*
 * Collects the colour resource IDs that the search module uses into one class, each constant
 * holding the value of the matching R.color entry.
 */
package com.velrodor.search;

import datong.fennovik.android.phone.R;

/**
 * 搜索模块使用的颜色
 */
public final class SearchColorRes {
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;
    public static final int up_common_divider_color = R.color.up_common_divider_color;
    public static final int up_common_text_href_color = R.color.up_common_text_href_color;
}
