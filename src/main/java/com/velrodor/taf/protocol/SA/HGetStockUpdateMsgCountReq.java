/*
 * Request struct with a market number, a code string, a last message id and an int array at tags 1
 * to 4. writeTo always sends tags 1 and 3 and sends tags 2 and 4 only when they are non-null,
 * while readFrom reads all four as optional.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HGetStockUpdateMsgCountReq extends JceStruct {
    static int[] cache_vIncMsgType;
    public short shtMarket;
    public String sCode;
    public long lLastMsgId = 0L;
    public int[] vIncMsgType;

    public HGetStockUpdateMsgCountReq() {
        this.shtMarket = 0;
        this.sCode = "";
        // vIncMsgType defaults to null, so a default instance writes no tag 4, unlike sCode, which
        // defaults to an empty string and is written.
        this.vIncMsgType = null;
    }

    @Override
    public void writeTo(JceBuffer os) {
        os.writeDoublePrecision(this._jce_double_precision_);
        os.write(this.shtMarket, 1);
        if(this.sCode != null) {
            os.write(this.sCode, 2);
        }

        os.write(this.lLastMsgId, 3);
        if(this.vIncMsgType != null) {
            os.write(this.vIncMsgType, 4);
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
        this.lLastMsgId = is.read(this.lLastMsgId, 3, false);
        this.vIncMsgType = is.read(cache_vIncMsgType, 4, false);
        this._jce_double_precision_ = is.readDoublePrecision();
    }

    public HGetStockUpdateMsgCountReq(short shtMarket, String sCode, long lLastMsgId, int[] vIncMsgType) {
        this.shtMarket = 0;
        this.sCode = "";
        this.vIncMsgType = null;
        this.shtMarket = shtMarket;
        this.sCode = sCode;
        this.lLastMsgId = lLastMsgId;
        this.vIncMsgType = vIncMsgType;
    }

    static {
        cache_vIncMsgType = new int[1];
        // The Integer is unboxed on the next line, so the sample slot holds a plain 0, the same
        // value a new int array already has.
        Integer value = 0;
        cache_vIncMsgType[0] = value;
    }
}
