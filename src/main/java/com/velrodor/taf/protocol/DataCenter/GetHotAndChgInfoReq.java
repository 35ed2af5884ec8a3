/*
 * Describes a request holding an id string, an array of StockParam entries and four ints,
 * serialized as JCE tags 0 to 5. readFrom reads each tag in order and falls back to the current
 * field value for the int tags. writeTo writes the fields back under matching numbers between
 * writeFlag and finish.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetHotAndChgInfoReq extends JceStruct {
    /**
     * Template array for readArray on tag 1, filled once in the static block with a single default
     * StockParam and shared by every instance.
     */
    static StockParam[] cache_vStockParam;
    static int cache_iHotType;
    public String sBusId = "";
    public StockParam[] vStockParam = null;
    public int iCountDays = 0;
    public int iRangeStartHour = 0;
    public int iCountHour = 0;
    public int iHotType = 0;

    public GetHotAndChgInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.sBusId = inputStream.readString(0, false);
        this.vStockParam = (StockParam[]) inputStream.readArray(cache_vStockParam, 1, false);
        // Each int read passes the field's own value as the fallback, so when tags 2 to 5 are
        // absent the fields keep their defaults of 0.
        this.iCountDays = inputStream.readInt(this.iCountDays, 2, false);
        this.iRangeStartHour = inputStream.readInt(this.iRangeStartHour, 3, false);
        this.iCountHour = inputStream.readInt(this.iCountHour, 4, false);
        this.iHotType = inputStream.readInt(this.iHotType, 5, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        if (this.sBusId != null) {
            buffer.writeString(this.sBusId, 0);
        }

        // Only the array is guarded against null; the four ints are always written, even when they
        // are 0.
        if (this.vStockParam != null) {
            buffer.writeArray(this.vStockParam, 1);
        }

        buffer.writeInt(this.iCountDays, 2);
        buffer.writeInt(this.iRangeStartHour, 3);
        buffer.writeInt(this.iCountHour, 4);
        buffer.writeInt(this.iHotType, 5);
        buffer.finish();
    }

    public GetHotAndChgInfoReq(String sBusId, StockParam[] vStockParam, int iCountDays, int iRangeStartHour, int iCountHour, int iHotType) {
        this.sBusId = sBusId;
        this.vStockParam = vStockParam;
        this.iCountDays = iCountDays;
        this.iRangeStartHour = iRangeStartHour;
        this.iCountHour = iCountHour;
        this.iHotType = iHotType;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_vStockParam = new StockParam[]{new StockParam()};
        cache_iHotType = 0;
    }
}
