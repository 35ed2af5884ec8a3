/*
 * Four-string tagged record under tags 0 to 3 that StkCodeNameInfoRsp returns in arrays; writeTo
 * and readFrom walk the tags in the same order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCodeName extends JceStruct {

    public StkCodeName() {
    }

    public String sStkCode = "";

    public String sStkShortName = "";

    public String sMktType = "";

    public String sSecUniCode = "";

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sStkCode = _is.read(0,false);
        sStkShortName = _is.read(1,false);
        sMktType = _is.read(2,false);
        sSecUniCode = _is.read(3,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        // Every field here is a string, so each one is omitted from the output when null; a record
        // built with all nulls writes no fields at all.
        if (null!=sStkCode)
            _os.write(sStkCode,0);
        if (null!=sStkShortName)
            _os.write(sStkShortName,1);
        if (null!=sMktType)
            _os.write(sMktType,2);
        if (null!=sSecUniCode)
            _os.write(sSecUniCode,3);
        _os.end();
    }

    /**
     * Assigns the four strings as given, in the same order as their tags.
     */
    public StkCodeName(String sStkCode, String sStkShortName, String sMktType, String sSecUniCode) {
        this.sStkCode = sStkCode;
        this.sStkShortName = sStkShortName;
        this.sMktType = sMktType;
        this.sSecUniCode = sSecUniCode;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
