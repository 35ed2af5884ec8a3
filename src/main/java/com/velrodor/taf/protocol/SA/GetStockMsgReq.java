/*
 * Request for messages of a single StockInfo, with an exclude map and an exclude array in place of
 * the batch request's include ones, and no time range. Tags run 0 to 5, then 7 to 9, and tag 6 is
 * used in neither direction. writeTo skips null object fields and always writes the three numbers.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
*<p>获取股票消息信息
*/

public final class GetStockMsgReq extends JceStruct {

    public GetStockMsgReq() {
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
        // stGPInfo is read at tag 7, matching writeTo, so the two tag lists must stay aligned.
        stGPInfo = (StockInfo) _is.read(cache_stGPInfo, 7, false);
        // Casting the sample to Object picks the read overload that takes an Object, whose result
        // is cast back to the map type unchecked.
        excludeMsgType = (Map<Integer, int[]>) _is.read((Object) cache_excludeMsgType, 8, false);
        // Returns int[] directly, so no cast is needed.
        vExlMsgType = _is.read(cache_vExlMsgType, 9, false);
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
            _os.write(stGPInfo, 7);
        }
        if (null != excludeMsgType) {
            _os.write(excludeMsgType, 8);
        }
        if (null != vExlMsgType) {
            _os.write(vExlMsgType, 9);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStockMsgReq(String sUid, String sGuid, String sXua, long lLastMsgId, long iSize, int cDirect, StockInfo stGPInfo, Map<Integer, int[]> excludeMsgType, int[] vExlMsgType) {
        this.sUid = sUid;
        this.sGuid = sGuid;
        this.sXua = sXua;
        this.lLastMsgId = lLastMsgId;
        this.iSize = iSize;
        this.cDirect = cDirect;
        this.stGPInfo = stGPInfo;
        this.excludeMsgType = excludeMsgType;
        this.vExlMsgType = vExlMsgType;
    }

    public String sUid = "";
    public String sGuid = "";
    public String sXua = "";
    /**
     * Same defaults as the batch request: -1, 100 and 0.
     */
    public long lLastMsgId = -1;
    public long iSize = 100;
    public int cDirect = 0;
    public StockInfo stGPInfo = null;
    public Map<Integer, int[]> excludeMsgType = null;
    public int vExlMsgType[] = null;

    // Sample values that give the reader the types of the struct and container fields
    static StockInfo cache_stGPInfo = new StockInfo();
    /**
     * The struct and map samples are built by their initializers; the static block below then
     * fills the map and the array.
     */
    static Map<Integer, int[]> cache_excludeMsgType = new HashMap<Integer, int[]>();
    static int cache_vExlMsgType[];

    static  {
        int key;
        // One map entry, key 0 mapped to {0}.
        key = 0 ;
        {
            int values[] = new int[1];
            values[0] = 0;
            cache_excludeMsgType.put(key, values);
        }
        cache_vExlMsgType = new int[1];
        cache_vExlMsgType[0] = 0;
    }

}
