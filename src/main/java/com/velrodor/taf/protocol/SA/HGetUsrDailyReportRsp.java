/*
 * Response struct combining an array of HReportInfo, one HReportSummary and an array of
 * HStockHqInfo at tags 1, 2 and 3, each written only when non-null. readFrom decodes each through
 * the matching static cache object, which tells the reader which nested type to build. The nested
 * classes shown alongside this one define the layout inside each tag.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetUsrDailyReportRsp extends JceStruct {
    static HReportInfo[] cache_vInfo;
    static HReportSummary cache_stSummary;
    static HStockHqInfo[] cache_vHq;
    public HReportSummary stSummary;
    public HStockHqInfo[] vHq;
    public HReportInfo[] vInfo;

    public HGetUsrDailyReportRsp() {
        this.vInfo = null;
        this.stSummary = null;
        this.vHq = null;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        if(this.vInfo != null) {
            os.write(this.vInfo, 1);
        }

        if(this.stSummary != null) {
            os.write(this.stSummary, 2);
        }

        if(this.vHq != null) {
            os.write(this.vHq, 3);
        }

        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.vInfo = (HReportInfo[])is.read(cache_vInfo, 1, false);
        this.stSummary = (HReportSummary)is.read(cache_stSummary, 2, false);
        this.vHq = (HStockHqInfo[])is.read(cache_vHq, 3, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    public HGetUsrDailyReportRsp(HReportInfo[] vInfo, HReportSummary stSummary, HStockHqInfo[] vHq) {
        this.vInfo = null;
        this.stSummary = null;
        this.vHq = null;
        this.vInfo = vInfo;
        this.stSummary = stSummary;
        this.vHq = vHq;
    }

    static {
        // Each array sample has exactly one element, built with the element class's no-argument
        // constructor, and is shared by every instance of this class.
        cache_vInfo = new HReportInfo[1];
        cache_vInfo[0] = new HReportInfo();
        cache_stSummary = new HReportSummary();
        cache_vHq = new HStockHqInfo[1];
        cache_vHq[0] = new HStockHqInfo();
    }
}
