/*
 * Response message carrying an array of FBlockZTData together with a date and an update time.
 * readFrom reads tags 0 to 2 and writeTo writes them back in the same order, leaving out the array
 * when it is null. Both methods must keep these tag numbers aligned.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * Blk the current up down report response
 */
public final class FBlkCurrentRsp extends JceStruct {
    /**
     * One-element array holding a default FBlockZTData, filled in the static block and passed to
     * the stream as the sample of the element type for tag 0.
     */
    static FBlockZTData[] vecDataCache;

    /**
     * List of latest plate data
     */
    public FBlockZTData[] vecData = null;
    /**
     * Date
     */
    public int iDate = 0;
    /**
     * Plate update time
     */
    public long lBlkUpdteTime = 0L;

    public FBlkCurrentRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        inputStream.beginRead();

        this.vecData = ((FBlockZTData[]) inputStream.read(vecDataCache, 0, false));

        this.iDate = inputStream.read(this.iDate, 1, false);

        this.lBlkUpdteTime = inputStream.read(this.lBlkUpdteTime, 2, false);

        this._jce_double_precision_ = inputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer bb) {
        bb.setDoublePrecision(this._jce_double_precision_);
        // A null array is left out entirely rather than written as empty, so nothing at all
        // appears at tag 0.
        if (this.vecData != null) {
            bb.write(this.vecData, 0);
        }

        bb.write(this.iDate, 1);

        bb.write(this.lBlkUpdteTime, 2);
        bb.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }

    public FBlkCurrentRsp(FBlockZTData[] vecData, int iDate, long lBlkUpdteTime) {
        this.vecData = vecData;
        this.iDate = iDate;
        this.lBlkUpdteTime = lBlkUpdteTime;
    }

    static {
        vecDataCache = new FBlockZTData[1];
        vecDataCache[0] = new FBlockZTData();
    }
}
