/*
 * Flat record of ten scalar fields at tags 1 to 10: an int date, eight doubles and a description
 * string, with no nested types, so no static templates are needed. readFrom reads the fields in
 * ascending tag order, passing each numeric field's current value as its fallback. writeTo emits
 * them in the same order, then the description only when non-null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 港股权息
 */
public final class SHKStkQx extends JceStruct {

    /**
     * 权息日期
     */
    public int iExDate = 0;

    /**
     * 送股比例
     */
    public double dBonus = 0.0;

    /**
     * 转增股比例
     */
    public double dTurn = 0.0;

    /**
     * 配股每股配比股票数量
     */
    public double dAllotPct = 0.0;

    /**
     * 配股每股配比价格
     */
    public double dAllotPrice = 0.0;

    /**
     * 每股分红
     */
    public double dDiv = 0.0;

    /**
     * 每份派特别股息
     */
    public double dSpeDiv = 0.0;

    /**
     * 合股比例
     */
    public double dComb = 0.0;

    /**
     * 分股比例
     */
    public double dSplit = 0.0;

    /**
     * 权息描述
     */
    public String sDesc = "";

    public SHKStkQx() {

    }

    /**
     * Arguments are in tag order, so the constructor matches the read and write sequence one to
     * one.
     */
    public SHKStkQx(int iExDate, double dBonus, double dTurn, double dAllotPct, double dAllotPrice, double dDiv, double dSpeDiv, double dComb, double dSplit, String sDesc) {
        this.iExDate = iExDate;
        this.dBonus = dBonus;
        this.dTurn = dTurn;
        this.dAllotPct = dAllotPct;
        this.dAllotPrice = dAllotPrice;
        this.dDiv = dDiv;
        this.dSpeDiv = dSpeDiv;
        this.dComb = dComb;
        this.dSplit = dSplit;
        this.sDesc = sDesc;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All ten reads are optional, so a record missing some tags still decodes.
        _is.beginRead();

        // Each numeric read is given the field's current value as fallback, so a missing tag
        // leaves that field unchanged.
        iExDate = _is.readInt(iExDate, 1, false);

        dBonus = _is.readDouble(dBonus, 2, false);

        dTurn = _is.readDouble(dTurn, 3, false);

        dAllotPct = _is.readDouble(dAllotPct, 4, false);

        dAllotPrice = _is.readDouble(dAllotPrice, 5, false);

        dDiv = _is.readDouble(dDiv, 6, false);

        dSpeDiv = _is.readDouble(dSpeDiv, 7, false);

        dComb = _is.readDouble(dComb, 8, false);

        dSplit = _is.readDouble(dSplit, 9, false);

        // Unlike the numeric reads, readString takes no fallback value.
        sDesc = _is.readString(10, false);

        // The precision seen while reading is saved so writeTo can reapply it.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Set before the eight doubles at tags 2 to 9 are written.
        _os.setDoublePrecision(_jce_double_precision_);

        // Numeric fields are always written, zeros included.
        _os.writeInt(iExDate, 1);

        _os.writeDouble(dBonus, 2);

        _os.writeDouble(dTurn, 3);

        _os.writeDouble(dAllotPct, 4);

        _os.writeDouble(dAllotPrice, 5);

        _os.writeDouble(dDiv, 6);

        _os.writeDouble(dSpeDiv, 7);

        _os.writeDouble(dComb, 8);

        _os.writeDouble(dSplit, 9);

        // Only sDesc can be left out; a record with a null sDesc encodes tags 1 through 9 only.
        if (null != sDesc) {
            _os.writeString(sDesc, 10);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
