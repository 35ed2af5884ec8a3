/*
 * Holds the fields of a request and converts them to and from tagged binary. Its tags run from 0
 * to 9, one lower per field than in GetUserMsgExReq, and readFrom mirrors writeTo tag for tag.
 * Null strings, the map and the int array are left out when writing, while the two longs, the byte
 * cDirect and both booleans are always written. The shared static cache map and array from the
 * static block act as type samples during readFrom.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetUserMsgReq extends JceStruct {
    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    public long lLastMsgId = -1;
    public long iSize = 100L;
    public byte cDirect = 0;
    public boolean bPush = false;
    public Map<Integer, int[]> excludeMsgType = null;
    public boolean bUpdateStock = false;
    public int[] vExlMsgType = null;

    public GetUserMsgReq() {
    }

    /**
     * Takes every field in declaration order and assigns it unchanged. A null reference argument
     * causes writeTo to skip that field's tag.
     */
    public GetUserMsgReq(String sUid, String sGuid, String sXua, long lLastMsgId, long iSize, byte cDirect, boolean bPush,
                         Map<Integer, int[]> excludeMsgType, boolean bUpdateStock, int[] vExlMsgType) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.lLastMsgId = lLastMsgId;
        this.iSize = iSize;
        this.cDirect = cDirect;
        this.bPush = bPush;
        this.excludeMsgType = excludeMsgType;
        this.bUpdateStock = bUpdateStock;
        this.vExlMsgType = vExlMsgType;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != this.sUid) {
            jceBuffer.writeString(this.sUid, 0);
        }
        if (null != this.sGuid) {
            jceBuffer.writeString(this.sGuid, 1);
        }
        if (null != this.sXua) {
            jceBuffer.writeString(this.sXua, 2);
        }
        jceBuffer.writeLong(this.lLastMsgId, 3);
        jceBuffer.writeLong(this.iSize, 4);
        // cDirect is declared as a byte, so writeByte and readByte at tag 5 must stay paired if
        // its type changes.
        jceBuffer.writeByte(this.cDirect, 5);
        jceBuffer.writeBoolean(this.bPush, 6);
        if (null != this.excludeMsgType) {
            jceBuffer.writeMap(this.excludeMsgType, 7);
        }
        jceBuffer.writeBoolean(this.bUpdateStock, 8);
        if (null != this.vExlMsgType) {
            jceBuffer.writeIntArray(this.vExlMsgType, 9);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    static Map<Integer, int[]> cache_excludeMsgType = new HashMap();
    static int[] cache_vExlMsgType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUid = jceInputStream.readString(0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sXua = jceInputStream.readString(2, false);
        this.lLastMsgId = jceInputStream.readLong(this.lLastMsgId, 3, false);
        this.iSize = jceInputStream.readLong(this.iSize, 4, false);
        this.cDirect = jceInputStream.readByte(this.cDirect, 5, false);
        this.bPush = jceInputStream.readBoolean(this.bPush, 6, false);
        this.excludeMsgType = (Map) jceInputStream.readObject((Object) GetUserMsgReq.cache_excludeMsgType, 7, false);
        this.bUpdateStock = jceInputStream.readBoolean(this.bUpdateStock, 8, false);
        this.vExlMsgType = jceInputStream.readIntArray(GetUserMsgReq.cache_vExlMsgType, 9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        // Seeds the shared cache with key 0 mapped to {0}, so the sample map handed to readObject
        // exposes concrete key and value types despite erasure.
        GetUserMsgReq.cache_excludeMsgType.put(0, new int[]{0});
        GetUserMsgReq.cache_vExlMsgType = new int[1];
        GetUserMsgReq.cache_vExlMsgType[0] = 0;
    }
}
