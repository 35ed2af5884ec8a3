/*
 * Holds two client strings, sGuid under tag 0 and sXua under tag 1. It has no static cache because
 * neither field is a struct or a collection.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HClientInfo extends JceStruct {
    public String sGuid = "";
    public String sXua = "";

    public HClientInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.sGuid = jceInputStream.readString(0, false);
        this.sXua = jceInputStream.readString(1, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        // Each string is written only when non-null, so a null sGuid with a set sXua yields an
        // encoding with tag 1 alone.
        if (this.sGuid != null) {
            jceOutputStream.write(this.sGuid, 0);
        }
        if (this.sXua != null) {
            jceOutputStream.write(this.sXua, 1);
        }
        jceOutputStream.endWrite();
    }

    public HClientInfo(String sGuid, String sXua) {
        this.sGuid = sGuid;
        this.sXua = sXua;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
