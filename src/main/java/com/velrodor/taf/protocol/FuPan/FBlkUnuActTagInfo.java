/*
 * Bundles a time value, one FUnuActInfo and one FBlockSimpleInfo under tags 0, 1 and 2, and is the
 * element type of the arrays in FBlkUnuActFlagRsp and FBlkUnusualActionTag. The long is always
 * written, while each nested struct is written only when non-null.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlkUnuActTagInfo extends JceStruct {

    public long lUnuActTime = 0;

    public FUnuActInfo stUnuActInfo = null;

    public FBlockSimpleInfo block = null;

    public FBlkUnuActTagInfo() {
    }

    public FBlkUnuActTagInfo(long lUnuActTime, FUnuActInfo stUnuActInfo, FBlockSimpleInfo block) {
        this.lUnuActTime = lUnuActTime;
        this.stUnuActInfo = stUnuActInfo;
        this.block = block;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.lUnuActTime = jceInputStream.read(this.lUnuActTime, 0, false);
        // The two nested reads use separate static templates, one per declared field type.
        this.stUnuActInfo = (FUnuActInfo) jceInputStream.read(cache_stUnuActInfo, 1, false);
        this.block = (FBlockSimpleInfo) jceInputStream.read(cache_block, 2, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.lUnuActTime, 0);
        if (this.stUnuActInfo != null) {
            jceBuffer.write(this.stUnuActInfo, 1);
        }
        if (this.block != null) {
            jceBuffer.write(this.block, 2);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Built once at class load and shared by all instances; the casts after each read assume read
     * returns the template's type.
     */
    static FUnuActInfo cache_stUnuActInfo = new FUnuActInfo();

    static FBlockSimpleInfo cache_block = new FBlockSimpleInfo();
}
