/*
 * Struct for one market and code pair with an array of HReportMsg at tags 1, 2 and 3. It is the
 * element type of the vInfo array in HGetUsrDailyReportRsp.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HReportInfo extends JceStruct {
    static HReportMsg[] cache_vMsg;
    public short shtMarket;
    public String sCode;
    public HReportMsg[] vMsg;

    public HReportInfo() {
        this.shtMarket = 0;
        this.sCode = "";
        this.vMsg = null;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.shtMarket, 1);
        if(this.sCode != null) {
            os.write(this.sCode, 2);
        }

        if(this.vMsg != null) {
            os.write(this.vMsg, 3);
        }

        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        this.shtMarket = is.read(this.shtMarket, 1, false);
        this.sCode = is.read(2, false);
        // cache_vMsg supplies the HReportMsg element type, so the elements of tag 3 are decoded as
        // HReportMsg with that class's tags 1 to 5.
        this.vMsg = (HReportMsg[])is.read(cache_vMsg, 3, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    /**
     * A null vMsg stays null here, and writeTo then sends only tags 1 and 2.
     */
    public HReportInfo(short shtMarket, String sCode, HReportMsg[] vMsg) {
        this.shtMarket = 0;
        this.sCode = "";
        this.vMsg = null;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.vMsg = vMsg;
    }

    static {
        cache_vMsg = new HReportMsg[1];
        cache_vMsg[0] = new HReportMsg();
    }
}
