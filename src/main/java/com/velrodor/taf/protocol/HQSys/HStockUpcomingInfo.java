/*
 * Pairs an HStockUpInfo record (tag 1) with a long lUpcomingDate (tag 2) and a double dPrice (tag
 * 3) as a JCE struct. The nested record is optional and is omitted on write when null, while the
 * two numbers are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockUpcomingInfo extends JceStruct {

    public HStockUpInfo stInfo;
    public long lUpcomingDate;
    public double dPrice;

    static HStockUpInfo cache_stInfo;

    static {
        cache_stInfo = new HStockUpInfo();
    }

    public HStockUpcomingInfo() {
        stInfo = null;
        lUpcomingDate = 0L;
        dPrice = 0D;
    }

    public HStockUpcomingInfo(HStockUpInfo stInfo, long lUpcomingDate, double dPrice)
    {
        this.stInfo = stInfo;
        this.lUpcomingDate = lUpcomingDate;
        this.dPrice = dPrice;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        jceinputstream.startRead();
        stInfo = (HStockUpInfo)jceinputstream.read(cache_stInfo, 1, false);
        lUpcomingDate = jceinputstream.read(lUpcomingDate, 2, false);
        dPrice = jceinputstream.read(dPrice, 3, false);
        _jce_double_precision_ = jceinputstream.getDoublePrecision();
    }

    /**
     * Applying the double precision captured in readFrom comes first, so the write of dPrice runs
     * under the setting taken from the decoding stream.
     */
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(_jce_double_precision_);
        if (stInfo != null) {
            jcebuffer.write(stInfo, 1);
        }
        jcebuffer.write(lUpcomingDate, 2);
        jcebuffer.write(dPrice, 3);
        jcebuffer.endWrite();
    }

    public void display(StringBuilder stringbuilder, int i)
    {
    }
}
