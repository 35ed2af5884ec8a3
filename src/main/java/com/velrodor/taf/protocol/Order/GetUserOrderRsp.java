/*
 * Reply struct laid out like GetOrderBatchRsp: a required result code and message at tags 0 and 1,
 * then an optional OrderInfo array at tag 2 that is written only when non-null.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetUserOrderRsp extends JceStruct
{

    public GetUserOrderRsp()
    {
        retCode = 0;
        retMsg = "";
        stOrderInfos = null;
    }

    /**
     * Arguments are stored as given, including a null array, which then suppresses tag 2 on write.
     */
    public GetUserOrderRsp(int retCode, String retMsg, OrderInfo stOrderInfos[])
    {
        this.retCode = 0;
        this.retMsg = "";
        this.stOrderInfos = null;
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.stOrderInfos = stOrderInfos;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(retCode, 0);
        bos.write(retMsg, 1);
        if (stOrderInfos != null)
            bos.write(stOrderInfos, 2);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        retCode = bis.read(retCode, 0, true);
        retMsg = bis.readString(1, true);
        // The static one-element array built in the static block is the element prototype; it is
        // shared by all instances of the class and only guides decoding.
        stOrderInfos = (OrderInfo[])bis.read(cache_stOrderInfos, 2, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int retCode;
    public String retMsg;
    public OrderInfo stOrderInfos[];
    static int cache_retCode;
    static OrderInfo cache_stOrderInfos[];

    static
    {
        cache_stOrderInfos = (new OrderInfo[] {
            new OrderInfo()
        });
    }
}
