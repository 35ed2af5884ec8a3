/*
 * Carries an int type code, an optional HeaderInfo and a boolean flag as JCE tags 0, 1 and 2.
 * writeTo always writes the int and boolean but writes the header only when it is non-null.
 * readFrom reads each tag as optional and hands the shared cache_stHeader instance to read as the
 * template for tag 1.
 */
package com.velrodor.taf.protocol.HQExtend;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class CYQAllReq extends JceStruct {
    public int eType = 0;
    public HeaderInfo stHeader = null;
    /**
     * Defaults to true, both on a no-argument instance and as the current value passed to read
     * when filling tag 2.
     */
    public boolean bSimpleChip = true;

    public CYQAllReq() {
    }

    public CYQAllReq(int eType, HeaderInfo stHeader, boolean bSimpleChip) {
        this.eType = eType;
        this.stHeader = stHeader;
        this.bSimpleChip = bSimpleChip;
    }

    @Override
    public void writeTo(JceBuffer out) {
        out.setDoublePrecision(this._jce_double_precision_);
        out.write(this.eType, 0);
        if (null != this.stHeader) {
            out.write(this.stHeader, 1);
        }

        out.write(this.bSimpleChip, 2);
        out.endWrite();
    }

    public void display(StringBuilder builder, int level) {
    }

    public void readFrom(JceInputStream in) {
        in.beginRead();
        this.eType = in.read(this.eType, 0, false);
        // The cast is needed because read returns the template's general struct type for tag 1.
        this.stHeader = (HeaderInfo)in.read(cache_stHeader, 1, false);
        this.bSimpleChip = in.read(this.bSimpleChip, 2, false);
        this._jce_double_precision_ = in.isDoublePrecision();
    }

    static int cache_eType;
    static HeaderInfo cache_stHeader = new HeaderInfo();
}
