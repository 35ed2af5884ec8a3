package com.velrodor.util.codec;

import android.content.Context;

import com.velrodor.taf.util.Log2;

/**
 * 简单调试日志记录器，用于打印调试日志
 */
public class DebugLogger {

    /**
     * 打印调试日志
     *
     * @param context 上下文环境
     * @param tag 日志输出的代码位置
     * @param msg 日志内容
     */
    public static void logDebug(Context context, String tag, String msg) {
        // The context is unused; the message is tagged with [Debug].
        Log2.write(tag, "[Debug]"+msg);
    }

    /**
     * 打印错误日志
     *
     * @param context 上下文环境
     * @param tag 日志输出的代码位置
     * @param msg 日志内容
     */
    public static void logError(Context context, String tag, String msg) {
        // Same as logDebug but tagged with [Error].
        Log2.write(tag, "[Error]"+msg);
    }

}
