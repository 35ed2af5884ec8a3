/*
 * String resource ids taken from the imported R; getString resolves one into text.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的文字
 */
public final class StringRes {
    public static final int up_common_network_error_toast = R.string.up_common_network_error_toast;
    public static final int up_common_news_today = R.string.up_common_news_today;
    public static final int up_common_none_data_tip = R.string.up_common_none_data_tip;
    /**
     * The two webview toast ids differ only in their qq and wx suffixes.
     */
    public static final int up_common_webview_toast_qq_uninstall = R.string.up_common_webview_toast_qq_uninstall;
    public static final int up_common_webview_toast_wx_uninstall = R.string.up_common_webview_toast_wx_uninstall;
    public static final int up_news_audio_play_error = R.string.up_news_audio_play_error;
    /**
     * Float text comes as a plain id and a _none id, two separate strings.
     */
    public static final int up_news_float_text = R.string.up_news_float_text;
    public static final int up_news_float_text_none = R.string.up_news_float_text_none;
    public static final int up_news_focus_blank_string = R.string.up_news_focus_blank_string;
    public static final int up_news_no_data = R.string.up_news_no_data;
    public static final int up_news_optional_ask_dm = R.string.up_news_optional_ask_dm;
    public static final int up_news_optional_great_things = R.string.up_news_optional_great_things;
    public static final int up_news_optional_news = R.string.up_news_optional_news;
    public static final int up_news_optional_nodata = R.string.up_news_optional_nodata;
    public static final int up_news_optional_notice = R.string.up_news_optional_notice;
    public static final int up_news_optional_question = R.string.up_news_optional_question;
    /**
     * Besides this one, up_news_focus_blank_string also has blank_string in its name; they are
     * separate resources.
     */
    public static final int up_news_string_blank_string = R.string.up_news_string_blank_string;
    public static final int up_news_string_name_string = R.string.up_news_string_name_string;
    /**
     * Six title ids follow, 7x24 through subject_data, in alphabetical order.
     */
    public static final int up_news_title_7x24 = R.string.up_news_title_7x24;
    public static final int up_news_title_calendar = R.string.up_news_title_calendar;
    public static final int up_news_title_important = R.string.up_news_title_important;
    public static final int up_news_title_optional = R.string.up_news_title_optional;
    public static final int up_news_title_recommend = R.string.up_news_title_recommend;
    public static final int up_news_title_subject_data = R.string.up_news_title_subject_data;
    public static final int up_news_toast_refresh_success = R.string.up_news_toast_refresh_success;
}
