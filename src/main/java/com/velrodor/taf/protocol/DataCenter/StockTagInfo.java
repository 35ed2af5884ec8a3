/*
 * Lists the tag names of one stock: code at tag 0, market at tag 1, name at tag 2 and a String
 * array of tag names at tag 3. readFrom decodes the array through a static one-element String
 * prototype. writeTo emits the same four tags, skipping any that are null except the int market,
 * which is always written.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股票标签信息
 */
public final class StockTagInfo extends JceStruct {
    // 股票代码
    public String sStkCode = "";

    // 证券市场
    public int iSecMarPar = 0;

    // 股票名称
    public String sStkName = "";

    // 标签名
    public String[] vTagNames = null;

    public StockTagInfo() {
    }

    public StockTagInfo(String sStkCode, int iSecMarPar, String sStkName, String[] vTagNames) {
        this.sStkCode = sStkCode;
        this.iSecMarPar = iSecMarPar;
        this.sStkName = sStkName;
        this.vTagNames = vTagNames;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.sStkCode = _is.readString(0, false);
        this.iSecMarPar = _is.read(this.iSecMarPar, 1, false);
        this.sStkName = _is.readString(2, false);
        // cache_vTagNames is passed so read knows tag 3 is a String array; the result replaces
        // vTagNames.
        this.vTagNames = _is.read(cache_vTagNames, 3, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    static int cache_iSecMarPar;

    /**
     * Static one-element sample whose single entry is set to an empty string in the static block
     * below, so the prototype holds a String rather than null.
     */
    static String[] cache_vTagNames = new String[1];

    static {
        cache_vTagNames[0] = "";
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.sStkCode != null)
            _os.write(this.sStkCode, 0);
        _os.write(this.iSecMarPar, 1);
        if (this.sStkName != null)
            _os.write(this.sStkName, 2);
        if (this.vTagNames != null)
            _os.write(this.vTagNames, 3);
        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
