/*
 * Request struct that encodes a user name at tag 0, which is required when read, plus an int array
 * and two ints at tags 1 to 3. Those three are optional when read and keep their current values if
 * absent.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class GetUserOrderCountReq extends JceStruct
{
    
    public GetUserOrderCountReq()
    {
        sUserName = "";
        stStatus = null;
        iIsContainFree = 0;
        iClientType = 0;
    }

    public GetUserOrderCountReq(String sUserName, int stStatus[], int iIsContainFree, int iClientType)
    {
        this.sUserName = "";
        this.stStatus = null;
        this.iIsContainFree = 0;
        this.iClientType = 0;
        this.sUserName = sUserName;
        this.stStatus = stStatus;
        this.iIsContainFree = iIsContainFree;
        this.iClientType = iClientType;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(sUserName, 0);
        // A null stStatus omits tag 1 altogether rather than writing an empty list.
        if (stStatus != null)
            bos.write(stStatus, 1);
        bos.write(iIsContainFree, 2);
        bos.write(iClientType, 3);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        sUserName = bis.readString(0, true);
        // cache_stStatus, a one-element array holding 0, only tells the reader the element type.
        stStatus = bis.read(cache_stStatus, 1, false);
        // Passing the current field as the default means an absent tag leaves the value set by the
        // constructor, which is 0 unless the caller supplied one.
        iIsContainFree = bis.read(iIsContainFree, 2, false);
        iClientType = bis.read(iClientType, 3, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public String sUserName;
    public int stStatus[];
    public int iIsContainFree;
    public int iClientType;
    static int cache_stStatus[] = {
        0
    };
    static int cache_iClientType = 0;

}
