/*
 * Holds the same single style id as OptionalStyleRes, read from R.
 */
package com.velrodor.optional;

import datong.fennovik.android.phone.R;

/**
 * 自选模块使用的样式
 */
public final class OptionalStyles {
    public static final int UPCommonPopupWindowFadeAnimStyle = R.style.UPCommonPopupWindowFadeAnimStyle;
}
