/*
 * Requests server addresses for a list of integer types, with a header at tag 0 and an int array
 * at tag 1. Unlike the other requests here, the header is marked required on read and is written
 * with no null check. vecType stays optional and is skipped when null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HIndexServerAddrReq
        extends JceStruct
{
    static HeaderInfo cache_stHeader;
    static int[] cache_vecType;
    public HeaderInfo stHeader;
    public int[] vecType;

    public HIndexServerAddrReq()
    {
        this.stHeader = null;

        this.vecType = null;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.beginRead();

        this.stHeader = ((HeaderInfo)inputStream.read(cache_stHeader, 0, true));

        this.vecType = inputStream.read(cache_vecType, 1, false);
        this._jce_double_precision_ = inputStream.isDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(this._jce_double_precision_);

        // The header is written without a check, in step with its required flag in readFrom.
        buffer.write(this.stHeader, 0);
        if (this.vecType != null) {
            buffer.write(this.vecType, 1);
        }
        buffer.endWrite();
    }

    public HIndexServerAddrReq(HeaderInfo stHeader, int[] vecType)
    {
        this.stHeader = stHeader;
        this.vecType = vecType;
    }

    public void display(StringBuilder builder, int i) {}

    static
    {
        cache_stHeader = new HeaderInfo();

        // This one-element array gives the reader the element type for tag 1.
        cache_vecType = new int[1];
        cache_vecType[0] = 0;
    }
}
