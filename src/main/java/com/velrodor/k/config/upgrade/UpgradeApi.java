package com.velrodor.k.config.upgrade;

import android.content.Context;

/**
 * 更新
 */
public final class UpgradeApi {

    /**
     * 请求版本更新信息
     *
     * @param context  Context对象
     * @param uid      用户ID,可为空
     * @param callback 回调，{@link UpgradeCallback}
     */
    public static void checkUpgrade(Context context, String uid, UpgradeCallback callback) {
        // Returns at once; the result arrives through one callback method on the main thread.
        UpgradeWorker.getInstance(context).requestUpgrade(uid, callback);
    }

    /**
     * 请求H5资源版本更新信息
     *
     * @param context  Context对象
     * @param uid      用户ID,可为空
     * @param h5       h5类型
     * @param h5ver    h5版本
     * @param callback 回调，{@link UpgradeCallback}
     */
    public static void checkUpgradeH5(Context context, String uid, String h5, String h5ver, UpgradeCallback callback) {
        // Same as checkUpgrade, but also sends the h5 type and version for the H5 check.
        UpgradeWorker.getInstance(context).requestUpgradeH5(uid, h5, h5ver, callback);
    }
}
