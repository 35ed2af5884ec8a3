// Stands in for the Sina Weibo SDK share objects (com.sina.weibo.sdk.api), which no registry serves.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public String imagePath;
    public Bitmap image;

    /** Sets the image. */
    public void b(Bitmap bitmap) {
        image = bitmap;
    }
}
