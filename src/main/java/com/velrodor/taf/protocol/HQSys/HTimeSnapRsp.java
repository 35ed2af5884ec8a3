/*
 * Returns a snapshot response made of four arrays: HStockHq on tag 0, HTickData on tag 1, and two
 * HOrderQueue arrays, vecBuyOrder on tag 3 and vecSellOrder on tag 4. Each array is written only
 * when non-null and read with a one-element static array whose element gives the decode type.
 * Neither method uses tag 2, so the two HOrderQueue arrays must stay on 3 and 4 to match the other
 * side.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 分笔谱响应
 */
public final class HTimeSnapRsp extends JceStruct {
    public HStockHq[] vecHq = null;
    public HTickData[] vecTick = null;
    public HOrderQueue[] vecBuyOrder = null;
    public HOrderQueue[] vecSellOrder = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vecHq = (HStockHq[]) jceInputStream.read(cache_vecHq, 0, false);
        this.vecTick = (HTickData[]) jceInputStream.read(cache_vecTick, 1, false);
        // The buy and sell arrays share the HOrderQueue type and differ only by tag, so swapping
        // tags 3 and 4 would silently exchange the two sides.
        this.vecBuyOrder = (HOrderQueue[]) jceInputStream.read(cache_vecBuyOrder, 3, false);
        this.vecSellOrder = (HOrderQueue[]) jceInputStream.read(cache_vecSellOrder, 4, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.vecHq != null) {
            jceBuffer.write(this.vecHq, 0);
        }
        if (this.vecTick != null) {
            jceBuffer.write(this.vecTick, 1);
        }
        if (this.vecBuyOrder != null) {
            jceBuffer.write(this.vecBuyOrder, 3);
        }
        if (this.vecSellOrder != null) {
            jceBuffer.write(this.vecSellOrder, 4);
        }
        jceBuffer.finishWrite();
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    /**
     * Each cache holds one default element that only fixes the element type for readFrom; the
     * caches are static and shared by every instance.
     */
    static HStockHq[] cache_vecHq = new HStockHq[1];
    static HTickData[] cache_vecTick = new HTickData[1];
    static HOrderQueue[] cache_vecBuyOrder = new HOrderQueue[1];
    static HOrderQueue[] cache_vecSellOrder = new HOrderQueue[1];

    static {
        cache_vecHq[0] = new HStockHq();
    }

    static {
        cache_vecTick[0] = new HTickData();
    }

    static {
        cache_vecBuyOrder[0] = new HOrderQueue();
    }

    static {
        cache_vecSellOrder[0] = new HOrderQueue();
    }

    public HTimeSnapRsp() {
    }

    /**
     * The arrays are kept by reference, not copied.
     */
    public HTimeSnapRsp(HStockHq[] vecHq, HTickData[] vecTick, HOrderQueue[] vecBuyOrder, HOrderQueue[] vecSellOrder) {
        this.vecHq = vecHq;
        this.vecTick = vecTick;
        this.vecBuyOrder = vecBuyOrder;
        this.vecSellOrder = vecSellOrder;
    }
}
