/*
 * Five integer settings under tags 0 to 4, written in order by writeTo and read back by readFrom.
 * Each read falls back to the field's current value when its tag is absent.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NeedStock extends JceStruct {
    /**
     * 是否需要
     */
    public int iNeedStock;
    /**
     * 个数
     */
    public int iCount;
    /**
     * 排序字段
     */
    public int iOrderField;
    /**
     * 排序
     */
    public int iOrder;
    /**
     * 筛选非交易状态
     */
    public int iFilterStkTransStatus;

    /**
     * All five settings start at 0, which is also what readFrom leaves in place for any tag the
     * input lacks.
     */
    public NeedStock() {
        this.iNeedStock = 0;
        this.iCount = 0;
        this.iOrderField = 0;
        this.iOrder = 0;
        this.iFilterStkTransStatus = 0;
    }

    public NeedStock(int iNeedStock, int iCount, int iOrderField, int iOrder, int iFilterStkTransStatus) {
        super();
        this.iNeedStock = iNeedStock;
        this.iCount = iCount;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
        this.iFilterStkTransStatus = iFilterStkTransStatus;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Every field is an int, so unlike the string-bearing structs nothing is skipped: all five
        // tags are always written.
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.iNeedStock, 0);
        jceBuffer.writeInt(this.iCount, 1);
        jceBuffer.writeInt(this.iOrderField, 2);
        jceBuffer.writeInt(this.iOrder, 3);
        jceBuffer.writeInt(this.iFilterStkTransStatus, 4);
        jceBuffer.endWrite();
    }

    static int cache_iOrder;
    static int cache_iOrderField;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The default passed is the field itself, so reading into an instance built with, say,
        // iCount = 20 keeps 20 when tag 1 is missing.
        this.iNeedStock = jceInputStream.readInt(this.iNeedStock, 0, false);
        this.iCount = jceInputStream.readInt(this.iCount, 1, false);
        this.iOrderField = jceInputStream.readInt(this.iOrderField, 2, false);
        this.iOrder = jceInputStream.readInt(this.iOrder, 3, false);
        this.iFilterStkTransStatus = jceInputStream.readInt(this.iFilterStkTransStatus, 4, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int displayLevel) {
    }
}
