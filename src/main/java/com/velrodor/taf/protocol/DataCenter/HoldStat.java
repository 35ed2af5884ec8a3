/*
 * Holding summary for one holder type: the type name, the number held as an int and the ratio as a
 * float, under tags 0 to 2. Only sOrgType is guarded on write; both numbers are always encoded.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 股东持股情况统计
 */
public final class HoldStat extends JceStruct {
    /**
     * 机构类型，名称
     */
    public String sOrgType = "";
    /**
     * 持有股票数目
     */
    public int iHoldNum = 0;
    /**
     * 持股比例
     */
    public float fTotRatio = 0.0f;

    public HoldStat() {
    }

    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.sOrgType = _is.readString(0, false);
        this.iHoldNum = _is.read(this.iHoldNum, 1, false);
        // Read as a float, so the ratio carries float precision, and this code does not fix its
        // scale as a fraction or a percent.
        this.fTotRatio = _is.read(this.fTotRatio, 2, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    public void display(StringBuilder _os, int _level) {
    }

    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (null != this.sOrgType) {
            _os.write(this.sOrgType, 0);
        }
        _os.write(this.iHoldNum, 1);
        _os.write(this.fTotRatio, 2);
        _os.end();
    }

    public HoldStat(String sOrgType, int iHoldNum, float fTotRatio) {
        this.sOrgType = sOrgType;
        this.iHoldNum = iHoldNum;
        this.fTotRatio = fTotRatio;
    }
}
