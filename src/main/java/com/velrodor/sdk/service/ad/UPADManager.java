/*
 * Forwards an ad request for a position to AdManager's instance for the context, with its third
 * argument always false.
 */
package com.velrodor.sdk.service.ad;

import android.content.Context;

/**
 * 广告服务入口
 */
public final class UPADManager {

    /**
     * 请求广告位的广告，结果在主线程回调
     *
     * @param position 广告位
     * @param userId   用户ID，可为空
     */
    public static void load(Context context, String position, String userId, AdListener listener) {
        AdManager.getInstance(context).requestAd(position, userId, false, listener);
    }
}
