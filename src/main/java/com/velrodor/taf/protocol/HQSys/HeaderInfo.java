/*
 * A request header carried in the JCE tagged format: a short market number at tag 0, a ClientInfo
 * at tag 1, an int compress code at tag 2 and a boolean at tag 3. Each request struct in this
 * package embeds it at its own tag 0. readFrom and writeTo use the same tags, and every field is
 * optional when read.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HeaderInfo extends JceStruct {
    static ClientInfo cache_stClientInfo = new ClientInfo();
    static int cache_eCompress = 0;
    /**
     * Starts at -1 rather than 0 and is always written, so a header whose market was never set
     * sends -1.
     */
    public short shtMarket = -1;
    public ClientInfo stClientInfo = null;
    public int eCompress = 0;
    public boolean bCancelWithReqId = false;

    public HeaderInfo() {
    }

    public HeaderInfo(short shtMarket, ClientInfo stClientInfo, int eCompress, boolean bCancelWithReqId) {
        this.shtMarket = shtMarket;
        this.stClientInfo = stClientInfo;
        this.eCompress = eCompress;
        this.bCancelWithReqId = bCancelWithReqId;
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // With required set to false, a missing tag makes read return the value passed in, so the
        // field keeps its current value; cache_stClientInfo tells the reader which struct type to
        // decode at tag 1.
        this.shtMarket = jceInputStream.read(this.shtMarket, 0, false);
        this.stClientInfo = (ClientInfo) jceInputStream.read(cache_stClientInfo, 1, false);
        this.eCompress = jceInputStream.read(this.eCompress, 2, false);
        this.bCancelWithReqId = jceInputStream.read(this.bCancelWithReqId, 3, false);
        // Saves the stream's precision setting so that a later writeTo hands the same setting to
        // its buffer.
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.write(this.shtMarket, 0);
        // A null ClientInfo leaves tag 1 out of the output, while the three primitives are written
        // whatever their value.
        if (this.stClientInfo != null) {
            jceBuffer.write(this.stClientInfo, 1);
        }
        jceBuffer.write(this.eCompress, 2);
        jceBuffer.write(this.bCancelWithReqId, 3);
        jceBuffer.endWrite();
    }

    @Override // com.velrodor.taf.wup.jce.JceStruct
    public void display(StringBuilder sb, int i) {
    }
}
