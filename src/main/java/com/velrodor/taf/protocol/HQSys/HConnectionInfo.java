/*
 * Records one connection as six strings, an int date, a long duration and a byte type, laid out as
 * tags 0 through 8. readFrom fills the fields in tag order, reading strings through readString and
 * numbers from their current values. writeTo writes the same tags in the same order. Each string
 * is emitted only when non-null, while the numeric fields at tags 4, 5 and 6 are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HConnectionInfo extends JceStruct {
    public String sGuid = "";
    public String sIp = "";
    public String sPlatName = "";
    public String sCVerion = "";
    public int iDate = 0;
    public long lDuration = 0;
    /**
     * As a byte this holds -128 to 127.
     */
    public byte cConnType = 0;
    public String sServerIp = "";
    public String sServerName = "";

    public HConnectionInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sGuid = jceInputStream.readString(0, false);
        this.sIp = jceInputStream.readString(1, false);
        this.sPlatName = jceInputStream.readString(2, false);
        this.sCVerion = jceInputStream.readString(3, false);
        // Each numeric read passes the field's current value, which is 0 on a fresh instance, into
        // the optional tag read.
        this.iDate = jceInputStream.read(this.iDate, 4, false);
        this.lDuration = jceInputStream.read(this.lDuration, 5, false);
        this.cConnType = jceInputStream.read(this.cConnType, 6, false);
        this.sServerIp = jceInputStream.readString(7, false);
        this.sServerName = jceInputStream.readString(8, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // Null strings are skipped one at a time, so clearing sIp and sServerName yields only tags
        // 0, 2, 3, 4, 5, 6 and 7.
        if (this.sGuid != null) {
            jceOutputStream.write(this.sGuid, 0);
        }
        if (this.sIp != null) {
            jceOutputStream.write(this.sIp, 1);
        }
        if (this.sPlatName != null) {
            jceOutputStream.write(this.sPlatName, 2);
        }
        if (this.sCVerion != null) {
            jceOutputStream.write(this.sCVerion, 3);
        }
        jceOutputStream.write(this.iDate, 4);
        jceOutputStream.write(this.lDuration, 5);
        jceOutputStream.write(this.cConnType, 6);
        if (this.sServerIp != null) {
            jceOutputStream.write(this.sServerIp, 7);
        }
        if (this.sServerName != null) {
            jceOutputStream.write(this.sServerName, 8);
        }
        jceOutputStream.endWrite();
    }

    /**
     * Takes the fields in tag order and stores each string as given, including null, which writeTo
     * then leaves out.
     */
    public HConnectionInfo(String sGuid, String sIp, String sPlatName, String sCVerion, int iDate, long lDuration, byte cConnType, String sServerIp, String sServerName) {
        this.sGuid = sGuid;
        this.sIp = sIp;
        this.sPlatName = sPlatName;
        this.sCVerion = sCVerion;
        this.iDate = iDate;
        this.lDuration = lDuration;
        this.cConnType = cConnType;
        this.sServerIp = sServerIp;
        this.sServerName = sServerName;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
