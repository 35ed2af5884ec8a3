/*
 * Pairs one FBlockSimpleInfo at tag 0 with an array of FUnuActInfo at tag 1 and moves them through
 * the tagged encoding. Both fields are optional when reading and are skipped on write when null,
 * so a message may hold either one, both or neither.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlkUnuActInfo extends JceStruct {

    public FBlockSimpleInfo block = null;

    public FUnuActInfo[] vecUnuActInfo = null;

    public FBlkUnuActInfo() {
    }

    public FBlkUnuActInfo(FBlockSimpleInfo block, FUnuActInfo[] vecUnuActInfo) {
        this.block = block;
        this.vecUnuActInfo = vecUnuActInfo;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // cache_block and cache_vecUnuActInfo act as read templates: the object passed in fixes
        // the type that read decodes, and each cast on the left depends on that type.
        this.block = (FBlockSimpleInfo) jceInputStream.read(cache_block, 0, false);
        this.vecUnuActInfo = (FUnuActInfo[]) jceInputStream.read(cache_vecUnuActInfo, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        if (this.block != null) {
            jceBuffer.write(this.block, 0);
        }
        if (this.vecUnuActInfo != null) {
            jceBuffer.write(this.vecUnuActInfo, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static FBlockSimpleInfo cache_block = new FBlockSimpleInfo();

    static FUnuActInfo[] cache_vecUnuActInfo = new FUnuActInfo[1];

    static {
        cache_vecUnuActInfo[0] = new FUnuActInfo();
    }
}
