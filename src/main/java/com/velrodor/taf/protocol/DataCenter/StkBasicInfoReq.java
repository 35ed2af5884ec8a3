/*
 * Request naming a bus id and three optional lists of securities under tags 0 to 3: unique-code
 * strings, StkCodeInfo entries and org unique-code strings. Array fields start out null and
 * writeTo leaves any null one out, so a caller sets only the lists it needs.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkBasicInfoReq extends JceStruct {

    public StkBasicInfoReq() {
    }

    public String sBusId = "";

    public String vStkUniCode[];

    public StkCodeInfo vStkCodeInfo[];

    public String vOrgUniCode[];

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sBusId = _is.read(0,false);
        // Each array read is given a static sample array, and its result is cast back to the
        // concrete array type.
        vStkUniCode = (String[])_is.read(cache_vStkUniCode,1,false);
        vStkCodeInfo = (StkCodeInfo[])_is.read(cache_vStkCodeInfo,2,false);
        vOrgUniCode = (String[])_is.read(cache_vOrgUniCode,3,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        if (null!=sBusId)
            _os.write(sBusId,0);
        if (null!=vStkUniCode)
            _os.write(vStkUniCode,1);
        if (null!=vStkCodeInfo)
            _os.write(vStkCodeInfo,2);
        if (null!=vOrgUniCode)
            _os.write(vOrgUniCode,3);
        _os.end();
    }

    public StkBasicInfoReq(String sBusId, String vStkUniCode[], StkCodeInfo vStkCodeInfo[], String vOrgUniCode[]) {
        this.sBusId = sBusId;
        this.vStkUniCode = vStkUniCode;
        this.vStkCodeInfo = vStkCodeInfo;
        this.vOrgUniCode = vOrgUniCode;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
    /**
     * Static sample arrays shared by all instances and passed to readFrom's array reads; each
     * holds one element of the field's element type.
     */
    static String cache_vStkUniCode[];

    static {
        cache_vStkUniCode = new String[1];
        cache_vStkUniCode[0] = "";
    }
    static StkCodeInfo cache_vStkCodeInfo[];

    static {
        cache_vStkCodeInfo = new StkCodeInfo[1];
        cache_vStkCodeInfo[0] = new StkCodeInfo();
    }
    static String cache_vOrgUniCode[];

    static {
        cache_vOrgUniCode = new String[1];
        cache_vOrgUniCode[0] = "";
    }
}
