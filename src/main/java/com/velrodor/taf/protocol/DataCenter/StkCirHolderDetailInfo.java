/*
 * Seven-field tagged record under tags 0 to 6: a name string, three floats, an int, a type string
 * and a second int. writeTo and readFrom walk the tags in the same order, and
 * StkCirHolderDetailInfoRsp carries arrays of these records.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkCirHolderDetailInfo extends JceStruct {

    public StkCirHolderDetailInfo() {
    }

    public String sShrHldrName = "";

    public float fHoldShrProp;

    public float fHoldShrNum;

    public float fHoldShrChg;

    public int iShrTypePar;

    public String sShrHldrType = "";

    public int iHoldCirVol;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.begin();
        sShrHldrName = _is.read(0,false);
        // Passing each float field's current value selects the float overload of read, and the int
        // fields at tags 4 and 6 do the same for int.
        fHoldShrProp = _is.read(fHoldShrProp,1,false);
        fHoldShrNum = _is.read(fHoldShrNum,2,false);
        fHoldShrChg = _is.read(fHoldShrChg,3,false);
        iShrTypePar = _is.read(iShrTypePar,4,false);
        sShrHldrType = _is.read(5,false);
        iHoldCirVol = _is.read(iHoldCirVol,6,false);
        _jce_double_precision_ = _is.readDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.writeDoublePrecision(_jce_double_precision_);
        // Only the two strings can be null and be skipped; the floats and ints are always written,
        // even when zero.
        if (null!=sShrHldrName)
            _os.write(sShrHldrName,0);
        _os.write(fHoldShrProp,1);
        _os.write(fHoldShrNum,2);
        _os.write(fHoldShrChg,3);
        _os.write(iShrTypePar,4);
        if (null!=sShrHldrType)
            _os.write(sShrHldrType,5);
        _os.write(iHoldCirVol,6);
        _os.end();
    }

    /**
     * Copies every argument as given; null strings stay null and are later omitted by writeTo.
     */
    public StkCirHolderDetailInfo(String sShrHldrName, float fHoldShrProp, float fHoldShrNum, float fHoldShrChg, int iShrTypePar, String sShrHldrType, int iHoldCirVol) {
        this.sShrHldrName = sShrHldrName;
        this.fHoldShrProp = fHoldShrProp;
        this.fHoldShrNum = fHoldShrNum;
        this.fHoldShrChg = fHoldShrChg;
        this.iShrTypePar = iShrTypePar;
        this.sShrHldrType = sShrHldrType;
        this.iHoldCirVol = iHoldCirVol;
    }

    /**
     * disabled
     */
    @Override
    public void display(StringBuilder _os, int _level) {

    }
}
