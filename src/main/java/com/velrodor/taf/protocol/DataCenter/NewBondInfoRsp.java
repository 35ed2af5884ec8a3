/*
 * Response carrying a return code and error text followed by twenty-eight data values: thirty
 * fields in all, seventeen strings, seven floats, five doubles and one int. writeTo emits the
 * precision flag and then the fields under tags 0 to 26 and 28 to 30 in declaration order,
 * omitting null strings. readFrom reads the same tags as optional, so absent numeric tags keep
 * their current values. The Java type of each field decides which write and read method it uses,
 * and that fixes its encoding on the wire.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 转债详情
 */
public final class NewBondInfoRsp extends JceStruct {

    /**
     * 返回码
     */
    public int iRet;
    /**
     * 错误信息
     */
    public String sErrorMsg;
    /**
     * 转债代码
     */
    public String sSecCode;
    /**
     * 转债名称
     */
    public String sSecShortName;
    /**
     * 转债debmarpar
     */
    public String sSecMarPar;
    /**
     * 转债上市日期
     */
    public String sListDate;
    /**
     * 申购日期
     */
    public String sAppDate;
    /**
     * 申购上限
     */
    public float fSgCeil;
    /**
     * 申购代码
     */
    public String sAppCode;
    /**
     * 申购名称
     */
    public String sAppShortName;
    /**
     * 发行价
     */
    public float fIssPrice;
    /**
     * 原股东配售比例
     */
    public float fAplRatio;
    /**
     * 原股东配售日期
     */
    public String sAplDate;
    /**
     * 发行规模
     */
    public float fIssSize;
    /**
     * 债券期限
     */
    public float fBondMatu;
    /**
     * 条款到期日
     */
    public String sEndDate;
    /**
     * 初始转股价格
     */
    public float fConvPrice;
    /**
     * 股权登记日
     */
    public String sRegDate;
    /**
     * 信用等级
     */
    public String sCredLevel;
    /**
     * 正股代号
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
     * 溢价率
     */
    public float fPremiumRate;
    /**
     * 正股价
     */
    public double dStockPrice;
    /**
     * Carried under tag 24, separately from dStockPrice at tag 23; each of the two is written and
     * read on its own.
     */
    public double dStockPri;
    /**
     * 转股起始时间
     */
    public String sComveStartDate;
    /**
     * 转股截至时间
     */
    public String sComveEndDate;
    /**
     * 当期利率
     */
    public double dCurCoupRate;
    /**
     * 面值
     */
    public double dBondParVal;
    /**
     * 剩余期限
     */
    public double dSyqx;

    /**
     * Each string starts empty and each number at zero, so a default instance writes all thirty
     * tags; iRet 0 is also what readFrom keeps when tag 0 is missing.
     */
    public NewBondInfoRsp() {
        this.iRet = 0;
        this.sErrorMsg = "";
        this.sSecCode = "";
        this.sSecShortName = "";
        this.sSecMarPar = "";
        // Dates are held as plain strings, so no date parsing or checking happens in this class.
        this.sListDate = "";
        this.sAppDate = "";
        this.fSgCeil = 0.0f;
        this.sAppCode = "";
        this.sAppShortName = "";
        this.fIssPrice = 0.0f;
        this.fAplRatio = 0.0f;
        this.sAplDate = "";
        this.fIssSize = 0.0f;
        this.fBondMatu = 0.0f;
        this.sEndDate = "";
        this.fConvPrice = 0.0f;
        this.sRegDate = "";
        this.sCredLevel = "";
        this.sStockSecCode = "";
        this.sStockSecShortName = "";
        this.sStockSecMarPar = "";
        this.fPremiumRate = 0.0f;
        this.dStockPrice = 0.0d;
        this.dStockPri = 0.0d;
        this.sComveStartDate = "";
        this.sComveEndDate = "";
        this.dCurCoupRate = 0.0d;
        this.dBondParVal = 0.0d;
        this.dSyqx = 0.0d;
    }

