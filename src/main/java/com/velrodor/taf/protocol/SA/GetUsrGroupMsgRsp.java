/*
 * Carries a reply of a result code, a GroupStockInfo array and a count. Its tags start at 1, so
 * the fields sit under tags 1, 2 and 3 in both writeTo and readFrom. A null vMsgs is left out when
 * writing, and iCode, which starts at -1, and iLeftSize are always written.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUsrGroupMsgRsp extends JceStruct {
    public int iCode = -1;
    public GroupStockInfo[] vMsgs = null;
    public long iLeftSize = 0;

    public GetUsrGroupMsgRsp() {
    }

    public GetUsrGroupMsgRsp(int iCode, GroupStockInfo[] vMsgs, long iLeftSize) {
        this.iCode = iCode;
        this.vMsgs = vMsgs;
        this.iLeftSize = iLeftSize;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(this.iCode, 1);
        if (null != this.vMsgs) {
            jceBuffer.writeArray(this.vMsgs, 2);
        }
        jceBuffer.writeLong(this.iLeftSize, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    /**
     * Shared one-slot array whose GroupStockInfo element, placed by the static block, tells
     * readArray which element type to decode at tag 2.
     */
    static GroupStockInfo[] cache_vMsgs = new GroupStockInfo[1];

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iCode = jceInputStream.readInt(this.iCode, 1, false);
        this.vMsgs = (GroupStockInfo[]) jceInputStream.readArray(GetUsrGroupMsgRsp.cache_vMsgs, 2, false);
        this.iLeftSize = jceInputStream.readLong(this.iLeftSize, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        GetUsrGroupMsgRsp.cache_vMsgs[0] = new GroupStockInfo();
    }
}
