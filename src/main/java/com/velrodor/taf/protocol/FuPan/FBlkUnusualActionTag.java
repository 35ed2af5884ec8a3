/*
 * Pairs an int date at tag 0 with an array of FBlkUnuActTagInfo at tag 1. The date is always
 * written, the array only when non-null, and both are optional when read back.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlkUnusualActionTag extends JceStruct {

    public int nDate = 0;

    public FBlkUnuActTagInfo[] vecBlkUnuActTagInfo = null;

    public FBlkUnusualActionTag() {
    }

    public FBlkUnusualActionTag(int nDate, FBlkUnuActTagInfo[] vecBlkUnuActTagInfo) {
        this.nDate = nDate;
        this.vecBlkUnuActTagInfo = vecBlkUnuActTagInfo;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.nDate = jceInputStream.read(this.nDate, 0, false);
        // The static one-element array built at class load supplies the element type; read's
        // result is cast to FBlkUnuActTagInfo[] and replaces the field.
        this.vecBlkUnuActTagInfo = (FBlkUnuActTagInfo[]) jceInputStream.read(cache_vecBlkUnuActTagInfo, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        jceBuffer.write(this.nDate, 0);
        if (this.vecBlkUnuActTagInfo != null) {
            jceBuffer.write(this.vecBlkUnuActTagInfo, 1);
        }
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Shared by all instances, so any change to its element affects the template every later read
     * uses.
     */
    static FBlkUnuActTagInfo[] cache_vecBlkUnuActTagInfo = new FBlkUnuActTagInfo[1];

    static {
        cache_vecBlkUnuActTagInfo[0] = new FBlkUnuActTagInfo();
    }
}
