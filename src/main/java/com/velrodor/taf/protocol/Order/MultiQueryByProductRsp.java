/*
 * Reply struct with a required result code and message at tags 0 and 1, an optional total at tag
 * 2, and two optional arrays: OrderInfo entries at tag 3 and strings at tag 4. Each array is
 * written only when non-null, and the two are encoded independently, so nothing in this code ties
 * their lengths together.
 */
package com.velrodor.taf.protocol.Order;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

public final class MultiQueryByProductRsp extends JceStruct
{
    
    public MultiQueryByProductRsp()
    {
        iRet = 0;
        sMsg = "";
        iTotal = 0;
        stOrderList = null;
        vUid = null;
    }

    public MultiQueryByProductRsp(int iRet, String sMsg, int iTotal, OrderInfo stOrderList[], String vUid[])
    {
        this.iRet = 0;
        this.sMsg = "";
        this.iTotal = 0;
        this.stOrderList = null;
        this.vUid = null;
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.iTotal = iTotal;
        this.stOrderList = stOrderList;
        this.vUid = vUid;
    }

    @Override
    public void writeTo(JceOutputStream bos)
    {
        bos.setDoublePrecision(_jce_double_precision_);
        bos.write(iRet, 0);
        bos.write(sMsg, 1);
        bos.write(iTotal, 2);
        if (stOrderList != null)
            bos.write(stOrderList, 3);
        if (vUid != null)
            bos.write(vUid, 4);
        bos.endWrite();
    }

    @Override
    public void readFrom(JceInputStream bis)
    {
        bis.beginRead();
        iRet = bis.read(iRet, 0, true);
        sMsg = bis.readString(1, true);
        iTotal = bis.read(iTotal, 2, false);
        stOrderList = (OrderInfo[])bis.read(cache_stOrderList, 3, false);
        // The prototype array holding one empty string tells the reader to decode tag 4 as a
        // string array.
        vUid = bis.read(cache_vUid, 4, false);
        _jce_double_precision_ = bis.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder stringbuilder, int i)
    {
    }

    public int iRet;
    public String sMsg;
    public int iTotal;
    public OrderInfo stOrderList[];
    public String vUid[];
    static int cache_iRet;
    static OrderInfo cache_stOrderList[];
    static String cache_vUid[];

    /**
     * Both prototypes are built once when the class loads and are shared by every instance.
     */
    static
    {
        cache_stOrderList = (new OrderInfo[] {
            new OrderInfo()
        });
        cache_vUid = (new String[] {
            ""
        });
    }
}
