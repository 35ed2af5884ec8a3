/*
 * Holds four int counters, a date string and a float, converting them to and from JCE tags 0 to 5
 * in field order. readFrom uses the current value of each primitive field to select the matching
 * read overload. It ends by saving the stream's precision flag, which writeTo sets on the buffer
 * before writing.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class MainGene extends JceStruct {
    public int iDtlCount1y = 0;

    public String sNearDtlDate = "";

    public float fNearNetBuy = 0.0F;

    public int iSecTradeCount1y = 0;

    public int iCutCount1y = 0;

    public int iPremCount1y = 0;

    public MainGene() {
    }

    /**
     * Constructor arguments follow the tag order: iDtlCount1y 0, sNearDtlDate 1, fNearNetBuy 2,
     * iSecTradeCount1y 3, iCutCount1y 4, iPremCount1y 5.
     */
    public MainGene(int iDtlCount1y, String sNearDtlDate, float fNearNetBuy, int iSecTradeCount1y, int iCutCount1y, int iPremCount1y) {
        this.iDtlCount1y = iDtlCount1y;
        this.sNearDtlDate = sNearDtlDate;
        this.fNearNetBuy = fNearNetBuy;
        this.iSecTradeCount1y = iSecTradeCount1y;
        this.iCutCount1y = iCutCount1y;
        this.iPremCount1y = iPremCount1y;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iDtlCount1y = _is.read(this.iDtlCount1y, 0, false);

        this.sNearDtlDate = _is.readString(1, false);

        this.fNearNetBuy = _is.read(this.fNearNetBuy, 2, false);

        this.iSecTradeCount1y = _is.read(this.iSecTradeCount1y, 3, false);

        this.iCutCount1y = _is.read(this.iCutCount1y, 4, false);

        this.iPremCount1y = _is.read(this.iPremCount1y, 5, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iDtlCount1y, 0);
        // Only the date string can be skipped, and only when it is null. A struct made with the
        // no-argument constructor still writes five zero numbers and an empty date.
        if (null != this.sNearDtlDate) {
            _os.write(this.sNearDtlDate, 1);
        }
        _os.write(this.fNearNetBuy, 2);
        _os.write(this.iSecTradeCount1y, 3);
        _os.write(this.iCutCount1y, 4);
        _os.write(this.iPremCount1y, 5);
        _os.end();
    }

    @Override
    public void display(StringBuilder _os, int _level) {}
}
