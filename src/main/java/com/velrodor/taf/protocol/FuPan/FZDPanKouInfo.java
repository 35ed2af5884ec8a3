/*
 * Holds one stock's order-queue snapshot as a JCE struct: a market id, a code, a limit-up reason
 * string and four amounts or ratios. Fields travel under tags 0 to 6 in both readFrom and writeTo,
 * and FZDPanKouInfoRsq returns arrays of it.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FZDPanKouInfo extends JceStruct {

    /**
     * Tag 0, always written, since it is a primitive.
     */
    public int iMarket = 0;

    // 代码
    public String strCode = "";

    // 涨停原因
    public String strStockZTReason = "";

    // 当前封单
    public double dCurFDAmount = 0;

    // 封单占比
    public double dFDRatio = 0;

    // 最高封单
    public double dHighFDAmout = 0;

    // 涨停日成交
    public double dZTTradeAmout = 0;

    public FZDPanKouInfo() {
    }

    public FZDPanKouInfo(int iMarket, String strCode, String strStockZTReason, double dCurFDAmount, double dFDRatio, double dHighFDAmout,
                         double dZTTradeAmout) {
        this.iMarket = iMarket;
        this.strCode = strCode;
        this.strStockZTReason = strStockZTReason;
        this.dCurFDAmount = dCurFDAmount;
        this.dFDRatio = dFDRatio;
        this.dHighFDAmout = dHighFDAmout;
        this.dZTTradeAmout = dZTTradeAmout;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iMarket = _is.read(iMarket, 0, false);
        // Unlike the numeric fields, the strings are read without passing the current value, so
        // their result comes from the stream call alone.
        strCode = _is.readString(1, false);
        strStockZTReason = _is.readString(2, false);
        // Tags 3 to 6 are doubles. Each is read as optional with its current value passed in.
        dCurFDAmount = _is.read(dCurFDAmount, 3, false);
        dFDRatio = _is.read(dFDRatio, 4, false);
        dHighFDAmout = _is.read(dHighFDAmout, 5, false);
        dZTTradeAmout = _is.read(dZTTradeAmout, 6, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _buf) {
        _buf.write(_jce_double_precision_);
        _buf.write(iMarket, 0);
        // Strings start as "", but a caller can set them to null. A null string is skipped here,
        // so tags 1 and 2 may be missing on the wire.
        if(strCode != null) {
            _buf.write(strCode, 1);
        }
        if(strStockZTReason != null) {
            _buf.write(strStockZTReason, 2);
        }
        // The four doubles have no null case and are written on every call.
        _buf.write(dCurFDAmount, 3);
        _buf.write(dFDRatio, 4);
        _buf.write(dHighFDAmout, 5);
        _buf.write(dZTTradeAmout, 6);
        _buf.flush();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
