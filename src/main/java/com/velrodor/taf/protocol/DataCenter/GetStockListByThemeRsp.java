/*
 * Carries a response made of a return code, a message and two string-keyed maps, encoded under
 * tags 0 to 3 by writeTo and decoded by readFrom in the same order. The static maps each hold one
 * empty-key sample entry and are passed to the stream when reading, so it knows the key and value
 * types for tags 2 and 3. Null message or map fields are left out of the output, while iRet is
 * always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetStockListByThemeRsp extends JceStruct {

    /**
     * Sample map built once when the class loads, with one empty-string key mapped to a
     * one-element StockInfo array.
     */
    static Map<String,StockInfo[]> cache_mData = null;

    static {
        if(cache_mData == null) {
            cache_mData = new HashMap<String,StockInfo[]>();
            StockInfo[] infos = new StockInfo[1];
            infos[0] = new StockInfo();
            cache_mData.put("", infos);
        }
    }
    static Map<String,Integer> cache_mTotal = null;

    static {
        if(cache_mTotal == null) {
            cache_mTotal = new HashMap<String,Integer>();
            cache_mTotal.put("", 0);
        }
    }


    public GetStockListByThemeRsp() {

    }

    /**
     * The maps are stored by reference, not copied, so the caller and this response share them.
     */
    public GetStockListByThemeRsp(int iRet, String sMsg, Map<String,StockInfo[]> mData, Map<String,Integer> mTotal) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.mData = mData;
        this.mTotal = mTotal;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        jceInputStream.beginRead();
        iRet = jceInputStream.read(iRet, 0, false);
        sMsg = jceInputStream.readString(1, false);
        // The cast does not check entry types, so a mismatch would only show as a
        // ClassCastException when an entry is used.
        mData =(Map<String,StockInfo[]>) jceInputStream.read((Object) cache_mData, 2, false);
        mTotal =(Map<String,Integer>) jceInputStream.read((Object) cache_mTotal, 3, false);
        // Keeps the stream's precision setting so a later writeTo encodes with the same setting.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iRet, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
        // Each map is written only when non-null, so a reader may find tag 2 or tag 3 missing.
        if (null != mData) {
            _os.write(mData, 2);
        }
        if (null != mTotal) {
            _os.write(mTotal, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    public int iRet = 0;
    public String sMsg = "";
    public Map<String,StockInfo[]> mData = null;
    public Map<String,Integer> mTotal = null;
}
