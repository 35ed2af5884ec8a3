/*
 * Carries a reply made of a result code, an array of MsgInfo and a count. These are written under
 * tags 0 to 2 and read back under the same tags and types. iCode starts at -1 and vMsgs at null,
 * and a null vMsgs is dropped from the output, whereas iCode and iLeftStock are always written.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetUserMsgByStockExRsp extends JceStruct {
    public int iCode = -1;
    public MsgInfo[] vMsgs = null;
    public long iLeftStock = 0;

    public GetUserMsgByStockExRsp() {
    }

    public GetUserMsgByStockExRsp(int iCode, MsgInfo[] vMsgs, long iLeftStock) {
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

    /**
     * Static and shared by all instances, with length one so the static block can place a concrete
     * MsgInfo in slot 0 as the element sample for readArray.
     */
    static MsgInfo[] cache_vMsgs = new MsgInfo[1];

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.iCode = jceInputStream.readInt(this.iCode, 0, false);
        this.vMsgs = (MsgInfo[]) jceInputStream.readArray(GetUserMsgByStockExRsp.cache_vMsgs, 1, false);
        this.iLeftStock = jceInputStream.readLong(this.iLeftStock, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        GetUserMsgByStockExRsp.cache_vMsgs[0] = new MsgInfo();
    }
}
