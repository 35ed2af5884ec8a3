/*
 * Pairs an integer type at tag 0 with an integer status at tag 1 and converts them to and from the
 * tagged binary form. Both fields are read as optional with their current values passed as
 * fallbacks. Both are always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HTypeStatusData extends JceStruct {
    static int cache_eType;
    public int eType = 0;
    public int iStatus = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // No static prototype is needed here, because both fields are primitives whose current
        // value is handed to read.
        this.eType = jceInputStream.read(this.eType, 0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // The precision recorded by readFrom is applied before the two fields are written.
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.eType, 0);
        jceBuffer.write(this.iStatus, 1);
        jceBuffer.endWrite();
    }

    public HTypeStatusData() {
    }

    public HTypeStatusData(int eType, int iStatus) {
        this.eType = eType;
        this.iStatus = iStatus;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
