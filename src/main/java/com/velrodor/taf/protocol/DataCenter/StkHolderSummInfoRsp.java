/*
 * Carries a stock holder summary response: a return code, a holder count and an average share with
 * their year-on-year floats, a holder name, two proportion floats, an HldStkPrice array and an
 * error message. writeTo emits the ten fields under tags 0 to 9 in field order, and readFrom reads
 * the same tags back, so a tag changed on one side must change on the other. Both methods also
 * pass the inherited _jce_double_precision_ setting between the struct and the stream.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkHolderSummInfoRsp extends JceStruct {
    public int iRet = 0;
    public int iTotHldNum = 0;
    public float fTotHldNumYoy = 0f;
    public int iAvgShare = 0;
    public float fAvgShareYoy = 0f;
    public String sShrHldrName = "";
    public float fMainHolderShrProp = 0f;
    public float fMainHolderPropOrg = 0f;
    /**
     * Null by default, unlike the string fields, so a fresh instance writes no tag 8 until an
     * array is assigned.
     */
    public com.velrodor.taf.protocol.DataCenter.HldStkPrice[] vHldStkPrice = null;
    public String sErrorMsg = "";

    public StkHolderSummInfoRsp() {
    }

    public StkHolderSummInfoRsp(int iRet, int iTotHldNum, float fTotHldNumYoy, int iAvgShare, float fAvgShareYoy, String sShrHldrName, float fMainHolderShrProp, float fMainHolderPropOrg, com.velrodor.taf.protocol.DataCenter.HldStkPrice[] vHldStkPrice, String sErrorMsg) {
        this.iRet = iRet;
        this.iTotHldNum = iTotHldNum;
        this.fTotHldNumYoy = fTotHldNumYoy;
        this.iAvgShare = iAvgShare;
        this.fAvgShareYoy = fAvgShareYoy;
        this.sShrHldrName = sShrHldrName;
        this.fMainHolderShrProp = fMainHolderShrProp;
        this.fMainHolderPropOrg = fMainHolderPropOrg;
        this.vHldStkPrice = vHldStkPrice;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.setDoublePrecision(this._jce_double_precision_);
        os.write(iRet, 0);
        os.write(iTotHldNum, 1);
        os.write(fTotHldNumYoy, 2);
        os.write(iAvgShare, 3);
        os.write(fAvgShareYoy, 4);
        // Null strings and the null array are skipped, while the numeric fields at tags 0 to 4, 6
        // and 7 are always written.
        if (null != sShrHldrName) {
            os.write(sShrHldrName, 5);
        }
        os.write(fMainHolderShrProp, 6);
        os.write(fMainHolderPropOrg, 7);
        if (null != vHldStkPrice) {
            os.write(vHldStkPrice, 8);
        }
        if (null != sErrorMsg) {
            os.write(sErrorMsg, 9);
        }
        os.endWrite();
    }

    /**
     * Static one-element array shared by all instances and passed to is.read as the template for
     * tag 8.
     */
    static com.velrodor.taf.protocol.DataCenter.HldStkPrice[] cache_vHldStkPrice = new com.velrodor.taf.protocol.DataCenter.HldStkPrice[]{new com.velrodor.taf.protocol.DataCenter.HldStkPrice()};

    @Override
    public void readFrom(JceInputStream is) {
        is.beginRead();
        this.iRet = is.read(this.iRet, 0, false);
        this.iTotHldNum = is.read(this.iTotHldNum, 1, false);
        this.fTotHldNumYoy = is.read(this.fTotHldNumYoy, 2, false);
        this.iAvgShare = is.read(this.iAvgShare, 3, false);
        this.fAvgShareYoy = is.read(this.fAvgShareYoy, 4, false);
        this.sShrHldrName = is.readString(5, false);
        this.fMainHolderShrProp = is.read(this.fMainHolderShrProp, 6, false);
        this.fMainHolderPropOrg = is.read(this.fMainHolderPropOrg, 7, false);
        this.vHldStkPrice = (com.velrodor.taf.protocol.DataCenter.HldStkPrice[]) is.read(cache_vHldStkPrice, 8, false);
        this.sErrorMsg = is.readString(9, false);
        // Runs last, after every tag is read, so the struct takes on whatever precision the stream
        // holds at that point.
        this._jce_double_precision_ = is.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }
}
