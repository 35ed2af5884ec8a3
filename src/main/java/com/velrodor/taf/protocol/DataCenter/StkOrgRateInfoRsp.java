/*
 * Converts a response to and from the JCE tagged format under tags 0 to 4: a return code, a rate
 * string, one BarChart, a RateInfo list and an error message. readFrom decodes each tag in
 * ascending order, using static templates for the struct and list fields. writeTo emits the same
 * tags, skipping any null reference, and then finishes the buffer.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkOrgRateInfoRsp extends JceStruct {

    public int iRet = 0;
    public String sCurrThrMonRate = "";
    public BarChart stBarChart = null;
    public RateInfo[] vRateInfo = null;
    public String sErrorMsg = "";

    public StkOrgRateInfoRsp() {
    }

    public StkOrgRateInfoRsp(int iRet, String sCurrThrMonRate, BarChart stBarChart, RateInfo[] vRateInfo, String sErrorMsg) {
        this.iRet = iRet;
        this.sCurrThrMonRate = sCurrThrMonRate;
        this.stBarChart = stBarChart;
        this.vRateInfo = vRateInfo;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sCurrThrMonRate = _is.readString(1, false);
        // cache_stBarChart and cache_vRateInfo are shared by all instances and are only passed in
        // as type templates for tags 2 and 3.
        this.stBarChart = (BarChart) _is.read(cache_stBarChart, 2, false);
        this.vRateInfo = (RateInfo[]) _is.read(cache_vRateInfo, 3, false);
        this.sErrorMsg = _is.readString(4, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        // The precision comes from the inherited field that readFrom sets, so a decoded object
        // re-encodes with the same setting.
        _bw.setDoublePrecision(this._jce_double_precision_);
        _bw.write(this.iRet, 0);
        if (this.sCurrThrMonRate != null) {
            _bw.write(this.sCurrThrMonRate, 1);
        }
        if (this.stBarChart != null) {
            _bw.write(this.stBarChart, 2);
        }
        if (this.vRateInfo != null) {
            _bw.write(this.vRateInfo, 3);
        }
        if (this.sErrorMsg != null) {
            _bw.write(this.sErrorMsg, 4);
        }
        _bw.finish();
    }

    static BarChart cache_stBarChart = new BarChart();
    static RateInfo[] cache_vRateInfo = new RateInfo[1];

    static {
        // Slot 0 holds a default RateInfo so the list template has an element to describe its
        // type.
        RateInfo info = new RateInfo();
        StkOrgRateInfoRsp.cache_vRateInfo[0] = info;
    }
}
