/*
 * Renames the NewsFlowLayout attribute set to FlowLayout; the second field indexes the TypedArray
 * from obtainStyledAttributes.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块控件的属性
 */
public final class StyleableRes {
    public static final int[] FlowLayout = R.styleable.NewsFlowLayout;
    public static final int FlowLayout_tag_gravity = R.styleable.NewsFlowLayout_tag_gravity;
}
