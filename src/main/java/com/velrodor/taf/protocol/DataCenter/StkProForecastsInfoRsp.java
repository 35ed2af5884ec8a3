/*
 * Response struct with a return code, an end date, a ProForecasts list and an error message, under
 * JCE tags 0 to 3. readFrom reads the tags in ascending order and uses the static one-element
 * array as the template for the list. writeTo writes them in the same order and finishes the
 * buffer.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class StkProForecastsInfoRsp extends JceStruct {

    public int iRet = 0;
    public String sEndDate = "";
    public ProForecasts[] vProForecasts = null;
    public String sErrorMsg = "";

    public StkProForecastsInfoRsp() {
    }

    public StkProForecastsInfoRsp(int iRet, String sEndDate, ProForecasts[] vProForecasts, String sErrorMsg) {
        this.iRet = iRet;
        this.sEndDate = sEndDate;
        this.vProForecasts = vProForecasts;
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.start();
        this.iRet = _is.read(this.iRet, 0, false);
        this.sEndDate = _is.readString(1, false);
        // The template's single ProForecasts element only supplies the element type for tag 2.
        this.vProForecasts = (ProForecasts[]) _is.read(cache_vProForecasts, 2, false);
        this.sErrorMsg = _is.readString(3, false);
        this._jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _bw) {
        _bw.setDoublePrecision(this._jce_double_precision_);
        _bw.write(this.iRet, 0);
        // The strings and the list are optional on both sides: a null field writes no tag, and
        // readFrom reads each of them with the required flag false.
        if (this.sEndDate != null) {
            _bw.write(this.sEndDate, 1);
        }
        if (this.vProForecasts != null) {
            _bw.write(this.vProForecasts, 2);
        }
        if (this.sErrorMsg != null) {
            _bw.write(this.sErrorMsg, 3);
        }
        _bw.finish();
    }

    static ProForecasts[] cache_vProForecasts = new ProForecasts[1];

    static {
        // Filling slot 0 keeps the shared template free of a null element.
        ProForecasts forecasts = new ProForecasts();
        StkProForecastsInfoRsp.cache_vProForecasts[0] = forecasts;
    }
}
