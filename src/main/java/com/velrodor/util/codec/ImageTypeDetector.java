/*
 * Finds an image's format from its bytes by letting BitmapFactory decode them and taking the
 * subtype of the MIME type it reports.
 */
package com.velrodor.util.codec;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * 图片格式类型检测，根据BitmapFactory解析出的MIME类型判断图片格式类型
 */
public class ImageTypeDetector {

    /**
     * Returns the lowercase subtype, so image/PNG gives png. An unrecognized image or a non-image
     * type gives an empty string, and a null array throws NullPointerException. The decoded bitmap
     * is discarded; only outMimeType is used.
     */
    public static String getImageFormat(byte[] imageByte) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length,options);
        String type = "";
        if(TextUtils.isEmpty(options.outMimeType)){
            return type;
        }
        if(options.outMimeType.toLowerCase().startsWith("image/")){
            type = options.outMimeType.toLowerCase().replaceFirst("image/","");
        }
        return type;
    }

}
