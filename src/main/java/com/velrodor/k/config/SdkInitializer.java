package com.velrodor.k.config;

import android.content.Context;

/**
 * 初始化工具
 */
public class SdkInitializer {

    /**
     * 初始化
     *
     * @param context Context对象
     */
    public static void initialize(Context context) {
        //读取SDK配置信息
        SdkConfig.load(context);
    }
}
