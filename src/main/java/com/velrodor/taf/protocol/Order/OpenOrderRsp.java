/*
 * Reply struct with a result code at tag 0 and a message at tag 1, both always written and both
 * required on read. It has the same layout as ModifyOrderInfoRsp, with retCode and retMsg as the
 * field names.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class OpenOrderRsp extends JceStruct
{
    
    public OpenOrderRsp()
    {
        retCode = 0;
        retMsg = "";
    }

    public OpenOrderRsp(int retCode, String retMsg)
    {
        this.retCode = 0;
        this.retMsg = "";
        this.retCode = retCode;
        this.retMsg = retMsg;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(retCode, 0);
        bos.write(retMsg, 1);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        retCode = bis.read(retCode, 0, true);
        retMsg = bis.readString(1, true);
        // Recording the stream's precision lets a re-encode match the incoming setting.
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int retCode;
    public String retMsg;
    static int cache_retCode;
}
