/*
 * Request struct carrying an id string and a list of OrderInfo. Unlike most structs here, the
 * string is optional and the list is the required field.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class ModifyOrderInfoReq extends JceStruct
{
    
    public ModifyOrderInfoReq()
    {
        sUid = "";
        stOrderList = null;
    }

    public ModifyOrderInfoReq(String sUid, OrderInfo stOrderList[])
    {
        this.sUid = "";
        this.stOrderList = null;
        this.sUid = sUid;
        this.stOrderList = stOrderList;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        // sUid at tag 0 is skipped when null, matching its optional read.
        if (sUid != null)
            bos.write(sUid, 0);
        // Tag 1 is required by readFrom, so an encoded request is expected to carry the list.
        bos.write(stOrderList, 1);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        sUid = bis.readString(0, false);
        stOrderList = (OrderInfo[])bis.read(cache_stOrderList, 1, true);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public String sUid;
    public OrderInfo stOrderList[];
    static OrderInfo cache_stOrderList[];

    static
    {
        cache_stOrderList = (new OrderInfo[] {
            new OrderInfo()
        });
    }
}
