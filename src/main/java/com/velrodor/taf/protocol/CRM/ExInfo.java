/*
 * Holds a user profile of eight strings and converts it to and from the tagged JCE binary form.
 * writeTo puts each field under a fixed tag from 0 to 7, and readFrom reads the same tags back in
 * the same order. The two methods must keep their tag numbers in step, because a value read under
 * another tag lands in the wrong member. Fields start as empty strings and become null only by
 * assignment or through the constructor.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ExInfo extends JceStruct {
    public String sNickName = "";
    public String sSex = "";
    public String sStockAge = "";
    public String sProvince = "";
    public String sCity = "";
    public String sHeadPicUrl = "";
    public String sInvestType = "";
    public String sRemkark = "";

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null string is skipped, so its tag is absent from the output; the reader marks every
        // tag here optional, which lets such a gap be read.
        if (this.sNickName != null) {
            jceBuffer.write(this.sNickName, 0);
        }
        if (this.sSex != null) {
            jceBuffer.write(this.sSex, 1);
        }
        if (this.sStockAge != null) {
            jceBuffer.write(this.sStockAge, 2);
        }
        if (this.sProvince != null) {
            jceBuffer.write(this.sProvince, 3);
        }
        if (this.sCity != null) {
            jceBuffer.write(this.sCity, 4);
        }
        if (this.sHeadPicUrl != null) {
            jceBuffer.write(this.sHeadPicUrl, 5);
        }
        if (this.sInvestType != null) {
            jceBuffer.write(this.sInvestType, 6);
        }
        if (this.sRemkark != null) {
            jceBuffer.write(this.sRemkark, 7);
        }
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        // The false flag marks tag 0 as optional, and the same holds for every read below; each
        // tag matches the one writeTo uses for the same member.
        this.sNickName = jceInputStream.readString(0, false);
        this.sSex = jceInputStream.readString(1, false);
        this.sStockAge = jceInputStream.readString(2, false);
        this.sProvince = jceInputStream.readString(3, false);
        this.sCity = jceInputStream.readString(4, false);
        this.sHeadPicUrl = jceInputStream.readString(5, false);
        this.sInvestType = jceInputStream.readString(6, false);
        this.sRemkark = jceInputStream.readString(7, false);
        // Precision is copied from the stream after the fields are read, so a later writeTo on
        // this object hands the same setting to its buffer.
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public ExInfo() {
    }

    /**
     * Stores each argument as given, with no null checks; a null string here makes writeTo leave
     * out that field's tag.
     */
    public ExInfo(String sNickName, String sSex, String sStockAge, String sProvince, String sCity, String sHeadPicUrl, String sInvestType, String sRemkark) {
        this.sNickName = sNickName;
        this.sSex = sSex;
        this.sStockAge = sStockAge;
        this.sProvince = sProvince;
        this.sCity = sCity;
        this.sHeadPicUrl = sHeadPicUrl;
        this.sInvestType = sInvestType;
        this.sRemkark = sRemkark;
    }
}
