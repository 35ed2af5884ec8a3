/*
 * Describes one stock together with its relation to some topic: codes, name, relation text, tag
 * and strength, editing metadata, market, heat, change ratio, add and remove dates, quote data,
 * tag ids and tag names. readFrom and writeTo share a tag layout running 0 through 19 in field
 * order. The nested SimHqData, the int array and the map are decoded through static prototypes.
 * writeTo omits any null reference field and always writes the int and double fields.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 股票信息
 */
public final class StockInfo extends JceStruct {
    // 统一代码
    public String sStockUniCode = "";

    // 股票代码
    public String sStockCode = "";

    // 股票名称
    public String sName = "";

    // 关联描述
    public String sRelaDesc = "";

    // 关联标签
    public String sRelaTag = "";

    // 关联强度
    public int iRelaStrength = 0;

    public String sLeadingTemperament = "";

    // 责任编辑
    public String sEditor = "";

    // 新增日期
    public String sCreateTime = "";

    // 更新日期
    public String sUpdateTime = "";

    // 市场
    public int iMarket = 0;

    // 热度
    public double fHotIndex = 0.0;

    // 涨幅
    public double fChgRatio = 0.0;

    // 加入日期
    public String sStkAddDate = "";

    // 移除日期
    public String sStkRemoveDate = "";

    public double fRelaCode = 0.0;

    // 行情基本数据
    public SimHqData stSimHq = null;

    // 个股标签
    public int[] vTagList = null;

    // 标签名称
    public Map<Integer, String> stTag = null;

    public int iMarketLeading = 0;

    public StockInfo() {
    }

    /**
     * Stores every argument by reference, so vTagList, stTag and stSimHq stay shared with the
     * caller, and later changes made through those references show up in this object and in what
     * writeTo emits.
     */
    public StockInfo(String sStockUniCode, String sStockCode, String sName, String sRelaDesc, String sRelaTag, int iRelaStrength,
                     String sLeadingTemperament, String sEditor, String sCreateTime, String sUpdateTime, int iMarket, double fHotIndex,
                     double fChgRatio, String sStkAddDate, String sStkRemoveDate, double fRelaCode, SimHqData stSimHq, int[] vTagList,
                     Map<Integer, String> stTag, int iMarketLeading) {
        this.sStockUniCode = sStockUniCode;
        this.sStockCode = sStockCode;
        this.sName = sName;
        this.sRelaDesc = sRelaDesc;
        this.sRelaTag = sRelaTag;
        this.iRelaStrength = iRelaStrength;
        this.sLeadingTemperament = sLeadingTemperament;
        this.sEditor = sEditor;
        this.sCreateTime = sCreateTime;
        this.sUpdateTime = sUpdateTime;
        this.iMarket = iMarket;
        this.fHotIndex = fHotIndex;
        this.fChgRatio = fChgRatio;
        this.sStkAddDate = sStkAddDate;
        this.sStkRemoveDate = sStkRemoveDate;
        this.fRelaCode = fRelaCode;
        this.stSimHq = stSimHq;
        this.vTagList = vTagList;
        this.stTag = stTag;
        this.iMarketLeading = iMarketLeading;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        sStockUniCode = _is.readString(0, false);
        sStockCode = _is.readString(1, false);
        sName = _is.readString(2, false);
        sRelaDesc = _is.readString(3, false);
        sRelaTag = _is.readString(4, false);
        iRelaStrength = _is.read(this.iRelaStrength, 5, false);
        sLeadingTemperament = _is.readString(6, false);
        sEditor = _is.readString(7, false);
        sCreateTime = _is.readString(8, false);
        sUpdateTime = _is.readString(9, false);
        iMarket = _is.read(this.iMarket, 10, false);
        fHotIndex = _is.read(this.fHotIndex, 11, false);
        fChgRatio = _is.read(this.fChgRatio, 12, false);
        sStkAddDate = _is.readString(13, false);
        sStkRemoveDate = _is.readString(14, false);
        fRelaCode = _is.read(this.fRelaCode, 15, false);
        // cache_stSimHq tells read which struct type tag 16 holds; the returned Object is cast to
        // SimHqData.
        stSimHq = (SimHqData) _is.read(cache_stSimHq, 16, false);
        vTagList = _is.read(cache_vTagList, 17, false);
        // Casting the prototype to Object selects the generic read overload for the map; because
        // the map's generics are erased at runtime, the caller casts the result back to
        // Map<Integer, String>, which is an unchecked cast.
        stTag = (Map<Integer, String>) _is.read((Object) cache_stTag, 18, false);
        iMarketLeading = _is.read(this.iMarketLeading, 19, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    /**
     * One static prototype is shared by every StockInfo, so nothing may modify it between reads.
     */
    static SimHqData cache_stSimHq = new SimHqData();

    /**
     * One-element int array handed to read for tag 17; the static block below sets its single
     * element to 0.
     */
    static int[] cache_vTagList = new int[1];

    /**
     * The static block gives this map a single Integer key and a String value, so the prototype
     * passed to read for tag 18 carries real key and value objects instead of being empty.
     */
    static Map<Integer, String> cache_stTag;

    static {
        cache_vTagList[0] = 0;
        cache_stTag = new HashMap<Integer, String>();
        cache_stTag.put(0, "");

    }

    @Override
    public void writeTo(JceBuffer _os) {
        // The precision setting is applied before any field, including the doubles at tags 11, 12
        // and 15, is written.
        _os.setDoublePrecision(_jce_double_precision_);
        if (sStockUniCode != null) {
            _os.write(sStockUniCode, 0);
        }
        if (sStockCode != null) {
            _os.write(sStockCode, 1);
        }
        if (sName != null) {
            _os.write(sName, 2);
        }
        if (sRelaDesc != null) {
            _os.write(sRelaDesc, 3);
        }
        if (sRelaTag != null) {
            _os.write(sRelaTag, 4);
        }
        _os.write(iRelaStrength, 5);
        if (sLeadingTemperament != null) {
            _os.write(sLeadingTemperament, 6);
        }
        if (sEditor != null) {
            _os.write(sEditor, 7);
        }
        if (sCreateTime != null) {
            _os.write(sCreateTime, 8);
        }
        if (sUpdateTime != null) {
            _os.write(sUpdateTime, 9);
        }
        // iMarket, fHotIndex and fChgRatio are primitives, so they are always written; a zero
        // value still produces its tag.
        _os.write(iMarket, 10);

        _os.write(fHotIndex, 11);

        _os.write(fChgRatio, 12);

        if (sStkAddDate != null) {
            _os.write(sStkAddDate, 13);
        }

        if (sStkRemoveDate != null) {
            _os.write(sStkRemoveDate, 14);
        }

        _os.write(fRelaCode, 15);

        if (stSimHq != null) {
            _os.write(stSimHq, 16);
        }

        // A null tag list or tag map drops tags 17 or 18; an empty but non-null one is still
        // written.
        if (vTagList != null) {
            _os.write(vTagList, 17);
        }

        if (stTag != null) {
            _os.write(stTag, 18);
        }

        // The last field, iMarketLeading, uses tag 19, matching the final read in readFrom.
        _os.write(iMarketLeading, 19);

        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
