/*
 * Batch request for stock messages. Strings sit at tags 0 to 2; lLastMsgId, iSize and cDirect at 3
 * to 5; a StockInfo array at 6; a map from int to int arrays at 7; an int array at 8; and
 * startTime and endTime at 9 and 10. writeTo emits the tags in rising order, skipping null object
 * fields but always writing the numbers, and readFrom reads the same tags back.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
*<p>批量获取股票消息信息
*/

public final class GetStockMsgBatchReq extends JceStruct {

    public GetStockMsgBatchReq() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        sUid = _is.readString(0, false);
        sGuid = _is.readString(1, false);
        sXua = _is.readString(2, false);
        lLastMsgId = _is.read(lLastMsgId, 3, false);
        iSize = _is.read(iSize, 4, false);
        cDirect = _is.read(cDirect, 5, false);
        // The array read returns a general value, so it is cast to StockInfo[]; the shared sample
        // holds one default StockInfo.
        stGPInfo = (StockInfo[]) _is.read(cache_stGPInfo, 6, false);
        // The (Object) cast makes Java choose the read overload that takes an Object, so the
        // result is cast back to the map type unchecked.
        mIncMsgType = (Map<Integer, int[]>) _is.read((Object) cache_mIncMsgType, 7, false);
        // No cast: the int[] argument selects an overload that already returns int[].
        vIncMsgType = _is.read(cache_vIncMsgType, 8, false);
        startTime = _is.read(startTime, 9, false);
        endTime = _is.read(endTime, 10, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != sUid) {
            _os.write(sUid, 0);
        }
        if (null != sGuid) {
            _os.write(sGuid, 1);
        }
        if (null != sXua) {
            _os.write(sXua, 2);
        }
        _os.write(lLastMsgId, 3);
        _os.write(iSize, 4);
        _os.write(cDirect, 5);
        if (null != stGPInfo) {
            _os.write(stGPInfo, 6);
        }
        if (null != mIncMsgType) {
            _os.write(mIncMsgType, 7);
        }
        if (null != vIncMsgType) {
            _os.write(vIncMsgType, 8);
        }
        _os.write(startTime, 9);
        _os.write(endTime, 10);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStockMsgBatchReq(String sUid, String sGuid, String sXua, long lLastMsgId, long iSize, int cDirect, StockInfo[] stGPInfo, Map<Integer, int[]> mIncMsgType, int[] vIncMsgType, long startTime, long endTime) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.lLastMsgId = lLastMsgId;
        this.iSize = iSize;
        this.cDirect = cDirect;
        this.stGPInfo = stGPInfo;
        this.mIncMsgType = mIncMsgType;
        this.vIncMsgType = vIncMsgType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    /**
     * Defaults are lLastMsgId -1, iSize 100 and cDirect 0; the no-arg constructor keeps them, and
     * the full constructor replaces every field.
     */
    public long lLastMsgId = -1;
    public long iSize = 100;
    public int cDirect = 0;
    public StockInfo stGPInfo[] = null;
    public Map<Integer, int[]> mIncMsgType = null;
    public int vIncMsgType[] = null;
    public long startTime = 0;
    public long endTime = 0;

    // Sample values that give the reader the element types of the container fields
    static StockInfo cache_stGPInfo[];
    static Map<Integer, int[]> cache_mIncMsgType;
    static int cache_vIncMsgType[];

    static  {
        // Runs once at class load, so every instance shares these samples.
        cache_stGPInfo = new StockInfo[1];
        cache_stGPInfo[0] = new StockInfo();
        cache_mIncMsgType = new HashMap<Integer, int[]>();
        int key;
        // The map sample has one entry, key 0 mapped to {0}.
        key = 0 ;
        {
            int values[] = new int[1];
            values[0] = 0;
            cache_mIncMsgType.put(key, values);
        }
        cache_vIncMsgType = new int[1];
        cache_vIncMsgType[0] = 0;
    }

}
