/*
 * Carries a response made of a return code, a message and four string-keyed maps under tags 0 to
 * 5: one maps to RelThemeInfo arrays, one to Integer values, and two to PlateInfo. readFrom
 * decodes each tag in order, passing a shared static sample map so the stream knows each map's key
 * and value types. writeTo encodes the same tags in the same order and omits a null message or
 * map. The four sample maps are built once per class load, each with one empty-string key.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetThemeListByStockRsp extends JceStruct {

    /**
     * Sample map for tag 2, with one empty key mapped to a one-element RelThemeInfo array.
     */
    static Map<String,RelThemeInfo[]> cache_mData = null;

    static {
        if(cache_mData == null) {
            cache_mData = new HashMap<String,RelThemeInfo[]>();
            RelThemeInfo[] infos = new RelThemeInfo[1];
            infos[0] = new RelThemeInfo();
            cache_mData.put("", infos);
        }
    }
    /**
     * Sample map for tag 3, pairing an empty key with an Integer so the stream decodes integer
     * values.
     */
    static Map<String,Integer> cache_mTotal = null;

    static {
        if(cache_mTotal == null) {
            cache_mTotal = new HashMap<String,Integer>();
            cache_mTotal.put("", 0);
        }
    }

    /**
     * Sample maps for tags 4 and 5 have the same shape, one empty key to one PlateInfo, and are
     * separate objects passed with different tags.
     */
    static Map<String,PlateInfo> cache_mIndustryPlate = null;

    static {
        if(cache_mIndustryPlate == null) {
            cache_mIndustryPlate = new HashMap<String,PlateInfo>();
            cache_mIndustryPlate.put("", new PlateInfo());
        }
    }

    static Map<String,PlateInfo> cache_mAreaPlate = null;

    static {
        if(cache_mAreaPlate == null) {
            cache_mAreaPlate = new HashMap<String,PlateInfo>();
            cache_mAreaPlate.put("", new PlateInfo());
        }
    }


    public GetThemeListByStockRsp() {

    }

    /**
     * All four maps are stored by reference, so the caller and this response share them.
     */
    public GetThemeListByStockRsp(int iRet, String sMsg, Map<String,RelThemeInfo[]> mData, Map<String,Integer> mTotal, Map<String,PlateInfo> mIndustryPlate, Map<String,PlateInfo> mAreaPlate) {
        this.iRet = iRet;
        this.sMsg = sMsg;
        this.mData = mData;
        this.mTotal = mTotal;
        this.mIndustryPlate = mIndustryPlate;
        this.mAreaPlate = mAreaPlate;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        jceInputStream.beginRead();
        iRet = jceInputStream.read(iRet, 0, false);
        sMsg = jceInputStream.readString(1, false);
        // The casts do not check entry types; a mismatch shows only as a ClassCastException when
        // an entry is read.
        mData =(Map<String,RelThemeInfo[]>) jceInputStream.read((Object) cache_mData, 2, false);
        mTotal =(Map<String,Integer>) jceInputStream.read((Object) cache_mTotal, 3, false);
        mIndustryPlate =(Map<String,PlateInfo>) jceInputStream.read((Object) cache_mIndustryPlate, 4, false);
        mAreaPlate =(Map<String,PlateInfo>) jceInputStream.read((Object) cache_mAreaPlate, 5, false);
        // Keeps the stream's precision setting for a later writeTo.
        _jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {

        _os.setDoublePrecision(_jce_double_precision_);
        // iRet is always written, so tag 0 is present even when the code is zero.
        _os.write(iRet, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
        // Each map is written only when non-null; with only mData set and sMsg at its empty
        // default, the output carries tags 0, 1 and 2.
        if (null != mData) {
            _os.write(mData, 2);
        }
        if (null != mTotal) {
            _os.write(mTotal, 3);
        }
        if (null != mIndustryPlate) {
            _os.write(mIndustryPlate, 4);
        }
        if (null != mAreaPlate) {
            _os.write(mAreaPlate, 5);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {


    }

    public int iRet = 0;
    public String sMsg = "";
    /**
     * All four maps start null, so a default response encodes just tags 0 and 1.
     */
    public Map<String,RelThemeInfo[]> mData = null;
    public Map<String,Integer> mTotal = null;
    public Map<String,PlateInfo> mIndustryPlate = null;
    public Map<String,PlateInfo> mAreaPlate = null;
}
