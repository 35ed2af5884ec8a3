/*
 * Wraps a map from Integer keys to HVecServerInfo values under tag 1. readFrom decodes it by
 * passing a template map and casts the result back to Map, and writeTo omits the tag when the map
 * is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HFunctionType2Info extends JceStruct
{

    public HFunctionType2Info()
    {
        mFct2Info = null;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        mFct2Info = (Map)inputStream.read((Object)cache_mFct2Info, 1, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(mFct2Info != null)
            buffer.write(mFct2Info, 1);
        buffer.endWrite();
    }

    public HFunctionType2Info(Map<Integer, HVecServerInfo> map)
    {
        mFct2Info = null;
        mFct2Info = map;
    }

    static Map<Integer, HVecServerInfo> cache_mFct2Info;
    public Map<Integer, HVecServerInfo> mFct2Info;

    /**
     * Builds the template with one entry, key 0 mapped to an empty HVecServerInfo, so read can
     * infer both the key and value types from it.
     */
    static 
    {
        cache_mFct2Info = new HashMap<>();
        Integer key = Integer.valueOf(0);
        cache_mFct2Info.put(key, new HVecServerInfo());
    }

	public void display(StringBuilder builder, int i) {
	}
}
