/*
 * Holds a security's unified code, organisation code, short code, short name and market code as
 * one tagged struct. readFrom and writeTo share the tag layout 0 to 4 in field order, with the
 * four strings at tags 0 to 3 and the int market code at tag 4. Within each method the calls run
 * in a fixed order: begin or precision setup first, fields by ascending tag, then the closing
 * call.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 证券基础信息
 */
public final class StockBasicApp extends JceStruct {
    // 证券统一代码
    public String sSecUniCode = "";

    // 机构统一代码
    public String sOrgUniCode = "";

    // 证券代码
    public String sSecCode = "";

    // 证券简称
    public String sSecShortName = "";

    // 市场代码
    public int iMktTypePar = 0;

    public StockBasicApp() {
    }

    public StockBasicApp(String sSecUniCode, String sOrgUniCode, String sSecCode, String sSecShortName, int iMktTypePar) {
        this.sSecUniCode = sSecUniCode;
        this.sOrgUniCode = sOrgUniCode;
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.iMktTypePar = iMktTypePar;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        this.sSecUniCode = _is.readString(0, false);
        this.sOrgUniCode = _is.readString(1, false);
        this.sSecCode = _is.readString(2, false);
        this.sSecShortName = _is.readString(3, false);
        // Passing the current iMktTypePar picks the int overload of read; the result replaces the
        // field.
        this.iMktTypePar = _is.read(this.iMktTypePar, 4, false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }


    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (sSecUniCode != null) {
            _os.write(sSecUniCode, 0);
        }
        if (sOrgUniCode != null) {
            _os.write(sOrgUniCode, 1);
        }
        if (sSecCode != null) {
            _os.write(sSecCode, 2);
        }
        if (sSecShortName != null) {
            _os.write(sSecShortName, 3);
        }

        // The int market code is written even when it is 0, unlike the strings above, which drop
        // out when null.
        _os.write(iMktTypePar, 4);

        _os.endWrite();
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }


}
