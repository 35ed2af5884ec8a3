/*
 * Holds one stock entry as nine JCE fields tagged 1 to 9, with no tag 0: a short market, a string
 * code and name, a double rate, several strings, an int and a string URL. readFrom and writeTo
 * visit the tags in the same ascending order, and readFrom passes false as the third argument for
 * every field. The stream's double precision is copied onto the struct on read and set back on the
 * output stream before writing.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsSIndexDataNew extends JceStruct {
    public short shtMarket = 0;
    public String sCode = "";
    public String sStockName = "";
    public double dChangeRate = 0.0D;
    public String sSignalLastTime = "";
    public String sChoseReason = "";
    public String sChoseTime = "";
    public int iLimitUpType = 0;
    public String sUrl = "";

    public NewsSIndexDataNew() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Passing the field's current value selects the short overload of read. The double read at
        // tag 4 and the int read at tag 8 follow the same pattern.
        this.shtMarket = jceInputStream.read(this.shtMarket, 1, false);
        this.sCode = jceInputStream.readString(2, false);
        this.sStockName = jceInputStream.readString(3, false);
        this.dChangeRate = jceInputStream.read(this.dChangeRate, 4, false);
        this.sSignalLastTime = jceInputStream.readString(5, false);
        this.sChoseReason = jceInputStream.readString(6, false);
        this.sChoseTime = jceInputStream.readString(7, false);
        this.iLimitUpType = jceInputStream.read(this.iLimitUpType, 8, false);
        this.sUrl = jceInputStream.readString(9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Set before any field is written, so it already applies when the double at tag 4 goes
        // out.
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(this.shtMarket, 1);
        // A null string leaves its tag out entirely. The short, double and int at tags 1, 4 and 8
        // are always written, so a default instance still sends market 0, rate 0.0 and type 0.
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 2);
        }

        if (this.sStockName != null) {
            jceOutputStream.write(this.sStockName, 3);
        }

        jceOutputStream.write(this.dChangeRate, 4);
        if (this.sSignalLastTime != null) {
            jceOutputStream.write(this.sSignalLastTime, 5);
        }

        if (this.sChoseReason != null) {
            jceOutputStream.write(this.sChoseReason, 6);
        }

        if (this.sChoseTime != null) {
            jceOutputStream.write(this.sChoseTime, 7);
        }

        jceOutputStream.write(this.iLimitUpType, 8);
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 9);
        }

        jceOutputStream.endWrite();
    }

    @Override
    public void display(StringBuilder ___sb, int ____indentLevel) {
    }

    /**
     * Stores the arguments as given, with no checks. A null string argument makes writeTo omit
     * that tag.
     */
    public NewsSIndexDataNew(short shtMarket, String sCode, String sStockName, double dChangeRate, String sSignalLastTime, String sChoseReason, String sChoseTime, int iLimitUpType, String sUrl) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sStockName = sStockName;
        this.dChangeRate = dChangeRate;
        this.sSignalLastTime = sSignalLastTime;
        this.sChoseReason = sChoseReason;
        this.sChoseTime = sChoseTime;
        this.iLimitUpType = iLimitUpType;
        this.sUrl = sUrl;
    }
}
