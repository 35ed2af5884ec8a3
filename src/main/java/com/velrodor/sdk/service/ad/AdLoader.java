package com.velrodor.sdk.service.ad;

import android.content.Context;

/**
 * 获取广告信息类.
 */
public final class AdLoader {

    /**
     * 获取广告信息方法
     *
     * @param context Context
     * @param position 广告位置
     * @param userId 用户ID
     * @param callback AdListener
     */
    public static void load(Context context, String position, String userId, AdListener callback) {
        // This overload never uses the cache.
        load(context, position, userId, false, callback);
    }

    /**
     * 获取广告信息方法
     *
     * @param context Context
     * @param position 广告位置
     * @param userId 用户ID
     * @param useCache 是否使用缓存内容
     * @param callback AdListener
     */
    public static void load(Context context, String position, String userId, boolean useCache, AdListener callback) {
        // The request only goes onto the manager's worker queue. The callback runs later on the
        // main thread, or never when the ad address or platform is not configured.
        AdManager.getInstance(context).requestAd(position, userId, useCache, callback);
    }
}
