/*
 * Holds a user profile of seven strings and one int and converts it to and from the tagged JCE
 * binary form. writeTo emits tags 0 to 7 in order and readFrom reads the same tags into the same
 * members, so the two must change together. The layout matches a profile of all strings, except
 * that tag 1 carries an int rather than a string, which changes how it is encoded.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ExtUserInfo extends JceStruct {
    public String sNickName = "";
    public int stSex = 0;
    public String sStockAge = "";
    public String sProvince = "";
    public String sCity = "";
    public String sHeadPicUrl = "";
    public String sInvestType = "";
    public String sRemark = "";

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sNickName != null) {
            jceBuffer.write(this.sNickName, 0);
        }
        // stSex is a primitive int with no null case, so tag 1 is always written, unlike the
        // string tags around it that are skipped when null.
        jceBuffer.write(this.stSex, 1);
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
        if (this.sRemark != null) {
            jceBuffer.write(this.sRemark, 7);
        }
        jceBuffer.endStruct();
    }

    static int cache_stSex = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        // Every tag is read as optional (false), so a stream missing any of them is accepted by
        // this method.
        this.sNickName = jceInputStream.readString(0, false);
        // Unlike the string reads, the int read takes the member's current value as an argument
        // along with tag 1 and the optional flag.
        this.stSex = jceInputStream.read(this.stSex, 1, false);
        this.sStockAge = jceInputStream.readString(2, false);
        this.sProvince = jceInputStream.readString(3, false);
        this.sCity = jceInputStream.readString(4, false);
        this.sHeadPicUrl = jceInputStream.readString(5, false);
        this.sInvestType = jceInputStream.readString(6, false);
        this.sRemark = jceInputStream.readString(7, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public ExtUserInfo() {
    }

    /**
     * Stores each argument as given; a null string makes writeTo omit that tag, while stSex is
     * always emitted.
     */
    public ExtUserInfo(String sNickName, int stSex, String sStockAge, String sProvince, String sCity, String sHeadPicUrl, String sInvestType, String sRemark) {
        this.sNickName = sNickName;
        this.stSex = stSex;
        this.sStockAge = sStockAge;
        this.sProvince = sProvince;
        this.sCity = sCity;
        this.sHeadPicUrl = sHeadPicUrl;
        this.sInvestType = sInvestType;
        this.sRemark = sRemark;
    }
}
