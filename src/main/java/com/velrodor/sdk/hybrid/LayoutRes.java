/*
 * Layout resource IDs from the app's generated R class: the main hybrid screen, its error view,
 * the file chooser, and the menu with its item rows.
 */
package com.velrodor.sdk.hybrid;

/**
 * 混合页面的布局
 */
final class LayoutRes {
    static final int up_hybrid_sdk_choose_file_layout = datong.fennovik.android.phone.R.layout.up_hybrid_sdk_choose_file_layout;
    static final int up_hybrid_sdk_error_layout = datong.fennovik.android.phone.R.layout.up_hybrid_sdk_error_layout;
    static final int up_hybrid_sdk_layout = datong.fennovik.android.phone.R.layout.up_hybrid_sdk_layout;
    static final int up_hybrid_sdk_menu_item_layout = datong.fennovik.android.phone.R.layout.up_hybrid_sdk_menu_item_layout;
    static final int up_hybrid_sdk_menu_layout = datong.fennovik.android.phone.R.layout.up_hybrid_sdk_menu_layout;
}
