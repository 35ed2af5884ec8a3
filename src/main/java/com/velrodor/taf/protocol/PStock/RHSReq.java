/*
 * Holds a request of eight fields and converts it to and from the tagged JCE wire form. readFrom
 * pulls tags 0 through 7 in ascending order from a JceInputStream, and writeTo emits the same tags
 * in the same order into a JceBuffer. Tags 0 and 1 (accessToken, scode) are read with the required
 * flag set and are written without a null check. The other six are read with the flag cleared, and
 * the four string ones among them are left out on write when null.
 */
package com.velrodor.taf.protocol.PStock;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RHSReq extends JceStruct {
    public String accessToken = "";
    public String appid = "";
    public String platform = "";
    public String sGuid = "";
    public String sXua = "";
    public int marketid = 0;
    public long stime = 0;
    public String scode = "";

    public RHSReq() {
    }

    @Override
    public void readFrom(JceInputStream _os) {
        _os.beginRead();
        this.accessToken = _os.readString(0, true);
        this.scode = _os.readString(1, true);
        this.platform = _os.readString(2, false);
        this.appid = _os.readString(3, false);
        this.marketid = _os.readInt(this.marketid, 4, false);
        this.stime = _os.readLong(this.stime, 5, false);
        this.sXua = _os.readString(6, false);
        this.sGuid = _os.readString(7, false);
        // Records the stream's double-precision setting so a later writeTo call restores it on the
        // buffer.
        this._jce_double_precision_ = _os.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.writeString(this.accessToken, 0);
        _os.writeString(this.scode, 1);
        if (this.platform != null) {
            _os.writeString(this.platform, 2);
        }
        if (this.appid != null) {
            _os.writeString(this.appid, 3);
        }
        _os.writeInt(this.marketid, 4);
        _os.writeLong(this.stime, 5);
        if (this.sXua != null) {
            _os.writeString(this.sXua, 6);
        }
        if (this.sGuid != null) {
            _os.writeString(this.sGuid, 7);
        }
        _os.endWrite();
    }

    /**
     * Parameters follow tag order, not field declaration order.
     */
    public RHSReq(String accessToken, String scode, String platform, String appid, int marketid, long stime, String sXua, String sGuid) {
        this.accessToken = accessToken;
        this.scode = scode;
        this.platform = platform;
        this.appid = appid;
        this.marketid = marketid;
        this.stime = stime;
        this.sXua = sXua;
        this.sGuid = sGuid;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
