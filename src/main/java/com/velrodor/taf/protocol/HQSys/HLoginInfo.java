/*
 * Holds a login record: seven strings (sUserId, sRd, sPermission, two time strings, sSvrId,
 * sGuid), a connection id, two int selectors, a short flag and an HUserRight struct, mapped to
 * tags 1 to 12. Every tag is optional on read. On write, each string and the HUserRight are
 * skipped when null, while the long, the ints and the short are always emitted. readFrom and
 * writeTo walk the tags in the same ascending order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HLoginInfo extends JceStruct {
    static int cache_eCltType = 0;
    /**
     * Template for decoding tag 9, shared by all instances; it is created directly here, so this
     * class needs no static block.
     */
    static HUserRight cache_stUserRight = new HUserRight();
    static int cache_eAuthType = 0;
    public String sUserId = "";
    public String sRd = "";
    public String sPermission = "";
    public String sSsoTime = "";
    public String sCltTime = "";
    public long lCltConId = 0;
    public int eCltType = 0;
    public short shtDelFlag = 0;
    public HUserRight stUserRight = null;
    /**
     * eAuthType starts at 1, not 0 like the other numbers; a fresh object decoded from input
     * without tag 10 therefore keeps 1.
     */
    public int eAuthType = 1;
    public String sSvrId = "";
    public String sGuid = "";

    public HLoginInfo() {
    }

    public HLoginInfo(String sUserId, String sRd, String sPermission, String sSsoTime, String sCltTime, long lCltConId, int eCltType, short shtDelFlag, HUserRight stUserRight, int eAuthType, String sSvrId, String sGuid) {
        this.sUserId = sUserId;
        this.sRd = sRd;
        this.sPermission = sPermission;
        this.sSsoTime = sSsoTime;
        this.sCltTime = sCltTime;
        this.lCltConId = lCltConId;
        this.eCltType = eCltType;
        this.shtDelFlag = shtDelFlag;
        this.stUserRight = stUserRight;
        this.eAuthType = eAuthType;
        this.sSvrId = sSvrId;
        this.sGuid = sGuid;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Strings are read without a fallback argument, so unlike the numeric fields, their
        // declared "" values are never handed to the stream.
        this.sUserId = jceInputStream.readString(1, false);
        this.sRd = jceInputStream.readString(2, false);
        this.sPermission = jceInputStream.readString(3, false);
        this.sSsoTime = jceInputStream.readString(4, false);
        this.sCltTime = jceInputStream.readString(5, false);
        this.lCltConId = jceInputStream.read(this.lCltConId, 6, false);
        this.eCltType = jceInputStream.read(this.eCltType, 7, false);
        this.shtDelFlag = jceInputStream.read(this.shtDelFlag, 8, false);
        // The shared HUserRight template guides the decoding of tag 9.
        this.stUserRight = (HUserRight) jceInputStream.read(cache_stUserRight, 9, false);
        this.eAuthType = jceInputStream.read(this.eAuthType, 10, false);
        this.sSvrId = jceInputStream.readString(11, false);
        this.sGuid = jceInputStream.readString(12, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.sUserId != null) {
            jceOutputStream.write(this.sUserId, 1);
        }
        if (this.sRd != null) {
            jceOutputStream.write(this.sRd, 2);
        }
        if (this.sPermission != null) {
            jceOutputStream.write(this.sPermission, 3);
        }
        if (this.sSsoTime != null) {
            jceOutputStream.write(this.sSsoTime, 4);
        }
        if (this.sCltTime != null) {
            jceOutputStream.write(this.sCltTime, 5);
        }
        // From here the primitives are written without checks, so tags 6, 7, 8 and 10 always
        // appear in the output, even when their values are zero.
        jceOutputStream.write(this.lCltConId, 6);
        jceOutputStream.write(this.eCltType, 7);
        jceOutputStream.write(this.shtDelFlag, 8);
        if (this.stUserRight != null) {
            jceOutputStream.write(this.stUserRight, 9);
        }
        jceOutputStream.write(this.eAuthType, 10);
        if (this.sSvrId != null) {
            jceOutputStream.write(this.sSvrId, 11);
        }
        if (this.sGuid != null) {
            jceOutputStream.write(this.sGuid, 12);
        }
        // Closes the struct after tag 12, pairing with the beginRead at the start of readFrom.
        jceOutputStream.endWrite();
    }
}
