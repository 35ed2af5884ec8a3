/*
 * Request for a paged detail query: a string, ints, an optional nested StkCodeInfo, a boolean, and
 * ordering and paging ints, on tags 0 to 8. writeTo skips the string and the nested struct when
 * they are null and always writes the rest. readFrom reads the same tags in the same order,
 * decoding the nested struct through a shared static template. The tag numbers must stay equal in
 * both methods.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RzrqDetailInfoReq extends JceStruct {
    /**
     * Template handed to read for tag 2, shared by every instance of this class. The returned
     * value is cast back to StkCodeInfo.
     */
    static StkCodeInfo cache_stStkCodeInfo = new StkCodeInfo();
    static int cache_iOrderField = 0;
    static int cache_iOrder = 0;
    public String sBusId = "";
    public int iTradeDate = 0;
    /**
     * Starts null, unlike the string, so a request made with the no-argument constructor writes no
     * tag 2 until this is set.
     */
    public StkCodeInfo stStkCodeInfo = null;
    public int iSecUniCode = 0;
    /**
     * Defaults to true, the only non-zero default in the class, and is written at tag 4 on every
     * call.
     */
    public boolean bNeedHq = true;
    public int iOrderField = 0;
    public int iOrder = 0;
    public int iPageNo = 0;
    public int iPageSize = 0;

    public RzrqDetailInfoReq() {
    }

    public RzrqDetailInfoReq(String sBusId, int iTradeDate, StkCodeInfo stStkCodeInfo, int iSecUniCode, boolean bNeedHq, int iOrderField, int iOrder, int iPageNo, int iPageSize) {
        this.sBusId = sBusId;
        this.iTradeDate = iTradeDate;
        this.stStkCodeInfo = stStkCodeInfo;
        this.iSecUniCode = iSecUniCode;
        this.bNeedHq = bNeedHq;
        this.iOrderField = iOrderField;
        this.iOrder = iOrder;
        this.iPageNo = iPageNo;
        this.iPageSize = iPageSize;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sBusId = jceInputStream.read(0, false);
        this.iTradeDate = jceInputStream.read(this.iTradeDate, 1, false);
        this.stStkCodeInfo = (StkCodeInfo) jceInputStream.read(cache_stStkCodeInfo, 2, false);
        this.iSecUniCode = jceInputStream.read(this.iSecUniCode, 3, false);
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
        if (this.sBusId != null) {
            jceBuffer.write(this.sBusId, 0);
        }
        jceBuffer.write(this.iTradeDate, 1);
        // A null nested struct is skipped, leaving tag 2 out, while the ints and the boolean
        // around it are always written.
        if (this.stStkCodeInfo != null) {
            jceBuffer.write(this.stStkCodeInfo, 2);
        }
        jceBuffer.write(this.iSecUniCode, 3);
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
