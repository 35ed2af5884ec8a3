/*
 * Records one selected stock: a StkSimpInfo at tag 0, a long time at tag 1, an int date at tag 2
 * and a double ratio at tag 3. readFrom decodes the nested stock against cache_stk. writeTo drops
 * tag 0 when stk is null but always writes the three numbers.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FRecord extends JceStruct {
    public StkSimpInfo stk = null;
    public long lSelectedTime = 0L;
    public int iSelectedDate = 0;
    public double dHighChgRatioOf2Days = 0D;

    public FRecord() {
    }

    public FRecord(StkSimpInfo stk, long lSelectedTime, int iSelectedDate, double dHighChgRatioOf2Days) {
        this.stk = stk;
        this.lSelectedTime = lSelectedTime;
        this.iSelectedDate = iSelectedDate;
        this.dHighChgRatioOf2Days = dHighChgRatioOf2Days;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.stk = (StkSimpInfo) _ib.read(cache_stk, 0, false);
        // Passing the current long field as the first argument selects the long overload of read,
        // so tag 1 is decoded as a long.
        this.lSelectedTime = _ib.read(this.lSelectedTime, 1, false);
        this.iSelectedDate = _ib.read(this.iSelectedDate, 2, false);
        this.dHighChgRatioOf2Days = _ib.read(this.dHighChgRatioOf2Days, 3, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stk) {
            _os.write(this.stk, 0);
        }
        _os.write(this.lSelectedTime, 1);
        _os.write(this.iSelectedDate, 2);
        _os.write(this.dHighChgRatioOf2Days, 3);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Shared StkSimpInfo template for decoding tag 0, created once when the class loads.
     */
    static StkSimpInfo cache_stk = new StkSimpInfo();
}
