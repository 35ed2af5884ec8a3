/*
 * Request for a news query that carries user info, a list type, a title and a publish date, all
 * required on read at tags 0 to 3, plus an optional reqType at tag 4. writeTo writes every field
 * without null checks, so the object and string fields must be set first.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 新闻
 */
public final class QueryNewsReq extends JceStruct {
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    static int cache_listType = 0;
    public UserBaseInfo userInfo = null;
    public int listType = 0;
    public String newsTitle = "";
    public String publishDate = "";
    public int reqType = 0;

    public QueryNewsReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The static UserBaseInfo template tells the reader which nested type to decode for tag 0.
        this.userInfo = (UserBaseInfo) jceInputStream.read(cache_userInfo, 0, true);
        this.listType = jceInputStream.read(this.listType, 1, true);
        this.newsTitle = jceInputStream.readString(2, true);
        this.publishDate = jceInputStream.readString(3, true);
        // If tag 4 is missing, the current reqType, 0 on a new object, is passed as the fallback.
        this.reqType = jceInputStream.read(this.reqType, 4, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceDisplayer) {
        jceDisplayer.setDoublePrecision(this._jce_double_precision_);
        jceDisplayer.write(this.userInfo, 0);
        jceDisplayer.write(this.listType, 1);
        jceDisplayer.write(this.newsTitle, 2);
        jceDisplayer.write(this.publishDate, 3);
        jceDisplayer.write(this.reqType, 4);
        jceDisplayer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    public QueryNewsReq(UserBaseInfo userInfo, int listType, String newsTitle, String publishDate, int reqType) {
        this.userInfo = userInfo;
        this.listType = listType;
        this.newsTitle = newsTitle;
        this.publishDate = publishDate;
        this.reqType = reqType;
    }
}
