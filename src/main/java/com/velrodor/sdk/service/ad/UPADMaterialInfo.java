/*
 * Holds one creative of an ad and converts it to and from Jce data under tags 1 to 11, numbered in
 * field order. AdManager fills it from a material's nested JSON "info" string. It is stored in
 * UPADInfo's material list, which is what gets written to and read back from the disk cache.
 */
package com.velrodor.sdk.service.ad;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 运营广告素材表.
 */
public final class UPADMaterialInfo extends JceStruct {
    /** 素材ID */
    public String materialId;
    /** 素材名称 */
    public String name;
    /** 素材图片Url */
    public String imageUrl;
    /** 素材图片宽度 */
    public int imageWidth;
    /** 素材图片高度 */
    public int imageHeight;
    /** 素材标题 */
    public String title;
    /** 素材内容 */
    public String content;
    /** 标题字体是否加粗 */
    public boolean fontBold;
    /** 标题字体颜色 */
    public String fontColor;
    /** 素材链接URL */
    public String url;
    /** 素材扩展信息 */
    public String extra;

    /**
     * Each read passes the field's current value as the default, with required set to false, so a
     * tag missing from the data leaves that field unchanged.
     */
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        materialId = jceInputStream.read(materialId, 1, false);
        name = jceInputStream.read(name, 2, false);
        imageUrl = jceInputStream.read(imageUrl, 3, false);
        imageWidth = jceInputStream.read(imageWidth, 4, false);
        imageHeight = jceInputStream.read(imageHeight, 5, false);
        title = jceInputStream.read(title, 6, false);
        content = jceInputStream.read(content, 7, false);
        fontBold = jceInputStream.read(fontBold, 8, false);
        fontColor = jceInputStream.read(fontColor, 9, false);
        url = jceInputStream.read(url, 10, false);
        extra = jceInputStream.read(extra, 11, false);
    }

    /**
     * Null strings are skipped, but imageWidth, imageHeight and fontBold are always written. The
     * tags must match readFrom, or cached files will decode into the wrong fields.
     */
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        if (null != materialId) {
            jceBuffer.write(materialId, 1);
        }
        if (null != name) {
            jceBuffer.write(name, 2);
        }
        if (null != imageUrl) {
            jceBuffer.write(imageUrl, 3);
        }
        jceBuffer.write(imageWidth, 4);
        jceBuffer.write(imageHeight, 5);
        if (null != title) {
            jceBuffer.write(title, 6);
        }
        if (null != content) {
            jceBuffer.write(content, 7);
        }
        jceBuffer.write(fontBold, 8);
        if (null != fontColor) {
            jceBuffer.write(fontColor, 9);
        }
        if (null != url) {
            jceBuffer.write(url, 10);
        }
        if (null != extra) {
            jceBuffer.write(extra, 11);
        }
    }

    /**
     * Left empty, so this struct adds nothing to display output.
     */
    @Override
    public void display(final StringBuilder stringBuilder, final int tabLevel) {
    }

}
