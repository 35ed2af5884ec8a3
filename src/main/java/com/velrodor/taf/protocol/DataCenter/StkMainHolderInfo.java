/*
 * Holds a shorter main holder record than StkMainHolderDetailInfo: a name, two float figures and
 * five strings, one of them sIsNationalTeam. writeTo encodes the fields under tags 0 to 6, and
 * readFrom decodes them from the same tags. The two floats at tags 1 and 2 are written
 * unconditionally, and each string is written only when it is not null. It is the element type
 * carried in StkMainHolderInfoRsp.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMainHolderInfo extends JceStruct {
    public String sShrHldrName = "";
    public float fHoldShrProp = 0f;
    public float fHoldShrChg = 0f;
    public String sWord = "";
    public String sOrgUniCode = "";
    /**
     * Typed as a String rather than a boolean, so tag 5 carries text both ways, and nothing in
     * this class interprets its value.
     */
    public String sIsNationalTeam = "";
    public String sChanType = "";

    public StkMainHolderInfo() {
    }

    public StkMainHolderInfo(String sShrHldrName, float fHoldShrProp, float fHoldShrChg, String sWord, String sOrgUniCode, String sIsNationalTeam, String sChanType) {
        this.sShrHldrName = sShrHldrName;
        this.fHoldShrProp = fHoldShrProp;
        this.fHoldShrChg = fHoldShrChg;
        this.sWord = sWord;
        this.sOrgUniCode = sOrgUniCode;
        this.sIsNationalTeam = sIsNationalTeam;
        this.sChanType = sChanType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        if (null != sShrHldrName) {
            os.write(sShrHldrName, 0);
        }
        os.write(fHoldShrProp, 1);
        os.write(fHoldShrChg, 2);
        if (null != sWord) {
            os.write(sWord, 3);
        }
        if (null != sOrgUniCode) {
            os.write(sOrgUniCode, 4);
        }
        if (null != sIsNationalTeam) {
            os.write(sIsNationalTeam, 5);
        }
        if (null != sChanType) {
            os.write(sChanType, 6);
        }
        os.endWrite();
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Reads run in ascending tag order, 0 to 6, matching the order writeTo uses.
        is.beginRead();
        this.sShrHldrName = is.readString(0, false);
        this.fHoldShrProp = is.read(this.fHoldShrProp, 1, false);
        this.fHoldShrChg = is.read(this.fHoldShrChg, 2, false);
        this.sWord = is.readString(3, false);
        this.sOrgUniCode = is.readString(4, false);
        this.sIsNationalTeam = is.readString(5, false);
        this.sChanType = is.readString(6, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
