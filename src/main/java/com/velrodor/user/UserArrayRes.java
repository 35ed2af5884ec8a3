/*
 * Exposes the user module's array resource ids under the same names as in R.
 */
package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的数组
 */
public final class UserArrayRes {
    public static final int up_user_all_titles = R.array.up_user_all_titles;
    public static final int area_phone_code = R.array.area_phone_code;
}
