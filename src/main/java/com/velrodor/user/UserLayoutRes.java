package com.velrodor.user;

import datong.fennovik.android.phone.R;

/**
 * 用户模块使用的布局
 */
public final class UserLayoutRes {
    public static final int up_user_mine_common_item = R.layout.up_user_mine_common_item;
    public static final int up_user_mine_other_item = R.layout.up_user_mine_other_item;
}
