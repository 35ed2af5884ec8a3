/*
 * Holds a float price with a start date and an end date under tags 0 to 2. Unlike the request and
 * reply wrappers here, it has no header and starts numbering at tag 0.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKZZInfo extends JceStruct {
    public float fPrice = 0.0F;
    public long iStartDate = 0;
    public long iEndDate = 0;

    public HKZZInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // All three reads are optional and fall back to the current field values, so a fresh
        // object decodes missing tags as 0.
        this.fPrice = jceInputStream.read(this.fPrice, 0, false);
        this.iStartDate = jceInputStream.read(this.iStartDate, 1, false);
        this.iEndDate = jceInputStream.read(this.iEndDate, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.fPrice, 0);
        jceBuffer.write(this.iStartDate, 1);
        jceBuffer.write(this.iEndDate, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HKZZInfo(float fPrice, long iStartDate, long iEndDate) {
        this.fPrice = fPrice;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
    }
}
