/*
 * Static entry points for footprint sync: each call looks up the shared FootprintHelper for the
 * context and forwards to it. The helper queues the work on its own worker thread, so these
 * methods return before the work is done, and results come back through the clean callback or the
 * listener.
 */
package com.velrodor.common.footprint;

import android.content.Context;

import com.velrodor.common.footprint.model.FootprintItem;

import java.util.List;

/**
 * 足迹同步的接口
 */
public class FootprintApi {
    /**
     * 设置用户
     */
    public static void setAccount(Context context, String uid) {
        // Sets only the uid; the helper passes an empty token with it.
        FootprintHelper.getInstance(context).setAccount(uid);
    }

    /**
     * 保存足迹
     */
    public static void save(Context context, List<FootprintItem> items) {
        FootprintHelper.getInstance(context).save(items);
    }

    /**
     * 清空远程的足迹
     */
    public static void clean(Context context, FootprintHelper.CleanCallback callback) {
        FootprintHelper.getInstance(context).clean(callback);
    }

    /**
     * 同步一次
     */
    public static void sync(Context context) {
        FootprintHelper.getInstance(context).sync();
    }

    /**
     * 设置足迹变更监听
     */
    public static void setListener(Context context, FootprintListener listener) {
        FootprintHelper.getInstance(context).setListener(listener);
    }
}
