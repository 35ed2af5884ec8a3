/*
 * Copies dimension resource IDs from the app's generated R class into package-private constants: a
 * vertical menu offset and three title text sizes (default, middle, smaller).
 */
package com.velrodor.sdk.hybrid;

/**
 * 混合页面的尺寸
 */
final class DimenRes {
    static final int up_hybrid_sdk_menu_offset_y = datong.fennovik.android.phone.R.dimen.up_hybrid_sdk_menu_offset_y;
    static final int up_hybrid_sdk_title_size_default = datong.fennovik.android.phone.R.dimen.up_hybrid_sdk_title_size_default;
    static final int up_hybrid_sdk_title_size_middle = datong.fennovik.android.phone.R.dimen.up_hybrid_sdk_title_size_middle;
    static final int up_hybrid_sdk_title_size_smaller = datong.fennovik.android.phone.R.dimen.up_hybrid_sdk_title_size_smaller;
}
