/*
 * Request struct with two strings and an int, mapped to tags 1, 2 and 3. Each string tag is left
 * out of the output when it is null, while the int tag is always written.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetUsrDailyReportReq extends JceStruct {
    public String sUid;
    public String sBusId;
    public int iDate;

    public HGetUsrDailyReportReq() {
        this.sUid = "";
        this.sBusId = "";
        this.iDate = 0;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        if(this.sUid != null) {
            os.write(this.sUid, 1);
        }

        if(this.sBusId != null) {
            os.write(this.sBusId, 2);
        }

        os.write(this.iDate, 3);
        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.sUid = is.read(1, false);
        this.sBusId = is.read(2, false);
        this.iDate = is.read(this.iDate, 3, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * The empty-string and zero resets are overwritten at once, so a null sUid or sBusId survives
     * and writeTo then skips its tag.
     */
    public HGetUsrDailyReportReq(String sUid, String sBusId, int iDate) {
        this.sUid = "";
        this.sBusId = "";
        this.iDate = 0;
        this.sUid = sUid;
        this.sBusId = sBusId;
        this.iDate = iDate;
    }
}
