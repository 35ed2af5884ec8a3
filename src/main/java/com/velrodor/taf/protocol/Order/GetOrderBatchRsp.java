/*
 * Carries a result code, a message and an optional array of OrderInfo as a JCE struct. writeTo
 * encodes them at tags 0, 1 and 2, and readFrom decodes them from the same tags. The
 * double-precision setting read from the input stream is stored and reused on the next write, so a
 * decoded instance re-encodes the same way.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetOrderBatchRsp extends JceStruct
{
    
    public GetOrderBatchRsp()
    {
        retCode = 0;
        retMsg = "";
        stOrderInfos = null;
    }

    public GetOrderBatchRsp(int retCode, String retMsg, OrderInfo stOrderInfos[])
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
        // Tag 2 is left out entirely when the array is null, and readFrom marks it optional, so
        // its absence does not fail decoding.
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
        // The one-element cache array serves only as the element-type prototype for decoding.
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
