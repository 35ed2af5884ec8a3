package com.velrodor.common.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告位置缓存类，按广告位置的Id在SharedPreferences中记录广告信息
 */
public class AdPositionStore {

    /**
     * 默认广告位置的Id
     */
    public static String positionId = "894";

    /**
     * 获取缓存的sp
     * @param context
     * @return
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    /**
     * 获取广告的缓存的信息:广告的跳转链接，图片等
     * @param context
     * @param positionId 广告位置的Id
     * @return 缓存的json字符串
     */
    public static String getPosition(Context context, String positionId) {
        return getPrefs(context).getString("data_position_" + positionId, null);
    }

    /**
     * 保存广告的缓存的信息:广告的跳转链接，图片等,会在SharePreference中记录的
     * @param context
     * @param positionId 广告位置的Id
     * @param data 需要缓存的json字符串
     */
    public static void savePosition(Context context, String positionId, String data) {
        getPrefs(context).edit().putString("data_position_" + positionId, data).apply();
    }

}
