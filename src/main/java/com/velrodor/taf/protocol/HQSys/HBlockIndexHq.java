/*
 * Bundles a head security's market, code, name and two prices with a set of counts, totals and
 * multi-day changes into one structure serialized under tags 0 to 16. writeTo and readFrom walk
 * the fields in the same order and use the same tags, so the two methods must be edited together.
 * No static template objects are needed because every field is either a primitive or a String.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class  HBlockIndexHq extends JceStruct {


    public  short sHeadMarket = 0;

    public String sHeadCode = "";

    public String sHeadName = "";

    public  double fHeadNow = 0.0;

    public  double fHeadClose = 0.0;

    public  int iStockNum = 0;

    public  int iEqualNum = 0;

    public  int iZTNum = 0;

    public  int iUpNum = 0;

    public  int iDownNum = 0;

    public  double dTotalMarketValue = 0.0;

    public  double dCirculationMarketValue = 0.0;

    public  int iUpNDay = 0;

    public  double d3DayChg = 0.0;

    public  double d5DayChg = 0.0;

    public  double d10DayChg = 0.0;

    public  double dLead = 0.0;


    public HBlockIndexHq() {

    }


    @Override
    public void writeTo(JceBuffer _os) {

        _os.startWrite(_jce_double_precision_);

        // Tags run 0 to 16 in declaration order, and readFrom reads them in that same order; a new
        // field needs the next free tag on both sides.
        _os.write(sHeadMarket, 0);

        // Only the two strings are null-checked, so a null code or name drops its tag, while every
        // numeric field is written even at its zero default.
        if ((null != sHeadCode)) {

            _os.write(sHeadCode, 1);

        }

        if ((null != sHeadName)) {

            _os.write(sHeadName, 2);

        }

        _os.write(fHeadNow, 3);

        _os.write(fHeadClose, 4);

        _os.write(iStockNum, 5);

        _os.write(iEqualNum, 6);

        _os.write(iZTNum, 7);

        _os.write(iUpNum, 8);

        _os.write(iDownNum, 9);

        _os.write(dTotalMarketValue, 10);

        _os.write(dCirculationMarketValue, 11);

        _os.write(iUpNDay, 12);

        _os.write(d3DayChg, 13);

        _os.write(d5DayChg, 14);

        _os.write(d10DayChg, 15);

        _os.write(dLead, 16);

        _os.finishWrite();

    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    @Override
    public void readFrom(JceInputStream _is) {

        _is.startRead();

        // Each numeric read passes the field's current value with its tag and false; the strings
        // go through readString instead.
        sHeadMarket = _is.read(sHeadMarket, 0, false);

        sHeadCode = _is.readString(1, false);

        sHeadName = _is.readString(2, false);

        fHeadNow = _is.read(fHeadNow, 3, false);

        fHeadClose = _is.read(fHeadClose, 4, false);

        iStockNum = _is.read(iStockNum, 5, false);

        iEqualNum = _is.read(iEqualNum, 6, false);

        iZTNum = _is.read(iZTNum, 7, false);

        iUpNum = _is.read(iUpNum, 8, false);

        iDownNum = _is.read(iDownNum, 9, false);

        dTotalMarketValue = _is.read(dTotalMarketValue, 10, false);

        dCirculationMarketValue = _is.read(dCirculationMarketValue, 11, false);

        iUpNDay = _is.read(iUpNDay, 12, false);

        d3DayChg = _is.read(d3DayChg, 13, false);

        d5DayChg = _is.read(d5DayChg, 14, false);

        d10DayChg = _is.read(d10DayChg, 15, false);

        dLead = _is.read(dLead, 16, false);

        // The value returned here is stored and passed back to startWrite on the next writeTo
        // call.
        _jce_double_precision_ = _is.finishRead();

    }


    /**
     * Assigns all seventeen fields exactly as given, with no null or range checks, so null strings
     * passed here are simply left out by writeTo.
     */
    public HBlockIndexHq(short sHeadMarket, String sHeadCode, String sHeadName, double fHeadNow, double fHeadClose, int iStockNum, int iEqualNum, int iZTNum, int iUpNum, int iDownNum, double dTotalMarketValue, double dCirculationMarketValue, int iUpNDay, double d3DayChg, double d5DayChg, double d10DayChg, double dLead) {

        this.sHeadMarket = sHeadMarket;

        this.sHeadCode = sHeadCode;

        this.sHeadName = sHeadName;

        this.fHeadNow = fHeadNow;

        this.fHeadClose = fHeadClose;

        this.iStockNum = iStockNum;

        this.iEqualNum = iEqualNum;

        this.iZTNum = iZTNum;

        this.iUpNum = iUpNum;

        this.iDownNum = iDownNum;

        this.dTotalMarketValue = dTotalMarketValue;

        this.dCirculationMarketValue = dCirculationMarketValue;

        this.iUpNDay = iUpNDay;

        this.d3DayChg = d3DayChg;

        this.d5DayChg = d5DayChg;

        this.d10DayChg = d10DayChg;

        this.dLead = dLead;

    }

}
