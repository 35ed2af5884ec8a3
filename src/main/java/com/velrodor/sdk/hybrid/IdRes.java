/*
 * Collects view ID constants from the app's generated R class for the hybrid screen: file source
 * choices, header, immersive header, menu, progress, title and error views, and the web view
 * container. Code in this package can then find these views without importing the app package.
 */
package com.velrodor.sdk.hybrid;

/**
 * 混合页面的视图ID
 */
final class IdRes {
    /**
     * IDs for the two file source choices, camera and gallery.
     */
    static final int from_camera = datong.fennovik.android.phone.R.id.from_camera;
    static final int from_gallery = datong.fennovik.android.phone.R.id.from_gallery;
    /**
     * Back and close buttons of the regular header.
     */
    static final int up_hybrid_sdk_back = datong.fennovik.android.phone.R.id.up_hybrid_sdk_back;
    static final int up_hybrid_sdk_close = datong.fennovik.android.phone.R.id.up_hybrid_sdk_close;
    /**
     * Debug view, and the error area with its message text.
     */
    static final int up_hybrid_sdk_debug_view = datong.fennovik.android.phone.R.id.up_hybrid_sdk_debug_view;
    static final int up_hybrid_sdk_error_layout = datong.fennovik.android.phone.R.id.up_hybrid_sdk_error_layout;
    static final int up_hybrid_sdk_error_message = datong.fennovik.android.phone.R.id.up_hybrid_sdk_error_message;
    static final int up_hybrid_sdk_footer = datong.fennovik.android.phone.R.id.up_hybrid_sdk_footer;
    static final int up_hybrid_sdk_header = datong.fennovik.android.phone.R.id.up_hybrid_sdk_header;
    /**
     * Immersive header and its own back button, kept apart from the regular header IDs.
     */
    static final int up_hybrid_sdk_immersive_back = datong.fennovik.android.phone.R.id.up_hybrid_sdk_immersive_back;
    static final int up_hybrid_sdk_immersive_header = datong.fennovik.android.phone.R.id.up_hybrid_sdk_immersive_header;
    /**
     * Menu views: left and right slots, the menu itself, and each item's icon, divider line and
     * text.
     */
    static final int up_hybrid_sdk_left_menu = datong.fennovik.android.phone.R.id.up_hybrid_sdk_left_menu;
    static final int up_hybrid_sdk_menu = datong.fennovik.android.phone.R.id.up_hybrid_sdk_menu;
    static final int up_hybrid_sdk_menu_icon = datong.fennovik.android.phone.R.id.up_hybrid_sdk_menu_icon;
    static final int up_hybrid_sdk_menu_line = datong.fennovik.android.phone.R.id.up_hybrid_sdk_menu_line;
    static final int up_hybrid_sdk_menu_text = datong.fennovik.android.phone.R.id.up_hybrid_sdk_menu_text;
    /**
     * Two progress indicators, a bar and a circle.
     */
    static final int up_hybrid_sdk_progressBar = datong.fennovik.android.phone.R.id.up_hybrid_sdk_progressBar;
    static final int up_hybrid_sdk_progressBarCircle = datong.fennovik.android.phone.R.id.up_hybrid_sdk_progressBarCircle;
    static final int up_hybrid_sdk_right_menu = datong.fennovik.android.phone.R.id.up_hybrid_sdk_right_menu;
    /**
     * Subtitle, text menu, title, title icon and title layout IDs.
     */
    static final int up_hybrid_sdk_subtitle = datong.fennovik.android.phone.R.id.up_hybrid_sdk_subtitle;
    static final int up_hybrid_sdk_text_menu = datong.fennovik.android.phone.R.id.up_hybrid_sdk_text_menu;
    static final int up_hybrid_sdk_title = datong.fennovik.android.phone.R.id.up_hybrid_sdk_title;
    static final int up_hybrid_sdk_title_icon = datong.fennovik.android.phone.R.id.up_hybrid_sdk_title_icon;
    static final int up_hybrid_sdk_title_layout = datong.fennovik.android.phone.R.id.up_hybrid_sdk_title_layout;
    /**
     * Container ID that holds the web view.
     */
    static final int up_hybrid_sdk_web_view_container = datong.fennovik.android.phone.R.id.up_hybrid_sdk_web_view_container;
}
