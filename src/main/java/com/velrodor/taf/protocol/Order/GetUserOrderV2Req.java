/*
 * Request struct with a user name at tag 0 that is required, four ints at tags 1 to 4 that are
 * always written but optional on read, and an int array at tag 5 that is written only when
 * non-null. Offset and page size travel as plain ints with no range check here, so 0 for both is
 * encoded as is.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetUserOrderV2Req extends JceStruct
{

    public GetUserOrderV2Req()
    {
        sUserName = "";
        iBusType = 0;
        iStatus = 0;
        iOffset = 0;
        iPagesize = 0;
        stBusType = null;
    }

    /**
     * Each argument overwrites the zero or empty default set just before it; a null stBusType is
     * kept and simply suppresses tag 5.
     */
    public GetUserOrderV2Req(String sUserName, int iBusType, int iStatus, int iOffset, int iPagesize, 
            int stBusType[])
    {
        this.sUserName = "";
        this.iBusType = 0;
        this.iStatus = 0;
        this.iOffset = 0;
        this.iPagesize = 0;
        this.stBusType = null;
        this.sUserName = sUserName;
        this.iBusType = iBusType;
        this.iStatus = iStatus;
        this.iOffset = iOffset;
        this.iPagesize = iPagesize;
        this.stBusType = stBusType;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(sUserName, 0);
        bos.write(iBusType, 1);
        bos.write(iStatus, 2);
        bos.write(iOffset, 3);
        bos.write(iPagesize, 4);
        if (stBusType != null)
            bos.write(stBusType, 5);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        sUserName = bis.readString(0, true);
        iBusType = bis.read(iBusType, 1, false);
        iStatus = bis.read(iStatus, 2, false);
        iOffset = bis.read(iOffset, 3, false);
        iPagesize = bis.read(iPagesize, 4, false);
        stBusType = bis.read(cache_stBusType, 5, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public String sUserName;
    public int iBusType;
    public int iStatus;
    public int iOffset;
    public int iPagesize;
    public int stBusType[];
    static int cache_stBusType[] = {
        0
    };

    static
    {
        // Resetting the prototype's single element to 0 repeats the value from its initializer;
        // only the element type matters to the reader.
        cache_stBusType[0] = 0;
    }
}
