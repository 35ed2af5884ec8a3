/*
 * Reply struct with a result code, a message and a total. All three are written unconditionally
 * and all three are required by readFrom, so any missing tag fails decoding.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetUserOrderCountRsp extends JceStruct
{
    
    public GetUserOrderCountRsp()
    {
        iRet = 0;
        sMsg = "";
        iTotal = 0;
    }

    public GetUserOrderCountRsp(int iRet, String sMsg, int iTotal)
    {
        this.iRet = 0;
        this.sMsg = "";
        this.iTotal = 0;
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.iTotal = iTotal;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(iRet, 0);
        bos.write(sMsg, 1);
        bos.write(iTotal, 2);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        iRet = bis.read(iRet, 0, true);
        sMsg = bis.readString(1, true);
        // Tag 2 is required here, so a reply without a total is rejected, unlike GetUserOrderV2Rsp
        // where the total is optional.
        iTotal = bis.read(iTotal, 2, true);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int iRet;
    public String sMsg;
    public int iTotal;
    static int cache_iRet;
}
