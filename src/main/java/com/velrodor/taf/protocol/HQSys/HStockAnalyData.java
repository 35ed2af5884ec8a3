/*
 * Holds one stock's identity, its per-day analysis records and a total count, and converts them to
 * and from the tagged binary form. readFrom fills the fields from tags 1 to 3 and writeTo emits
 * the same tags, so both methods must change together to stay compatible.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 技术分析
 *
 */
public final class HStockAnalyData extends JceStruct {
    static HStockUnique cache_stStock = new HStockUnique();
    /**
     * Shared one-element template handed to the stream for tag 2 so it knows which element type to
     * decode.
     */
    static HAnalyData[] cache_vAnalayData = new HAnalyData[1];
    /**
     * 股票信息
     */
    public HStockUnique stStock = null;
    /**
     * 每日数据
     */
    public HAnalyData[] vAnalayData = null;
    /**
     * 总数量
     */
    public int iSumCount = 0;

    static {
        cache_vAnalayData[0] = new HAnalyData();
    }

    public HStockAnalyData() {
    }

    public HStockAnalyData(HStockUnique stStock, HAnalyData[] vAnalayData, int iSumCount) {
        this.stStock = stStock;
        this.vAnalayData = vAnalayData;
        this.iSumCount = iSumCount;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.begin();
        this.stStock = (HStockUnique) jceInputStream.read(cache_stStock, 1, false);
        this.vAnalayData = (HAnalyData[]) jceInputStream.read(cache_vAnalayData, 2, false);
        this.iSumCount = jceInputStream.read(this.iSumCount, 3, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        // A null reference is left out of the output, and the reader passes false for each tag, so
        // a missing tag is accepted.
        if (this.stStock != null) {
            jceBuffer.write(this.stStock, 1);
        }
        if (this.vAnalayData != null) {
            jceBuffer.write(this.vAnalayData, 2);
        }
        jceBuffer.write(this.iSumCount, 3);
        jceBuffer.end();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
