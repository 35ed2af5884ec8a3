/*
 * Request payload carrying a header, a list of type codes, a start and end date, a day count and a
 * sub-command at tags 0 to 5. writeTo emits the tags in ascending order, matching readFrom. It
 * skips the header and the type list when they are null, while the four ints are always written.
 * Every read is optional, and each primitive read hands in the field's current value, so a partial
 * message can leave the remaining fields at their initial values.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMultiCaUnuActTypeDataReq extends JceStruct {

    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    public int[] vecType = null;
    public int iStartDate = 0;
    public int iEndDate = 0;
    public int iPreDayNum = 1;
    public int iSubCmd = 0;

    /**
     * Static templates shared by all instances. They tell the stream which struct type to decode
     * for tag 0 and which element type for the array at tag 1.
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

    public FMultiCaUnuActTypeDataReq() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) jceInputStream.read(stHeaderCache, 0, false);
        this.vecType = jceInputStream.read(vecTypeCache, 1, false);
        this.iStartDate = jceInputStream.read(this.iStartDate, 2, false);
        this.iEndDate = jceInputStream.read(this.iEndDate, 3, false);
        // iPreDayNum starts at 1, so on a fresh object a message without tag 4 keeps 1 rather than
        // 0.
        this.iPreDayNum = jceInputStream.read(this.iPreDayNum, 4, false);
        this.iSubCmd = jceInputStream.read(this.iSubCmd, 5, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // Null references are skipped, so tags 0 and 1 may be absent from the encoded output,
        // while tags 2 to 5 are always present.
        if (this.stHeader != null) {
            jceBuffer.write(this.stHeader, 0);
        }
        if (this.vecType != null) {
            jceBuffer.write(this.vecType, 1);
        }
        jceBuffer.write(this.iStartDate, 2);
        jceBuffer.write(this.iEndDate, 3);
        jceBuffer.write(this.iPreDayNum, 4);
        jceBuffer.write(this.iSubCmd, 5);
        jceBuffer.endWrite();
    }

    public FMultiCaUnuActTypeDataReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int[] vecType, int iStartDate, int iEndDate, int iPreDayNum, int iSubCmd) {
        this.stHeader = stHeader;
        this.vecType = vecType;
        this.iStartDate = iStartDate;
        this.iEndDate = iEndDate;
        this.iPreDayNum = iPreDayNum;
        this.iSubCmd = iSubCmd;
    }
}
