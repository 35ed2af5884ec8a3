/*
 * Holds a permission response with a single integer status at tag 1, and converts it to and from
 * the tagged binary form. The status is read as optional, with its current value as the fallback,
 * and is always written.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HUserPermissionRsp extends JceStruct {
    static int cache_eStatus;
    public int eStatus = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.eStatus = jceInputStream.read(this.eStatus, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // There is no null check because the status is a primitive int.
        jceBuffer.write(this.eStatus, 1);
        jceBuffer.endWrite();
    }

    public HUserPermissionRsp() {
    }

    public HUserPermissionRsp(int eStatus) {
        this.eStatus = eStatus;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
