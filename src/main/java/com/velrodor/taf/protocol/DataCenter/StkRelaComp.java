/*
 * Element of the list carried by StkRelaCompRsp: an integer, code and name strings, a string array
 * and a double, mapped to JCE tags 0 to 4. readFrom decodes the tags in ascending order, and the
 * static string-array template supplies the element type for tag 3. writeTo writes the same tags
 * and leaves out null strings and a null array.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkRelaComp extends JceStruct {

    public int iSecMarPar = 0;
    public String sStkCode = "";
    public String sStkName = "";
    public String[] partnerList = null;
    public double dPercent = 0.0;

    public StkRelaComp() {
    }

    public StkRelaComp(int iSecMarPar, String sStkCode, String sStkName, String[] partnerList, double dPercent) {
        this.iSecMarPar = iSecMarPar;
        this.sStkCode = sStkCode;
        this.sStkName = sStkName;
        this.partnerList = partnerList;
        this.dPercent = dPercent;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iSecMarPar = _is.read(this.iSecMarPar, 0, false);
        this.sStkCode = _is.readString(1, false);
        this.sStkName = _is.readString(2, false);
        // No cast appears here, so the read overload used returns a String[] directly.
        this.partnerList = _is.read(cache_partnerList, 3, false);
        this.dPercent = _is.read(this.dPercent, 4, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        _bw.write(this.iSecMarPar, 0);
        if (this.sStkCode != null) {
            _bw.write(this.sStkCode, 1);
        }
        if (this.sStkName != null) {
            _bw.write(this.sStkName, 2);
        }
        if (this.partnerList != null) {
            _bw.write(this.partnerList, 3);
        }
        // Both primitives, the int at tag 0 and the double at tag 4, are written every time, so a
        // zero percent still appears on the wire.
        _bw.write(this.dPercent, 4);
        _bw.finish();
    }

    static int cache_iSecMarPar;
    static String[] cache_partnerList = new String[1];

    static {
        // The empty string in slot 0 only marks the array's element type.
        StkRelaComp.cache_partnerList[0] = "";
    }
}
