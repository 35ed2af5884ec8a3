/*
 * A plain data holder for one share request; every field is public and written directly, and only
 * the content type is fixed when the object is built.
 */
package com.velrodor.module.share.model;

/**
 * 分享内容
 */
public class ShareContent {
    /** 内容类型：0 文本，1 链接，2 图片，3 小程序 */
    public final int type;
    public String title;
    public String message;
    /** 图片地址（图片分享时为分享的图片） */
    public String imageUrl;
    public String linkUrl;
    /** 缩略图数据 */
    public byte[] image;
    /** 缩略图地址，image为空时使用 */
    public String thumbUrl;
    /** 小程序原始ID */
    public String userName;
    /** 小程序页面路径 */
    public String path;
    /** 小程序版本：0 正式版，1 开发版，2 体验版 */
    public int miniType;

    public ShareContent(int type) {
        this.type = type;
    }
}
