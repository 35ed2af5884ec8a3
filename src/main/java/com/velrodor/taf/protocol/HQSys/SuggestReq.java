/*
 * Describes a search-suggestion query: the user's typed input plus a header, a result cap, a
 * market filter, an all-markets flag, a return type, an extension map and request types, encoded
 * as optional tags 0 to 7. writeTo omits any reference field that is null. readFrom rebuilds the
 * header, the arrays and the map by passing static one-element templates to the stream. Those
 * templates are built once in the static initializer and shared by every instance.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 股票联想请求
 */
public final class SuggestReq extends JceStruct {

    /**
     * Defaults ask for at most 7 results across all markets, with no header, market list,
     * extension map or request types. As a result, writeTo emits only tags 1, 2, 4 and 5.
     */
    public SuggestReq() {
        this.stHeader = null;
        this.sInput = "";
        this.iMaxNum = 7;
        this.vMarkets = null;
        this.bAllMarket = true;
        this.eRetType = 0;
        this.mAdd = null;
        this.vecReqType = null;
    }

    /**
     * Arrays and the map are stored by reference, so changes the caller makes to them later are
     * seen at write time.
     */
    public SuggestReq(HeaderInfo stHeader, String sInput, int iMaxNum, int[] vMarkets, boolean bAllMarket, int eRetType, Map<Integer, Integer> mAdd, int[] vecReqType) {
        this.stHeader = stHeader;
        this.sInput = sInput;
        this.iMaxNum = iMaxNum;
        this.vMarkets = vMarkets;
        this.bAllMarket = bAllMarket;
        this.eRetType = eRetType;
        this.mAdd = mAdd;
        this.vecReqType = vecReqType;
    }

    public HeaderInfo stHeader;    // 公用信息定义
    public String sInput;          // 用户输入
    public int iMaxNum;            // 返回最多请求条数
    public int[] vMarkets;         // 市场
    public boolean bAllMarket;     // 是否所有市场
    public int eRetType;           // 返回类型
    public Map<Integer, Integer> mAdd;    // 扩展位
    public int[] vecReqType;      // 请求类型

    /**
     * All eight tags are optional. Reference fields are read through the static templates and cast
     * back to their field types, while the int and boolean fields pass their current values.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.sInput = jceInputStream.readString(1, false);
        this.iMaxNum = jceInputStream.read(this.iMaxNum, 2, false);
        this.vMarkets = jceInputStream.read(cache_vMarkets, 3, false);
        this.bAllMarket = jceInputStream.read(this.bAllMarket, 4, false);
        this.eRetType = jceInputStream.read(this.eRetType, 5, false);
        // The template map holds a single Integer-to-Integer entry, giving the stream the key and
        // value shape for tag 6.
        this.mAdd = (Map) jceInputStream.read((Object) cache_mAdd, 6, false);
        this.vecReqType = jceInputStream.read(cache_vecReqType, 7, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Tags are emitted in ascending order. The five reference fields are skipped when null, while
     * iMaxNum, bAllMarket and eRetType are always written.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.sInput != null) {
            jceBuffer.write(this.sInput, 1);
        }
        jceBuffer.write(this.iMaxNum, 2);
        if (this.vMarkets != null) {
            jceBuffer.write(this.vMarkets, 3);
        }
        jceBuffer.write(this.bAllMarket, 4);
        jceBuffer.write(this.eRetType, 5);
        if (this.mAdd != null) {
            jceBuffer.write(this.mAdd, 6);
        }
        if (this.vecReqType != null) {
            jceBuffer.write(this.vecReqType, 7);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static HeaderInfo cache_stHeader;
    static int[] cache_vMarkets;
    static int cache_eRetType;
    static Map<Integer, Integer> cache_mAdd;
    static int[] cache_vecReqType;

    static {
        // Builds the read templates: a new HeaderInfo, two one-element int arrays holding 0, and a
        // map whose single entry maps 0 to 0.
        cache_stHeader = new HeaderInfo();
        int[] markets = new int[1];
        Integer zero = Integer.valueOf(0);
        markets[0] = zero.intValue();
        cache_vMarkets = markets;
        cache_eRetType = 0;
        cache_mAdd = new HashMap<>();
        cache_mAdd.put(zero, zero);
        cache_vecReqType = new int[1];
        cache_vecReqType[0] = zero.intValue();
    }

};
