/*
 * Request struct holding two ints and a product id string as required tags 0 to 2, two optional
 * ints at tags 3 and 4, and an optional string at tag 5 that is skipped when null.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class MultiQueryByProductReq extends JceStruct
{
    
    public MultiQueryByProductReq()
    {
        iExpectedRet = 0;
        sProductId = "";
        // iTradeType starts at 1 rather than 0, so a request built with the no-argument
        // constructor encodes 1 at tag 2.
        iTradeType = 1;
        iOffset = 0;
        iPagesize = 0;
        sDirection = "";
    }

    public MultiQueryByProductReq(int iExpectedRet, String sProductId, int iTradeType, int iOffset, int iPagesize, 
            String sDirection)
    {
        this.iExpectedRet = 0;
        this.sProductId = "";
        this.iTradeType = 1;
        this.iOffset = 0;
        this.iPagesize = 0;
        this.sDirection = "";
        this.iExpectedRet = iExpectedRet;
        this.sProductId = sProductId;
        this.iTradeType = iTradeType;
        this.iOffset = iOffset;
        this.iPagesize = iPagesize;
        this.sDirection = sDirection;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(iExpectedRet, 0);
        bos.write(sProductId, 1);
        bos.write(iTradeType, 2);
        bos.write(iOffset, 3);
        bos.write(iPagesize, 4);
        if (sDirection != null)
            bos.write(sDirection, 5);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        iExpectedRet = bis.read(iExpectedRet, 0, true);
        sProductId = bis.readString(1, true);
        // Tag 2 is required, so the default of 1 never substitutes for a missing trade type on
        // decode; a payload without it fails.
        iTradeType = bis.read(iTradeType, 2, true);
        // Offset and page size fall back to their current values when absent, which are 0 on a
        // fresh instance.
        iOffset = bis.read(iOffset, 3, false);
        iPagesize = bis.read(iPagesize, 4, false);
        sDirection = bis.readString(5, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int iExpectedRet;
    public String sProductId;
    public int iTradeType;
    public int iOffset;
    public int iPagesize;
    public String sDirection;
}
