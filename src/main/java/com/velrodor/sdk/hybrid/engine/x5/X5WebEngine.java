/*
 * Subclass of SystemWebEngine that keeps all of its WebView behaviour and only reports its engine
 * name as X5.
 */
package com.velrodor.sdk.hybrid.engine.x5;

import android.content.Context;

import com.velrodor.sdk.hybrid.engine.system.SystemWebEngine;

/**
 * X5内核入口。腾讯X5 SDK不在构建内，WebEngineFactory只在能加载X5时才创建它，
 * 这里沿用系统WebView。
 *
 */
public class X5WebEngine extends SystemWebEngine {

    public X5WebEngine(Context context, boolean standalone) {
        super(context, standalone);
    }

    @Override
    public String getEngineName() {
        return "X5";
    }
}
