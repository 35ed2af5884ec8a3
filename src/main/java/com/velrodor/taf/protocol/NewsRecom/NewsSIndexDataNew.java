/*
 * Holds one stock entry as a tagged JCE struct: market, code, name, change rate, signal and
 * selection times, selection reason, a limit-up type and a link. Its tags run from 1 to 9 with no
 * tag 0, and readFrom and writeTo must keep that numbering in step. dChangeRate is the only double
 * here, and the precision that readFrom reads from the stream is set on the buffer before writeTo
 * encodes anything.
 */
package com.velrodor.taf.protocol.NewsRecom;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsSIndexDataNew extends JceStruct
{
    public short shtMarket = 0;
    public String sCode = "";
    public String sStockName = "";
    public double dChangeRate = 0.0D;
    public String sSignalLastTime = "";
    public String sChoseReason = "";
    public String sChoseTime = "";
    public int iLimitUpType = 0;
    public String sUrl = "";

    public NewsSIndexDataNew()
    {
    }

    public NewsSIndexDataNew(short shtMarket, String sCode, String sStockName, double dChangeRate, String sSignalLastTime, String sChoseReason, String sChoseTime, int iLimitUpType, String sUrl)
    {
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

    public void readFrom(JceInputStream is)
    {
        is.beginRead();
        // Every read passes false as the required flag; numeric reads pass the field's current
        // value as the default argument.
        this.shtMarket = is.read(this.shtMarket, 1, false);
        this.sCode = is.readString(2, false);
        this.sStockName = is.readString(3, false);
        this.dChangeRate = is.read(this.dChangeRate, 4, false);
        this.sSignalLastTime = is.readString(5, false);
        this.sChoseReason = is.readString(6, false);
        this.sChoseTime = is.readString(7, false);
        this.iLimitUpType = is.read(this.iLimitUpType, 8, false);
        this.sUrl = is.readString(9, false);
        _jce_double_precision_ = is.getDoublePrecision();
    }

    /**
     * shtMarket, dChangeRate and iLimitUpType are always written, even at their zero defaults,
     * while a null code or name produces no tag 2 or 3.
     */
    public void writeTo(JceBuffer jos)
    {
        jos.setDoublePrecision(_jce_double_precision_);
        jos.write(this.shtMarket, 1);
        if (this.sCode != null) {
            jos.write(this.sCode, 2);
        }
        if (this.sStockName != null) {
            jos.write(this.sStockName, 3);
        }
        jos.write(this.dChangeRate, 4);
        if (this.sSignalLastTime != null) {
            jos.write(this.sSignalLastTime, 5);
        }
        if (this.sChoseReason != null) {
            jos.write(this.sChoseReason, 6);
        }
        if (this.sChoseTime != null) {
            jos.write(this.sChoseTime, 7);
        }
        jos.write(this.iLimitUpType, 8);
        if (this.sUrl != null) {
            jos.write(this.sUrl, 9);
        }
        jos.endWrite();
    }

    public void display(StringBuilder _os, int _level)
    {
    }
}
