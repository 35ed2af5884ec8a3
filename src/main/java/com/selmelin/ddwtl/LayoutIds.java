/*
 * Re-exports the web-view layout id from another module's R class under a local name.
 */
package com.selmelin.ddwtl;

/** 网厅页面用的布局 */
public final class LayoutIds {
    public static final int activity_web_view = com.fennovik.android.phone.R.layout.activity_web_view;
}
