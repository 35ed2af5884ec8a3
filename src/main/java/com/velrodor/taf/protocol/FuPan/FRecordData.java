/*
 * Bundles an int date at tag 0 with an array of FRecord at tag 1. readFrom decodes the array
 * against a one-element FRecord template. writeTo writes the date every time but leaves out tag 1
 * when vecRecordStk is null, while a zero-length array is still written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputBuffer;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FRecordData extends JceStruct {
    public int iDate = 0;
    public FRecord[] vecRecordStk = null;

    public FRecordData() {
    }

    public FRecordData(int iDate, FRecord[] vecRecordStk) {
        this.iDate = iDate;
        this.vecRecordStk = vecRecordStk;
    }

    @Override
    public void readFrom(JceInputBuffer _ib) {
        _ib.beginRead();
        this.iDate = _ib.read(this.iDate, 0, false);
        this.vecRecordStk = (FRecord[]) _ib.read(cache_vecRecordStk, 1, false);
        this._jce_double_precision_ = _ib.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(this._jce_double_precision_);
        _os.write(this.iDate, 0);
        if (null != this.vecRecordStk) {
            _os.write(this.vecRecordStk, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Template array whose single default FRecord is set in the static block below.
     */
    static FRecord[] cache_vecRecordStk = new FRecord[1];

    static {
        cache_vecRecordStk[0] = new FRecord();
    }
}
