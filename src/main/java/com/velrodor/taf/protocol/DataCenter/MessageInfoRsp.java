/*
 * Response body holding a return code, a text message and a map from integer keys to arrays of
 * Message, under tags 0 to 2. writeTo skips the message and the map when they are null. readFrom
 * rebuilds the map by handing the static sample map to readObject, which takes its key and value
 * types from that sample.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 该协议的应答结构体
 */
public final class MessageInfoRsp extends JceStruct {
    public int iRet;
    public String sMsg;
    public Map<Integer, Message[]> mMessage;

    public MessageInfoRsp() {
        this.iRet = 0;
        this.sMsg = "";
        // The map starts null, so a default instance writes no tag 2 at all.
        this.mMessage = null;
    }

    public MessageInfoRsp(int iRet, String sMsg, Map<Integer, Message[]> mMessage) {
        super();
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.mMessage = mMessage;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.writeDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeInt(this.iRet, 0);
        if (this.sMsg != null) {
            jceBuffer.writeString(this.sMsg, 1);
        }
        if (this.mMessage != null) {
            jceBuffer.writeMap(this.mMessage, 2);
        }
        jceBuffer.endWrite();
    }

    // Sample map that tells the reader the key and value types of mMessage
    static Map<Integer, Message[]> cache_mMessage = new HashMap<>();
    static {
        // The sample is static and used by every readFrom call, so any change to it alters what
        // all later reads are given as the type example.
        Integer integer = 0;
        Message[] vMessage = {new Message()};
        cache_mMessage.put(integer, vMessage);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // iRet is the only field in this struct read with the required flag set to true; the
        // string and the map are read with false.
        this.iRet = jceInputStream.readInt(this.iRet, 0, true);
        this.sMsg = jceInputStream.readString(1, false);
        this.mMessage = (Map<Integer, Message[]>) jceInputStream.readObject((Object) cache_mMessage, 2, false);
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int displayLevel) {
    }
}
