/*
 * Request for a paged summary query, sent by RzrqSummaryClient under the "req" key. It holds a
 * string, iStartDate, iEndDate, iMktClsPar, a boolean and four ordering and paging ints on tags 0
 * to 8. writeTo always writes tags 1 to 8 and skips tag 0 when the string is null; readFrom reads
 * the same tags in the same order. Unlike RzrqDetailInfoReq it has no nested struct, so reading
 * needs no template instance.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RzrqSummaryInfoReq extends JceStruct {
    static int cache_iOrder;
    static int cache_iOrderField;

    public String sBusId = "";
    public int iStartDate = 0;
    public int iEndDate = 0;
    public int iMktClsPar = 0;
    /**
     * Defaults to true, the only non-zero default here, and is written at tag 4 every time.
     */
    public boolean bNeedHq = true;
    public int iOrderField = 0;
    public int iOrder = 0;
    public int iPageNo = 0;
    /**
     * iPageNo and iPageSize default to 0 and are sent exactly as set, with no range check in this
     * class.
     */
    public int iPageSize = 0;

    public RzrqSummaryInfoReq() {
    }

    public RzrqSummaryInfoReq(String sBusId, int iStartDate, int iEndDate, int iMktClsPar, boolean bNeedHq, int iOrderField, int iOrder, int iPageNo, int iPageSize) {
        this.sBusId = sBusId;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.iMktClsPar = iMktClsPar;
        this.bNeedHq = bNeedHq;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
        this.iPageNo = iPageNo;
        this.iPageSize = iPageSize;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The string read passes only the tag; the int and boolean reads below also pass the
        // field's current value.
        this.sBusId = jceInputStream.read(0, false);
        this.iStartDate = jceInputStream.read(this.iStartDate, 1, false);
        this.iEndDate = jceInputStream.read(this.iEndDate, 2, false);
        this.iMktClsPar = jceInputStream.read(this.iMktClsPar, 3, false);
        this.bNeedHq = jceInputStream.read(this.bNeedHq, 4, false);
        this.iOrderField = jceInputStream.read(this.iOrderField, 5, false);
        this.iOrder = jceInputStream.read(this.iOrder, 6, false);
        this.iPageNo = jceInputStream.read(this.iPageNo, 7, false);
        this.iPageSize = jceInputStream.read(this.iPageSize, 8, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        // Only the string is guarded; the eight primitive tags after it are always written.
        if (this.sBusId != null) {
            jceBuffer.write(this.sBusId, 0);
        }
        jceBuffer.write(this.iStartDate, 1);
        jceBuffer.write(this.iEndDate, 2);
        jceBuffer.write(this.iMktClsPar, 3);
        jceBuffer.write(this.bNeedHq, 4);
        jceBuffer.write(this.iOrderField, 5);
        jceBuffer.write(this.iOrder, 6);
        jceBuffer.write(this.iPageNo, 7);
        jceBuffer.write(this.iPageSize, 8);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
