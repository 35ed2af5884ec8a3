/*
 * Holds a reply made of a result code, a message and a map from string keys to HotAndChgInfo
 * values, carried in JCE tags 0 to 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetHotAndChgInfoRsp extends JceStruct {
    /**
     * Template map for decoding tag 2; the static block gives it one entry whose key and value
     * supply the types that read needs, and all instances share it.
     */
    static Map<String, HotAndChgInfo> cache_mData = new HashMap();
    public int iRet = 0;
    public String sMsg = "";
    public Map<String, HotAndChgInfo> mData = null;

    public GetHotAndChgInfoRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.start();
        this.iRet = inputStream.readInt(this.iRet, 0, false);
        this.sMsg = inputStream.readString(1, false);
        // The generic read returns Object, so the result is cast back to a Map.
        this.mData = (Map) inputStream.read((Object) cache_mData, 2, false);
        this._jce_double_precision_ = inputStream.readFlag();
    }

    @Override
    public void writeTo(JceBuffer buffer) {
        buffer.writeFlag(this._jce_double_precision_);
        buffer.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            buffer.writeString(this.sMsg, 1);
        }

        // A null mData leaves tag 2 out of the output, while iRet at tag 0 is always written.
        if (this.mData != null) {
            buffer.writeMap(this.mData, 2);
        }

        buffer.finish();
    }

    public GetHotAndChgInfoRsp(int iRet, String sMsg, Map<String, HotAndChgInfo> mData) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.mData = mData;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    static {
        cache_mData.put("", new HotAndChgInfo());
    }
}
