/*
 * Carries four optional parts of a response (a price-keyed map of longs, an HStatisticTransData
 * struct, an integer-keyed map of HTransVolNum and a price-keyed map of HPriceVolInfo) and
 * converts them to and from the JCE tagged format. writeTo emits each part only when it is
 * non-null, under tags 1 to 4, and readFrom reads the same tags back, so a part left null on one
 * side arrives as a missing tag on the other. The static cache_ objects are handed to the reader
 * as samples of the struct type and of each map's key and value types. The precision value that
 * readFrom recovers is kept and reused by the next writeTo.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HVolPriceRsp extends JceStruct {
    /**
     * The sample entry 0.0 -> 0 exists so the reader can see the Double key and Long value types,
     * which generics erase at run time; it is static and shared by every instance.
     */
    static Map<Double, Long> cache_mVolPrice = new HashMap<>();
    static {
        cache_mVolPrice.put(Double.valueOf(0.0d), Long.valueOf(0));
    }

    static HStatisticTransData cache_statisticTrans = new HStatisticTransData();
    static Map<Integer, HTransVolNum> cache_mVolNum = new HashMap<>();
    static {
        cache_mVolNum.put(0, new HTransVolNum());
    }

    static Map<Double, HPriceVolInfo> cache_mPriceInfo = new HashMap<>();
    static {
        cache_mPriceInfo.put(Double.valueOf(0.0d), new HPriceVolInfo());
    }

    public HStatisticTransData statisticTrans = null;
    public Map<Integer, HTransVolNum> mVolNum = null;
    public Map<Double, HPriceVolInfo> mPriceInfo = null;
    public Map<Double, Long> mVolPrice = null;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        // Starts the struct with the precision setting last stored by readFrom, or the inherited
        // default on a fresh object.
        jceOutputStream.startWrite(this._jce_double_precision_);

        // Tag 1 goes out first even though mVolPrice is declared last; tag numbers, not field
        // order, tie the writer to the reader, so changing a tag here needs the same change in
        // readFrom.
        if (this.mVolPrice != null) {
            jceOutputStream.write(this.mVolPrice, 1);
        }
        if (this.statisticTrans != null) {
            jceOutputStream.write(this.statisticTrans, 2);
        }
        if (this.mVolNum != null) {
            jceOutputStream.write(this.mVolNum, 3);
        }
        if (this.mPriceInfo != null) {
            jceOutputStream.write(this.mPriceInfo, 4);
        }
        jceOutputStream.endWrite();
    }

    public HVolPriceRsp() {
    }

    public HVolPriceRsp(Map<Double, Long> mVolPrice, HStatisticTransData statisticTrans, Map<Integer, HTransVolNum> mVolNum,
            Map<Double, HPriceVolInfo> mPriceInfo) {
        this.mVolPrice = mVolPrice;
        this.statisticTrans = statisticTrans;
        this.mVolNum = mVolNum;
        this.mPriceInfo = mPriceInfo;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The raw Map cast means the decoded map's element types are only as correct as the sample
        // entry in cache_mVolPrice.
        this.mVolPrice = (Map) jceInputStream.read((Object) cache_mVolPrice, 1, false);
        this.statisticTrans = (HStatisticTransData) jceInputStream.read(cache_statisticTrans, 2, false);
        this.mVolNum = (Map) jceInputStream.read((Object) cache_mVolNum, 3, false);
        this.mPriceInfo = (Map) jceInputStream.read((Object) cache_mPriceInfo, 4, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
