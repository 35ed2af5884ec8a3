/*
 * Carries a response made of a return code, a message and a PureStockInfo array under tags 0 to 2,
 * and writeTo and readFrom use the same tags in the same order. The static one-element cache_vList
 * is shared by all instances and is passed to read as a type sample for tag 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetStockListRsp extends JceStruct {

    /**
     * Sample array whose single element tells the stream which struct type to decode for each
     * entry.
     */
    static PureStockInfo[] cache_vList = new PureStockInfo[1];
    static {
        cache_vList[0] = new PureStockInfo();
     }


    public GetStockListRsp() {

    }

    public GetStockListRsp(int iRet, String sMsg, PureStockInfo[] vList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vList = vList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        jceInputStream.beginRead();
        iRet = jceInputStream.read(iRet, 0, false);
        sMsg = jceInputStream.readString(1, false);
        vList =(PureStockInfo[]) jceInputStream.read(cache_vList, 2, false);
        // Keeps the stream's precision setting for a later writeTo.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
        // A null vList is left out, so a reader then sees tag 2 as absent.
        if (null != vList) {
            _os.write(vList, 2);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    public int iRet = 0;
    public String sMsg = "";
    public PureStockInfo[] vList = null;
}
