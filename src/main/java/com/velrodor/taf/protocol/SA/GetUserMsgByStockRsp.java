/*
 * Carries a reply of a result code, a MsgInfo array and a count under tags 0, 1 and 2, written and
 * read in that order. A null vMsgs is omitted when writing, and the other two fields are always
 * written.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserMsgByStockRsp extends JceStruct {
    public int iCode = -1;
    public MsgInfo[] vMsgs = null;
    public long iLeftStock = 0;

    public GetUserMsgByStockRsp() {
    }

    public GetUserMsgByStockRsp(int iCode, MsgInfo[] vMsgs, long iLeftStock) {
        this.iCode = iCode;
        this.vMsgs = vMsgs;
        this.iLeftStock = iLeftStock;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(this.iCode, 0);
        if (null != this.vMsgs) {
            jceBuffer.writeArray(this.vMsgs, 1);
        }
        jceBuffer.writeLong(this.iLeftStock, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    static MsgInfo[] cache_vMsgs = new MsgInfo[1];

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iCode = jceInputStream.readInt(this.iCode, 0, false);
        // The shared static array passed here has MsgInfo in its only slot, giving the reader the
        // element type to build.
        this.vMsgs = (MsgInfo[]) jceInputStream.readArray(GetUserMsgByStockRsp.cache_vMsgs, 1, false);
        this.iLeftStock = jceInputStream.readLong(this.iLeftStock, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        // Fills the sole slot so cache_vMsgs holds a concrete MsgInfo instance rather than a null
        // element.
        GetUserMsgByStockRsp.cache_vMsgs[0] = new MsgInfo();
    }
}
