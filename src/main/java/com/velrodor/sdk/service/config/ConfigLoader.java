package com.velrodor.sdk.service.config;

import android.content.Context;

/**
 * 配置加载器
 */
public final class ConfigLoader {

    /**
     * 加载图标列表
     *
     * @param context  {@link Context}
     * @param type     图标类型
     * @param version  版本号
     * @param listener 回调函数
     */
    public static void loadIcons(Context context, String type, String version, ConfigResponseListener<UPConfigIconList> listener) {
        // Delegates with force set to false.
        loadIcons(context, type, version, false, listener);
    }

    /**
     * 加载原始配置
     *
     * @param context  {@link Context}
     * @param type     配置类型
     * @param version  版本号
     * @param listener 回调函数
     */
    public static void loadRawConfig(Context context, String type, String version, ConfigResponseListener<UPConfigRawConfigInfo> listener) {
        // Same as loadIcons: force defaults to false.
        loadRawConfig(context, type, version, false, listener);
    }

    /**
     * 加载图标列表
     *
     * @param context  {@link Context}
     * @param type     图标类型
     * @param version  版本号
     * @param force    是否强制加载
     * @param listener 回调函数
     */
    public static void loadIcons(Context context, String type, String version, boolean force, ConfigResponseListener<UPConfigIconList> listener) {
        // All loading goes through the ConfigManager instance obtained from the context; the
        // result arrives through the listener and is not returned.
        ConfigManager.getInstance(context).requestIconList(type, version, force, listener);
    }

    /**
     * 加载原始配置
     *
     * @param context  {@link Context}
     * @param type     配置类型
     * @param version  版本号
     * @param force    是否强制加载
     * @param listener 回调函数
     */
    public static void loadRawConfig(Context context, String type, String version, boolean force, ConfigResponseListener<UPConfigRawConfigInfo> listener) {
        // The result is delivered to the listener as a UPConfigRawConfigInfo.
        ConfigManager.getInstance(context).requestRawConfig(type, version, force, listener);
    }

    /**
     * 加载风险提示信息
     *
     * @param context  {@link Context}
     * @param type     风险提示信息类型
     * @param version  版本号
     * @param listener 回调函数
     */
    public static void loadRiskTips(Context context, int[] type, String version, ConfigResponseListener<UPConfigRiskTipAllList> listener) {
        // Forwards the whole type array with force set to false.
        loadRiskTips(context, type, version, false, listener);
    }

    /**
     * 加载风险提示信息
     *
     * @param context  {@link Context}
     * @param type     风险提示信息类型
     * @param version  版本号
     * @param force    是否强制加载
     * @param listener 回调函数
     */
    public static void loadRiskTips(Context context, int[] type, String version, boolean force, ConfigResponseListener<UPConfigRiskTipAllList> listener) {
        // The type array is passed on unchanged; its handling, null or empty included, rests with
        // requestRiskTipList.
        ConfigManager.getInstance(context).requestRiskTipList(type, version, force, listener);
    }
}
