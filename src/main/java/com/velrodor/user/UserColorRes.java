/*
 * Re-exports color resource ids from the app's R class under identical names, for use by
 * user-module code.
 */
package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的颜色
 */
public final class UserColorRes {
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;
    public static final int up_common_divider_color = R.color.up_common_divider_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;
    public static final int up_common_user_protocol_color = R.color.up_common_user_protocol_color;
    /**
     * One color per collection kind: news, notice and research.
     */
    public static final int up_user_collection_type_news_color = R.color.up_user_collection_type_news_color;
    public static final int up_user_collection_type_notice_color = R.color.up_user_collection_type_notice_color;
    public static final int up_user_collection_type_research_color = R.color.up_user_collection_type_research_color;
    /**
     * Separate from up_common_user_protocol_color above; the two are distinct resources.
     */
    public static final int up_user_protocol_color = R.color.up_user_protocol_color;
}
