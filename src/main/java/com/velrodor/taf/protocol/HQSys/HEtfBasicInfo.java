/*
 * Holds a flat set of twelve primitive values: four ints, four doubles, one float and three
 * booleans, at tags 1 to 12. writeTo emits every tag on each call, and readFrom reads them back in
 * the same order, each one optional. There are no nested structs or arrays, so no static templates
 * are needed.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HEtfBasicInfo extends JceStruct {

    public int iTradingDay = 0;

    public int iPreTradingDay = 0;

    public double dEstimateCashComponent = 0.0;

    /**
     * Held as a float, unlike the four decimal fields stored as doubles, so a double assigned here
     * is rounded to float precision.
     */
    public float fMaxCashRatio = 0.0f;

    public boolean bPublish = false;

    public int iCreationRedemptionUnit = 0;

    public int iTotalRecordNum = 0;

    public boolean bCreation = false;

    public boolean bRedemption = false;

    public double dCashComponent = 0.0;

    public double dNAVPreCU = 0.0;

    public double dNAV = 0.0;

    public HEtfBasicInfo() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        this.iTradingDay = _is.read(this.iTradingDay, 1, false);
        this.iPreTradingDay = _is.read(this.iPreTradingDay, 2, false);
        this.dEstimateCashComponent = _is.read(this.dEstimateCashComponent, 3, false);
        // Passing the float field selects the float overload, so tag 4 is decoded as a float.
        this.fMaxCashRatio = _is.read(this.fMaxCashRatio, 4, false);
        this.bPublish = _is.read(this.bPublish, 5, false);
        this.iCreationRedemptionUnit = _is.read(this.iCreationRedemptionUnit, 6, false);
        this.iTotalRecordNum = _is.read(this.iTotalRecordNum, 7, false);
        this.bCreation = _is.read(this.bCreation, 8, false);
        this.bRedemption = _is.read(this.bRedemption, 9, false);
        this.dCashComponent = _is.read(this.dCashComponent, 10, false);
        this.dNAVPreCU = _is.read(this.dNAVPreCU, 11, false);
        this.dNAV = _is.read(this.dNAV, 12, false);
        // Saved so writeTo can restore the same double-precision setting on the buffer before any
        // field is written.
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(this.iTradingDay, 1);
        _os.write(this.iPreTradingDay, 2);
        _os.write(this.dEstimateCashComponent, 3);
        _os.write(this.fMaxCashRatio, 4);
        _os.write(this.bPublish, 5);
        _os.write(this.iCreationRedemptionUnit, 6);
        _os.write(this.iTotalRecordNum, 7);
        _os.write(this.bCreation, 8);
        _os.write(this.bRedemption, 9);
        _os.write(this.dCashComponent, 10);
        _os.write(this.dNAVPreCU, 11);
        _os.write(this.dNAV, 12);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _ds, int _level) {

    }

    /**
     * Takes the twelve values in tag order, 1 through 12, and stores each unchanged.
     */
    public HEtfBasicInfo(int iTradingDay, int iPreTradingDay, double dEstimateCashComponent, float fMaxCashRatio, boolean bPublish, int iCreationRedemptionUnit, int iTotalRecordNum, boolean bCreation, boolean bRedemption, double dCashComponent, double dNAVPreCU, double dNAV) {
        this.iTradingDay = iTradingDay;
        this.iPreTradingDay = iPreTradingDay;
        this.dEstimateCashComponent = dEstimateCashComponent;
        this.fMaxCashRatio = fMaxCashRatio;
        this.bPublish = bPublish;
        this.iCreationRedemptionUnit = iCreationRedemptionUnit;
        this.iTotalRecordNum = iTotalRecordNum;
        this.bCreation = bCreation;
        this.bRedemption = bRedemption;
        this.dCashComponent = dCashComponent;
        this.dNAVPreCU = dNAVPreCU;
        this.dNAV = dNAV;
    }

}
