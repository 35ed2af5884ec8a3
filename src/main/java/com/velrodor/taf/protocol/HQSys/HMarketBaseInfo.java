/*
 * Converts one market number and an array of HStockBaseInfo records to and from the tag-numbered
 * JCE format by extending JceStruct. writeTo puts the short at tag 0 and the array at tag 1, and
 * readFrom reads the same tags back, so the two methods must keep their tags in step.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMarketBaseInfo extends JceStruct {
    public short shtMarket = 0;
    public HStockBaseInfo[] vStockInfo = null;

    public HMarketBaseInfo() {
    }

    public HMarketBaseInfo(short shtMarket, HStockBaseInfo[] vStockInfo) {
        this.shtMarket = shtMarket;
        this.vStockInfo = vStockInfo;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.shtMarket, 0);

        // A null array is left out of the output, so a reader finds no tag 1.
        if (null != this.vStockInfo) {
            jceBuffer.write(this.vStockInfo, 1);
        }

        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();

        this.shtMarket = jceInputStream.read(this.shtMarket, 0, false);
        // cache_vStockInfo, a one-element array holding a blank HStockBaseInfo, is handed to read
        // as the template for the element type, and the result is cast back to that array type.
        this.vStockInfo = (HStockBaseInfo[]) jceInputStream.read(cache_vStockInfo, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {

    }

    static HStockBaseInfo[] cache_vStockInfo;

    static {
        cache_vStockInfo = new HStockBaseInfo[1];
        cache_vStockInfo[0] = new HStockBaseInfo();
    }
}
