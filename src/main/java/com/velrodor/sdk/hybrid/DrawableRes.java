/*
 * Holds drawable resource IDs from the app's generated R class for the hybrid page chrome: back,
 * close and menu icons and a progress bar.
 */
package com.velrodor.sdk.hybrid;

/**
 * 混合页面的图片
 */
final class DrawableRes {
    /**
     * Every drawable comes as a pair, a plain ID and a _dark ID for the same element, so code
     * choosing between them must swap the whole set together.
     */
    static final int up_hybrid_sdk_back_icon = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_back_icon;
    static final int up_hybrid_sdk_back_icon_dark = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_back_icon_dark;
    static final int up_hybrid_sdk_close_icon = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_close_icon;
    static final int up_hybrid_sdk_close_icon_dark = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_close_icon_dark;
    static final int up_hybrid_sdk_menu_icon = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_menu_icon;
    static final int up_hybrid_sdk_menu_icon_dark = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_menu_icon_dark;
    static final int up_hybrid_sdk_progress_bar = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_progress_bar;
    static final int up_hybrid_sdk_progress_bar_dark = datong.fennovik.android.phone.R.drawable.up_hybrid_sdk_progress_bar_dark;
}
