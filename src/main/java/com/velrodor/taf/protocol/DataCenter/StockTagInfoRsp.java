/*
 * Holds a response as an int at tag 0, a string at tag 1 and an array of StockTagInfo at tag 2,
 * converted to and from the JCE wire form by readFrom and writeTo. All three tags are optional on
 * read. writeTo omits any reference field that is null, so a null sMsg or list simply leaves its
 * tag out.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInput;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StockTagInfoRsp extends JceStruct {
    static StockTagInfo[] cache_stockTagInfoList = new StockTagInfo[1];
    public int iRet = 0;
    public String sMsg = "";
    public StockTagInfo[] stockTagInfoList = null;

    static {
        cache_stockTagInfoList[0] = new StockTagInfo();
    }

    public StockTagInfoRsp() {
    }

    @Override
    public void readFrom(JceInput jceInput) {
        jceInput.beginRead();
        // iRet's current value, 0 unless set beforehand, is the fallback when tag 0 is absent.
        iRet = jceInput.readInt(iRet, 0, false);
        sMsg = jceInput.readString(1, false);
        stockTagInfoList = (StockTagInfo[]) jceInput.readArray(cache_stockTagInfoList, 2, false);
        _jce_double_precision_ = jceInput.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.writeString(this.sMsg, 1);
        }
        if (this.stockTagInfoList != null) {
            jceBuffer.writeArray(this.stockTagInfoList, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }

    public StockTagInfoRsp(int iRet, String sMsg, StockTagInfo[] stockTagInfoList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.stockTagInfoList = stockTagInfoList;
    }
}
