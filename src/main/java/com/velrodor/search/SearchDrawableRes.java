/*
 * Collects the two arrow drawables of the search module, copied from R.drawable under the same
 * names.
 */
package com.velrodor.search;

import datong.fennovik.android.phone.R;

/**
 * 搜索模块使用的图片
 */
public final class SearchDrawableRes {
    public static final int up_common_collapse_arrow = R.drawable.up_common_collapse_arrow;
    public static final int up_common_expand_arrow = R.drawable.up_common_expand_arrow;
}
