/*
 * Wraps a response code, a list of live-list entries and an optional message, encoded under JCE
 * tags 0, 1 and 2. Both ret and vList are required when read and are written without a null check,
 * while msgInfo is written only when it is non-null.
 */
package com.velrodor.taf.protocol.News;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class LiveListRsp extends JceStruct {
    static LiveListInfo[] cache_vList;
    public int ret = 0;
    public String msgInfo = "";
    public LiveListInfo[] vList = null;

    public LiveListRsp() {
    }

    /**
     * The arguments come in tag order (ret, vList, msgInfo), not in field declaration order.
     */
    public LiveListRsp(int ret, LiveListInfo[] vList, String msgInfo) {
        this.ret = ret;
        this.vList = vList;
        this.msgInfo = msgInfo;
    }

    @Override
    public void display(StringBuilder sb, int  l) {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.beginRead();
        ret = reader.readInt(this.ret, 0, true);
        vList = (LiveListInfo[]) reader.readArray(cache_vList, 1, true);
        msgInfo = reader.readString(2, false);
        this._jce_double_precision_ = reader.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.writeInt(this.ret, 0);
        writer.writeArray(this.vList, 1);
        if (this.msgInfo != null) {
            writer.writeString(this.msgInfo, 2);
        }
        writer.endWrite();
    }

    static {
        // The one-element array holding an empty LiveListInfo is the prototype readArray uses for
        // tag 1.
        cache_vList = new LiveListInfo[1];
        cache_vList[0] = new LiveListInfo();
    }
}
