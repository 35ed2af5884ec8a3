/*
 * Holds a reply with a result code, an error message under tag 1 and an array of StkUpDownMarkInfo
 * entries under tag 2, with readFrom and writeTo using the same tag numbers and order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetStkUpDownInfoRsp extends JceStruct {
    /**
     * Shared one-element template that readArray uses to build the tag 2 array, created once at
     * class load.
     */
    static StkUpDownMarkInfo[] cache_vDataList = new StkUpDownMarkInfo[]{new StkUpDownMarkInfo()};
    public int iRet = 0;
    public String sErrorMsg = "";
    public StkUpDownMarkInfo[] vDataList = null;

    public GetStkUpDownInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.iRet = inputStream.readInt(this.iRet, 0, false);
        // The message field is named sErrorMsg but sits at tag 1 in both methods.
        this.sErrorMsg = inputStream.readString(1, false);
        this.vDataList = (StkUpDownMarkInfo[]) inputStream.readArray(cache_vDataList, 2, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        // iRet is always written, while the message and the array are skipped when they are null.
        buffer.writeInt(this.iRet, 0);
        if (this.sErrorMsg != null) {
            buffer.writeString(this.sErrorMsg, 1);
        }

        if (this.vDataList != null) {
            buffer.writeArray(this.vDataList, 2);
        }

        buffer.finish();
    }

    public GetStkUpDownInfoRsp(int iRet, String sErrorMsg, StkUpDownMarkInfo[] vDataList) {
        this.iRet = iRet;
        this.sErrorMsg = sErrorMsg;
        this.vDataList = vDataList;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
