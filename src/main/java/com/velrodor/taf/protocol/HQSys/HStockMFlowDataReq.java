/*
 * Request for a series of records for one stock code, carrying a line type, a date, a wanted
 * count, optional HCheckData entries and an mf type, encoded as JCE tags 0 to 6. writeTo skips the
 * header, code and check list when they are null but always writes the four numeric fields, and
 * readFrom treats every tag as optional. Each numeric read passes the field's current value as the
 * default, so a fresh instance keeps its initial values, such as 100 for iWantNum, for any tag the
 * message lacks.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HStockMFlowDataReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    static int cache_eLineType;
    static HCheckData[] cache_vecCheck;
    static int cache_eMfType;
    public HeaderInfo stHeader = null;
    public String sCode = "";
    public int eLineType = 0;
    public long lDate = 0L;
    /**
     * Count used when neither the caller nor the decoded message supplies one.
     */
    public int iWantNum = 100;
    public HCheckData[] vecCheck = null;
    public int eMfType = 0;

    static {
        // Shared prototype objects that readFrom hands to the stream so it knows which struct
        // types to build for tags 0 and 5.
        cache_stHeader = new HeaderInfo();
        cache_eLineType = 0;
        cache_vecCheck = new HCheckData[1];
        cache_vecCheck[0] = new HCheckData();
        cache_eMfType = 0;
    }

    public HStockMFlowDataReq() {
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.stHeader = (HeaderInfo)input.read(cache_stHeader, 0, false);
        this.sCode = input.readString(1, false);
        this.eLineType = input.read(this.eLineType, 2, false);
        this.lDate = input.read(this.lDate, 3, false);
        // For example, decoding a message with no tag 4 into a new object leaves iWantNum at 100.
        this.iWantNum = input.read(this.iWantNum, 4, false);
        this.vecCheck = (HCheckData[])input.read(cache_vecCheck, 5, false);
        this.eMfType = input.read(this.eMfType, 6, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            output.write(this.stHeader, 0);
        }

        if (this.sCode != null) {
            output.write(this.sCode, 1);
        }

        // Primitive fields have no null state, so they are written every time, zero included.
        output.write(this.eLineType, 2);
        output.write(this.lDate, 3);
        output.write(this.iWantNum, 4);
        if (this.vecCheck != null) {
            output.write(this.vecCheck, 5);
        }

        output.write(this.eMfType, 6);
        output.endWrite();
    }

    public HStockMFlowDataReq(HeaderInfo stHeader, String sCode, int eLineType, long lDate, int iWantNum, HCheckData[] vecCheck, int eMfType) {
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.eLineType = eLineType;
        this.lDate = lDate;
        this.iWantNum = iWantNum;
        this.vecCheck = vecCheck;
        this.eMfType = eMfType;
    }
}
