/*
 * Carries a two-level map under tag 1, in which each Short key maps to an inner map from Short to
 * String. readFrom casts the decoded object back to Map, and writeTo omits the tag when the map is
 * null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class HFutureNameListRsp extends JceStruct
{

    public HFutureNameListRsp()
    {
        mListName = null;
    }

    public void readFrom(JceInputStream inputStream)
    {
        inputStream.startRead();
        mListName = (Map)inputStream.read((Object)cache_mListName, 1, false);
        _jce_double_precision_ = inputStream.getDoublePrecision();
    }

    public void writeTo(JceBuffer buffer)
    {
        buffer.setDoublePrecision(_jce_double_precision_);
        if(mListName != null)
            buffer.write(mListName, 1);
        buffer.endWrite();
    }

    public HFutureNameListRsp(Map<Short, Map<Short, String>> map)
    {
        mListName = null;
        mListName = map;
    }

    static Map<Short, Map<Short, String>> cache_mListName;
    public Map<Short, Map<Short, String>> mListName;

	public void display(StringBuilder builder, int i) {
	}

    /**
     * Nests one sample entry at each level, reusing key 0 for both, so read sees the outer and
     * inner key and value types.
     */
    static 
    {
        cache_mListName = new HashMap<>();
        Short key = Short.valueOf((short) 0);
        Map<Short, String> names = new HashMap<>();
        names.put(key, "");
        cache_mListName.put(key, names);
    }
}
