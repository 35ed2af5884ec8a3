/*
 * A reply carrying an array of StockHq at tag 1 and an int-to-int map at tag 2. Both are optional,
 * null by default, and left out of the output when null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HisHighLowRsp extends JceStruct {
    static StockHq cache_vData[];
    static Map<Integer, Integer> cache_mHisData;
    public StockHq vData[] = null;
    public Map<Integer, Integer> mHisData = null;

    public HisHighLowRsp() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        this.vData = (StockHq[]) jceinputstream.read(cache_vData, 1, false);
        // The raw Map cast accepts whatever read builds; the key and value types come from the
        // template map, not from the generic parameters.
        this.mHisData = (Map) jceinputstream.read((Object) cache_mHisData, 2, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        if (null != this.vData) {
            jcebuffer.write(this.vData, 1);
        }

        if (null != this.mHisData) {
            jcebuffer.write(this.mHisData, 2);
        }

        jcebuffer.finish();
    }

    public HisHighLowRsp(StockHq vData[], Map<Integer, Integer> mHisData) {
        this.vData = vData;
        this.mHisData = mHisData;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        // The one-element array and the one-entry map only tell read the element, key and value
        // types to decode; their single entries carry no data.
        cache_vData = (new StockHq[]{
                new StockHq()
        });
        cache_mHisData = new HashMap<>();
        cache_mHisData.put(Integer.valueOf(0), Integer.valueOf(0));
    }
}
