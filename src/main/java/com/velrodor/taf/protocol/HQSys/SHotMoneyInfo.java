/*
 * Flat record of eighteen fields at tags 1 to 18, encoded and decoded with the JCE stream classes.
 * Tags 1 to 3 and 10 to 18 are ints, tag 4 is a float, tags 5 and 6 are doubles, and tags 7 to 9
 * are strings. readFrom reads every tag as optional in ascending order, passing each numeric
 * field's current value as its fallback. writeTo writes all numeric fields unconditionally and
 * each string only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Every field is a scalar or string, so unlike the map and array structs here it declares no
 * static cache_ templates.
 */
public final class SHotMoneyInfo extends JceStruct {

    /**
     * 交易日期
     */
    public int iTradeDate = 0;

    /**
     * 股票在涨跌停的状态, 1-涨停，2-首板涨停， 3-连续涨停，4-跌停，5-首板停，6-连续跌停
     */
    public int iUpStopType = 0;

    /**
     * 封停时手数，指到目标时刻的买卖一档挂单量， 正数表示买方， 负数表示卖方
     */
    public int iShutStopVol = 0;

    /**
     * 封停占比，单独给到目标时刻的数据，主要是涨跌幅占比
     */
    public float fShutStopRate = 0.0f;

    /**
     * 流通市值, 最小单位元
     */
    public double dCirculateValue = 0.0;

    /**
     * 总市值, 最小单位元
     */
    public double dTotalValue = 0.0;

    /**
     * 交易板块
     */
    public String strTradePlate = "";

    /**
     * 题材
     */
    public String strTheme = "";

    /**
     * 停牌原因
     */
    public String strStopReason = "";

    /**
     * 首次涨停时间
     */
    public int iFirstUpStopTime = 0;

    /**
     * 最后一次涨停时间
     */
    public int iLastUpStopTime = 0;

    /**
     * 首次跌停时间
     */
    public int iFirstDownStopTime = 0;

    /**
     * 最后一次跌停时间
     */
    public int iLastDownStopTime = 0;

    /**
     * 涨停开板次数
     */
    public int iShutUpStopNum = 0;

    /**
     * 跌停开板次数
     */
    public int iShutDownStopNum = 0;

    /**
     * 封停不动
     */
    public int iKeepStopNum = 0;

    /**
     * 连板天数
     */
    public int iDayToStop = 0;

    /**
     * 强势天数
     */
    public int iStrongDay = 0;

    public SHotMoneyInfo() {

    }

    /**
     * Parameters follow tag order, with tag 1 first and tag 18 last, so adding a field means
     * extending this list, readFrom and writeTo in step.
     */
    public SHotMoneyInfo(int iTradeDate, int iUpStopType, int iShutStopVol, float fShutStopRate, double dCirculateValue, double dTotalValue, String strTradePlate, String strTheme, String strStopReason, int iFirstUpStopTime, int iLastUpStopTime, int iFirstDownStopTime, int iLastDownStopTime, int iShutUpStopNum, int iShutDownStopNum, int iKeepStopNum, int iDayToStop, int iStrongDay) {
        this.iTradeDate = iTradeDate;
        this.iUpStopType = iUpStopType;
        this.iShutStopVol = iShutStopVol;
        this.fShutStopRate = fShutStopRate;
        this.dCirculateValue = dCirculateValue;
        this.dTotalValue = dTotalValue;
        this.strTradePlate = strTradePlate;
        this.strTheme = strTheme;
        this.strStopReason = strStopReason;
        this.iFirstUpStopTime = iFirstUpStopTime;
        this.iLastUpStopTime = iLastUpStopTime;
        this.iFirstDownStopTime = iFirstDownStopTime;
        this.iLastDownStopTime = iLastDownStopTime;
        this.iShutUpStopNum = iShutUpStopNum;
        this.iShutDownStopNum = iShutDownStopNum;
        this.iKeepStopNum = iKeepStopNum;
        this.iDayToStop = iDayToStop;
        this.iStrongDay = iStrongDay;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Starts decoding; every read below uses false, so tags absent from the stream leave their
        // fields at their current values.
        _is.beginRead();

        iTradeDate = _is.readInt(iTradeDate, 1, false);

        iUpStopType = _is.readInt(iUpStopType, 2, false);

        iShutStopVol = _is.readInt(iShutStopVol, 3, false);

        // The only float field, read and written with float-specific calls at tag 4, so its Java
        // type must stay float to match both methods.
        fShutStopRate = _is.readFloat(fShutStopRate, 4, false);

        // The two value fields are doubles at tags 5 and 6; they are the only doubles here.
        dCirculateValue = _is.readDouble(dCirculateValue, 5, false);

        dTotalValue = _is.readDouble(dTotalValue, 6, false);

        // The three string reads take no fallback argument, unlike the numeric reads.
        strTradePlate = _is.readString(7, false);

        strTheme = _is.readString(8, false);

        strStopReason = _is.readString(9, false);

        // Tags 10 to 13 hold the four limit-time fields and tags 14 to 18 the five count fields,
        // in the same order as the constructor.
        iFirstUpStopTime = _is.readInt(iFirstUpStopTime, 10, false);

        iLastUpStopTime = _is.readInt(iLastUpStopTime, 11, false);

        iFirstDownStopTime = _is.readInt(iFirstDownStopTime, 12, false);

        iLastDownStopTime = _is.readInt(iLastDownStopTime, 13, false);

        iShutUpStopNum = _is.readInt(iShutUpStopNum, 14, false);

        iShutDownStopNum = _is.readInt(iShutDownStopNum, 15, false);

        iKeepStopNum = _is.readInt(iKeepStopNum, 16, false);

        iDayToStop = _is.readInt(iDayToStop, 17, false);

        iStrongDay = _is.readInt(iStrongDay, 18, false);

        // Captures the stream precision after all fields, so writeTo can restore it.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Applied to the buffer before the doubles at tags 5 and 6 are written.
        _os.setDoublePrecision(_jce_double_precision_);

        // Numeric fields are written even when 0, so every encoded record carries tags 1 to 6 and
        // 10 to 18.
        _os.writeInt(iTradeDate, 1);

        _os.writeInt(iUpStopType, 2);

        // Written as a plain signed int; the sign of the value travels unchanged through writeInt
        // and readInt.
        _os.writeInt(iShutStopVol, 3);

        _os.writeFloat(fShutStopRate, 4);

        _os.writeDouble(dCirculateValue, 5);

        _os.writeDouble(dTotalValue, 6);

        // Strings are null-checked one by one; with strTheme null and the other two set, the
        // output holds tags 1 to 7 and 9 to 18, skipping 8.
        if (null != strTradePlate) {
            _os.writeString(strTradePlate, 7);
        }

        if (null != strTheme) {
            _os.writeString(strTheme, 8);
        }

        if (null != strStopReason) {
            _os.writeString(strStopReason, 9);
        }

        _os.writeInt(iFirstUpStopTime, 10);

        _os.writeInt(iLastUpStopTime, 11);

        _os.writeInt(iFirstDownStopTime, 12);

        _os.writeInt(iLastDownStopTime, 13);

        _os.writeInt(iShutUpStopNum, 14);

        _os.writeInt(iShutDownStopNum, 15);

        _os.writeInt(iKeepStopNum, 16);

        _os.writeInt(iDayToStop, 17);

        _os.writeInt(iStrongDay, 18);

        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
