/*
 * Holds two strings at tags 0 and 1, an int iMarket at tag 2 and a name string at tag 3; writeTo
 * and readFrom walk the tags in that order, and null strings are not written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PlateInfo extends JceStruct {
    public String sPlateUniCode = "";
    public String sPlateCode = "";
    /**
     * Defaults to 1, so a PlateInfo built without arguments writes 1 at tag 2; PureStockInfo's
     * iMarket, by contrast, starts at 0.
     */
    public int iMarket = 1;
    public String sName = "";

    public PlateInfo() {
    }

    public PlateInfo(String sPlateUniCode, String sPlateCode, int iMarket, String sName) {
        this.sPlateUniCode = sPlateUniCode;
        this.sPlateCode = sPlateCode;
        this.iMarket = iMarket;
        this.sName = sName;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sPlateUniCode != null) {
            jceBuffer.write(this.sPlateUniCode, 0);
        }
        if (this.sPlateCode != null) {
            jceBuffer.write(this.sPlateCode, 1);
        }
        // The int sits between string tags and is written on every call, even when the strings
        // around it are left out.
        jceBuffer.write(this.iMarket, 2);
        if (this.sName != null) {
            jceBuffer.write(this.sName, 3);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sPlateUniCode = jceInputStream.readString(0, false);
        this.sPlateCode = jceInputStream.readString(1, false);
        this.iMarket = jceInputStream.read(this.iMarket, 2, false);
        this.sName = jceInputStream.readString(3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
