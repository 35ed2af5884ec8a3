/*
 * Exposes one layout id from the imported R under the same name.
 */
package com.velrodor.ids;

import datong.fennovik.android.phone.R;

/**
 * 消息模块使用的布局
 */
public final class LayoutIds {
    public static final int up_message_settings_quick_setting_view = R.layout.up_message_settings_quick_setting_view;
}
