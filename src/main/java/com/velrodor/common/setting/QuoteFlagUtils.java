/*
 * Reads one fixed permission id through UserFacade, either as a numeric level or as a yes/no
 * check; both methods share that id.
 */
package com.velrodor.common.setting;

import android.content.Context;

import com.velrodor.user.api.UserFacade;

/**
 * 权限标志查询工具
 */
public class QuoteFlagUtils {
    private static final String PERMISSION_ID = "303";

    public static int getFlagValue(Context context) {
        return UserFacade.getPermissionLevel(context, PERMISSION_ID);
    }

    public static boolean isFlagEnabled(Context context) {
        return UserFacade.hasPermission(context, PERMISSION_ID);
    }
}
