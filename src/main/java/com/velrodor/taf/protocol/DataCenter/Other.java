/*
 * Holds six values for one record, an int iAppName and five strings, and converts them to and from
 * tagged stream form. writeTo emits them under tags 0 to 5 in declaration order and leaves out any
 * string that is null. readFrom reads the same tags back in the same order, each with false. The
 * object is filled either by the no-argument constructor plus readFrom, or directly by the
 * six-argument constructor.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class Other extends JceStruct {
    public int iAppName = 0;
    public String sChannel = "";
    public String sOtherCode = "";
    public String sOtherName = "";
    public String sVersion = "";
    public String sContent = "";

    public Other() {
    }

    public Other(int iAppName, String sChannel, String sOtherCode, String sOtherName, String sVersion, String sContent) {
        this.iAppName = iAppName;
        this.sChannel = sChannel;
        this.sOtherCode = sOtherCode;
        this.sOtherName = sOtherName;
        this.sVersion = sVersion;
        this.sContent = sContent;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // iAppName is an int, so tag 0 is written on every call, even when it holds 0.
        jceBuffer.write(this.iAppName, 0);
        if (this.sChannel != null) {
            jceBuffer.write(this.sChannel, 1);
        }
        if (this.sOtherCode != null) {
            jceBuffer.write(this.sOtherCode, 2);
        }
        if (this.sOtherName != null) {
            jceBuffer.write(this.sOtherName, 3);
        }
        if (this.sVersion != null) {
            jceBuffer.write(this.sVersion, 4);
        }
        if (this.sContent != null) {
            jceBuffer.write(this.sContent, 5);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The current iAppName goes in beside tag 0, and the returned int replaces it.
        this.iAppName = jceInputStream.read(this.iAppName, 0, false);
        this.sChannel = jceInputStream.readString(1, false);
        this.sOtherCode = jceInputStream.readString(2, false);
        this.sOtherName = jceInputStream.readString(3, false);
        this.sVersion = jceInputStream.readString(4, false);
        this.sContent = jceInputStream.readString(5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
