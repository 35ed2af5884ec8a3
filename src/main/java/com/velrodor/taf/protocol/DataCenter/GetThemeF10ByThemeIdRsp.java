/*
 * Carries a response made of a return code, a message and a map from string keys to StockF10Info
 * arrays under tags 0 to 2. readFrom decodes them in tag order, using the shared static
 * cache_mData as the sample for the map's key and value types. writeTo encodes them back in the
 * same order, skipping a null sMsg or mData.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetThemeF10ByThemeIdRsp extends JceStruct {

    /**
     * Sample map with one empty-string key mapped to a one-element StockF10Info array, built once
     * per class load.
     */
    static Map<String,StockF10Info[]> cache_mData = null;

    static {
        if(cache_mData == null) {
            cache_mData = new HashMap<String,StockF10Info[]>();
            StockF10Info[] infos = new StockF10Info[1];
            infos[0] = new StockF10Info();
            cache_mData.put("", infos);
        }
    }

    public GetThemeF10ByThemeIdRsp() {

    }

    public GetThemeF10ByThemeIdRsp(int iRet, String sMsg, Map<String,StockF10Info[]> mData) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.mData = mData;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        jceInputStream.beginRead();
        iRet = jceInputStream.read(iRet, 0, false);
        sMsg = jceInputStream.readString(1, false);
        // The cast does not verify entry types; a mismatch surfaces only when an entry is used.
        mData =(Map<String,StockF10Info[]>) jceInputStream.read((Object) cache_mData, 2, false);
        // Keeps the stream's precision setting for the next writeTo.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        // iRet is written unconditionally, so tag 0 is present even when the code is zero.
        _os.write(iRet, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
        if (null != mData) {
            _os.write(mData, 2);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    public int iRet = 0;
    public String sMsg = "";
    public Map<String,StockF10Info[]> mData = null;
}
