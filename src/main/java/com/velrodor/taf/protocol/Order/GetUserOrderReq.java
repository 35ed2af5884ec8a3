/*
 * Request struct with only a user name, written at tag 0 and required at tag 0 when read. It has
 * the same layout as GetOrderReq but a different field.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetUserOrderReq extends JceStruct
{
    public GetUserOrderReq()
    {
        sUserName = "";
    }

    public GetUserOrderReq(String sUserName)
    {
        this.sUserName = "";
        this.sUserName = sUserName;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(sUserName, 0);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        sUserName = bis.readString(0, true);
        // Stored so writeTo reapplies the precision the stream reported.
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public String sUserName;
}
