/*
 * Request struct for block-change queries: a header plus paging and filter integers, encoded under
 * JCE tags 0 to 6 in the same order by readFrom and writeTo. Only the header can be left out of
 * the output; every integer is always written, whether zero or not.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

@SuppressWarnings({"RedundantFieldInitialization", "UnusedDeclaration"})
public final class BlockChangesReq extends JceStruct {
    // Type template passed to the reader for the header struct at tag 0.
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static int cache_eType;
    public HeaderInfo stHeader = null;
    public int iDate = 0;
    public int eType = 0;
    // Defaults to 3 rather than 0, so a request built with the no-argument constructor asks for
    // three leading stocks per block unless this is changed.
    public int iBlkLeadStockNum = 3;//	板块涨幅领先个股数目
    public int iWantNum = 0;//        获取板块数
    public int iPos = 0;            //       获取板块位置
    public int iBlockType = 0;        //获取板块异动的板块类型

    public BlockChangesReq() {

    }

    public BlockChangesReq(HeaderInfo stHeader, int iDate, int eType, int iBlkLeadStockNum, int iWantNum, int iPos, int iBlockType) {
        this.stHeader = stHeader;
        this.iDate = iDate;
        this.eType = eType;
        this.iBlkLeadStockNum = iBlkLeadStockNum;
        this.iWantNum = iWantNum;
        this.iPos = iPos;
        this.iBlockType = iBlockType;
    }

    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        // Each read passes the field's current value as its default, so a missing tag leaves the
        // existing value in place, such as 3 for iBlkLeadStockNum.
        iDate = jceInputStream.read(iDate, 1, false);
        eType = jceInputStream.read(eType, 2, false);
        iBlkLeadStockNum = jceInputStream.read(iBlkLeadStockNum, 3, false);
        iWantNum = jceInputStream.read(iWantNum, 4, false);
        iPos = jceInputStream.read(iPos, 5, false);
        iBlockType = jceInputStream.read(iBlockType, 6, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != stHeader) {
            jceBuffer.write(stHeader, 0);
        }
        jceBuffer.write(iDate, 1);
        jceBuffer.write(eType, 2);
        jceBuffer.write(iBlkLeadStockNum, 3);
        jceBuffer.write(iWantNum, 4);
        jceBuffer.write(iPos, 5);
        jceBuffer.write(iBlockType, 6);
        jceBuffer.finishWrite();
    }

    public void display(StringBuilder sb, int indentLevel) {

    }
}
