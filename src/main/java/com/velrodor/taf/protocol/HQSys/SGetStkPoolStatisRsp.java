/*
 * Carries a two-level map under tag 1: integer keys to inner maps from string names to float
 * values. readFrom and writeTo convert it with the JCE stream classes. A static, shared prototype
 * of the nested map lets the reader learn the types at both levels.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取股票池最新统计信息应答
 */
public final class SGetStkPoolStatisRsp extends JceStruct {
    /**
     * Nested prototype used only to describe types to readValue, so it needs exactly one outer and
     * one inner entry.
     */
    static Map<Integer, Map<String, Float>> cache_mData;

    public Map<Integer, Map<String, Float>> mData = null;

    static {
        cache_mData = new HashMap<Integer, Map<String, Float>>();
        Integer integer = 0;

        // The inner map must be non-empty, or the reader would have no sample of the String and
        // Float types.
        HashMap<String, Float> map = new HashMap<>();
        Float f = 0f;
        map.put("", f);

        cache_mData.put(integer, map);
    }

    public SGetStkPoolStatisRsp() {

    }

    public SGetStkPoolStatisRsp(Map<Integer, Map<String, Float>> mData) {
        this.mData = mData;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // Unchecked cast of the decoded value; it holds only if the stream data matches the nested
        // prototype's shape.
        mData = (Map<Integer, Map<String, Float>>) _is.readValue((Object) cache_mData, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);

        // A null mData writes nothing for tag 1.
        if (null != mData) {
            _os.writeMap(mData, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
