/*
 * Holds the fields of a request and converts them to and from the tagged binary form of its
 * JceStruct parent. writeTo emits each field under a fixed tag from 1 to 9, and readFrom reads the
 * same tags back in the same order, so a field's tag and type must change in both methods
 * together. A reference field that is null is left out of the output, while iSize, iStockSize and
 * cDirect are always written. The static cache objects are built once, shared by every instance,
 * and handed to readFrom as samples of the nested types.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取自选资讯
 */
public final class GetUserMsgByStockExReq extends JceStruct {
    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    public StockInfo stLastStockInfo = null;
    public long iSize = 3;
    public long iStockSize = 10;
    public int cDirect = 0;
    public Map<Integer, int[]> excludeMsgType = null;
    public int[] vExlMsgType = null;

    public GetUserMsgByStockExReq() {
    }

    /**
     * Stores each argument as given, null included, and writeTo then omits a null reference field
     * from the output instead of writing it empty.
     */
    public GetUserMsgByStockExReq(String sUid, String sGuid, String sXua, StockInfo stLastStockInfo, long iSize, long iStockSize, int cDirect, Map<Integer, int[]> excludeMsgType, int[] vExlMsgType) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.stLastStockInfo = stLastStockInfo;
        this.iSize = iSize;
        this.iStockSize = iStockSize;
        this.cDirect = cDirect;
        this.excludeMsgType = excludeMsgType;
        this.vExlMsgType = vExlMsgType;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // readFrom stores the stream's precision in this same inherited field, so a request that
        // was read and then re-sent carries that precision into the buffer.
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
        if (null != this.stLastStockInfo) {
            jceBuffer.writeStruct(this.stLastStockInfo, 4);
        }
        jceBuffer.writeLong(this.iSize, 5);
        jceBuffer.writeLong(this.iStockSize, 6);
        jceBuffer.writeInt(this.cDirect, 7);
        if (null != this.excludeMsgType) {
            jceBuffer.writeMap(this.excludeMsgType, 8);
        }
        if (null != this.vExlMsgType) {
            jceBuffer.writeIntArray(this.vExlMsgType, 9);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    static StockInfo cache_stLastStockInfo = new StockInfo();
    /**
     * A HashMap's generic types are erased at runtime, so the static block gives it one entry (key
     * 0, value {0}). That way the sample passed to readObject holds a concrete Integer key and
     * int[] value.
     */
    static Map<Integer, int[]> cache_excludeMsgType = new HashMap();
    static int[] cache_vExlMsgType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUid = jceInputStream.readString(1, false);
        this.sGuid = jceInputStream.readString(2, false);
        this.sXua = jceInputStream.readString(3, false);
        this.stLastStockInfo = (StockInfo) jceInputStream.readStruct(GetUserMsgByStockExReq.cache_stLastStockInfo, 4, false);
        this.iSize = jceInputStream.readLong(this.iSize, 5, false);
        this.iStockSize = jceInputStream.readLong(this.iStockSize, 6, false);
        this.cDirect = jceInputStream.readInt(this.cDirect, 7, false);
        this.excludeMsgType = (Map) jceInputStream.readObject((Object) GetUserMsgByStockExReq.cache_excludeMsgType, 8, false);
        this.vExlMsgType = jceInputStream.readIntArray(GetUserMsgByStockExReq.cache_vExlMsgType, 9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        GetUserMsgByStockExReq.cache_excludeMsgType.put(0, new int[]{0});
        GetUserMsgByStockExReq.cache_vExlMsgType = new int[1];
        GetUserMsgByStockExReq.cache_vExlMsgType[0] = 0;
    }
}
