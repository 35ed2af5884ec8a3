/*
 * Holds a company's plate names, Chinese name, main business and change value, encoded as tags 0
 * to 3. readFrom takes the string array through a one-element prototype. writeTo skips null
 * references but always writes the float.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkComPlateInfo extends JceStruct {

    /**
     * 板块名称
     */
    public String vPlateName[] = null;

    /**
     * 公司中文名称
     */
    public String sComChiName = "";

    /**
     * 主营业务
     */
    public String sMainBusi = "";

    /**
     * 涨幅
     */
    public float fChg = 0.0F;

    public StkComPlateInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        // The typed String[] overload returns the array directly, so no cast is needed, unlike the
        // struct reads.
        vPlateName = _is.read(cache_vPlateName, 0, false);
        sComChiName = _is.readString(1, false);
        sMainBusi = _is.readString(2, false);
        // An absent tag 3 keeps fChg at its current value, 0.0F on a new object.
        fChg = _is.read(fChg, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != vPlateName) {
            _os.write(vPlateName, 0);
        }
        if (null != sComChiName) {
            _os.write(sComChiName, 1);
        }
        if (null != sMainBusi) {
            _os.write(sMainBusi, 2);
        }
        // fChg is a primitive with no null guard, so tag 3 is always present in the output.
        _os.write(fChg, 3);
        _os.endWrite();
    }

    public StkComPlateInfo(String[] vPlateName, String sComChiName, String sMainBusi, float fChg) {
        this.vPlateName = vPlateName;
        this.sComChiName = sComChiName;
        this.sMainBusi = sMainBusi;
        this.fChg = fChg;
    }

    static String[] cache_vPlateName;

    static {
        // A one-element string array holding an empty string, built once at class load. It acts as
        // the element-type template for reading tag 0.
        cache_vPlateName = new String[1];
        String value = "";
        cache_vPlateName[0] = value;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
