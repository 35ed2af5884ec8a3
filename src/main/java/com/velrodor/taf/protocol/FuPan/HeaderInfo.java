/*
 * Encodes a four-field header under tags 0 to 3: a short, a ClientInfo from the HQSys package, an
 * int and a boolean. readFrom and writeTo use the same tags in the same order, and writeTo omits
 * only stClientInfo, and only when it is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceReader;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HeaderInfo extends JceStruct {
    /**
     * Starts at -1 rather than 0. readFrom passes this value to reader.read, and writeTo always
     * writes it, so a header built with the no-arg constructor goes out with -1 under tag 0.
     */
    public short shtMarket = -1;
    public com.velrodor.taf.protocol.HQSys.ClientInfo stClientInfo = null;
    public int eCompress = 0;
    public boolean bCancelWithReqId = false;

    public HeaderInfo() {
    }

    @Override
    public void readFrom(JceReader reader) {
        reader.begin();
        this.shtMarket = reader.read(this.shtMarket, 0, false);
        this.stClientInfo = (com.velrodor.taf.protocol.HQSys.ClientInfo) reader.read(cache_stClientInfo, 1, false);
        this.eCompress = reader.read(this.eCompress, 2, false);
        this.bCancelWithReqId = reader.read(this.bCancelWithReqId, 3, false);
        this._jce_double_precision_ = reader.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer writer) {
        writer.setDoublePrecision(this._jce_double_precision_);
        writer.write(this.shtMarket, 0);
        if (this.stClientInfo != null) {
            writer.write(this.stClientInfo, 1);
        }
        writer.write(this.eCompress, 2);
        writer.write(this.bCancelWithReqId, 3);
        writer.end();
    }

    public HeaderInfo(short shtMarket, com.velrodor.taf.protocol.HQSys.ClientInfo stClientInfo, int eCompress, boolean bCancelWithReqId) {
        this.shtMarket = shtMarket;
        this.stClientInfo = stClientInfo;
        this.eCompress = eCompress;
        this.bCancelWithReqId = bCancelWithReqId;
    }

    @Override
    public void display(StringBuilder __DIS__display_sb, int __DIS__level) {
    }

    static com.velrodor.taf.protocol.HQSys.ClientInfo cache_stClientInfo;
    static int cache_eCompress;

    static {
        // Created once at class load. readFrom hands this instance to the reader for tag 1 so it
        // can build a ClientInfo of the fully qualified HQSys type.
        cache_stClientInfo = new com.velrodor.taf.protocol.HQSys.ClientInfo();
        cache_eCompress = 0;
    }
}
