/*
 * Pairs an HStockUpInfo record (tag 1) with a long lSuspendDate (tag 2) as a JCE struct. readFrom
 * and writeTo use the same tags in the same order. The nested record is optional and is skipped on
 * write when null, while the long is always written, as 0 when unset.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockSuspendInfo extends JceStruct {

    public HStockUpInfo stInfo;
    public long lSuspendDate;

    /**
     * Static prototype telling read which struct type to decode for tag 1; one instance is shared
     * by every HStockSuspendInfo.
     */
    static HStockUpInfo cache_stInfo;

    static {
        cache_stInfo = new HStockUpInfo();
    }

    public HStockSuspendInfo() {
        stInfo = null;
        lSuspendDate = 0L;
    }

    public HStockSuspendInfo(HStockUpInfo stInfo, long lSuspendDate)
    {
        this.stInfo = stInfo;
        this.lSuspendDate = lSuspendDate;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        stInfo = (HStockUpInfo)jceinputstream.read(cache_stInfo, 1, false);
        lSuspendDate = jceinputstream.read(lSuspendDate, 2, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        if (stInfo != null) {
            jcebuffer.write(stInfo, 1);
        }
        jcebuffer.write(lSuspendDate, 2);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
