/*
 * Carries header values for a request at tags 0 to 3: a short market code, an optional ClientInfo
 * struct, an int compression setting and a cancel-by-request-id flag. readFrom and writeTo use the
 * same tags in the same order. Only the ClientInfo is left out when it is null.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HeaderInfo extends JceStruct {
    static com.velrodor.taf.protocol.HQSys.ClientInfo cache_stClientInfo;
    static int cache_eCompress = 0;
    /**
     * Defaults to -1, and readFrom keeps that value when tag 0 is absent, because the current
     * value is passed as the fallback.
     */
    public short shtMarket = -1;
    public com.velrodor.taf.protocol.HQSys.ClientInfo stClientInfo = null;
    public int eCompress = 0;
    public boolean bCancelWithReqId = false;

    public HeaderInfo() {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        jceinputstream.begin();
        this.shtMarket = jceinputstream.read(this.shtMarket, 0, false);
        // The static ClientInfo prototype names the type to decode for tag 1.
        this.stClientInfo = (com.velrodor.taf.protocol.HQSys.ClientInfo) jceinputstream.read(cache_stClientInfo, 1, false);
        this.eCompress = jceinputstream.read(this.eCompress, 2, false);
        this.bCancelWithReqId = jceinputstream.read(this.bCancelWithReqId, 3, false);
        this._jce_double_precision_ = jceinputstream.isDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jcebuffer) {
        jcebuffer.setDoublePrecision(this._jce_double_precision_);
        // The short, int and boolean fields are always written, even when they still hold their
        // defaults.
        jcebuffer.write(this.shtMarket, 0);
        if (null != this.stClientInfo) {
            jcebuffer.write(this.stClientInfo, 1);
        }

        jcebuffer.write(this.eCompress, 2);
        jcebuffer.write(this.bCancelWithReqId, 3);
        jcebuffer.finish();
    }

    /**
     * Full constructor; passing a null stClientInfo means tag 1 will not be written.
     */
    public HeaderInfo(short shtMarket, com.velrodor.taf.protocol.HQSys.ClientInfo stClientInfo, int eCompress,
            boolean bCancelWithReqId) {
        this.shtMarket = shtMarket;
        this.stClientInfo = stClientInfo;
        this.eCompress = eCompress;
        this.bCancelWithReqId = bCancelWithReqId;
    }

    @Override
    public void display(StringBuilder builder, int i) {
    }

    static {
        cache_stClientInfo = new com.velrodor.taf.protocol.HQSys.ClientInfo();
    }
}
