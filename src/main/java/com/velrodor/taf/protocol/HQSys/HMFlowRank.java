/*
 * Holds one ranked entry's code, name, price fields and up to nine HMFlowTrend snapshots, and
 * converts them to and from the tagged JCE wire form. writeTo emits tags 0 through 18 in ascending
 * order and skips any null string or struct, so that tag is absent on the wire. readFrom reads the
 * same tags back, all as optional, and passes the static cache_ objects to readStruct for the
 * nested fields. The double-precision flag picked up while reading is stored and applied again on
 * the next write, so a decoded object re-encodes with the same setting.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class HMFlowRank extends JceStruct
{
    /**
     * There is one template per nested tag, and every HMFlowRank shares them because they are
     * static. readFrom passes the matching one to readStruct and casts the result to the field's
     * type.
     */
    static HMFlowTrend cache_fDayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f3DayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f5DayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f10DayMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f3MinMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f5MinMFlowTrend = new HMFlowTrend();
    static SZTData cache_ztData = new SZTData();
    static BlockBasicInfo cache_leadBlock = new BlockBasicInfo();
    static HMFlowTrend cache_f10MinMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f30MinMFlowTrend = new HMFlowTrend();
    static HMFlowTrend cache_f60MinMFlowTrend = new HMFlowTrend();
    /**
     * These are the values of a new object from the no-arg constructor. For primitives, readFrom
     * passes the current value as the default argument, which is this initializer on a fresh
     * object.
     */
    public short shtSetcode = 0;
    public String sCode = "";
    public String sName = "";
    public int iType = 0;
    public double fNowPrice = 0.0;
    public double fChg = 0.0;
    public double fChange = 0.0;
    /**
     * Struct fields start as null and are left out of writeTo until set. The argument constructor
     * can store nulls here too.
     */
    public HMFlowTrend fDayMFlowTrend = null;
    public HMFlowTrend f3DayMFlowTrend = null;
    public HMFlowTrend f5DayMFlowTrend = null;
    public HMFlowTrend f10DayMFlowTrend = null;
    public byte bTransactionStatus = 0;
    public HMFlowTrend f3MinMFlowTrend = null;
    public HMFlowTrend f5MinMFlowTrend = null;
    public SZTData ztData = null;
    public BlockBasicInfo leadBlock = null;
    public HMFlowTrend f10MinMFlowTrend = null;
    public HMFlowTrend f30MinMFlowTrend = null;
    public HMFlowTrend f60MinMFlowTrend = null;
    
    @Override
    public void writeTo(final JceBuffer jceBuffer) {
        // This is set first so the three doubles at tags 4 to 6 use this object's precision flag.
        // Each nested struct's own writeTo then sets its flag, as HMFlowTrend does.
        jceBuffer.setDoublePrecision(this._jce_double_precision_);
        jceBuffer.writeShort(this.shtSetcode, 0);
        // A null string is skipped rather than written, so tag 1 is absent. The field initializer
        // uses an empty string instead, and that is written.
        if (this.sCode != null) {
            jceBuffer.writeString(this.sCode, 1);
        }
        if (this.sName != null) {
            jceBuffer.writeString(this.sName, 2);
        }
        jceBuffer.writeInt(this.iType, 3);
        jceBuffer.writeDouble(this.fNowPrice, 4);
        jceBuffer.writeDouble(this.fChg, 5);
        jceBuffer.writeDouble(this.fChange, 6);
        // Each trend is optional. For example, an object with only fDayMFlowTrend set writes tag 7
        // and omits tags 8, 9 and 10.
        if (this.fDayMFlowTrend != null) {
            jceBuffer.writeStruct(this.fDayMFlowTrend, 7);
        }
        if (this.f3DayMFlowTrend != null) {
            jceBuffer.writeStruct(this.f3DayMFlowTrend, 8);
        }
        if (this.f5DayMFlowTrend != null) {
            jceBuffer.writeStruct(this.f5DayMFlowTrend, 9);
        }
        if (this.f10DayMFlowTrend != null) {
            jceBuffer.writeStruct(this.f10DayMFlowTrend, 10);
        }
        // Tags run in ascending order from 0 to 18, even where that differs from the order the
        // fields are declared in. Every tag number here must match readFrom, or values land in the
        // wrong fields.
        jceBuffer.writeByte(this.bTransactionStatus, 11);
        if (this.f3MinMFlowTrend != null) {
            jceBuffer.writeStruct(this.f3MinMFlowTrend, 12);
        }
        if (this.f5MinMFlowTrend != null) {
            jceBuffer.writeStruct(this.f5MinMFlowTrend, 13);
        }
        if (this.ztData != null) {
            jceBuffer.writeStruct(this.ztData, 14);
        }
        if (this.leadBlock != null) {
            jceBuffer.writeStruct(this.leadBlock, 15);
        }
        if (this.f10MinMFlowTrend != null) {
            jceBuffer.writeStruct(this.f10MinMFlowTrend, 16);
        }
        if (this.f30MinMFlowTrend != null) {
            jceBuffer.writeStruct(this.f30MinMFlowTrend, 17);
        }
        if (this.f60MinMFlowTrend != null) {
            jceBuffer.writeStruct(this.f60MinMFlowTrend, 18);
        }
        // This closes the struct after the last tag, 18.
        jceBuffer.endWrite();
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // Every tag is read with the required flag false, so no single tag is mandatory. The
        // current value is passed as the default for each primitive.
        this.shtSetcode = jceInputStream.readShort(this.shtSetcode, 0, false);
        this.sCode = jceInputStream.readString(1, false);
        this.sName = jceInputStream.readString(2, false);
        this.iType = jceInputStream.readInt(this.iType, 3, false);
        this.fNowPrice = jceInputStream.readDouble(this.fNowPrice, 4, false);
        this.fChg = jceInputStream.readDouble(this.fChg, 5, false);
        this.fChange = jceInputStream.readDouble(this.fChange, 6, false);
        // The static template goes in and the returned struct is cast back to HMFlowTrend. Tags 7
        // to 10, 12, 13 and 16 to 18 all use HMFlowTrend templates, while 14 and 15 use SZTData
        // and BlockBasicInfo.
        this.fDayMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_fDayMFlowTrend, 7, false);
        this.f3DayMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f3DayMFlowTrend, 8, false);
        this.f5DayMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f5DayMFlowTrend, 9, false);
        this.f10DayMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f10DayMFlowTrend, 10, false);
        this.bTransactionStatus = jceInputStream.readByte(this.bTransactionStatus, 11, false);
        this.f3MinMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f3MinMFlowTrend, 12, false);
        this.f5MinMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f5MinMFlowTrend, 13, false);
        this.ztData = (SZTData)jceInputStream.readStruct(HMFlowRank.cache_ztData, 14, false);
        this.leadBlock = (BlockBasicInfo)jceInputStream.readStruct(HMFlowRank.cache_leadBlock, 15, false);
        this.f10MinMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f10MinMFlowTrend, 16, false);
        this.f30MinMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f30MinMFlowTrend, 17, false);
        this.f60MinMFlowTrend = (HMFlowTrend)jceInputStream.readStruct(HMFlowRank.cache_f60MinMFlowTrend, 18, false);
        // This is recorded last so that a later writeTo reproduces the precision of the stream
        // this object came from.
        this._jce_double_precision_ = jceInputStream.isDoublePrecision();
    }
    
    public HMFlowRank() {
    }
    
    /**
     * Stores every argument as given, nulls included. Structs are kept by reference, so later
     * changes to them show up in the next writeTo.
     */
    public HMFlowRank(final short shtSetcode, final String sCode, final String sName, final int iType, final double fNowPrice, final double fChg, final double fChange, final HMFlowTrend fDayMFlowTrend, final HMFlowTrend f3DayMFlowTrend, final HMFlowTrend f5DayMFlowTrend, final HMFlowTrend f10DayMFlowTrend, final byte bTransactionStatus, final HMFlowTrend f3MinMFlowTrend, final HMFlowTrend f5MinMFlowTrend, final SZTData ztData, final BlockBasicInfo leadBlock, final HMFlowTrend f10MinMFlowTrend, final HMFlowTrend f30MinMFlowTrend, final HMFlowTrend f60MinMFlowTrend) {
        this.shtSetcode = shtSetcode;
        this.sCode = sCode;
        this.sName = sName;
        this.iType = iType;
        this.fNowPrice = fNowPrice;
        this.fChg = fChg;
        this.fChange = fChange;
        this.fDayMFlowTrend = fDayMFlowTrend;
        this.f3DayMFlowTrend = f3DayMFlowTrend;
        this.f5DayMFlowTrend = f5DayMFlowTrend;
        this.f10DayMFlowTrend = f10DayMFlowTrend;
        this.bTransactionStatus = bTransactionStatus;
        this.f3MinMFlowTrend = f3MinMFlowTrend;
        this.f5MinMFlowTrend = f5MinMFlowTrend;
        this.ztData = ztData;
        this.leadBlock = leadBlock;
        this.f10MinMFlowTrend = f10MinMFlowTrend;
        this.f30MinMFlowTrend = f30MinMFlowTrend;
        this.f60MinMFlowTrend = f60MinMFlowTrend;
    }
    
    @Override
    public void display(final StringBuilder sb, final int n) {
    }
}
