/*
 * Supplies the typeface for text, which both methods return as the platform default.
 */
package com.velrodor.common.setting;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体类
 *
 */
public final class TypefaceUtil {

    /**
     * 获取默认的TypeFace
     *
     * @param context Context
     * @return TypeFace
     */
    public static Typeface getDefaultTypeface(Context context) {
        //如果需要自定义Typeface，此处替换直接替换掉即可
        return Typeface.DEFAULT;
    }

    /**
     * Delegates to getDefaultTypeface, so both methods return the same font.
     */
    public static Typeface getTypeface(Context context) {
        return getDefaultTypeface(context);
    }
}
