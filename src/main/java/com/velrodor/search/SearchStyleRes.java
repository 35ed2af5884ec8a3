/*
 * Holds the one dialog style ID that search code takes from R.style.
 */
package com.velrodor.search;

import datong.fennovik.android.phone.R;

/**
 * 搜索模块使用的样式
 */
public final class SearchStyleRes {
    public static final int UPCommonDialogStyle = R.style.UPCommonDialogStyle;
}
