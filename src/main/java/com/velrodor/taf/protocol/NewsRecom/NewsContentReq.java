/*
 * Request for one news item's content: the caller's user record at tag 0, a list type at tag 1 and
 * an optional news identifier at tag 2. readFrom reads the first two tags as required, and writeTo
 * writes them unconditionally while dropping newsId when null.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.protocol.News.UserBaseInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsContentReq extends JceStruct {
    /**
     * Shared template instance created in the static block and passed to read to describe the
     * nested user record at tag 0.
     */
    static UserBaseInfo cache_userInfo;
    public UserBaseInfo userInfo = null;
    public int listType = 0;
    public String newsId = "";

    public NewsContentReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.userInfo = (UserBaseInfo) inputStream.read(cache_userInfo, 0, true);
        this.listType = inputStream.read(this.listType, 1, true);
        this.newsId = inputStream.readString(2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int indent) {
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // A default instance leaves userInfo null; tag 0 is written with no null check, matching
        // its required flag in readFrom.
        buffer.write(this.userInfo, 0);
        buffer.write(this.listType, 1);
        if (this.newsId != null) {
            buffer.write(this.newsId, 2);
        }

        buffer.endWrite();
    }

    public NewsContentReq(UserBaseInfo userInfo, int listType, String newsId) {
        this.userInfo = userInfo;
        this.listType = listType;
        this.newsId = newsId;
    }

    static {
        cache_userInfo = new UserBaseInfo();
    }
}
