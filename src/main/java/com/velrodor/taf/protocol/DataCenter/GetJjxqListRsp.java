/*
 * Holds a reply made of a result code, a message and an array of Jjxq entries, encoded as JCE tags
 * 0 to 2 by writeTo and decoded in the same order by readFrom.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetJjxqListRsp extends JceStruct {
    /**
     * Single-element template handed to readArray for tag 2; it is set up in the field declaration
     * instead of a static block, and all instances share it.
     */
    static Jjxq[] cache_vJjxqList = new Jjxq[]{new Jjxq()};
    public int iRet = 0;
    public String sMsg = "";
    public Jjxq[] vJjxqList = null;

    public GetJjxqListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.iRet = inputStream.readInt(this.iRet, 0, false);
        this.sMsg = inputStream.readString(1, false);
        this.vJjxqList = (Jjxq[]) inputStream.readArray(cache_vJjxqList, 2, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        // iRet is always written, even when 0, while sMsg and vJjxqList are written only when they
        // are non-null.
        buffer.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            buffer.writeString(this.sMsg, 1);
        }

        if (this.vJjxqList != null) {
            buffer.writeArray(this.vJjxqList, 2);
        }

        buffer.finish();
    }

    public GetJjxqListRsp(int iRet, String sMsg, Jjxq[] vJjxqList) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vJjxqList = vJjxqList;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
