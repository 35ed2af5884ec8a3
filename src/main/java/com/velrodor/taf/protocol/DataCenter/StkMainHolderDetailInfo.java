/*
 * Describes one main holder entry: a holder name, three float holding figures, several descriptive
 * strings, a long volume and two more strings. writeTo encodes them under tags 0 to 9 in field
 * order, and readFrom decodes the same tags in the same order, so a tag changed on one side must
 * change on the other. The struct is the element type of the array that StkMainHolderDetailInfoRsp
 * carries.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMainHolderDetailInfo extends JceStruct {
    public String sShrHldrName = "";
    public float fHoldShrProp = 0f;
    public float fHoldShrNum = 0f;
    public float fHoldShrChg = 0f;
    public String sShrTypePar = "";
    public String sShrHldrType = "";
    public String sWord = "";
    /**
     * This is the only long field; it goes out under tag 7, between the sWord and sOrgUniCode
     * strings, and its zero default is written like any set value.
     */
    public long lHoldCirVol = 0l;
    public String sOrgUniCode = "";
    public String sChanType = "";

    public StkMainHolderDetailInfo() {
    }

    public StkMainHolderDetailInfo(String sShrHldrName, float fHoldShrProp, float fHoldShrNum, float fHoldShrChg, String sShrTypePar, String sShrHldrType, String sWord, long lHoldCirVol, String sOrgUniCode, String sChanType) {
        this.sShrHldrName = sShrHldrName;
        this.fHoldShrProp = fHoldShrProp;
        this.fHoldShrNum = fHoldShrNum;
        this.fHoldShrChg = fHoldShrChg;
        this.sShrTypePar = sShrTypePar;
        this.sShrHldrType = sShrHldrType;
        this.sWord = sWord;
        this.lHoldCirVol = lHoldCirVol;
        this.sOrgUniCode = sOrgUniCode;
        this.sChanType = sChanType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        // Each of the six string fields is guarded the same way, so a null string leaves its tag
        // out of the output instead of being written; the float and long fields have no guard.
        if (null != sShrHldrName) {
            os.write(sShrHldrName, 0);
        }
        os.write(fHoldShrProp, 1);
        os.write(fHoldShrNum, 2);
        os.write(fHoldShrChg, 3);
        if (null != sShrTypePar) {
            os.write(sShrTypePar, 4);
        }
        if (null != sShrHldrType) {
            os.write(sShrHldrType, 5);
        }
        if (null != sWord) {
            os.write(sWord, 6);
        }
        os.write(lHoldCirVol, 7);
        if (null != sOrgUniCode) {
            os.write(sOrgUniCode, 8);
        }
        if (null != sChanType) {
            os.write(sChanType, 9);
        }
        os.endWrite();
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.sShrHldrName = is.readString(0, false);
        this.fHoldShrProp = is.read(this.fHoldShrProp, 1, false);
        this.fHoldShrNum = is.read(this.fHoldShrNum, 2, false);
        this.fHoldShrChg = is.read(this.fHoldShrChg, 3, false);
        this.sShrTypePar = is.readString(4, false);
        this.sShrHldrType = is.readString(5, false);
        this.sWord = is.readString(6, false);
        this.lHoldCirVol = is.read(this.lHoldCirVol, 7, false);
        this.sOrgUniCode = is.readString(8, false);
        this.sChanType = is.readString(9, false);
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
