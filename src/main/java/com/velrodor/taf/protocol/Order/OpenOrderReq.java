/*
 * Request struct with eight fields: an order id at tag 0 that is required on read, and seven
 * fields at tags 1 to 7 that are optional on read. The four strings after tag 0 are each skipped
 * on write when null. The three ints at tags 2, 3 and 6 are always written, so a default instance
 * encodes 0 for each of them.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class OpenOrderReq extends JceStruct
{
    
    public OpenOrderReq()
    {
        sOrderId = "";
        sPayId = "";
        iPayType = 0;
        iPayPrice = 0;
        sUserName = "";
        sCouponCode = "";
        iIsFree = 0;
        sPayRemark = "";
    }

    /**
     * The constructor stores every argument as given; string arguments may be null, which only
     * drops their tags on write.
     */
    public OpenOrderReq(String sOrderId, String sPayId, int iPayType, int iPayPrice, String sUserName, 
            String sCouponCode, int iIsFree, String sPayRemark)
    {
        this.sOrderId = "";
        this.sPayId = "";
        this.iPayType = 0;
        this.iPayPrice = 0;
        this.sUserName = "";
        this.sCouponCode = "";
        this.iIsFree = 0;
        this.sPayRemark = "";
        this.sOrderId = sOrderId;
        this.sPayId = sPayId;
        this.iPayType = iPayType;
        this.iPayPrice = iPayPrice;
        this.sUserName = sUserName;
        this.sCouponCode = sCouponCode;
        this.iIsFree = iIsFree;
        this.sPayRemark = sPayRemark;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        // Tag 0 is written unconditionally, matching the required read of the order id.
        bos.write(sOrderId, 0);
        if (sPayId != null)
            bos.write(sPayId, 1);
        bos.write(iPayType, 2);
        bos.write(iPayPrice, 3);
        if (sUserName != null)
            bos.write(sUserName, 4);
        if (sCouponCode != null)
            bos.write(sCouponCode, 5);
        bos.write(iIsFree, 6);
        if (sPayRemark != null)
            bos.write(sPayRemark, 7);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        sOrderId = bis.readString(0, true);
        sPayId = bis.readString(1, false);
        // Absent int tags keep the values already in the fields, so decoding into a reused
        // instance can carry over an old value.
        iPayType = bis.read(iPayType, 2, false);
        iPayPrice = bis.read(iPayPrice, 3, false);
        sUserName = bis.readString(4, false);
        sCouponCode = bis.readString(5, false);
        iIsFree = bis.read(iIsFree, 6, false);
        sPayRemark = bis.readString(7, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public String sOrderId;
    public String sPayId;
    public int iPayType;
    public int iPayPrice;
    public String sUserName;
    public String sCouponCode;
    public int iIsFree;
    public String sPayRemark;
    static int cache_iPayType;
}
