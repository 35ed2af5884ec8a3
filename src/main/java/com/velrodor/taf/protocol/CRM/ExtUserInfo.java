package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * The tag layout matches ExInfo except at tag 1, where this struct carries an int and ExInfo
 * carries a string. The two cannot be swapped on the wire.
 */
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
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceBuffer.write(sNickName, 0);
        }
        // An int cannot be null, so tag 1 is always written, 0 included.
        jceBuffer.write(this.stSex, 1);
        String sStockAge = this.sStockAge;
        if (sStockAge != null) {
            jceBuffer.write(sStockAge, 2);
        }
        String sProvince = this.sProvince;
        if (sProvince != null) {
            jceBuffer.write(sProvince, 3);
        }
        String sCity = this.sCity;
        if (sCity != null) {
            jceBuffer.write(sCity, 4);
        }
        String sHeadPicUrl = this.sHeadPicUrl;
        if (sHeadPicUrl != null) {
            jceBuffer.write(sHeadPicUrl, 5);
        }
        String sInvestType = this.sInvestType;
        if (sInvestType != null) {
            jceBuffer.write(sInvestType, 6);
        }
        String sRemark = this.sRemark;
        if (sRemark != null) {
            jceBuffer.write(sRemark, 7);
        }
        jceBuffer.endStruct();
    }

    static int cache_stSex = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        this.sNickName = jceInputStream.readString(0, false);
        // The current value is passed as the fallback, so an absent tag 1 leaves stSex unchanged,
        // which is 0 on a fresh instance.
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
