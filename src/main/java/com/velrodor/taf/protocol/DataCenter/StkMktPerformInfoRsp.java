/*
 * Holds a response made of a return code, several strings and a TradeDayChg list, and converts it
 * to and from the tagged JCE wire format. readFrom fills the fields from tags 0 to 7 of a
 * JceInputStream. writeTo emits the same tags into a JceBuffer. The static cache_vTradeDayChg
 * array is shared by every instance and is only passed to the reader as a template for tag 4. Both
 * directions carry the inherited double-precision setting, so an object that was decoded
 * re-encodes with the precision it was read with.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkMktPerformInfoRsp extends JceStruct {

    public int iRet = 0;
    public String sPlateName = "";
    public String sStkShortName = "";
    public String sEndDate = "";
    public TradeDayChg[] vTradeDayChg = null;
    public String sIndCompare = "";
    public String sPlaCompare = "";
    public String sErrorMsg = "";

    public StkMktPerformInfoRsp() {
    }

    public StkMktPerformInfoRsp(int iRet, String sPlateName, String sStkShortName, String sEndDate, TradeDayChg[] vTradeDayChg, String sIndCompare, String sPlaCompare, String sErrorMsg) {
        this.iRet = iRet;
        this.sPlateName = sPlateName;
        this.sStkShortName = sStkShortName;
        this.sEndDate = sEndDate;
        this.vTradeDayChg = vTradeDayChg;
        this.sIndCompare = sIndCompare;
        this.sPlaCompare = sPlaCompare;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        // Each optional read passes the field's current value or a template as its default
        // argument. Tags are read in ascending order, the same order writeTo emits them.
        this.iRet = _is.read(this.iRet, 0, false);
        this.sPlateName = _is.readString(1, false);
        this.sStkShortName = _is.readString(2, false);
        this.sEndDate = _is.readString(3, false);
        // The one-element template array tells the stream that the list at tag 4 holds TradeDayChg
        // elements.
        this.vTradeDayChg = (TradeDayChg[]) _is.read(cache_vTradeDayChg, 4, false);
        this.sIndCompare = _is.readString(5, false);
        this.sPlaCompare = _is.readString(6, false);
        this.sErrorMsg = _is.readString(7, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        _bw.write(this.iRet, 0);
        // A null reference is skipped, which leaves its tag out of the output, while the primitive
        // iRet at tag 0 is written every time.
        if (this.sPlateName != null) {
            _bw.write(this.sPlateName, 1);
        }
        if (this.sStkShortName != null) {
            _bw.write(this.sStkShortName, 2);
        }
        if (this.sEndDate != null) {
            _bw.write(this.sEndDate, 3);
        }
        if (this.vTradeDayChg != null) {
            _bw.write(this.vTradeDayChg, 4);
        }
        if (this.sIndCompare != null) {
            _bw.write(this.sIndCompare, 5);
        }
        if (this.sPlaCompare != null) {
            _bw.write(this.sPlaCompare, 6);
        }
        if (this.sErrorMsg != null) {
            _bw.write(this.sErrorMsg, 7);
        }
        _bw.finish();
    }

    static TradeDayChg[] cache_vTradeDayChg = new TradeDayChg[1];

    static {
        // Slot 0 gets a default instance so the template array does not hold null.
        TradeDayChg chg = new TradeDayChg();
        StkMktPerformInfoRsp.cache_vTradeDayChg[0] = chg;
    }
}
