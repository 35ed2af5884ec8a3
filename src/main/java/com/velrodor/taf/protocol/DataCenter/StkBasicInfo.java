/*
 * Describes one security's basic record as nine tagged fields, strings and ints, under tags 0 to
 * 8. writeTo hands the struct's double-precision setting to the buffer and then emits the fields
 * in tag order. readFrom reads the same tags in the same order and then copies that setting back
 * from the stream. Any new field needs the same tag in both methods.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkBasicInfo extends JceStruct {

    public StkBasicInfo() {
    }

    public String sSecUniCode = "";

    public String sOrgUniCode = "";

    public String sSecCode = "";

    public String sSecShortName = "";

    public int iMktTypePar = 0;

    public int iSecSmallTypePar = 0;

    public String sSecSpeShortName = "";

    public String slistDate = "";

    public int iListStatusPar = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sSecUniCode = _is.read(0,false);
        sOrgUniCode = _is.read(1,false);
        sSecCode = _is.read(2,false);
        sSecShortName = _is.read(3,false);
        // Passing the current int value selects the int overload of read; string fields use the
        // two-argument form instead.
        iMktTypePar = _is.read(iMktTypePar,4,false);
        iSecSmallTypePar = _is.read(iSecSmallTypePar,5,false);
        sSecSpeShortName = _is.read(6,false);
        slistDate = _is.read(7,false);
        iListStatusPar = _is.read(iListStatusPar,8,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        // Null strings are skipped and leave their tag absent, while the three int fields at tags
        // 4, 5 and 8 are always written.
        if (null!=sSecUniCode)
            _os.write(sSecUniCode,0);
        if (null!=sOrgUniCode)
            _os.write(sOrgUniCode,1);
        if (null!=sSecCode)
            _os.write(sSecCode,2);
        if (null!=sSecShortName)
            _os.write(sSecShortName,3);
        _os.write(iMktTypePar,4);
        _os.write(iSecSmallTypePar,5);
        if (null!=sSecSpeShortName)
            _os.write(sSecSpeShortName,6);
        if (null!=slistDate)
            _os.write(slistDate,7);
        _os.write(iListStatusPar,8);
        _os.end();
    }

    /**
     * Assigns every argument as given with no checks; a null string here means that field is
     * omitted on the next writeTo.
     */
    public StkBasicInfo(String sSecUniCode, String sOrgUniCode, String sSecCode, String sSecShortName, int iMktTypePar, int iSecSmallTypePar, String sSecSpeShortName, String slistDate, int iListStatusPar) {
        this.sSecUniCode = sSecUniCode;
        this.sOrgUniCode = sOrgUniCode;
        this.sSecCode = sSecCode;
        this.sSecShortName = sSecShortName;
        this.iMktTypePar = iMktTypePar;
        this.iSecSmallTypePar = iSecSmallTypePar;
        this.sSecSpeShortName = sSecSpeShortName;
        this.slistDate = slistDate;
        this.iListStatusPar = iListStatusPar;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    static int cache_iListStatusPar;
    static int cache_iMktTypePar;
    static int cache_iSecSmallTypePar;
}
