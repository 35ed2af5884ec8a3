/*
 * Request for one item's content, made of user info at tag 0, an integer list type at tag 1 and an
 * optional string at tag 2. The fields are declared in a different order from their tags, and only
 * the tag numbers fix the wire layout.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsContentReq extends JceStruct {
    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    public UserBaseInfo userInfo = null;
    public String newsId = "";
    public int listType = 0;

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        // Tags 0 and 1 are required on read, and the static UserBaseInfo instance is the struct
        // template for readStruct.
        this.userInfo = (UserBaseInfo) inputStream.readStruct(cache_userInfo, 0, true);
        this.listType = inputStream.readInt(this.listType, 1, true);
        this.newsId = inputStream.readString(2, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        // userInfo is written with no null check, unlike the optional newsId, so it must be set
        // before writeTo.
        buffer.writeStruct(this.userInfo, 0);
        buffer.writeInt(this.listType, 1);
        if (this.newsId != null) {
            buffer.writeString(this.newsId, 2);
        }
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public NewsContentReq() {
    }

    public NewsContentReq(UserBaseInfo userInfo, int listType, String newsId) {
        this.userInfo = userInfo;
        this.listType = listType;
        this.newsId = newsId;
    }
}
