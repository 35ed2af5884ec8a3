/*
 * Serializes a request in the JCE tagged format: a HeaderInfo (tag 0), a String sCode (tag 1) and
 * the ints iWantNum, iPos and iDate (tags 2 to 4). readFrom and writeTo must use matching tags.
 * writeTo drops the header or sCode when null and always writes the three ints.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.protocol.HQSys.HeaderInfo;
import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkCurZTReq extends JceStruct {
    static HeaderInfo cache_stHeader;
    public HeaderInfo stHeader;
    public String sCode;
    public int iWantNum;
    public int iPos;
    public int iDate;

    /**
     * iWantNum defaults to 5, iPos and iDate to 0, and sCode to the empty string, which is
     * non-null and therefore written.
     */
    public FBlkCurZTReq() {
        this.stHeader = null;
        this.sCode = "";
        this.iWantNum = 5;
        this.iPos = 0;
        this.iDate = 0;
    }

    static {
        FBlkCurZTReq.cache_stHeader = new HeaderInfo();
    }

    /**
     * The caller's values replace the defaults just assigned, so passing null for sCode drops tag
     * 1 on write.
     */
    public FBlkCurZTReq(final HeaderInfo stHeader, final String sCode, final int iWantNum, final int iPos, final int iDate) {
        this.stHeader = null;
        this.sCode = "";
        this.iWantNum = 5;
        this.iPos = 0;
        this.iDate = 0;
        this.stHeader = stHeader;
        this.sCode = sCode;
        this.iWantNum = iWantNum;
        this.iPos = iPos;
        this.iDate = iDate;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (HeaderInfo)jceInputStream.readStruct(FBlkCurZTReq.cache_stHeader, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        // The current field values serve as the default arguments to these readInt calls.
        this.iWantNum = jceInputStream.readInt(this.iWantNum, 2, false);
        this.iPos = jceInputStream.readInt(this.iPos, 3, false);
        this.iDate = jceInputStream.readInt(this.iDate, 4, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (null != this.stHeader) {
            jceOutputStream.writeStruct(this.stHeader, 0);
        }
        if (null != this.sCode) {
            jceOutputStream.writeString(this.sCode, 1);
        }
        jceOutputStream.writeInt(this.iWantNum, 2);
        jceOutputStream.writeInt(this.iPos, 3);
        jceOutputStream.writeInt(this.iDate, 4);
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
