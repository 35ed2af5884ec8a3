/*
 * Combines an int date with three FMakeMoneyIndexInfo sub-structs at tags 0 to 3. Each nested
 * struct has its own static prototype that readFrom passes to the stream, and writeTo writes a
 * nested struct only when its field is non-null. Tag 0 therefore always appears in the output,
 * while any of tags 1 to 3 may be missing.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FMakeMoneyEffect extends JceStruct {

    /**
     * Three separate prototypes, one per tag, all of the same class and shared by every instance.
     */
    static FMakeMoneyIndexInfo cache_SHInfo = new FMakeMoneyIndexInfo();
    static FMakeMoneyIndexInfo cache_SZInfo = new FMakeMoneyIndexInfo();
    static FMakeMoneyIndexInfo cache_SHSZInfo = new FMakeMoneyIndexInfo();

    public FMakeMoneyEffect() {
    }

    public int nDate=0;
    /**
     * The no-arg constructor leaves all three sub-structs null, so writing a fresh instance
     * outputs only nDate at tag 0.
     */
    public FMakeMoneyIndexInfo SHInfo=null;
    public FMakeMoneyIndexInfo SZInfo=null;
    public FMakeMoneyIndexInfo SHSZInfo=null;
    public FMakeMoneyEffect(int nDate,FMakeMoneyIndexInfo SHInfo,FMakeMoneyIndexInfo SZInfo,FMakeMoneyIndexInfo SHSZInfo) {
        this.nDate=nDate;
        this.SHInfo=SHInfo;
        this.SZInfo=SZInfo;
        this.SHSZInfo=SHSZInfo;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        nDate=jceInputStream.read(nDate, 0, false);
        // The cast matches the prototype's class, and the returned object replaces whatever the
        // field held before the call.
        SHInfo=(FMakeMoneyIndexInfo)jceInputStream.read(cache_SHInfo, 1, false);
        SZInfo=(FMakeMoneyIndexInfo)jceInputStream.read(cache_SZInfo, 2, false);
        SHSZInfo=(FMakeMoneyIndexInfo)jceInputStream.read(cache_SHSZInfo, 3, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        jceOutputStream.write(nDate,0);
        // Each guard is independent, so one sub-struct can be null while the others are still
        // written.
        if(null != this.SHInfo) {
            jceOutputStream.write(this.SHInfo,1);
        }

        if(null != this.SZInfo) {
            jceOutputStream.write(this.SZInfo,2);
        }

        if(null != this.SHSZInfo) {
            jceOutputStream.write(this.SHSZInfo,3);
        }

        jceOutputStream.endWrite();
    }
}
