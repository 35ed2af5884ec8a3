/*
 * Holds one message with its category, type, titles and two URLs, and serializes it under tags 1
 * to 6, with the two ints first and the four strings after. UPConfigMessageCategoryInfo decodes
 * its list by handing a blank instance of this class to the stream.
 */
package com.velrodor.sdk.service.config;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 消息信息
 */
public final class UPConfigMessageInfo extends JceStruct {

    /**
     * 分类
     */
    public int category;
    /**
     * 消息类型
     */
    public int type;
    /**
     * 消息标题
     */
    public String title;
    /**
     * 消息描述
     */
    public String subtitle;
    /**
     * 图标Url
     */
    public String iconUrl;
    /**
     * 链接Url
     */
    public String url;

    public UPConfigMessageInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The tag order here matches writeTo and the argument order of the six-argument
        // constructor, so all three must be kept in step when a field is added.
        this.category = jceInputStream.read(this.category, 1, false);
        this.type = jceInputStream.read(this.type, 2, false);
        this.title = jceInputStream.read(this.title, 3, false);
        this.subtitle = jceInputStream.read(this.subtitle, 4, false);
        this.iconUrl = jceInputStream.read(this.iconUrl, 5, false);
        this.url = jceInputStream.read(this.url, 6, false);
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Both ints go out every time, while each of the four strings is skipped when null; for
        // example, an instance with only title set writes tags 1, 2 and 3.
        jceBuffer.write(this.category, 1);
        jceBuffer.write(this.type, 2);
        if (this.title != null) {
            jceBuffer.write(this.title, 3);
        }
        if (this.subtitle != null) {
            jceBuffer.write(this.subtitle, 4);
        }
        if (this.iconUrl != null) {
            jceBuffer.write(this.iconUrl, 5);
        }
        if (this.url != null) {
            jceBuffer.write(this.url, 6);
        }
    }

    public UPConfigMessageInfo(int category, int type, String title, String subtitle, String iconUrl, String url) {
        this.category = category;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.url = url;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }
}
