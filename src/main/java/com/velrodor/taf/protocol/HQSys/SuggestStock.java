/*
 * Describes one suggestion entry (market, code, name, pinyin spellings, a type and two extension
 * fields) encoded as optional tags 0 to 6. The short and int fields are always written, while each
 * string or string array is omitted when null. String arrays are read through one-element
 * templates built in the static block and shared by all instances.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 联想股票信息
 */
public final class SuggestStock extends JceStruct {

    /**
     * Default strings are empty, but both pinyin arrays are null, so a default entry writes only
     * tags 0, 1, 2, 4 and 5.
     */
    public SuggestStock() {
        this.shtMarket = 0;
        this.sCode = "";
        this.sName = "";
        this.vPinYin = null;
        this.eType = 0;
        this.sNameEx = "";
        this.vPinYinEx = null;
    }

    /**
     * Stores both string arrays by reference, so the caller's later edits are visible here.
     */
    public SuggestStock(short shtMarket, String sCode, String sName, String[] vPinYin, int eType, String sNameEx, String[] vPinYinEx) {
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.sName = sName;
        this.vPinYin = vPinYin;
        this.eType = eType;
        this.sNameEx = sNameEx;
        this.vPinYinEx = vPinYinEx;
    }

    public short shtMarket;      // 股票市场
    public String sCode;         // 股票代码
    public String sName;         // 股票名字
    public String[] vPinYin;     // 股票拼音
    public int eType;            // 类型,默认为0
    public String sNameEx;       // 扩展位
    public String[] vPinYinEx;   // 扩展位

    /**
     * Reads tags 0 to 6 in order, all optional, then copies the stream's precision setting so
     * writeTo can restore it.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.shtMarket = jceInputStream.read(this.shtMarket, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        // cache_vPinYin and cache_vPinYinEx each hold one empty string as the element shape for
        // tags 3 and 6.
        this.vPinYin = jceInputStream.read(cache_vPinYin, 3, false);
        this.eType = jceInputStream.read(this.eType, 4, false);
        this.sNameEx = jceInputStream.readString(5, false);
        this.vPinYinEx = jceInputStream.read(cache_vPinYinEx, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    /**
     * Mirrors readFrom's tag order. Each null string or array is skipped, so its tag is absent for
     * the reader.
     */
    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 0);
        if (this.sCode != null) {
            jceBuffer.write(this.sCode, 1);
        }
        if (this.sName != null) {
            jceBuffer.write(this.sName, 2);
        }
        if (this.vPinYin != null) {
            jceBuffer.write(this.vPinYin, 3);
        }
        jceBuffer.write(this.eType, 4);
        if (this.sNameEx != null) {
            jceBuffer.write(this.sNameEx, 5);
        }
        if (this.vPinYinEx != null) {
            jceBuffer.write(this.vPinYinEx, 6);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static String[] cache_vPinYin;
    static int cache_eType;
    static String[] cache_vPinYinEx;

    static {
        String[] pinYin = new String[1];
        pinYin[0] = "";
        cache_vPinYin = pinYin;
        cache_eType = 0;
        cache_vPinYinEx = new String[1];
        cache_vPinYinEx[0] = "";
    }

};
