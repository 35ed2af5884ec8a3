/*
 * Request carrying a header and a single code, written with the header at tag 0 and the code at
 * tag 1 and read back from the same tags. Either part may be null, and writeTo then omits its tag.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HWarrantHkReq extends JceStruct {
    /**
     * The shared HeaderInfo instance is passed to read as the struct type to decode at tag 0;
     * because it is static, every request uses the same sample.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();
    public String sCode = "";
    public HeaderInfo stHeader = null;

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(this._jce_double_precision_);

        if (this.stHeader != null) {
            jceOutputStream.write(this.stHeader, 0);
        }
        if (this.sCode != null) {
            jceOutputStream.write(this.sCode, 1);
        }
        jceOutputStream.endWrite();
    }

    public HWarrantHkReq() {
    }

    public HWarrantHkReq(HeaderInfo stHeader, String sCode) {
        this.stHeader = stHeader;
        this.sCode = sCode;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        // The cast relies on the reader returning an object of the sample's type for tag 0.
        this.stHeader = (HeaderInfo) jceInputStream.read(cache_stHeader, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this._jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
    }
}
