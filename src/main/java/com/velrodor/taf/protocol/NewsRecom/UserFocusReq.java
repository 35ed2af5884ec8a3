/*
 * Request for a user's list, carrying a user info struct, a base id string and two ints, under
 * tags 0 to 3. writeTo writes them in tag order, and readFrom requires tag 0 and treats the rest
 * as optional.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * uid获取数据列表
 */
public final class UserFocusReq extends JceStruct {
    /**
     * A template instance that lets readStruct build the News package's UserBaseInfo for tag 0.
     */
    static com.velrodor.taf.protocol.News.UserBaseInfo cache_userInfo = new com.velrodor.taf.protocol.News.UserBaseInfo();

    /**
     * 用户基本信息
     */
    public com.velrodor.taf.protocol.News.UserBaseInfo userInfo = null;
    public String baseId = "";

    /**
     * 方向
     */
    public int direction = 0;
    public int pullData = 0;

    public UserFocusReq() {
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        // userInfo is written with no null check, and readFrom requires tag 0, so each request is
        // expected to carry a user info.
        jceOutputStream.writeStruct(this.userInfo, 0);
        if (null != this.baseId) {
            jceOutputStream.writeString(this.baseId, 1);
        }

        jceOutputStream.writeInt(this.direction, 2);
        jceOutputStream.writeInt(this.pullData, 3);
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // true makes tag 0 mandatory for decoding, unlike tags 1 to 3.
        this.userInfo = (com.velrodor.taf.protocol.News.UserBaseInfo)jceInputStream.readStruct(cache_userInfo, 0, true);
        this.baseId = jceInputStream.readString(1, false);
        this.direction = jceInputStream.readInt(this.direction, 2, false);
        this.pullData = jceInputStream.readInt(this.pullData, 3, false);
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    public UserFocusReq(com.velrodor.taf.protocol.News.UserBaseInfo userInfo, String baseId, int direction, int pullData) {
        this.userInfo = userInfo;
        this.baseId = baseId;
        this.direction = direction;
        this.pullData = pullData;
    }
}
