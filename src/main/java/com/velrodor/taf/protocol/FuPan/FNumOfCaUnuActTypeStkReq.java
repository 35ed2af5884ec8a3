/*
 * Request payload like the type-data request, but with a boolean flag at tag 5 that pushes the
 * sub-command to tag 6. The other fields are a header, type codes, a date range and a day count.
 * readFrom and writeTo walk tags 0 to 6 in the same order, and every read is optional. The header
 * and the type list are written only when non-null, while the primitive fields are written
 * unconditionally.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FNumOfCaUnuActTypeStkReq extends JceStruct {

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    public int[] vecType = null;
    public int iStartDate = 0;
    public int iEndDate = 0;
    public int iPreDayNum = 1;
    public boolean bWantAll = false;
    public int iSubCmd = 0;

    /**
     * Static templates shared by all instances that tell the stream the struct type for tag 0 and
     * the element type for tag 1.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo stHeaderCache;

    static int[] vecTypeCache;
    static {
        stHeaderCache = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    }

    static {
        vecTypeCache = new int[1];
        vecTypeCache[0] = 0;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
    }

    public FNumOfCaUnuActTypeStkReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) jceInputStream.read(stHeaderCache, 0, false);
        this.vecType = jceInputStream.read(vecTypeCache, 1, false);
        this.iStartDate = jceInputStream.read(this.iStartDate, 2, false);
        this.iEndDate = jceInputStream.read(this.iEndDate, 3, false);
        // iPreDayNum (initially 1) and bWantAll (initially false) pass their current values as the
        // fallback, so a fresh object missing these tags keeps 1 and false.
        this.iPreDayNum = jceInputStream.read(this.iPreDayNum, 4, false);
        this.bWantAll = jceInputStream.read(this.bWantAll, 5, false);
        // From tag 5 on, the tag numbers here differ from those of the type-data request, so the
        // two layouts are not interchangeable on the wire.
        this.iSubCmd = jceInputStream.read(this.iSubCmd, 6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Null header or type list leaves its tag out entirely. Everything from tag 2 onward is
        // written regardless.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.vecType != null) {
            jceBuffer.write(this.vecType, 1);
        }
        jceBuffer.write(this.iStartDate, 2);
        jceBuffer.write(this.iEndDate, 3);
        jceBuffer.write(this.iPreDayNum, 4);
        jceBuffer.write(this.bWantAll, 5);
        jceBuffer.write(this.iSubCmd, 6);
        jceBuffer.endWrite();
    }

    public FNumOfCaUnuActTypeStkReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int[] vecType, int iStartDate, int iEndDate, int iPreDayNum, boolean bWantAll, int iSubCmd) {
        this.stHeader = stHeader;
        this.vecType = vecType;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.iPreDayNum = iPreDayNum;
        this.bWantAll = bWantAll;
        this.iSubCmd = iSubCmd;
    }
}