    /**
     * Takes all thirty values in tag order, 0 to 26 then 28 to 30, and stores them unchanged; many
     * adjacent parameters share a type, so swapping two of them, such as fIssPrice and fAplRatio,
     * still compiles.
     */
    public NewBondInfoRsp(int iRet, String sErrorMsg, String sSecCode, String sSecShortName,
                          String sSecMarPar, String sListDate, String sAppDate, float fSgCeil,
                          String sAppCode, String sAppShortName, float fIssPrice, float fAplRatio,
                          String sAplDate, float fIssSize, float fBondMatu, String sEndDate,
                          float fConvPrice, String sRegDate, String sCredLevel, String sStockSecCode,
                          String sStockSecShortName, String sStockSecMarPar, float fPremiumRate,
                          double dStockPrice, double dStockPri, String sComveStartDate,
                          String sComveEndDate, double dCurCoupRate, double dBondParVal,
                          double dSyqx) {
        super();
        this.iRet = iRet;
        this.sErrorMsg = sErrorMsg;
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.sSecMarPar = sSecMarPar;
        this.sListDate = sListDate;
        this.sAppDate = sAppDate;
        this.fSgCeil = fSgCeil;
        this.sAppCode = sAppCode;
        this.sAppShortName = sAppShortName;
        this.fIssPrice = fIssPrice;
        this.fAplRatio = fAplRatio;
        this.sAplDate = sAplDate;
        this.fIssSize = fIssSize;
        this.fBondMatu = fBondMatu;
        this.sEndDate = sEndDate;
        this.fConvPrice = fConvPrice;
        this.sRegDate = sRegDate;
        this.sCredLevel = sCredLevel;
        this.sStockSecCode = sStockSecCode;
        this.sStockSecShortName = sStockSecShortName;
        this.sStockSecMarPar = sStockSecMarPar;
        this.fPremiumRate = fPremiumRate;
        this.dStockPrice = dStockPrice;
        this.dStockPri = dStockPri;
        this.sComveStartDate = sComveStartDate;
        this.sComveEndDate = sComveEndDate;
        this.dCurCoupRate = dCurCoupRate;
        this.dBondParVal = dBondParVal;
        this.dSyqx = dSyqx;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        // iRet is written without a null check as tag 0, so even a default instance sends a return
        // code.
        jceBuffer.writeInt(this.iRet, 0);
        if (this.sErrorMsg != null) {
            jceBuffer.writeString(this.sErrorMsg, 1);
        }
        if (this.sSecCode != null) {
            jceBuffer.writeString(this.sSecCode, 2);
        }
        if (this.sSecShortName != null) {
            jceBuffer.writeString(this.sSecShortName, 3);
        }
        if (this.sSecMarPar != null) {
            jceBuffer.writeString(this.sSecMarPar, 4);
        }
        if (this.sListDate != null) {
            jceBuffer.writeString(this.sListDate, 5);
        }
        if (this.sAppDate != null) {
            jceBuffer.writeString(this.sAppDate, 6);
        }
        // Floats cannot be null, so tag 7 is written every time; only the string tags depend on a
        // null check.
        jceBuffer.writeFloat(this.fSgCeil, 7);
        if (this.sAppCode != null) {
            jceBuffer.writeString(this.sAppCode, 8);
        }
        if (this.sAppShortName != null) {
            jceBuffer.writeString(this.sAppShortName, 9);
        }
        jceBuffer.writeFloat(this.fIssPrice, 10);
        jceBuffer.writeFloat(this.fAplRatio, 11);
        if (this.sAplDate != null) {
            jceBuffer.writeString(this.sAplDate, 12);
        }
        jceBuffer.writeFloat(this.fIssSize, 13);
        jceBuffer.writeFloat(this.fBondMatu, 14);
        if (this.sEndDate != null) {
            jceBuffer.writeString(this.sEndDate, 15);
        }
        jceBuffer.writeFloat(this.fConvPrice, 16);
        if (this.sRegDate != null) {
            jceBuffer.writeString(this.sRegDate, 17);
        }
        if (this.sCredLevel != null) {
            jceBuffer.writeString(this.sCredLevel, 18);
        }
        if (this.sStockSecCode != null) {
            jceBuffer.writeString(this.sStockSecCode, 19);
        }
        if (this.sStockSecShortName != null) {
            jceBuffer.writeString(this.sStockSecShortName, 20);
        }
        if (this.sStockSecMarPar != null) {
            jceBuffer.writeString(this.sStockSecMarPar, 21);
        }
        // Floats and doubles use different write methods; fIssSize, fConvPrice and fPremiumRate
        // are float here, while NewBondIpo declares its similarly named values as double.
        jceBuffer.writeFloat(this.fPremiumRate, 22);
        jceBuffer.writeDouble(this.dStockPrice, 23);
        jceBuffer.writeDouble(this.dStockPri, 24);
        if (this.sComveStartDate != null) {
            jceBuffer.writeString(this.sComveStartDate, 25);
        }
        if (this.sComveEndDate != null) {
            jceBuffer.writeString(this.sComveEndDate, 26);
        }
        // The numbering jumps from 26 to 28 here, and readFrom makes the same jump; both methods
        // have to keep identical tags for each field.
        jceBuffer.writeDouble(this.dCurCoupRate, 28);
        jceBuffer.writeDouble(this.dBondParVal, 29);
        jceBuffer.writeDouble(this.dSyqx, 30);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // Every tag is read as optional, the return code included, so a missing numeric tag leaves
        // the field at its current value.
        this.iRet = jceInputStream.readInt(this.iRet, 0, false);
        // Strings are read without a default argument, so the empty strings set by the constructor
        // are replaced by whatever readString returns for the tag.
        this.sErrorMsg = jceInputStream.readString(1, false);
        this.sSecCode = jceInputStream.readString(2, false);
        this.sSecShortName = jceInputStream.readString(3, false);
        this.sSecMarPar = jceInputStream.readString(4, false);
        this.sListDate = jceInputStream.readString(5, false);
        this.sAppDate = jceInputStream.readString(6, false);
        // The float reads pass the current field as the fallback, e.g. fSgCeil stays 0.0 when tag
        // 7 is absent and the instance was freshly built.
        this.fSgCeil = jceInputStream.readFloat(this.fSgCeil, 7, false);
        this.sAppCode = jceInputStream.readString(8, false);
        this.sAppShortName = jceInputStream.readString(9, false);
        this.fIssPrice = jceInputStream.readFloat(this.fIssPrice, 10, false);
        this.fAplRatio = jceInputStream.readFloat(this.fAplRatio, 11, false);
        this.sAplDate = jceInputStream.readString(12, false);
        this.fIssSize = jceInputStream.readFloat(this.fIssSize, 13, false);
        this.fBondMatu = jceInputStream.readFloat(this.fBondMatu, 14, false);
        this.sEndDate = jceInputStream.readString(15, false);
        this.fConvPrice = jceInputStream.readFloat(this.fConvPrice, 16, false);
        this.sRegDate = jceInputStream.readString(17, false);
        this.sCredLevel = jceInputStream.readString(18, false);
        this.sStockSecCode = jceInputStream.readString(19, false);
        this.sStockSecShortName = jceInputStream.readString(20, false);
        this.sStockSecMarPar = jceInputStream.readString(21, false);
        this.fPremiumRate = jceInputStream.readFloat(this.fPremiumRate, 22, false);
        // Tags 23 and 24 are read with readDouble, matching the writeDouble calls in writeTo.
        this.dStockPrice = jceInputStream.readDouble(this.dStockPrice, 23, false);
        this.dStockPri = jceInputStream.readDouble(this.dStockPri, 24, false);
        this.sComveStartDate = jceInputStream.readString(25, false);
        this.sComveEndDate = jceInputStream.readString(26, false);
        // After tag 26 the reads resume at 28, in step with writeTo.
        this.dCurCoupRate = jceInputStream.readDouble(this.dCurCoupRate, 28, false);
        this.dBondParVal = jceInputStream.readDouble(this.dBondParVal, 29, false);
        this.dSyqx = jceInputStream.readDouble(this.dSyqx, 30, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int displayLevel) {

    }
}
