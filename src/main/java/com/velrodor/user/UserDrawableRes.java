package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的图片
 */
public final class UserDrawableRes {
    public static final int up_common_default_circle_icon = R.drawable.up_common_default_circle_icon;
}
