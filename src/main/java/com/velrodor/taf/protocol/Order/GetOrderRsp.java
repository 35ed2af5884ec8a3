/*
 * Same shape as the batch reply but holding a single OrderInfo. The result code at tag 0 and the
 * message at tag 1 are both required when reading, and the order at tag 2 is optional.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetOrderRsp extends JceStruct
{

    public GetOrderRsp()
    {
        retCode = 0;
        retMsg = "";
        stOrderInfo = null;
    }

    public GetOrderRsp(int retCode, String retMsg, OrderInfo stOrderInfo)
    {
        this.retCode = 0;
        this.retMsg = "";
        this.stOrderInfo = null;
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.stOrderInfo = stOrderInfo;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(retCode, 0);
        bos.write(retMsg, 1);
        // A null order is not written, which is why readFrom reads tag 2 as optional.
        if (stOrderInfo != null)
            bos.write(stOrderInfo, 2);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        retCode = bis.read(retCode, 0, true);
        retMsg = bis.readString(1, true);
        // The shared static OrderInfo instance is passed only as the type template for decoding
        // the nested struct, and the result is cast back.
        stOrderInfo = (OrderInfo)bis.read(cache_stOrderInfo, 2, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int retCode;
    public String retMsg;
    public OrderInfo stOrderInfo;
    static int cache_retCode;
    static OrderInfo cache_stOrderInfo = new OrderInfo();

}
