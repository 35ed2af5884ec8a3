/*
 * Batch response holding a code at tag 0, a MsgInfo array at tag 1 and iLeftSize, a long, at tag
 * 2, read back under the same tags that writeTo emits.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*<p>批量获取股票消息信息
*/

public final class GetStockMsgBatchRsp extends JceStruct {

    public GetStockMsgBatchRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iCode = _is.read(iCode, 0, false);
        // Cast to MsgInfo[] because the array read hands back a general value.
        vtMsgs = (MsgInfo[]) _is.read(cache_vtMsgs, 1, false);
        iLeftSize = _is.read(iLeftSize, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iCode, 0);
        // A null array is left out; iCode and iLeftSize are always written.
        if (null != vtMsgs) {
            _os.write(vtMsgs, 1);
        }
        _os.write(iLeftSize, 2);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStockMsgBatchRsp(int iCode, MsgInfo[] vtMsgs, long iLeftSize) {
        this.iCode = iCode;
        this.vtMsgs = vtMsgs;
        this.iLeftSize = iLeftSize;
    }

    /**
     * iCode starts at -1, not 0, and the no-arg constructor leaves it there.
     */
    public int iCode = -1;
    public MsgInfo vtMsgs[] = null;
    public long iLeftSize = 0;

    // Sample value that gives the reader the element type of vtMsgs
    static MsgInfo cache_vtMsgs[];

    static  {
        cache_vtMsgs = new MsgInfo[1];
        cache_vtMsgs[0] = new MsgInfo();
    }

}
