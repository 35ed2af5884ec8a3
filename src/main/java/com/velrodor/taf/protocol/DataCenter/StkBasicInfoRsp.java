/*
 * Response carrying a return code, a map from String keys to StkBasicInfo records and an error
 * message. The error message travels under tag 3, and neither readFrom nor writeTo uses tag 2.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class StkBasicInfoRsp extends JceStruct {

    public StkBasicInfoRsp() {
    }

    public int iRet = 0;

    public Map<String, StkBasicInfo> mStockBasic;

    public String sErrorMsg = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        iRet = _is.read(iRet,0,false);
        // The sample map is cast to Object to pick the general read overload, and the result is
        // cast back to the typed map.
        mStockBasic = (Map<String, StkBasicInfo>)_is.read((Object)cache_mStockBasic, 1, false);
        sErrorMsg = _is.read(3,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        _os.write(iRet,0);
        if (null!=mStockBasic)
            _os.write(mStockBasic,1);
        if (null!=sErrorMsg)
            _os.write(sErrorMsg,3);
        _os.end();
    }

    public StkBasicInfoRsp(int iRet, Map<String, StkBasicInfo> mStockBasic, String sErrorMsg) {
        this.iRet = iRet;
        this.mStockBasic = mStockBasic;
        this.sErrorMsg = sErrorMsg;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    /**
     * Shared sample map with one String key and one StkBasicInfo value, giving the map read its
     * key and value types.
     */
    static Map<String, StkBasicInfo> cache_mStockBasic;

    static {
        cache_mStockBasic = new HashMap<String, StkBasicInfo>();
        String key = "";
        cache_mStockBasic.put(key, new StkBasicInfo());
    }
}
