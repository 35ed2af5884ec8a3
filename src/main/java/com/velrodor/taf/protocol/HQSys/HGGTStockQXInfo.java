/*
 * Pairs a stock identifier at tag 0 with an HGGTQXInfo record at tag 1; each is written only when
 * non-null. Instances of this class are the array elements in the map of HGGTQXRsp. That places
 * this class one level below HGGTQXRsp and one level above HGGTQXInfo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGGTStockQXInfo extends JceStruct {
    /**
     * These static samples are shared by all instances and passed to read as the templates for
     * tags 0 and 1.
     */
    static HStockUnique cache_stock = new HStockUnique();
    static HGGTQXInfo cache_qxData = new HGGTQXInfo();
    public HStockUnique stock = null;
    public HGGTQXInfo qxData = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stock = (HStockUnique) jceInputStream.read(cache_stock, 0, false);
        this.qxData = (HGGTQXInfo) jceInputStream.read(cache_qxData, 1, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stock != null) {
            jceBuffer.write(this.stock, 0);
        }
        if (this.qxData != null) {
            jceBuffer.write(this.qxData, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public HGGTStockQXInfo() {
    }

    public HGGTStockQXInfo(HStockUnique stock, HGGTQXInfo qxData) {
        this.stock = stock;
        this.qxData = qxData;
    }
}
