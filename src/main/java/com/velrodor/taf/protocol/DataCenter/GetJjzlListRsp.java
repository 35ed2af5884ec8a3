/*
 * Holds a reply with a result code, a message, an array of Jjzl entries and two further strings,
 * sSumPrice and sRingRatio, as JCE tags 0 to 4. readFrom reads the tags in ascending order, and
 * writeTo writes them in the same order, skipping any reference field that is null.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class GetJjzlListRsp extends JceStruct {
    /**
     * Template array holding one default Jjzl, passed to readArray when decoding tag 2 and shared
     * by every instance.
     */
    static Jjzl[] cache_vList = new Jjzl[]{new Jjzl()};
    public int iRet = 0;
    public String sMsg = "";
    public Jjzl[] vList = null;
    public String sSumPrice = "";
    public String sRingRatio = "";

    public GetJjzlListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.iRet = inputStream.readInt(this.iRet, 0, false);
        this.sMsg = inputStream.readString(1, false);
        this.vList = (Jjzl[]) inputStream.readArray(cache_vList, 2, false);
        // Tags 3 and 4 are both strings, and their numbers here must match the numbers used in
        // writeTo.
        this.sSumPrice = inputStream.readString(3, false);
        this.sRingRatio = inputStream.readString(4, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            buffer.writeString(this.sMsg, 1);
        }

        if (this.vList != null) {
            buffer.writeArray(this.vList, 2);
        }

        // The two trailing strings are guarded separately, so either one can be omitted while the
        // other is still written.
        if (this.sSumPrice != null) {
            buffer.writeString(this.sSumPrice, 3);
        }

        if (this.sRingRatio != null) {
            buffer.writeString(this.sRingRatio, 4);
        }

        buffer.finish();
    }

    public GetJjzlListRsp(int iRet, String sMsg, Jjzl[] vList, String sSumPrice, String sRingRatio) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.vList = vList;
        this.sSumPrice = sSumPrice;
        this.sRingRatio = sRingRatio;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
