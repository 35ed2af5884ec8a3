/*
 * Reply struct whose result code and message at tags 0 and 1 are required. The total at tag 2 is
 * always written but optional on read, and the OrderInfo list at tag 3 is written only when
 * non-null.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetUserOrderV2Rsp extends JceStruct
{

    public GetUserOrderV2Rsp()
    {
        iRet = 0;
        sMsg = "";
        iTotal = 0;
        stOrderList = null;
    }

    public GetUserOrderV2Rsp(int iRet, String sMsg, int iTotal, OrderInfo stOrderList[])
    {
        this.iRet = 0;
        this.sMsg = "";
        this.iTotal = 0;
        this.stOrderList = null;
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.iTotal = iTotal;
        this.stOrderList = stOrderList;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(iRet, 0);
        bos.write(sMsg, 1);
        bos.write(iTotal, 2);
        if (stOrderList != null)
            bos.write(stOrderList, 3);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        iRet = bis.read(iRet, 0, true);
        sMsg = bis.readString(1, true);
        // An absent total leaves iTotal at its prior value, 0 on a fresh instance, so a reader
        // cannot tell a missing total from a zero one.
        iTotal = bis.read(iTotal, 2, false);
        // cache_stOrderList is the shared element prototype for decoding the list.
        stOrderList = (OrderInfo[])bis.read(cache_stOrderList, 3, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int iRet;
    public String sMsg;
    public int iTotal;
    public OrderInfo stOrderList[];
    static int cache_iRet;
    static OrderInfo cache_stOrderList[];

    static
    {
        cache_stOrderList = (new OrderInfo[] {
            new OrderInfo()
        });
    }
}
