/*
 * Pairs two records of the same type: shRate at tag 0 and szRate at tag 1. Both are read with the
 * flag false and written only when non-null. readFrom and writeTo handle them in the same tag
 * order.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTRate extends JceStruct {
    /**
     * There are two separate static samples of the same type, one for each tag. readFrom passes
     * them to read as templates, and they are shared across every instance of this class.
     */
    static HGGTMarketRate cache_shRate = new HGGTMarketRate();
    static HGGTMarketRate cache_szRate = new HGGTMarketRate();
    public HGGTMarketRate shRate = null;
    public HGGTMarketRate szRate = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shRate = (HGGTMarketRate) jceInputStream.read(cache_shRate, 0, false);
        this.szRate = (HGGTMarketRate) jceInputStream.read(cache_szRate, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.shRate != null) {
            jceBuffer.write(this.shRate, 0);
        }
        if (this.szRate != null) {
            jceBuffer.write(this.szRate, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGGTRate() {
    }

    public HGGTRate(HGGTMarketRate shRate, HGGTMarketRate szRate) {
        this.shRate = shRate;
        this.szRate = szRate;
    }
}
