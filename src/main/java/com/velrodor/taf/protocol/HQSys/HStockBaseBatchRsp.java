/*
 * A response holding an array of stock base records at tag 1, decoded by readFrom and encoded by
 * writeTo under that same tag. A null array is skipped on write. The reader passes false for the
 * tag, so a message without it is still accepted.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockBaseBatchRsp extends JceStruct {
    /**
     * The static block gives this array one element because the stream needs a sample element to
     * learn the element type.
     */
    static HStockBaseInfo[] cache_vStockInfo = new HStockBaseInfo[1];
    /**
     * 股票信息
     */
    public HStockBaseInfo[] vStockInfo = null;

    static {
        cache_vStockInfo[0] = new HStockBaseInfo();
    }

    public HStockBaseBatchRsp() {
    }

    public HStockBaseBatchRsp(HStockBaseInfo[] vStockInfo) {
        this.vStockInfo = vStockInfo;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.begin();
        this.vStockInfo = (HStockBaseInfo[]) jceInputStream.read(cache_vStockInfo, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        if (this.vStockInfo != null) {
            jceBuffer.write(this.vStockInfo, 1);
        }
        jceBuffer.end();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
