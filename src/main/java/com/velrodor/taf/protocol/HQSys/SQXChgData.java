/*
 * Holds one record with the long lChanDate at tag 1, seven doubles at tags 2 to 8 and an integer
 * type code at tag 9, and converts it to and from jce form. It is the only struct in this package
 * with a required field: readFrom asks for tag 1 with the required flag set, while tags 2 to 9
 * stay optional. writeTo has no null checks because every field is a primitive, so all nine tags
 * are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class SQXChgData extends JceStruct
{
    static int cache_eType;
    public long lChanDate;
    public double dCashBt;
    public double dBonusShr;
    public double dCapShr;
    public double dAllotPct;
    public double dAllotPrice;
    public double dIssPri;
    public double dIssShareNum;
    public int eType;
    
    public SQXChgData() {
        this.lChanDate = 0L;
        this.dCashBt = 0.0;
        this.dBonusShr = 0.0;
        this.dCapShr = 0.0;
        this.dAllotPct = 0.0;
        this.dAllotPrice = 0.0;
        this.dIssPri = 0.0;
        this.dIssShareNum = 0.0;
        this.eType = 0;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // beginRead runs before the required read of tag 1, as in every readFrom in this package.
        jceInputStream.beginRead();
        // true is the required flag for tag 1; every later read in this method passes false.
        this.lChanDate = jceInputStream.read(this.lChanDate, 1, true);
        this.dCashBt = jceInputStream.read(this.dCashBt, 2, false);
        this.dBonusShr = jceInputStream.read(this.dBonusShr, 3, false);
        this.dCapShr = jceInputStream.read(this.dCapShr, 4, false);
        this.dAllotPct = jceInputStream.read(this.dAllotPct, 5, false);
        this.dAllotPrice = jceInputStream.read(this.dAllotPrice, 6, false);
        this.dIssPri = jceInputStream.read(this.dIssPri, 7, false);
        this.dIssShareNum = jceInputStream.read(this.dIssShareNum, 8, false);
        this.eType = jceInputStream.read(this.eType, 9, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Written as a long at tag 1, matching the long read in readFrom, so the required tag is
        // present in every record this method writes.
        jceBuffer.write(this.lChanDate, 1);
        jceBuffer.write(this.dCashBt, 2);
        jceBuffer.write(this.dBonusShr, 3);
        jceBuffer.write(this.dCapShr, 4);
        jceBuffer.write(this.dAllotPct, 5);
        jceBuffer.write(this.dAllotPrice, 6);
        jceBuffer.write(this.dIssPri, 7);
        jceBuffer.write(this.dIssShareNum, 8);
        jceBuffer.write(this.eType, 9);
        jceBuffer.endWrite();
    }
    
    /**
     * Takes the fields in tag order, 1 to 9, and applies no range checks to any value.
     */
    public SQXChgData(final long lChanDate, final double dCashBt, final double dBonusShr, final double dCapShr, final double dAllotPct, final double dAllotPrice, final double dIssPri, final double dIssShareNum, final int eType) {
        this.lChanDate = lChanDate;
        this.dCashBt = dCashBt;
        this.dBonusShr = dBonusShr;
        this.dCapShr = dCapShr;
        this.dAllotPct = dAllotPct;
        this.dAllotPrice = dAllotPrice;
        this.dIssPri = dIssPri;
        this.dIssShareNum = dIssShareNum;
        this.eType = eType;
    }
}
