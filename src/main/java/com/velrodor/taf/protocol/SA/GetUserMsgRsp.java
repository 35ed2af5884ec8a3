/*
 * Carries a reply of a result code, a MsgInfo array and a count under tags 0 to 2, written and
 * read in the same order. iCode starts at -1, and a null vtMsgs is simply not written.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserMsgRsp extends JceStruct {
    public int iCode = -1;
    public MsgInfo[] vtMsgs = null;
    public long iLeftSize = 0;

    public GetUserMsgRsp() {
    }

    public GetUserMsgRsp(int iCode, MsgInfo[] vtMsgs, long iLeftSize) {
        this.iCode = iCode;
        this.vtMsgs = vtMsgs;
        this.iLeftSize = iLeftSize;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.writeInt(this.iCode, 0);
        if (null != this.vtMsgs) {
            jceBuffer.writeArray(this.vtMsgs, 1);
        }
        jceBuffer.writeLong(this.iLeftSize, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    /**
     * Shared by every instance and length one, so the static block can store the MsgInfo sample
     * that readArray is given for tag 1.
     */
    static MsgInfo[] cache_vtMsgs = new MsgInfo[1];

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iCode = jceInputStream.readInt(this.iCode, 0, false);
        this.vtMsgs = (MsgInfo[]) jceInputStream.readArray(GetUserMsgRsp.cache_vtMsgs, 1, false);
        this.iLeftSize = jceInputStream.readLong(this.iLeftSize, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        GetUserMsgRsp.cache_vtMsgs[0] = new MsgInfo();
    }
}
