/*
 * Supplies Resources from a context built with a fresh, empty Configuration, but only on API
 * levels LOLLIPOP through M inclusive. On every other level wrap returns the base context itself,
 * so this wrapper exists only in that range.
 */
package com.velrodor.sdk.hybrid.web;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * 在Android 5.0~6.0上使用新配置创建的Context提供资源
 */
public class ConfigContextWrapper extends ContextWrapper {

    private Context configContext = null;

    private ConfigContextWrapper(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // Called after super(base), so the new context is derived from the wrapped base.
            configContext = createConfigurationContext(new Configuration());
        }
    }

    public static Context wrap(Context base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return new ConfigContextWrapper(base);
        }
        return base;
    }

    @Override
    public Resources getResources() {
        // configContext is non-null only when the constructor ran in that API range; otherwise the
        // base context's resources are used.
        if (configContext != null) {
            return configContext.getResources();
        }
        return super.getResources();
    }
}
