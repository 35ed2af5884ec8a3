/*
 * Holds three strings and an int iMktPar, written under tags 0 to 3 and read back from the same
 * tags in the same order. Null strings are left out on write, while iMktPar, being a primitive, is
 * written every time.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class PlateAppInfo extends JceStruct {
    public String sPlateUniCode = "";
    public String sPlateName = "";
    public String sPlateCode = "";
    /**
     * Starts at 1, not 0, so a default instance writes 1 at tag 3 and passes 1 to read as the
     * current value.
     */
    public int iMktPar = 1;

    public PlateAppInfo() {
    }

    public PlateAppInfo(String sPlateUniCode, String sPlateName, String sPlateCode, int iMktPar) {
        this.sPlateUniCode = sPlateUniCode;
        this.sPlateName = sPlateName;
        this.sPlateCode = sPlateCode;
        this.iMktPar = iMktPar;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        if (this.sPlateUniCode != null) {
            jceBuffer.write(this.sPlateUniCode, 0);
        }
        if (this.sPlateName != null) {
            jceBuffer.write(this.sPlateName, 1);
        }
        if (this.sPlateCode != null) {
            jceBuffer.write(this.sPlateCode, 2);
        }
        jceBuffer.write(this.iMktPar, 3);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sPlateUniCode = jceInputStream.readString(0, false);
        this.sPlateName = jceInputStream.readString(1, false);
        this.sPlateCode = jceInputStream.readString(2, false);
        // The returned int replaces iMktPar; the initial 1 matters only as the value handed in
        // beside tag 3.
        this.iMktPar = jceInputStream.read(this.iMktPar, 3, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
