/*
 * Holds a response made of an HStockHq array at tag 1, with no tag 0; readFrom and writeTo both
 * use tag 1, so the peer must use it too.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HType2StockPushRsp extends JceStruct {
    /**
     * One-element prototype whose HStockHq element, set in the static block, fixes the element
     * type decoded at tag 1.
     */
    static HStockHq[] cache_vStockHq = new HStockHq[1];
    public HStockHq[] vStockHq = null;

    public HType2StockPushRsp() {
    }

    @Override
    public void display(StringBuilder res, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.startRead();
        this.vStockHq = (HStockHq[]) input.read(cache_vStockHq, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.vStockHq != null) {
            output.write(this.vStockHq, 1);
        }
        output.endWrite();
    }

    public HType2StockPushRsp(HStockHq[] vStockHq) {
        this.vStockHq = vStockHq;
    }

    static {
        cache_vStockHq[0] = new HStockHq();
    }
}
