/*
 * Reads module feature switches from the shared ConfigStore by comparing a stored string, and
 * keeps no state of its own.
 */
package com.velrodor.market;

import android.content.Context;

import com.velrodor.market.storage.ConfigStore;

/**
 * 行情模块的功能开关
 */
public final class MarketConfig {
    private MarketConfig() {
    }

    /**
     * 个股工具栏是否显示期货平台入口，配置值为"1"时开启
     */
    public static boolean isQhptEnabled(Context context) {
        // Calling equals on the constant means a missing (null) or any other stored value simply
        // turns the entry off.
        return "1".equals(ConfigStore.getInstance(context).getValue("is_qhpt_enabled"));
    }
}
