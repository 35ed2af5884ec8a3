/*
 * Response carrying a code at tag 0, a MsgInfo array at 1, a StockInfo at 2 and iLeftSize at 3;
 * readFrom and writeTo use the same tags.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*<p>获取股票消息信息
*/

public final class GetStockMsgRsp extends JceStruct {

    public GetStockMsgRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iCode = _is.read(iCode, 0, false);
        vtMsgs = (MsgInfo[]) _is.read(cache_vtMsgs, 1, false);
        // The batch response has no StockInfo, so its iLeftSize sits at tag 2, not at 3 as here.
        stGPInfo = (StockInfo) _is.read(cache_stGPInfo, 2, false);
        iLeftSize = _is.read(iLeftSize, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iCode, 0);
        if (null != vtMsgs) {
            _os.write(vtMsgs, 1);
        }
        // A null array or struct is left out; the code and iLeftSize are always written.
        if (null != stGPInfo) {
            _os.write(stGPInfo, 2);
        }
        _os.write(iLeftSize, 3);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStockMsgRsp(int iCode, MsgInfo[] vtMsgs, StockInfo stGPInfo, long iLeftSize) {
        this.iCode = iCode;
        this.vtMsgs = vtMsgs;
        this.stGPInfo = stGPInfo;
        this.iLeftSize = iLeftSize;
    }

    /**
     * iCode starts at -1, and the four-argument constructor replaces every field.
     */
    public int iCode = -1;
    public MsgInfo vtMsgs[] = null;
    public StockInfo stGPInfo = null;
    public long iLeftSize = 0;

    // Sample values that give the reader the types of vtMsgs and stGPInfo
    static MsgInfo cache_vtMsgs[];
    /**
     * Built by its initializer, unlike the array sample, which is filled in the static block.
     */
    static StockInfo cache_stGPInfo = new StockInfo();

    static  {
        cache_vtMsgs = new MsgInfo[1];
        cache_vtMsgs[0] = new MsgInfo();
    }

}
