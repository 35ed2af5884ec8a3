package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的尺寸
 */
public final class DimenRes {
    public static final int up_common_title_bar_height = R.dimen.up_common_title_bar_height;
    public static final int up_news_foot_height = R.dimen.up_news_foot_height;
}
