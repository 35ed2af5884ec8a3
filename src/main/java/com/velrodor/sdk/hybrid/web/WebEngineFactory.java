/*
 * Picks an engine for the caller. When loadX5 is set it probes for a class by name and tries
 * X5WebEngine, then SystemWebEngine, and finally FallbackWebEngine, so create never returns null.
 */
package com.velrodor.sdk.hybrid.web;

import android.content.Context;

import com.velrodor.sdk.hybrid.engine.system.SystemWebEngine;
import com.velrodor.sdk.hybrid.engine.x5.X5WebEngine;
import com.velrodor.taf.util.ExceptionUtil;

/**
 * 优先x5引擎
 *
 */
public final class WebEngineFactory {

    public static WebEngine create(Context context, boolean loadX5, boolean standalone) {
        if (loadX5) {
            try {
                // If the class is absent, or building X5WebEngine throws anything, control falls
                // through to the system engine without any report.
                Class.forName("com.tencent.smtt.sdk.WebView");
                return new X5WebEngine(context, standalone);
            } catch (Throwable e) {
                // x5不可用时使用系统内核
            }
        }
        try {
            return new SystemWebEngine(context, standalone);
        } catch (Throwable err) {
            err.printStackTrace();
            // A failure of the system engine is printed and reported before the error-only engine
            // is returned.
            ExceptionUtil.report(err);
            return new FallbackWebEngine(context);
        }
    }
}
