/*
 * Asks for common info with a required header at tag 0, a single string key at tag 1 and an
 * optional array of keys at tag 2. cache_vecKey holds one empty string as the sample array for
 * readFrom. writeTo leaves out sKey or vecKey when either is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HCommInfoReq extends JceStruct {
    static HeaderInfo cache_stHeader = new HeaderInfo();
    static String[] cache_vecKey = new String[]{""};

    public HeaderInfo stHeader = null;
    public String sKey = "";
    public String[] vecKey = null;

    public HCommInfoReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The header is read with the required flag true, and writeTo writes it without a null
        // check, so stHeader should be set before encoding.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, true);
        this.sKey = jceInputStream.readString(1, false);
        this.vecKey = jceInputStream.read(cache_vecKey, 2, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        jceOutputStream.write(this.stHeader, 0);
        if (this.sKey != null) {
            jceOutputStream.write(this.sKey, 1);
        }
        if (this.vecKey != null) {
            jceOutputStream.write(this.vecKey, 2);
        }
        jceOutputStream.endWrite();
    }

    public HCommInfoReq(HeaderInfo stHeader, String sKey, String[] vecKey) {
        this.stHeader = stHeader;
        this.sKey = sKey;
        this.vecKey = vecKey;
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
