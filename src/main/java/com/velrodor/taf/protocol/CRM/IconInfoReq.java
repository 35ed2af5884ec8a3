/*
 * Carries two strings and an int status in the tagged JCE form under tags 0, 1 and 2. The strings
 * can be null and are then skipped, while the status is always written.
 */
package com.velrodor.taf.protocol.CRM;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class IconInfoReq extends JceStruct {
    static int cache_eStatus;
    public String sXua = "";
    public String sUpId = "";
    public int eStatus = 0;

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.sXua != null) {
            jceBuffer.write(this.sXua, 0);
        }
        if (this.sUpId != null) {
            jceBuffer.write(this.sUpId, 1);
        }
        // eStatus is a primitive int, so tag 2 is always present, even when it holds 0.
        jceBuffer.write(this.eStatus, 2);
        jceBuffer.endStruct();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startStruct();
        this.sXua = jceInputStream.readString(0, false);
        this.sUpId = jceInputStream.readString(1, false);
        // The current eStatus is passed to read along with tag 2 and the optional flag, as the int
        // reads do elsewhere.
        this.eStatus = jceInputStream.read(this.eStatus, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    public IconInfoReq() {
    }

    public IconInfoReq(String sXua, String sUpId, int eStatus) {
        this.sXua = sXua;
        this.sUpId = sUpId;
        this.eStatus = eStatus;
    }
}
