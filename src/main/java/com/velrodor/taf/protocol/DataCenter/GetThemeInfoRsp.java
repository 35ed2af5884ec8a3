/*
 * Carries a response made of a return code, a message, one ThemeInfo struct and a StockInfo array
 * under tags 0 to 3. readFrom decodes in tag order, using the shared static cache_stData and
 * cache_vStockList as type samples for the nested struct and the array. writeTo encodes in the
 * same order and omits any null reference field.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetThemeInfoRsp extends JceStruct {

    /**
     * Shared sample instance; every readFrom call passes this same object to read for tag 2.
     */
    static ThemeInfo cache_stData = new ThemeInfo();

    static StockInfo[] cache_vStockList = new StockInfo[1];
    static {
        cache_vStockList[0] = new StockInfo();
     }


    public GetThemeInfoRsp() {

    }

    public GetThemeInfoRsp(int iRet, String sMsg, ThemeInfo stData, StockInfo[] vStockList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stData = stData;
        this.vStockList = vStockList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        jceInputStream.beginRead();
        iRet = jceInputStream.read(iRet, 0, false);
        sMsg = jceInputStream.readString(1, false);
        // Both casts rely on the sample's type; the stream decides the runtime object that is
        // returned.
        stData = (ThemeInfo) jceInputStream.read(cache_stData, 2, false);
        vStockList =(StockInfo[]) jceInputStream.read(cache_vStockList, 3, false);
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
        if (null != stData) {
            _os.write(stData, 2);
        }
        // A null stData or vStockList is left out, so its tag is absent for the reader.
        if (null != vStockList) {
            _os.write(vStockList, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    public int iRet = 0;
    public String sMsg = "";
    /**
     * stData and vStockList start null, so a default response writes only tags 0 and 1.
     */
    public ThemeInfo stData = null;
    public StockInfo[] vStockList = null;
}
