/*
 * Holds a market code at tag 0 and an int array at tag 1 for JCE encoding. readFrom and writeTo
 * visit the tags in the same order, and both reads are optional.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMarketZdFenBu extends JceStruct {

    public int iMarket = 0;
    public int[] vecZdFenBu = null;

    /**
     * Single-element template telling the stream to decode tag 1 as an int array.
     */
    static int[] vecZdFenBuCache;

    static {
        vecZdFenBuCache = new int[1];
        vecZdFenBuCache[0] = 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {

    }

    public FMarketZdFenBu() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The current iMarket, which is 0 on a fresh object, is passed in as the fallback value
        // for the tag.
        this.iMarket = jceInputStream.read(this.iMarket, 0, false);
        this.vecZdFenBu = jceInputStream.read(vecZdFenBuCache, 1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iMarket, 0);
        // A null array is left out of the output, so the receiver sees tag 1 as absent rather than
        // as an empty array.
        if (this.vecZdFenBu != null) {
            jceBuffer.write(this.vecZdFenBu, 1);
        }
        jceBuffer.endWrite();
    }

    public FMarketZdFenBu(int iMarket, int[] vecZdFenBu) {
        this.iMarket = iMarket;
        this.vecZdFenBu = vecZdFenBu;
    }
}
