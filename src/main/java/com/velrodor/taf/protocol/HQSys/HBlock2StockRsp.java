/*
 * Response mapping string keys to HType2StockRsp values under JCE tag 1; readFrom reads the map as
 * optional, and writeTo writes it only when it is not null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HBlock2StockRsp extends JceStruct {
    static Map<String, HType2StockRsp> cache_mStockList = new HashMap<>();
    public Map<String, HType2StockRsp> mStockList = null;

    public HBlock2StockRsp() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // cache_mStockList holds a single entry, placed by the static block, with a String key and
        // a new HType2StockRsp value; this gives read the key and value types for the map.
        this.mStockList = (Map)input.read((Object)cache_mStockList, 1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if(this.mStockList != null) {
            output.write(this.mStockList, 1);
        }

        output.finishWrite();
    }

    public HBlock2StockRsp(Map<String, HType2StockRsp> mStockList) {
        this.mStockList = mStockList;
    }

    static {
        cache_mStockList.put("", new HType2StockRsp());
    }
}
