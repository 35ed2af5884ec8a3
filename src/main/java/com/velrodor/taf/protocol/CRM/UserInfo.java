/*
 * Serializes a user profile as eleven tagged fields, mixing strings, ints, a boolean, single
 * structs and struct arrays. Tags 0, 2, 3 and 4 are required when reading and are written without
 * a null check. Tags 1 and 5 to 9 are optional and skipped when null, and tag 10 is always written
 * but read as optional. Static prototypes for OpenInfo, ExInfo and Mobile, including one-element
 * arrays for the two array tags, are built at class load and handed to readArray and readStruct on
 * every decode.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 用户信息
 */
public final class UserInfo extends JceStruct {

    /**
     * One-element array whose single OpenInfo is the element prototype readArray uses for tag 6.
     */
    static OpenInfo[] cache_stOpenInfo;

    static ExInfo cache_stExInfo;

    static Mobile cache_stActiveMobile;

    /**
     * Same shape as cache_stOpenInfo: a one-element Mobile array that is the prototype for the tag
     * 9 array, while cache_stActiveMobile serves tag 8.
     */
    static Mobile[] cache_stLinkMobile;

    public String sUserName = "";

    public String sUserNo = "";

    public String sPlat = "";

    public int iRegDate = 0;

    public int iRegChannel = 0;

    public String sMail = "";

    public OpenInfo[] stOpenInfo = null;

    public ExInfo stExInfo = null;

    public Mobile stActiveMobile = null;

    public Mobile[] stLinkMobile = null;

    /**
     * Starts as true and, being a primitive, is written at tag 10 on every writeTo even when never
     * set.
     */
    public boolean bHasPassword = true;

    public UserInfo() {
    }

    public UserInfo(String sUserName, String sUserNo, String sPlat, int iRegDate, int iRegChannel, String sMail, OpenInfo[] stOpenInfo, ExInfo stExInfo, Mobile stActiveMobile, Mobile[] stLinkMobile, boolean bHasPassword) {
        this.sUserName = sUserName;
        this.sUserNo = sUserNo;
        this.sPlat = sPlat;
        this.iRegDate = iRegDate;
        this.iRegChannel = iRegChannel;
        this.sMail = sMail;
        // The arrays and structs are stored by reference, so the caller and this object share
        // them.
        this.stOpenInfo = stOpenInfo;
        this.stExInfo = stExInfo;
        this.stActiveMobile = stActiveMobile;
        this.stLinkMobile = stLinkMobile;
        this.bHasPassword = bHasPassword;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.beginWrite(_jce_double_precision_);
        // A default UserInfo writes tags 0 to 5 and 10, since its strings are empty, its ints are
        // 0 and its boolean is true. It omits tags 6 to 9 because those fields are null.
        jceBuffer.writeString(this.sUserName, 0);
        if (this.sUserNo != null) {
            jceBuffer.writeString(this.sUserNo, 1);
        }
        jceBuffer.writeString(this.sPlat, 2);
        jceBuffer.writeInt(this.iRegDate, 3);
        jceBuffer.writeInt(this.iRegChannel, 4);
        if (this.sMail != null) {
            jceBuffer.writeString(this.sMail, 5);
        }
        if (this.stOpenInfo != null) {
            jceBuffer.writeArray(this.stOpenInfo, 6);
        }
        if (this.stExInfo != null) {
            jceBuffer.writeStruct(this.stExInfo, 7);
        }
        if (this.stActiveMobile != null) {
            jceBuffer.writeStruct(this.stActiveMobile, 8);
        }
        if (this.stLinkMobile != null) {
            jceBuffer.writeArray(this.stLinkMobile, 9);
        }
        jceBuffer.writeBoolean(this.bHasPassword, 10);
        jceBuffer.endWrite();
    }

    static {
        cache_stOpenInfo = new OpenInfo[1];
        cache_stOpenInfo[0] = new OpenInfo();
    }

    static {
        cache_stExInfo = new ExInfo();
        cache_stActiveMobile = new Mobile();
        cache_stLinkMobile = new Mobile[1];
        cache_stLinkMobile[0] = new Mobile();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Tags 0, 2, 3 and 4 pass true for required; tag 1 sits between them but passes false.
        this.sUserName = jceInputStream.readString(0, true);
        this.sUserNo = jceInputStream.readString(1, false);
        this.sPlat = jceInputStream.readString(2, true);
        this.iRegDate = jceInputStream.readInt(this.iRegDate, 3, true);
        this.iRegChannel = jceInputStream.readInt(this.iRegChannel, 4, true);
        this.sMail = jceInputStream.readString(5, false);
        this.stOpenInfo = (OpenInfo[]) jceInputStream.readArray(cache_stOpenInfo, 6, false);
        this.stExInfo = (ExInfo) jceInputStream.readStruct(cache_stExInfo, 7, false);
        this.stActiveMobile = (Mobile) jceInputStream.readStruct(cache_stActiveMobile, 8, false);
        this.stLinkMobile = (Mobile[]) jceInputStream.readArray(cache_stLinkMobile, 9, false);
        this.bHasPassword = jceInputStream.readBoolean(this.bHasPassword, 10, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }
}
