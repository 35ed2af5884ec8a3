/*
 * Chooses light or dark status bar icons for an activity from a theme mode. When the mode is
 * neither 0 nor 1, it reads the system night setting instead.
 */
package com.velrodor;

import android.app.Activity;
import android.content.res.Configuration;

import com.velrodor.app.info.ActivityUtils;

/**
 * 主题模式：0 白色，1 黑色，其它跟随系统
 */
public class UPThemeManager {

    /**
     * 按主题模式设置状态栏图标颜色：浅色主题用深色图标
     */
    public static void dispatchThemeMode(Activity activity, int mode) {
        boolean dark;
        if (mode == 0 || mode == 1) {
            dark = mode == 1;
        } else {
            // Any other mode, such as 2, follows the night bits of the current configuration.
            int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            dark = night == Configuration.UI_MODE_NIGHT_YES;
        }
        // A light theme (dark false) turns on light mode, which draws dark icons.
        ActivityUtils.setStatusBarLightMode(activity.getWindow(), !dark);
    }
}
