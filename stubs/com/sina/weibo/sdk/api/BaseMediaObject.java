// Stands in for the Sina Weibo SDK share objects (com.sina.weibo.sdk.api), which no registry serves.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public Bitmap thumb;

    /** Sets the thumbnail. */
    public void a(Bitmap bitmap) {
        thumb = bitmap;
    }
}
