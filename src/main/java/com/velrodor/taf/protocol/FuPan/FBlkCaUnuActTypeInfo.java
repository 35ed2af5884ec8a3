/*
 * Serializes a block-level record in the JCE tagged format. Tags 0 to 6 carry an FBlockSimpleInfo,
 * an FCaUnuActInfo array, two doubles, an int, an FStkCaUnuActTypeInfo array and a String.
 * readFrom fills the fields in tag order using static templates for the struct and the two arrays,
 * and writeTo writes the same tags. Reference fields are written only when non-null, while the two
 * doubles and the int are always written. The double precision captured on read is applied on the
 * next write.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FBlkCaUnuActTypeInfo extends JceStruct {
    static FBlockSimpleInfo cache_blk;
    static FCaUnuActInfo[] cache_vecCaUnuAct;
    static FStkCaUnuActTypeInfo[] cache_vecStkCaUnuActInfo;
    public FBlockSimpleInfo blk;
    public FCaUnuActInfo[] vecCaUnuAct;
    public double dOpenPrice;
    public double dOpenChgRatio;
    public int iZTNum;
    public FStkCaUnuActTypeInfo[] vecStkCaUnuActInfo;
    public String sDriveEventTitle;

    /**
     * Starts with a null struct and null arrays, zero numbers and an empty title, so a default
     * instance writes tags 2, 3, 4 and 6 and omits 0, 1 and 5.
     */
    public FBlkCaUnuActTypeInfo() {
        this.blk = null;
        this.vecCaUnuAct = null;
        this.dOpenPrice = 0.0;
        this.dOpenChgRatio = 0.0;
        this.iZTNum = 0;
        this.vecStkCaUnuActInfo = null;
        this.sDriveEventTitle = "";
    }

    static {
        FBlkCaUnuActTypeInfo.cache_blk = new FBlockSimpleInfo();
        // There are two one-element templates, one for each array tag (1 and 5), and each gives
        // readArray its element type.
        FBlkCaUnuActTypeInfo.cache_vecCaUnuAct = new FCaUnuActInfo[1];
        final FCaUnuActInfo caUnuActElement = new FCaUnuActInfo();
        FBlkCaUnuActTypeInfo.cache_vecCaUnuAct[0] = caUnuActElement;
        FBlkCaUnuActTypeInfo.cache_vecStkCaUnuActInfo = new FStkCaUnuActTypeInfo[1];
        final FStkCaUnuActTypeInfo stkCaUnuActElement = new FStkCaUnuActTypeInfo();
        FBlkCaUnuActTypeInfo.cache_vecStkCaUnuActInfo[0] = stkCaUnuActElement;
    }

    /**
     * Caller values overwrite the defaults set just before, so a null sDriveEventTitle replaces
     * the empty string.
     */
    public FBlkCaUnuActTypeInfo(final FBlockSimpleInfo blk, final FCaUnuActInfo[] vecCaUnuAct, final double dOpenPrice, final double dOpenChgRatio, final int iZTNum, final FStkCaUnuActTypeInfo[] vecStkCaUnuActInfo, final String sDriveEventTitle) {
        this.blk = null;
        this.vecCaUnuAct = null;
        this.dOpenPrice = 0.0;
        this.dOpenChgRatio = 0.0;
        this.iZTNum = 0;
        this.vecStkCaUnuActInfo = null;
        this.sDriveEventTitle = "";
        this.blk = blk;
        this.vecCaUnuAct = vecCaUnuAct;
        this.dOpenPrice = dOpenPrice;
        this.dOpenChgRatio = dOpenChgRatio;
        this.iZTNum = iZTNum;
        this.vecStkCaUnuActInfo = vecStkCaUnuActInfo;
        this.sDriveEventTitle = sDriveEventTitle;
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.blk = (FBlockSimpleInfo)jceInputStream.readStruct(FBlkCaUnuActTypeInfo.cache_blk, 0, false);
        this.vecCaUnuAct = (FCaUnuActInfo[])jceInputStream.readArray(FBlkCaUnuActTypeInfo.cache_vecCaUnuAct, 1, false);
        // The doubles and the int pass their current values as the default argument, in tag order
        // 2, 3, 4.
        this.dOpenPrice = jceInputStream.readDouble(this.dOpenPrice, 2, false);
        this.dOpenChgRatio = jceInputStream.readDouble(this.dOpenChgRatio, 3, false);
        this.iZTNum = jceInputStream.readInt(this.iZTNum, 4, false);
        this.vecStkCaUnuActInfo = (FStkCaUnuActTypeInfo[])jceInputStream.readArray(FBlkCaUnuActTypeInfo.cache_vecStkCaUnuActInfo, 5, false);
        // readString takes no default argument, unlike readInt and readDouble, so the
        // constructor's empty-string value is not passed in.
        this.sDriveEventTitle = jceInputStream.readString(6, false);
        this._jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(final JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(this._jce_double_precision_);
        if (null != this.blk) {
            jceOutputStream.writeStruct(this.blk, 0);
        }
        if (null != this.vecCaUnuAct) {
            jceOutputStream.writeArray(this.vecCaUnuAct, 1);
        }
        // Doubles are written after the precision is set at the top of writeTo.
        jceOutputStream.writeDouble(this.dOpenPrice, 2);
        jceOutputStream.writeDouble(this.dOpenChgRatio, 3);
        jceOutputStream.writeInt(this.iZTNum, 4);
        if (null != this.vecStkCaUnuActInfo) {
            jceOutputStream.writeArray(this.vecStkCaUnuActInfo, 5);
        }
        // sDriveEventTitle is null only if a caller supplied null, and in that case tag 6 is left
        // out.
        if (null != this.sDriveEventTitle) {
            jceOutputStream.writeString(this.sDriveEventTitle, 6);
        }
        jceOutputStream.finishWrite();
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
    }
}
