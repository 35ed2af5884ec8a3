/*
 * Moves one prediction record between its fields and the tagged binary format of the JceStruct
 * base class. writeTo emits each field under a fixed numeric tag from 0 to 12, and readFrom reads
 * the values back under the same tags. The two methods must agree on the tag for every field,
 * because a peer matches values by tag rather than by position. The static cache_stk is shared by
 * every instance and only gives readFrom the nested StkInfo type. The double precision travels
 * with the object: readFrom stores what the stream reports, and writeTo applies it before any
 * field is written.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FLBPredictStkInfo extends JceStruct {
    /**
     * Created once when the class loads and shared by all instances; readStruct receives it at tag
     * 0 as the sample of the type to decode.
     */
    static StkInfo cache_stk = new StkInfo();
    static int cache_emPredictType = 0;

    public StkInfo stk = null;
    public double dIncrease = 0.0;
    public long lVolume = 0;
    public int iContinueBoard = 0;
    public String strStockZTReason = "";
    public int emPredictType = 0;
    public String sDesc = "";
    public double dZTProbability = 0.0;
    public int iFirstZDTime = 0;
    public double dVolRatio = 0.0;
    public int nBlkOverlap = 0;
    public double dPreIncrease = 0.0;
    public long lPreVolume = 0;

    public FLBPredictStkInfo() {
    }

    /**
     * Stores each argument as given, including nulls for stk and the two strings, which writeTo
     * then leaves out.
     */
    public FLBPredictStkInfo(StkInfo stk, double dIncrease, long lVolume, int iContinueBoard, String strStockZTReason, int emPredictType, String sDesc, double dZTProbability, int iFirstZDTime, double dVolRatio, int nBlkOverlap, double dPreIncrease, long lPreVolume) {
        this.stk = stk;
        this.dIncrease = dIncrease;
        this.lVolume = lVolume;
        this.iContinueBoard = iContinueBoard;
        this.strStockZTReason = strStockZTReason;
        this.emPredictType = emPredictType;
        this.sDesc = sDesc;
        this.dZTProbability = dZTProbability;
        this.iFirstZDTime = iFirstZDTime;
        this.dVolRatio = dVolRatio;
        this.nBlkOverlap = nBlkOverlap;
        this.dPreIncrease = dPreIncrease;
        this.lPreVolume = lPreVolume;
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        // Set first so the writeDouble calls at tags 1, 7, 9 and 11 use the precision this object
        // last read.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        // A null reference is skipped rather than written, so tag 0 is simply absent from the
        // output; the strings at tags 4 and 6 follow the same rule.
        if (this.stk != null) {
            jceBuffer.writeStruct(this.stk, 0);
        }
        jceBuffer.writeDouble(this.dIncrease, 1);
        jceBuffer.writeLong(this.lVolume, 2);
        jceBuffer.writeInt(this.iContinueBoard, 3);
        if (this.strStockZTReason != null) {
            jceBuffer.writeString(this.strStockZTReason, 4);
        }
        jceBuffer.writeInt(this.emPredictType, 5);
        if (this.sDesc != null) {
            jceBuffer.writeString(this.sDesc, 6);
        }
        jceBuffer.writeDouble(this.dZTProbability, 7);
        jceBuffer.writeInt(this.iFirstZDTime, 8);
        jceBuffer.writeDouble(this.dVolRatio, 9);
        jceBuffer.writeInt(this.nBlkOverlap, 10);
        jceBuffer.writeDouble(this.dPreIncrease, 11);
        jceBuffer.writeLong(this.lPreVolume, 12);
        jceBuffer.endWrite();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false as the required flag, and each primitive read passes the field's
        // current value as the default, so a missing tag 2 leaves lVolume at 0 on a fresh object.
        jceInputStream.startRead();
        this.stk = (StkInfo) jceInputStream.readStruct(cache_stk, 0, false);
        this.dIncrease = jceInputStream.readDouble(this.dIncrease, 1, false);
        this.lVolume = jceInputStream.readLong(this.lVolume, 2, false);
        this.iContinueBoard = jceInputStream.readInt(this.iContinueBoard, 3, false);
        this.strStockZTReason = jceInputStream.readString(4, false);
        this.emPredictType = jceInputStream.readInt(this.emPredictType, 5, false);
        this.sDesc = jceInputStream.readString(6, false);
        this.dZTProbability = jceInputStream.readDouble(this.dZTProbability, 7, false);
        this.iFirstZDTime = jceInputStream.readInt(this.iFirstZDTime, 8, false);
        this.dVolRatio = jceInputStream.readDouble(this.dVolRatio, 9, false);
        this.nBlkOverlap = jceInputStream.readInt(this.nBlkOverlap, 10, false);
        this.dPreIncrease = jceInputStream.readDouble(this.dPreIncrease, 11, false);
        this.lPreVolume = jceInputStream.readLong(this.lPreVolume, 12, false);
        // Captured after all fields are read, so a later writeTo re-applies the same precision
        // when this object is sent again.
        this._jce_double_precision_ = jceInputStream.readDoublePrecision();
    }

    @Override
    public void display(StringBuilder sb, int i) {
    }
}
