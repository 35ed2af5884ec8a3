/*
 * Holds a year string at tag 0 and two floats at tags 1 and 2, written and read in that tag order.
 */
package com.velrodor.taf.protocol.DataCenter;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class ProForecasts extends JceStruct {
    public String sYear = "";
    public float fBeps = 0.0f;
    public float fIS50000 = 0.0f;

    public ProForecasts() {
    }

    public ProForecasts(String sYear, float fBeps, float fIS50000) {
        this.sYear = sYear;
        this.fBeps = fBeps;
        this.fIS50000 = fIS50000;
    }

    @Override
    public void writeTo(JceOutputStream jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Only sYear can be null, so it alone has a guard; the two floats are written on every
        // call.
        if (this.sYear != null) {
            jceBuffer.write(this.sYear, 0);
        }
        jceBuffer.write(this.fBeps, 1);
        jceBuffer.write(this.fIS50000, 2);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sYear = jceInputStream.readString(0, false);
        // Each float read passes the current field value alongside its tag and stores the returned
        // float back into the field.
        this.fBeps = jceInputStream.read(this.fBeps, 1, false);
        this.fIS50000 = jceInputStream.read(this.fIS50000, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
