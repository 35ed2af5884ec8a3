/*
 * Wraps a single server id string under JCE tag 1; readFrom reads it as optional and writeTo omits
 * it when null, and each method keeps the object's double precision in step with the stream or
 * buffer.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HAuthServerInfo extends JceStruct {
    public String sSvrId = "";

    public HAuthServerInfo() {
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        this.sSvrId = input.readString(1, false);
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if(this.sSvrId != null) {
            output.write(this.sSvrId, 1);
        }

        output.finishWrite();
    }

    public HAuthServerInfo(String sSvrId) {
        this.sSvrId = sSvrId;
    }
}
