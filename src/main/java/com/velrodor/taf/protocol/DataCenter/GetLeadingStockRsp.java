/*
 * Holds a reply whose payload maps string keys to arrays of StockInfo, together with a result code
 * and a message, in JCE tags 0 to 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetLeadingStockRsp extends JceStruct {
    /**
     * Nested template for tag 2: the static block stores one entry whose value is a one-element
     * StockInfo array, which gives read the key type, the array type and the element type.
     */
    static Map<String, StockInfo[]> cache_mData = new HashMap();
    public int iRet = 0;
    public String sMsg = "";
    public Map<String, StockInfo[]> mData = null;

    public GetLeadingStockRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.iRet = inputStream.readInt(this.iRet, 0, false);
        this.sMsg = inputStream.readString(1, false);
        this.mData = (Map) inputStream.read((Object) cache_mData, 2, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            buffer.writeString(this.sMsg, 1);
        }

        // A null mData omits tag 2, so a reader sees the map as absent, not as empty.
        if (this.mData != null) {
            buffer.writeMap(this.mData, 2);
        }

        buffer.finish();
    }

    public GetLeadingStockRsp(int iRet, String sMsg, Map<String, StockInfo[]> mData) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.mData = mData;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_mData.put("", new StockInfo[]{new StockInfo()});
    }
}
