/*
 * Fluent builder: with() creates it, and the setters store the title, native-title flag and banner
 * flag and return the same instance. open() packs these with the url into an Intent for
 * TouguShowH5Activity and starts it from the given activity. Fields never set are sent as null or
 * false.
 */
package com.platform.web.jump;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import kds.szkingdom.commons.android.tougu.TouguShowH5Activity;

/**
 * Opens a card's link as an H5 page, with the title and whether the page shows the native
 * title bar.
 */
public class JumpBuilder {
    private final Activity activity;
    private String title;
    private boolean hasNativeTitle;
    private boolean fromBanner;

    private JumpBuilder(Activity activity) {
        this.activity = activity;
    }

    public static JumpBuilder with(Activity activity) {
        return new JumpBuilder(activity);
    }

    public JumpBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public JumpBuilder setHasNativeTitle(boolean hasNativeTitle) {
        this.hasNativeTitle = hasNativeTitle;
        return this;
    }

    public JumpBuilder setFromBanner(boolean fromBanner) {
        this.fromBanner = fromBanner;
        return this;
    }

    /** An empty url opens nothing. */
    public void open(String url) {
        // A null activity also opens nothing.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, TouguShowH5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("hasNativeTitle", hasNativeTitle);
        intent.putExtra("fromBanner", fromBanner);
        activity.startActivity(intent);
    }
}
