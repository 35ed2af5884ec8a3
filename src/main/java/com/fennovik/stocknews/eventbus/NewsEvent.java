/*
 * Plain data carriers for news events; the nested NewsMediaInfo groups one news item's image and
 * video fields as public fields that callers fill and read directly.
 */
package com.fennovik.stocknews.eventbus;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming these fields, which matters when they are
 * filled by name.
 */
@Keep
public class NewsEvent {
    public static class NewsMediaInfo {

        public String eventType;

        //回链使用以下图片
        public String[] replaceimages;
        /**
         * 新闻图片保存到SD卡
         */
        public String[] imageSavePaths;
        /**
         * 新闻图片下载链接
         */
        public String[] webImageUrls;
        /**
         * 新闻视屏对应封面
         */
        public String videoImageUrl;
        /**
         * 新闻视屏高度
         */
        public String videoHeight;

        /**
         * 新闻视屏宽度
         */
        public String videoWidth;
        /**
         *新闻视屏下载链接
         */
        public String videoUrl;

        /**
         * 新闻视屏封面保存路径
         */
        public String videoImageSavePath;

    }
}
