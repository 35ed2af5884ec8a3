/*
 * Describes one entry of the array that NewBondIpoRsp carries, with fifteen values under tags 0 to
 * 14: eight strings, two floats and five doubles. writeTo sends them in declaration order after
 * the precision flag and drops null strings. readFrom reads each tag as optional and restores the
 * precision flag at the end. NewBondIpoRsp fills its static read sample with an instance from the
 * no-argument constructor here, so that constructor has to remain callable without arguments.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewBondIpo extends JceStruct {

    /**
     * 上市日期
     */
    public String sListDate;
    /**
     * 申购代码
     */
    public String sSecCode;
    /**
     * 申购名称
     */
    public String sSecShortName;
    /**
     * 申购debmarpar
     */
    public String sSecMarPar;
    /**
     * 发行价
     */
    public float fIssPrice;
    /**
     * 原股东配售比例
     */
    public float fAplRatio;
    /**
     * 正股代码
     */
    public String sStockSecCode;
    /**
     * 正股名称
     */
    public String sStockSecShortName;
    /**
     * 正股debtmarpar
     */
    public String sStockSecMarPar;
    /**
     * 正股价
     */
    public double dStockPrice;
    /**
     * 正股涨跌幅
     */
    public double dStockZdf;
    /**
     * 发行规模
     */
    public double dIssSize;
    /**
     * 初始转股价
     */
    public double dConvPrice;
    /**
     * 溢价率
     */
    public double dPremiumRate;
    /**
     * 信用等级
     */
    public String sCredLevel;

    /**
     * Empty strings rather than null keep all eight string tags in the output of a default
     * instance.
     */
    public NewBondIpo() {
        this.sListDate = "";
        this.sSecCode = "";
        this.sSecShortName = "";
        this.sSecMarPar = "";
        this.fIssPrice = 0.0f;
        this.fAplRatio = 0.0f;
        this.sStockSecCode = "";
        this.sStockSecShortName = "";
        this.sStockSecMarPar = "";
        this.dStockPrice = 0.0d;
        this.dStockZdf = 0.0d;
        this.dIssSize = 0.0d;
        this.dConvPrice = 0.0d;
        this.dPremiumRate = 0.0d;
        this.sCredLevel = "";
    }

    /**
     * Arguments follow tag order 0 to 14; null strings are accepted, and writeTo then leaves their
     * tags out.
     */
    public NewBondIpo(String sListDate, String sSecCode, String sSecShortName, String sSecMarPar,
                      float fIssPrice, float fAplRatio, String sStockSecCode,
                      String sStockSecShortName, String sStockSecMarPar, double dStockPrice,
                      double dStockZdf, double dIssSize, double dConvPrice, double dPremiumRate,
                      String sCredLevel) {
        super();
        this.sListDate = sListDate;
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.sSecMarPar = sSecMarPar;
        this.fIssPrice = fIssPrice;
        this.fAplRatio = fAplRatio;
        this.sStockSecCode = sStockSecCode;
        this.sStockSecShortName = sStockSecShortName;
        this.sStockSecMarPar = sStockSecMarPar;
        this.dStockPrice = dStockPrice;
        this.dStockZdf = dStockZdf;
        this.dIssSize = dIssSize;
        this.dConvPrice = dConvPrice;
        this.dPremiumRate = dPremiumRate;
        this.sCredLevel = sCredLevel;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        // The listing date takes tag 0 here, while NewBondInfoRsp writes sListDate as tag 5, so
        // the two structs number their shared fields differently and cannot be read as each other.
        if (this.sListDate != null) {
            jceBuffer.writeString(this.sListDate, 0);
        }
        if (this.sSecCode != null) {
            jceBuffer.writeString(this.sSecCode, 1);
        }
        if (this.sSecShortName != null) {
            jceBuffer.writeString(this.sSecShortName, 2);
        }
        if (this.sSecMarPar != null) {
            jceBuffer.writeString(this.sSecMarPar, 3);
        }
        // fIssPrice and fAplRatio stay float while the later numeric tags 9 to 13 are doubles; the
        // Java type picks the write call and so the wire type of each tag.
        jceBuffer.writeFloat(this.fIssPrice, 4);
        jceBuffer.writeFloat(this.fAplRatio, 5);
        if (this.sStockSecCode != null) {
            jceBuffer.writeString(this.sStockSecCode, 6);
        }
        if (this.sStockSecShortName != null) {
            jceBuffer.writeString(this.sStockSecShortName, 7);
        }
        if (this.sStockSecMarPar != null) {
            jceBuffer.writeString(this.sStockSecMarPar, 8);
        }
        // Tags 9 to 13 are doubles, including dIssSize, dConvPrice and dPremiumRate, whose
        // counterparts NewBondInfoRsp declares as float.
        jceBuffer.writeDouble(this.dStockPrice, 9);
        jceBuffer.writeDouble(this.dStockZdf, 10);
        jceBuffer.writeDouble(this.dIssSize, 11);
        jceBuffer.writeDouble(this.dConvPrice, 12);
        jceBuffer.writeDouble(this.dPremiumRate, 13);
        if (this.sCredLevel != null) {
            jceBuffer.writeString(this.sCredLevel, 14);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // String reads carry no default, so each string field takes whatever readString returns
        // for its tag.
        this.sListDate = jceInputStream.readString(0, false);
        this.sSecCode = jceInputStream.readString(1, false);
        this.sSecShortName = jceInputStream.readString(2, false);
        this.sSecMarPar = jceInputStream.readString(3, false);
        // Numeric reads fall back to the field's current value: on a fresh instance, fIssPrice
        // stays 0.0 when tag 4 is missing.
        this.fIssPrice = jceInputStream.readFloat(this.fIssPrice, 4, false);
        this.fAplRatio = jceInputStream.readFloat(this.fAplRatio, 5, false);
        this.sStockSecCode = jceInputStream.readString(6, false);
        this.sStockSecShortName = jceInputStream.readString(7, false);
        this.sStockSecMarPar = jceInputStream.readString(8, false);
        this.dStockPrice = jceInputStream.readDouble(this.dStockPrice, 9, false);
        this.dStockZdf = jceInputStream.readDouble(this.dStockZdf, 10, false);
        this.dIssSize = jceInputStream.readDouble(this.dIssSize, 11, false);
        this.dConvPrice = jceInputStream.readDouble(this.dConvPrice, 12, false);
        this.dPremiumRate = jceInputStream.readDouble(this.dPremiumRate, 13, false);
        this.sCredLevel = jceInputStream.readString(14, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int displayLevel) {

    }
}
