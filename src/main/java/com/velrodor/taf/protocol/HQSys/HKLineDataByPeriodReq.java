/*
 * Requests line data for a set of stock/date periods: an optional header at tag 0, the required
 * period array at tag 1, the required line type at tag 2 and an optional flag at tag 3. readFrom
 * relies on the static templates built in the class initialiser to know the array's element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HKLineDataByPeriodReq extends JceStruct {
    public HeaderInfo stHeader = null;
    public HStockDatePeriod[] vStockDatePeriod = null;
    public int eLineType = 0;
    public boolean bXRXDFlag = false;

    public HKLineDataByPeriodReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // The true flag marks tag 1, and on the next line tag 2, as required, unlike the header
        // and the flag.
        this.vStockDatePeriod = (HStockDatePeriod[]) jceInputStream.read(cache_vStockDatePeriod, 1, true);
        this.eLineType = jceInputStream.read(this.eLineType, 2, true);
        this.bXRXDFlag = jceInputStream.read(this.bXRXDFlag, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        // Tags 1 to 3 are written with no null check, in line with tags 1 and 2 being required on
        // the read side.
        jceBuffer.write(this.vStockDatePeriod, 1);
        jceBuffer.write(this.eLineType, 2);
        jceBuffer.write(this.bXRXDFlag, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
    public HKLineDataByPeriodReq(HeaderInfo stHeader, HStockDatePeriod[] vStockDatePeriod, int eLineType, boolean bXRXDFlag) {
        this.stHeader = stHeader;
        this.vStockDatePeriod = vStockDatePeriod;
        this.eLineType = eLineType;
        this.bXRXDFlag = bXRXDFlag;
    }

    static HeaderInfo cache_stHeader = new HeaderInfo();
    static HStockDatePeriod[] cache_vStockDatePeriod;
    static int cache_eLineType;

    static {
        // The array template holds one default HStockDatePeriod, so the stream can take the
        // element type from its first entry.
        cache_vStockDatePeriod = new HStockDatePeriod[1];
        HStockDatePeriod period = new HStockDatePeriod();
        HKLineDataByPeriodReq.cache_vStockDatePeriod[0] = period;
        cache_eLineType = 0;
    }
}
