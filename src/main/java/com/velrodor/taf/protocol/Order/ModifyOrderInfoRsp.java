/*
 * Reply struct holding only a result code at tag 0 and a message at tag 1. Both are written on
 * every call to writeTo and both are required by readFrom.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class ModifyOrderInfoRsp extends JceStruct
{
    
    public ModifyOrderInfoRsp()
    {
        iRet = 0;
        sMsg = "";
    }

    public ModifyOrderInfoRsp(int iRet, String sMsg)
    {
        this.iRet = 0;
        this.sMsg = "";
        this.iRet = iRet;
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(iRet, 0);
        bos.write(sMsg, 1);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        // The current iRet is passed only to select the int overload; because the tag is required,
        // it is not used as a fallback.
        iRet = bis.read(iRet, 0, true);
        sMsg = bis.readString(1, true);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int iRet;
    public String sMsg;
    static int cache_iRet;
}
