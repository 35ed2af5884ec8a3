/*
 * Response for the summary query, which RzrqSummaryClient reads from the "rsp" key. It holds an
 * int result, a message string, an array of RzrqSummaryInfo rows and two int counters on tags 0 to
 * 4. writeTo omits the message and the array when they are null.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RzrqSummaryInfoRsp extends JceStruct {
    /**
     * Template for the tag-2 array read, shared by all instances. The static block at the end
     * fills its single slot with a RzrqSummaryInfo, so that slot is not null.
     */
    static RzrqSummaryInfo[] cache_vRzrqSummaryList = new RzrqSummaryInfo[1];

    public int iRet = 0;
    public String sMsg = "";
    /**
     * Null by default, so a response from the no-argument constructor writes no tag 2.
     */
    public RzrqSummaryInfo[] vRzrqSummaryList = null;
    public int iCount = 0;
    public int iTotal = 0;

    public RzrqSummaryInfoRsp() {
    }

    public RzrqSummaryInfoRsp(int iRet, String sMsg, RzrqSummaryInfo[] vRzrqSummaryList, int iCount, int iTotal) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vRzrqSummaryList = vRzrqSummaryList;
        this.iCount = iCount;
        this.iTotal = iTotal;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMsg = jceInputStream.read(1, false);
        // The value returned for tag 2 is cast to RzrqSummaryInfo[] before it replaces the field.
        this.vRzrqSummaryList = (RzrqSummaryInfo[]) jceInputStream.read(cache_vRzrqSummaryList, 2, false);
        this.iCount = jceInputStream.read(this.iCount, 3, false);
        this.iTotal = jceInputStream.read(this.iTotal, 4, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.write(this.sMsg, 1);
        }
        if (this.vRzrqSummaryList != null) {
            jceBuffer.write(this.vRzrqSummaryList, 2);
        }
        jceBuffer.write(this.iCount, 3);
        jceBuffer.write(this.iTotal, 4);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_vRzrqSummaryList[0] = new RzrqSummaryInfo();
    }
}
