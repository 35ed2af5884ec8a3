/*
 * Holds the fields of a request and converts them to and from tagged binary. writeTo writes tags 1
 * through 13 in order and readFrom reads the same tags with matching types, so adding or moving a
 * field needs the same edit in both. The strings, the map and the int array are skipped when null.
 * The longs, cDirect and the three booleans are always written, so bNeedMsg goes out as true
 * unless it is cleared. The static map and array, filled once in the static block and shared by
 * all instances, serve readFrom as type samples.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 拉取个人自选消息
 */
public final class GetUserMsgExReq extends JceStruct {
    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    public long lLastMsgId = -1;
    public long iSize = 100L;
    public byte cDirect = 0;
    public boolean bPush = false;
    public Map<Integer, int[]> mIncMsgType = null;
    public boolean bUpdateStock = false;
    public int[] vIncMsgType = null;
    public boolean bNeedMsg = true;
    public long startTime = 0;
    public long endTime = 0;

    public GetUserMsgExReq() {
    }

    /**
     * Copies every argument as given, so a null string, map or array here leads writeTo to omit
     * that tag rather than send a default.
     */
    public GetUserMsgExReq(String sUid, String sGuid, String sXua, long lLastMsgId, long iSize, byte cDirect, boolean bPush,
                           Map<Integer, int[]> mIncMsgType, boolean bUpdateStock, int[] vIncMsgType, boolean bNeedMsg,
                           long startTime, long endTime) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.lLastMsgId = lLastMsgId;
        this.iSize = iSize;
        this.cDirect = cDirect;
        this.bPush = bPush;
        this.mIncMsgType = mIncMsgType;
        this.bUpdateStock = bUpdateStock;
        this.vIncMsgType = vIncMsgType;
        this.bNeedMsg = bNeedMsg;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (null != this.sUid) {
            jceBuffer.writeString(this.sUid, 1);
        }
        if (null != this.sGuid) {
            jceBuffer.writeString(this.sGuid, 2);
        }
        if (null != this.sXua) {
            jceBuffer.writeString(this.sXua, 3);
        }
        jceBuffer.writeLong(this.lLastMsgId, 4);
        jceBuffer.writeLong(this.iSize, 5);
        // cDirect is a byte in this class, so it is written with writeByte and read with readByte
        // under tag 6. A change to its type has to touch both.
        jceBuffer.writeByte(this.cDirect, 6);
        jceBuffer.writeBoolean(this.bPush, 7);
        if (null != this.mIncMsgType) {
            jceBuffer.writeMap(this.mIncMsgType, 8);
        }
        jceBuffer.writeBoolean(this.bUpdateStock, 9);
        if (null != this.vIncMsgType) {
            jceBuffer.writeIntArray(this.vIncMsgType, 10);
        }
        // Tags 11 to 13 follow the optional array at tag 10 and are written unconditionally.
        // startTime and endTime go out as 0 unless set.
        jceBuffer.writeBoolean(this.bNeedMsg, 11);
        jceBuffer.writeLong(this.startTime, 12);
        jceBuffer.writeLong(this.endTime, 13);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    /**
     * The static block puts one entry, 0 mapped to {0}, into this shared map, because erased
     * generics leave an empty map with no Integer or int[] type for the reader to follow.
     */
    static Map<Integer, int[]> cache_mIncMsgType = new HashMap();
    static int[] cache_vIncMsgType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUid = jceInputStream.readString(1, false);
        this.sGuid = jceInputStream.readString(2, false);
        this.sXua = jceInputStream.readString(3, false);
        this.lLastMsgId = jceInputStream.readLong(this.lLastMsgId, 4, false);
        this.iSize = jceInputStream.readLong(this.iSize, 5, false);
        this.cDirect = jceInputStream.readByte(this.cDirect, 6, false);
        this.bPush = jceInputStream.readBoolean(this.bPush, 7, false);
        this.mIncMsgType = (Map) jceInputStream.readObject((Object) GetUserMsgExReq.cache_mIncMsgType, 8, false);
        this.bUpdateStock = jceInputStream.readBoolean(this.bUpdateStock, 9, false);
        this.vIncMsgType = jceInputStream.readIntArray(GetUserMsgExReq.cache_vIncMsgType, 10, false);
        this.bNeedMsg = jceInputStream.readBoolean(this.bNeedMsg, 11, false);
        this.startTime = jceInputStream.readLong(this.startTime, 12, false);
        this.endTime = jceInputStream.readLong(this.endTime, 13, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        GetUserMsgExReq.cache_mIncMsgType.put(0, new int[]{0});
        GetUserMsgExReq.cache_vIncMsgType = new int[1];
        GetUserMsgExReq.cache_vIncMsgType[0] = 0;
    }
}
