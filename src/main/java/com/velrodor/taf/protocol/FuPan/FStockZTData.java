/*
 * Carries four doubles (dZTPrice, dDTPrice, dTurnover, dZdf) under tags 0 to 3 and serializes them
 * with the tagged stream. All four are optional on read and always written, so each field
 * round-trips by its tag number alone.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FStockZTData extends JceStruct {
    public double dZTPrice = 0.0d;
    public double dDTPrice = 0.0d;
    public double dTurnover = 0.0d;
    public double dZdf = 0.0d;

    @Override
    public void display(StringBuilder sb, int i) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.dZTPrice = jceInputStream.read(this.dZTPrice, 0, false);
        this.dDTPrice = jceInputStream.read(this.dDTPrice, 1, false);
        this.dTurnover = jceInputStream.read(this.dTurnover, 2, false);
        this.dZdf = jceInputStream.read(this.dZdf, 3, false);

        // The result of endRead is kept in _jce_double_precision_ and handed back to beginWrite. A
        // struct that is written after being read therefore passes the stream the same value it
        // reported.
        this._jce_double_precision_ = jceInputStream.endRead() ;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.beginWrite(this._jce_double_precision_);
        jceOutputStream.write(this.dZTPrice, 0);
        jceOutputStream.write(this.dDTPrice, 1);
        jceOutputStream.write(this.dTurnover, 2);
        jceOutputStream.write(this.dZdf, 3);
        jceOutputStream.endWrite();
    }

    public FStockZTData() {

    }

    public FStockZTData(double dZTPrice, double dDTPrice, double dTurnover, double dZdf) {
        this.dZTPrice = dZTPrice;
        this.dDTPrice = dDTPrice;
        this.dTurnover = dTurnover;
        this.dZdf = dZdf;
    }

}
