/*
 * Builds a notification request from a UserBaseInfo at tag 0, an array of NotifyInfo at tag 1 and
 * two ints at tags 2 and 3, all read as optional. readFrom passes static samples for the nested
 * struct and the array, and writeTo mirrors the same tag order, dropping null references.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NotifyOpReq extends JceStruct {
    public UserBaseInfo userInfo = null;
    public NotifyInfo[] notifyInfos = null;
    public int notifyType = 0;
    public int notifyChannel = 0;

    public NotifyOpReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.userInfo = (UserBaseInfo) jceInputStream.read(cache_userInfo, 0, false);
        this.notifyInfos = (NotifyInfo[]) jceInputStream.read(cache_notifyInfos, 1, false);
        this.notifyType = jceInputStream.read(this.notifyType, 2, false);
        this.notifyChannel = jceInputStream.read(this.notifyChannel, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static UserBaseInfo cache_userInfo = new UserBaseInfo();
    /**
     * One-slot sample array. The static block puts a default NotifyInfo in slot 0 after the array
     * is created, since static initializers run in text order.
     */
    static NotifyInfo[] cache_notifyInfos = new NotifyInfo[1];

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.userInfo != null) {
            jceOutputStream.write(this.userInfo, 0);
        }

        if (this.notifyInfos != null) {
            jceOutputStream.write(this.notifyInfos, 1);
        }

        // The two ints are always written, so a request with a null user and null infos still
        // carries tags 2 and 3.
        jceOutputStream.write(this.notifyType, 2);
        jceOutputStream.write(this.notifyChannel, 3);
        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    /**
     * Keeps the caller's array rather than a copy, so changes made to it before writeTo are sent.
     */
    public NotifyOpReq(UserBaseInfo userInfo, NotifyInfo[] notifyInfos, int notifyType, int notifyChannel) {
        this.userInfo = userInfo;
        this.notifyInfos = notifyInfos;
        this.notifyType = notifyType;
        this.notifyChannel = notifyChannel;
    }

    static {
        cache_notifyInfos[0] = new NotifyInfo();
    }
}
