/*
 * Re-exports the dialog and popup-animation style ids from R under identical names.
 */
package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的样式
 */
public final class UserStyleRes {
    public static final int UPBaseUIDialogStyle = R.style.UPBaseUIDialogStyle;
    public static final int UPCommonPopupWindowFadeAnimStyle = R.style.UPCommonPopupWindowFadeAnimStyle;
}
