/*
 * Combines an HStockInfo record (tag 1), a map from Integer keys to HSubAlarmValue entries (tag 2)
 * and a name string (tag 3) as a JCE struct. All three are optional on read, and each is written
 * only when non-null. A default instance therefore has a null record and a null map and encodes
 * just the empty name.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HSubInfoEx extends JceStruct {

    public HStockInfo stStock;
    public Map<Integer, HSubAlarmValue> mValue;
    public String sStockname;

    static HStockInfo cache_stStock;
    /**
     * Prototype map whose single key 0 entry tells read the key and value types for tag 2; like
     * cache_stStock, it is static and shared by every instance.
     */
    static Map<Integer, HSubAlarmValue> cache_mValue;

    static {
        cache_stStock = new HStockInfo();
        cache_mValue = new HashMap<Integer, HSubAlarmValue>();
        Integer integer = Integer.valueOf(0);
        cache_mValue.put(integer, new HSubAlarmValue());
    }

    public HSubInfoEx() {
        stStock = null;
        mValue = null;
        sStockname = "";
    }

    public HSubInfoEx(HStockInfo stStock, Map<Integer, HSubAlarmValue> mValue, String sStockname)
    {
        this.stStock = stStock;
        this.mValue = mValue;
        this.sStockname = sStockname;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        stStock = (HStockInfo)jceinputstream.read(cache_stStock, 1, false);
        mValue = (Map<Integer, HSubAlarmValue>)jceinputstream.read((Object)cache_mValue, 2, false);
        sStockname = jceinputstream.readString(3, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        if (stStock != null) {
            jcebuffer.write(stStock, 1);
        }
        if (mValue != null) {
            jcebuffer.write(mValue, 2);
        }
        if (sStockname != null) {
            jcebuffer.write(sStockname, 3);
        }
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
