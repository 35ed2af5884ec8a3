/*
 * Combines an FBlockBasicInfo at tag 0 with two FBlcokStkSimpData values at tags 1 and 2. The
 * second and third fields share a type and are told apart only by their tags, so swapping tags 1
 * and 2 on one side would silently swap the two values on the other.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlockBasicData extends JceStruct {

    public FBlockBasicInfo stBlkBasic = null;

    public FBlcokStkSimpData stZtStk = null;

    public FBlcokStkSimpData stUnZtStk = null;

    public FBlockBasicData() {
    }

    public FBlockBasicData(FBlockBasicInfo stBlkBasic, FBlcokStkSimpData stZtStk, FBlcokStkSimpData stUnZtStk) {
        this.stBlkBasic = stBlkBasic;
        this.stZtStk = stZtStk;
        this.stUnZtStk = stUnZtStk;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.stBlkBasic = (FBlockBasicInfo) jceInputStream.read(cache_stBlkBasic, 0, false);
        // stZtStk and stUnZtStk are decoded against separate templates of the same class, one per
        // tag.
        this.stZtStk = (FBlcokStkSimpData) jceInputStream.read(cache_stZtStk, 1, false);
        this.stUnZtStk = (FBlcokStkSimpData) jceInputStream.read(cache_stUnZtStk, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.stBlkBasic != null) {
            jceBuffer.write(this.stBlkBasic, 0);
        }
        if (this.stZtStk != null) {
            jceBuffer.write(this.stZtStk, 1);
        }
        // A null here leaves tag 2 out of the output entirely.
        if (this.stUnZtStk != null) {
            jceBuffer.write(this.stUnZtStk, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static FBlockBasicInfo cache_stBlkBasic = new FBlockBasicInfo();

    static FBlcokStkSimpData cache_stZtStk = new FBlcokStkSimpData();

    static FBlcokStkSimpData cache_stUnZtStk = new FBlcokStkSimpData();
}
