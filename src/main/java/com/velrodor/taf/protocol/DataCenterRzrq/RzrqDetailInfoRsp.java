/*
 * Response for the detail query: an int result, a message string, an array of RzrqDetailInfo rows
 * and two int counters, on tags 0 to 4. The array is decoded at tag 2 through a static one-element
 * template. writeTo leaves out the message and the array when they are null.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RzrqDetailInfoRsp extends JceStruct {
    /**
     * Template for the tag-2 array read, shared by all instances. The static block at the end puts
     * a RzrqDetailInfo into its single slot, so that slot is not null.
     */
    static RzrqDetailInfo[] cache_vRzrqDetailList = new RzrqDetailInfo[1];

    public int iRet = 0;
    public String sMsg = "";
    /**
     * Null until set or read, so a response built with the no-argument constructor writes no tag
     * 2.
     */
    public RzrqDetailInfo[] vRzrqDetailList = null;
    public int iCount = 0;
    public int iTotal = 0;

    public RzrqDetailInfoRsp() {
    }

    public RzrqDetailInfoRsp(int iRet, String sMsg, RzrqDetailInfo[] vRzrqDetailList, int iCount, int iTotal) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vRzrqDetailList = vRzrqDetailList;
        this.iCount = iCount;
        this.iTotal = iTotal;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMsg = jceInputStream.read(1, false);
        // The value returned for tag 2 is cast to RzrqDetailInfo[] before it replaces the field.
        this.vRzrqDetailList = (RzrqDetailInfo[]) jceInputStream.read(cache_vRzrqDetailList, 2, false);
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
        if (this.vRzrqDetailList != null) {
            jceBuffer.write(this.vRzrqDetailList, 2);
        }
        jceBuffer.write(this.iCount, 3);
        jceBuffer.write(this.iTotal, 4);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }

    static {
        cache_vRzrqDetailList[0] = new RzrqDetailInfo();
    }
}
