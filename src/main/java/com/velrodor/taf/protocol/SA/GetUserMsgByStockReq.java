/*
 * Holds the fields of a request and converts them to and from tagged binary through writeTo and
 * readFrom. Tags 1 to 9 are paired field for field between the two methods, so renumbering one
 * side without the other breaks decoding. Strings, the StockInfo, the map and the int array are
 * written only when non-null, while the two longs and cDirect always go out. Shared static caches,
 * prepared once in the static block, give readFrom samples of the StockInfo, map and array types.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据股票取消息
 */
public final class GetUserMsgByStockReq extends JceStruct {
    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    public StockInfo stLastStockInfo = null;
    public long iSize = 3;
    public long iStockSize = 10;
    public int cDirect = 0;
    public Map<Integer, int[]> mIncMsgType = null;
    public int[] vIncMsgType = null;

    public GetUserMsgByStockReq() {
    }

    /**
     * Assigns every argument directly. A null passed for a reference field makes writeTo skip that
     * field's tag entirely.
     */
    public GetUserMsgByStockReq(String sUid, String sGuid, String sXua, StockInfo stLastStockInfo, long iSize, long iStockSize, int cDirect, Map<Integer, int[]> mIncMsgType, int[] vIncMsgType) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.stLastStockInfo = stLastStockInfo;
        this.iSize = iSize;
        this.iStockSize = iStockSize;
        this.cDirect = cDirect;
        this.mIncMsgType = mIncMsgType;
        this.vIncMsgType = vIncMsgType;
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
        if (null != this.stLastStockInfo) {
            jceBuffer.writeStruct(this.stLastStockInfo, 4);
        }
        jceBuffer.writeLong(this.iSize, 5);
        jceBuffer.writeLong(this.iStockSize, 6);
        // cDirect is an int in this class, written with writeInt and read back with readInt under
        // tag 7, so changing its Java type means changing both calls.
        jceBuffer.writeInt(this.cDirect, 7);
        if (null != this.mIncMsgType) {
            jceBuffer.writeMap(this.mIncMsgType, 8);
        }
        if (null != this.vIncMsgType) {
            jceBuffer.writeIntArray(this.vIncMsgType, 9);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int l) {
    }

    static StockInfo cache_stLastStockInfo = new StockInfo();
    /**
     * Because generic type arguments are erased, an empty map would tell the reader nothing. The
     * static block therefore inserts key 0 mapped to {0} so the sample has an Integer key and an
     * int[] value.
     */
    static Map<Integer, int[]> cache_mIncMsgType = new HashMap();
    static int[] cache_vIncMsgType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sUid = jceInputStream.readString(1, false);
        this.sGuid = jceInputStream.readString(2, false);
        this.sXua = jceInputStream.readString(3, false);
        this.stLastStockInfo = (StockInfo) jceInputStream.readStruct(GetUserMsgByStockReq.cache_stLastStockInfo, 4, false);
        this.iSize = jceInputStream.readLong(this.iSize, 5, false);
        this.iStockSize = jceInputStream.readLong(this.iStockSize, 6, false);
        this.cDirect = jceInputStream.readInt(this.cDirect, 7, false);
        this.mIncMsgType = (Map) jceInputStream.readObject((Object) GetUserMsgByStockReq.cache_mIncMsgType, 8, false);
        this.vIncMsgType = jceInputStream.readIntArray(GetUserMsgByStockReq.cache_vIncMsgType, 9, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    static {
        GetUserMsgByStockReq.cache_mIncMsgType.put(0, new int[]{0});
        GetUserMsgByStockReq.cache_vIncMsgType = new int[1];
        GetUserMsgByStockReq.cache_vIncMsgType[0] = 0;
    }
}
