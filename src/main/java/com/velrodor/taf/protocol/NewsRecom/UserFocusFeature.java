/*
 * Describes a recommended feature item with a link, title, description and icon URL, all strings
 * under tags 0 to 3. writeTo skips null fields, and readFrom reads all four as optional.
 * UserFocusRsp carries an array of these under its tag 7.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 推荐特色内容
 */
public final class UserFocusFeature extends JceStruct {

    /**
     * 链接
     */
    public String url = "";

    /**
     * 标题
     */
    public String name = "";

    /**
     * 描述
     */
    public String brif = "";

    /**
     * icon
     */
    public String iconUrl = "";

    public UserFocusFeature() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // A null url means tag 0 is not written, so the output may begin at tag 1.
        if (null != this.url) {
            jceOutputStream.writeString(this.url, 0);
        }

        if (null != this.name) {
            jceOutputStream.writeString(this.name, 1);
        }

        if (null != this.brif) {
            jceOutputStream.writeString(this.brif, 2);
        }

        if (null != this.iconUrl) {
            jceOutputStream.writeString(this.iconUrl, 3);
        }

        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The tags here must match writeTo one for one: 0 url, 1 name, 2 brif, 3 iconUrl.
        this.url = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.brif = jceInputStream.readString(2, false);
        this.iconUrl = jceInputStream.readString(3, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UserFocusFeature(String url, String name, String brif, String iconUrl) {
        this.url = url;
        this.name = name;
        this.brif = brif;
        this.iconUrl = iconUrl;
    }
}
