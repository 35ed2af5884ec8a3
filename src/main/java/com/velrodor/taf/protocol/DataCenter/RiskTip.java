/*
 * Groups a type code, a task name, two int switches and an array of RiskStock entries under tags 0
 * to 4. readFrom reads them in tag order, none required, and decodes the array by handing read the
 * shared static template. writeTo mirrors that order and skips the name and the array when they
 * are null. RiskTipRsp nests arrays of this struct as map values.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceStruct;

public final class RiskTip extends JceStruct {
    /**
     * One-element array holding a default RiskStock, built in the static block so it exists before
     * any readFrom runs; every instance shares it.
     */
    static RiskStock[] cache_riskStock;
    public int iType = 0;

    public String sTaskName = "";

    public int iSmSwitch = 0;

    public int iJySwitch = 0;

    public RiskStock[] riskStock = null;

    static {
        cache_riskStock = new RiskStock[1];
        cache_riskStock[0] = new RiskStock();
    }

    public RiskTip() {
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        _is.begin();
        this.iType = _is.read(this.iType, 0, false);
        this.sTaskName = _is.read(1, false);
        this.iSmSwitch = _is.read(this.iSmSwitch, 2, false);
        this.iJySwitch = _is.read(this.iJySwitch, 3, false);
        this.riskStock = (RiskStock[]) _is.read(cache_riskStock, 4, false);
        this._jce_double_precision_ = _is.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer _os) {
        _os.write(this._jce_double_precision_);
        _os.write(this.iType, 0);
        if (this.sTaskName != null) {
            _os.write(this.sTaskName, 1);
        }
        _os.write(this.iSmSwitch, 2);
        _os.write(this.iJySwitch, 3);
        // riskStock defaults to null, so unless an array is set through the five-argument
        // constructor or readFrom, tag 4 is left out of the output.
        if (this.riskStock != null) {
            _os.write(this.riskStock, 4);
        }
        _os.end();
    }

    public RiskTip(int iType, String sTaskName, int iSmSwitch, int iJySwitch, RiskStock[] riskStock) {
        this.iType = iType;
        this.sTaskName = sTaskName;
        this.iSmSwitch = iSmSwitch;
        this.iJySwitch = iJySwitch;
        this.riskStock = riskStock;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
    }
}
