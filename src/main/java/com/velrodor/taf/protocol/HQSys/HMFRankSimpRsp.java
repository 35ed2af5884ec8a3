/*
 * Response body with two HStockRankData arrays, vTop at tag 0 and vLast at tag 1, each optional on
 * read and skipped on write when null. Each array has its own template, and the static block fills
 * both.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFRankSimpRsp extends JceStruct {
    /**
     * These are two separate templates even though both hold the same type; each is shared by
     * every instance of this class.
     */
    static HStockRankData[] cache_vTop = new HStockRankData[1];
    static HStockRankData[] cache_vLast = new HStockRankData[1];
    public HStockRankData[] vTop = null;
    public HStockRankData[] vLast = null;

    public HMFRankSimpRsp() {
    }

    public HMFRankSimpRsp(HStockRankData[] vTop, HStockRankData[] vLast) {
        this.vTop = vTop;
        this.vLast = vLast;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The reads follow ascending tag order, vTop before vLast, matching the order in which
        // writeTo emits them.
        this.vTop = (HStockRankData[]) jceInputStream.read(cache_vTop, 0, false);
        this.vLast = (HStockRankData[]) jceInputStream.read(cache_vLast, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (this.vTop != null) {
            jceOutputStream.write(this.vTop, 0);
        }
        if (this.vLast != null) {
            jceOutputStream.write(this.vLast, 1);
        }
        jceOutputStream.endWrite();
    }

    static {
        cache_vTop[0] = new HStockRankData();
        cache_vLast[0] = new HStockRankData();
    }
}
