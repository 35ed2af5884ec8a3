/*
 * A reply holding an optional map from int keys to StockHq arrays at tag 1. The map is left out of
 * the output when it is null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class StockPoolRsp extends JceStruct {
    static Map<Integer, StockHq[]> cache_mData;
    public Map<Integer, StockHq[]> mData = null;

    public StockPoolRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        // The raw Map cast relies on the template map for the key type and the nested array's
        // element type.
        this.mData = (Map) jceinputstream.read((Object) cache_mData, 1, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.mData) {
            jcebuffer.write(this.mData, 1);
        }

        jcebuffer.finish();
    }

    public StockPoolRsp(Map<Integer, StockHq[]> mData) {
        this.mData = mData;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        // A template map with the single key 0 mapped to a one-element StockHq array. It only
        // tells read the key type and the nested element type, and its entry carries no data.
        cache_mData = new HashMap<>();
        StockHq hqs[] = {
                new StockHq()
        };
        cache_mData.put(Integer.valueOf(0), hqs);
    }
}
