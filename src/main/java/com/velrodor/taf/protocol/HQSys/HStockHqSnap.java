/*
 * Snapshot of one stock at a moment, under tags 0 to 7. It holds tick data, the quote, a list of
 * transactions, buy and sell order queues, a field-type value, a time and a transaction index. The
 * five object fields are optional and skipped on write when null. The three ints are always
 * written and, on read, keep their current value when their tag is absent.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockHqSnap extends JceStruct {
    /**
     * Prototypes for the struct and array reads. The transaction array holds one HTransaction so
     * the stream knows the element type.
     */
    static HTickData cache_stTick;
    static HStockHq cache_stHq;
    static HTransaction[] cache_vecTrans;
    static HOrderQueue cache_stBuyOrder;
    static HOrderQueue cache_stSellOrder;
    static int cache_eFiledType;
    public HTickData stTick = null;

    public HStockHq stHq = null;

    public HTransaction[] vecTrans = null;

    public HOrderQueue stBuyOrder = null;

    public HOrderQueue stSellOrder = null;

    public int eFiledType = 0;

    public int iTime = 0;

    public int iTransIndex = 0;

    public HStockHqSnap() {
    }

    public HStockHqSnap(HTickData stTick, HStockHq stHq, HTransaction[] vecTrans, HOrderQueue stBuyOrder, HOrderQueue stSellOrder, int eFiledType, int iTime, int iTransIndex) {
        this.stTick = stTick;
        this.stHq = stHq;
        this.vecTrans = vecTrans;
        this.stBuyOrder = stBuyOrder;
        this.stSellOrder = stSellOrder;
        this.eFiledType = eFiledType;
        this.iTime = iTime;
        this.iTransIndex = iTransIndex;
    }

    static {
        cache_stTick = new HTickData();
        cache_stHq = new HStockHq();
        cache_vecTrans = new HTransaction[1];
        cache_vecTrans[0] = new HTransaction();
        cache_stBuyOrder = new HOrderQueue();
        cache_stSellOrder = new HOrderQueue();
        cache_eFiledType = 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stTick = (HTickData) input.read((JceStruct) cache_stTick, 0, false);
        this.stHq = (HStockHq) input.read((JceStruct) cache_stHq, 1, false);
        this.vecTrans = (HTransaction[]) input.read((Object[]) cache_vecTrans, 2, false);
        // The buy and sell queues share the HOrderQueue type but use separate prototypes and tags
        // 3 and 4, so swapping the tags would swap the two sides.
        this.stBuyOrder = (HOrderQueue) input.read((JceStruct) cache_stBuyOrder, 3, false);
        this.stSellOrder = (HOrderQueue) input.read((JceStruct) cache_stSellOrder, 4, false);
        // Int tags 5 to 7 use the current field as the fallback. On a freshly built snapshot, a
        // missing tag 6 leaves iTime at 0.
        this.eFiledType = input.read(this.eFiledType, 5, false);
        this.iTime = input.read(this.iTime, 6, false);
        this.iTransIndex = input.read(this.iTransIndex, 7, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        // Precision is set before any field is written so every write below uses it.
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stTick != null) {
            output.write((JceStruct) this.stTick, 0);
        }

        if (this.stHq != null) {
            output.write((JceStruct) this.stHq, 1);
        }

        if (this.vecTrans != null) {
            output.write((Object[]) this.vecTrans, 2);
        }

        if (this.stBuyOrder != null) {
            output.write((JceStruct) this.stBuyOrder, 3);
        }

        if (this.stSellOrder != null) {
            output.write((JceStruct) this.stSellOrder, 4);
        }

        output.write(this.eFiledType, 5);
        output.write(this.iTime, 6);
        output.write(this.iTransIndex, 7);
        output.finishWrite();
    }
}
