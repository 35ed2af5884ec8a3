/*
 * Response made of an HOrderSumStat summary plus separate buy and sell arrays of HOrderQueuePrice
 * records, at tags 0, 1 and 2. Each of the three is written only when non-null, so a response can
 * carry just the summary or just one side. readFrom reads all three as optional, using static
 * prototypes: one summary instance and two one-element arrays that tell the stream which struct
 * type to build.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HPriceOrderRsp extends JceStruct
{
    public HOrderSumStat stSum = null;
    public HOrderQueuePrice vBuyOrder[] = null;
    public HOrderQueuePrice vSellOrder[] = null;

    public HPriceOrderRsp()
    {
    }

    public HPriceOrderRsp(HOrderSumStat stSum, HOrderQueuePrice vBuyOrder[], HOrderQueuePrice vSellOrder[])
    {
        this.stSum = stSum;
        this.vBuyOrder = vBuyOrder;
        this.vSellOrder = vSellOrder;
    }

    @Override
    public void writeTo(JceBuffer _os)
    {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != stSum)
        {
            _os.write(stSum, 0);
        }
        if (null != vBuyOrder)
        {
            _os.write(vBuyOrder, 1);
        }
        if (null != vSellOrder)
        {
            _os.write(vSellOrder, 2);
        }
        _os.endWrite();
    }

    static HOrderSumStat cache_stSum = new HOrderSumStat();
    static HOrderQueuePrice[] cache_vBuyOrder;
    static HOrderQueuePrice[] cache_vSellOrder;
    /**
     * Buy and sell each get their own template array, even though both hold the same element type.
     */
    static
    {
        cache_vBuyOrder = new HOrderQueuePrice[1];
        cache_vBuyOrder[0] = new HOrderQueuePrice();
        cache_vSellOrder = new HOrderQueuePrice[1];
        cache_vSellOrder[0] = new HOrderQueuePrice();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        _is.beginRead();
        stSum = (HOrderSumStat) _is.read(cache_stSum, 0, false);
        // Buy orders are read before sell orders, in the same tag order, 1 then 2, that writeTo
        // uses.
        vBuyOrder = _is.read(cache_vBuyOrder, 1, false);
        vSellOrder = _is.read(cache_vSellOrder, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
    }
}
