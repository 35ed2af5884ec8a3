/*
 * Describes a product by an id string, a type int and a count int, all three required: writeTo
 * writes tags 0 to 2 unconditionally and readFrom reads each with the flag set to true.
 * iProductType is a plain int here, so no range check ties it to particular values.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 产品信息
 */
public final class ProductInfo extends JceStruct {

    /**
     * 产品ID
     */
    public String sProductID = "";
    /**
     * 产品类型
     */
    public int iProductType = 0;
    /**
     * 数量
     */
    public int iNum = 0;

    public ProductInfo() {
    }

    public ProductInfo(String sProductID, int iProductType, int iNum) {
        this.sProductID = sProductID;
        this.iProductType = iProductType;
        this.iNum = iNum;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeString(sProductID, 0);
        jceBuffer.writeInt(iProductType, 1);
        // iNum is written as given; zero or negative counts are not rejected.
        jceBuffer.writeInt(iNum, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sProductID = jceInputStream.readString(0, true);
        this.iProductType = jceInputStream.readInt(this.iProductType, 1, true);
        this.iNum = jceInputStream.readInt(this.iNum, 2, true);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }

    static int cache_iProductType;
}
