/*
 * Re-exports two text color resource IDs from the app's generated R class so code in the hybrid
 * package can use them under the same names.
 */
package com.velrodor.sdk.hybrid;

/**
 * 混合页面的颜色
 */
final class ColorRes {
    static final int up_hybrid_sdk_dark_text_color = datong.fennovik.android.phone.R.color.up_hybrid_sdk_dark_text_color;
    static final int up_hybrid_sdk_light_text_color = datong.fennovik.android.phone.R.color.up_hybrid_sdk_light_text_color;
}
