/*
 * Reply to an id list request, made of a required status code at tag 0, then an optional message,
 * string array, version string and StockInfo array at tags 1 to 4. readFrom decodes against the
 * static one-element templates, and writeTo writes the non-null fields back in tag order.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class NewsIdListRsp extends JceStruct {
    static String[] cache_vList;
    static StockInfo[] cache_vStockList;
    public String version = "";
    public String[] vList = null;
    public String msgInfo = "";
    public StockInfo[] vStockList = null;
    public int ret = 0;

    static {
        // These one-element templates give readStringArray and readArray an element to take their
        // type from, and all instances share them.
        cache_vList = new String[1];
        cache_vList[0] = "";
        cache_vStockList = new StockInfo[1];
        cache_vStockList[0] = new StockInfo();
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();
        this.ret = inputStream.readInt(this.ret, 0, true);
        this.msgInfo = inputStream.readString(1, false);
        // The string array is read with readStringArray but written with the generic writeArray,
        // under tag 2 both times.
        this.vList = inputStream.readStringArray(cache_vList, 2, false);
        this.version = inputStream.readString(3, false);
        this.vStockList = (StockInfo[]) inputStream.readArray(cache_vStockList, 4, false);
        this._jce_double_precision_ = inputStream.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.setDoublePrecision(this._jce_double_precision_);
        buffer.writeInt(this.ret, 0);
        if (this.msgInfo != null) {
            buffer.writeString(this.msgInfo, 1);
        }
        if (this.vList != null) {
            buffer.writeArray(this.vList, 2);
        }
        if (this.version != null) {
            buffer.writeString(this.version, 3);
        }
        if (this.vStockList != null) {
            buffer.writeArray(this.vStockList, 4);
        }
        buffer.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public NewsIdListRsp() {
    }

    /**
     * The parameters follow tag order from 0 to 4.
     */
    public NewsIdListRsp(int ret, String msgInfo, String[] vList, String version,
            StockInfo[] vStockList) {
        this.ret = ret;
        this.msgInfo = msgInfo;
        this.vList = vList;
        this.version = version;
        this.vStockList = vStockList;
    }
}
