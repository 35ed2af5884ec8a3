/*
 * Pairs two shorts, a market at tag 0 and a type at tag 1, for JCE transfer.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketTypeData extends JceStruct {
    public short shtMarket = 0;
    public short shtType = 0;

    public HMarketTypeData() {
    }

    public HMarketTypeData(short shtMarket, short shtType) {
        this.shtMarket = shtMarket;
        this.shtType = shtType;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The buffer takes this struct's double precision first even though no double field
        // follows, in the same way as the other structs.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtMarket, 0);
        jceBuffer.write(this.shtType, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        // Read order and tags mirror writeTo; both reads are optional and need no template because
        // the fields are primitives.
        this.shtMarket = jceInputStream.read(this.shtMarket, 0, false);
        this.shtType = jceInputStream.read(this.shtType, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }
}
