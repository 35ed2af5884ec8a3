/*
 * Exposes one drawable id from the imported R, kept apart from DrawableRes.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块的动画图片
 */
public final class NewsResourceIds {
    public static final int up_news_audio_play_indicator_icon = R.drawable.up_news_audio_play_indicator_icon;
}
