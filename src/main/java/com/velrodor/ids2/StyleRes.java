/*
 * Exposes one style id from the imported R under its own name.
 */
package com.velrodor.ids2;

import datong.fennovik.android.phone.R;

/**
 * 资讯模块使用的样式
 */
public final class StyleRes {
    public static final int UPCommonPopupWindowFadeAnimStyle = R.style.UPCommonPopupWindowFadeAnimStyle;
}
