/*
 * Request struct holding a market number, a code string and a last message id, written to tags 1
 * to 3 and read back from the same tags.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetStockTFPMsgReq extends JceStruct {
    public short shtMarket;
    public String sCode;
    public long lLastMsgId = 0L;

    public HGetStockTFPMsgReq() {
        this.shtMarket = 0;
        this.sCode = "";
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.shtMarket, 1);
        // sCode starts as an empty string, so a default instance still writes tag 2 and only an
        // explicit null drops it; for example (1, null, 5) writes tags 1 and 3 only.
        if(this.sCode != null) {
            os.write(this.sCode, 2);
        }

        os.write(this.lLastMsgId, 3);
        os.finish();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream is) {
        is.begin();
        // The current field value is passed as the fallback, so if tag 1 is absent the
        // constructor's 0 stays in place.
        this.shtMarket = is.read(this.shtMarket, 1, false);
        this.sCode = is.read(2, false);
        this.lLastMsgId = is.read(this.lLastMsgId, 3, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    public HGetStockTFPMsgReq(short shtMarket, String sCode, long lLastMsgId) {
        this.shtMarket = 0;
        this.sCode = "";
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.lLastMsgId = lLastMsgId;
    }
}
