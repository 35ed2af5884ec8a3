/*
 * Request message holding a header plus paging and filter integers, carried in tagged binary form.
 * readFrom fills the fields from a JceInputStream by tags 0 to 6, and writeTo emits the same tags
 * in the same order to a JceBuffer, so the two methods must change together when a field is added
 * or renumbered. The double-precision setting read from the stream is kept in
 * _jce_double_precision_ and handed back to the buffer on write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Blk current report request
 */
public final class FBlkCurrentReq extends JceStruct {
    /**
     * Shared prototype passed to the stream when reading tag 0 as a sample of the header type; it
     * belongs to the class, not to any instance.
     */
    static com.velrodor.taf.protocol.HQSys.HeaderInfo stHeaderCache = new com.velrodor.taf.protocol.HQSys.HeaderInfo();
    static int eDetailCache = 0;

    /**
     * Head
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;
    /**
     * Required quantity
     */
    public int iWantNum = 0;
    /**
     * Starting position
     */
    public int iPos = 0;
    /**
     * Whether to include details
     */
    public int eDetail = 0;
    /**
     * Date
     */
    public int iDate = 0;
    /**
     * Plate update time
     */
    public long lBlkUpdteTime = 0L;
    /**
     * The minimum number of share price ups and downs
     */
    public int iMinZTNum = 2;

    public FBlkCurrentReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        // Unlike the integer fields, the header is read with the shared prototype rather than with
        // its own current value.
        this.stHeader = ((com.velrodor.taf.protocol.HQSys.HeaderInfo) inputStream.read(stHeaderCache, 0, false));

        // Each integer read passes the field's current value, so a fresh instance hands in the
        // initialiser defaults, for example 2 for iMinZTNum at tag 6.
        this.iWantNum = inputStream.read(this.iWantNum, 1, false);

        this.iPos = inputStream.read(this.iPos, 2, false);

        this.eDetail = inputStream.read(this.eDetail, 3, false);

        this.iDate = inputStream.read(this.iDate, 4, false);

        this.lBlkUpdteTime = inputStream.read(this.lBlkUpdteTime, 5, false);

        this.iMinZTNum = inputStream.read(this.iMinZTNum, 6, false);

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        // The header is written only when set, while the integers at tags 1 to 6 are always
        // written, even when zero.
        if (this.stHeader != null) {
            bb.write(this.stHeader, 0);
        }

        bb.write(this.iWantNum, 1);

        bb.write(this.iPos, 2);

        bb.write(this.eDetail, 3);

        bb.write(this.iDate, 4);

        bb.write(this.lBlkUpdteTime, 5);

        bb.write(this.iMinZTNum, 6);
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    /**
     * Sets every field directly with no range checks, storing the header reference as given.
     */
    public FBlkCurrentReq(com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int iWantNum, int iPos,
                          int eDetail, int iDate, long lBlkUpdteTime, int iMinZTNum) {
        this.stHeader = stHeader;
        this.iWantNum = iWantNum;
        this.iPos = iPos;
        this.eDetail = eDetail;
        this.iDate = iDate;
        this.lBlkUpdteTime = lBlkUpdteTime;
        this.iMinZTNum = iMinZTNum;
    }
}
