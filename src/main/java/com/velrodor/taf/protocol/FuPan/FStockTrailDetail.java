/*
 * Holds four integers (iDate, iTime, eType, iConNum) and moves them to and from the tagged stream
 * format under tags 0 to 3. readFrom and writeTo use the same tag for each field, so the two
 * methods must change together.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockTrailDetail extends JceStruct {
    static int cache_eType;

    public int iDate = 0;
    public int iTime = 0;

    public int eType = 0;
    public int iConNum = 0;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Each read passes in the field's current value as the default for an optional tag. If the
        // tag is absent, the value set by the constructor stays in place.
        this.iDate = jceInputStream.read(this.iDate, 0, false);
        this.iTime = jceInputStream.read(this.iTime, 1, false);
        this.eType = jceInputStream.read(this.eType, 2, false);
        this.iConNum = jceInputStream.read(this.iConNum, 3, false);

        this._jce_double_precision_ = jceInputStream.endRead() ;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.iDate, 0);
        jceOutputStream.write(this.iTime, 1);
        jceOutputStream.write(this.eType, 2);
        jceOutputStream.write(this.iConNum, 3);
        jceOutputStream.endWrite();
    }

    public FStockTrailDetail() {

    }

    public FStockTrailDetail(int iDate, int iTime, int eType, int iConNum) {
        this.iDate = iDate;
        this.iTime = iTime;
        this.eType = eType;
        this.iConNum = iConNum;
    }

}
