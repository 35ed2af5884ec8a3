/*
 * Wraps one order id as a JCE struct. writeTo puts it at tag 0 and readFrom requires it at the
 * same tag, so a payload without tag 0 fails to decode.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetOrderReq extends JceStruct
{
    
    public GetOrderReq()
    {
        sOrderId = "";
    }

    public GetOrderReq(String sOrderId)
    {
        this.sOrderId = "";
        this.sOrderId = sOrderId;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(sOrderId, 0);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        sOrderId = bis.readString(0, true);
        // Keeping the stream's precision lets a later writeTo reuse it.
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public String sOrderId;
}
