/*
 * Wraps two nested structs, an FBlockBasicData at tag 0 and an FZTStkNumTsInfo at tag 1, and is
 * the element type of FBlockZTStkNumTs's array. Both fields are optional on the wire: readFrom
 * reads them with the not-required flag, and writeTo skips whichever one is null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockZTStkNumTsInfo extends JceStruct {
    public  FBlockBasicData stBlkBasic = null;
    public  FZTStkNumTsInfo stZtStkNum = null;
    static  FBlockBasicData cache_stBlkBasic = new  FBlockBasicData();
    static  FZTStkNumTsInfo cache_stZtStkNum = new  FZTStkNumTsInfo();

    public FBlockZTStkNumTsInfo() {
    }

    public FBlockZTStkNumTsInfo(FBlockBasicData stBlkBasic, FZTStkNumTsInfo stZtStkNum) {
        this.stBlkBasic = stBlkBasic;
        this.stZtStkNum = stZtStkNum;
    }

    @Override
    public void readFrom(JceInputStream input) {
        input.beginRead();
        // Both cache objects are static and shared by all instances, and they serve only as
        // templates that tell the reader which struct to build.
        this.stBlkBasic = (FBlockBasicData)input.read(cache_stBlkBasic, 0, false);
        this.stZtStkNum = (FZTStkNumTsInfo)input.read(cache_stZtStkNum, 1, false);
        // Stores the input's precision setting so that writeTo can restore it before its first
        // write.
        this._jce_double_precision_ = input.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer output) {
        output.setDoublePrecision(this._jce_double_precision_);
        if (this.stBlkBasic != null) {
            output.write(this.stBlkBasic, 0);
        }

        if (this.stZtStkNum != null) {
            output.write(this.stZtStkNum, 1);
        }

        output.endWrite();
    }

    @Override
    public void display(StringBuilder builder, int level) {
    }
}
