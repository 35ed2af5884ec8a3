/*
 * Carries an array of FBlkUnuActTagInfo entries under tag 0 and a refresh time under tag 1 through
 * the tagged encoding of JceStruct. readFrom and writeTo use the same tag numbers, so an instance
 * written on one side can be read back field for field on the other.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlkUnuActFlagRsp extends JceStruct {

    public FBlkUnuActTagInfo[] vecBlkUnuActTag = null;

    public long lRefreshTime = 0;

    public FBlkUnuActFlagRsp() {
    }

    public FBlkUnuActFlagRsp(FBlkUnuActTagInfo[] vecBlkUnuActTag, long lRefreshTime) {
        this.vecBlkUnuActTag = vecBlkUnuActTag;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        // The static one-element array is the template handed to read; it fixes the element type
        // that read builds, and the cast to FBlkUnuActTagInfo[] relies on it.
        this.vecBlkUnuActTag = (FBlkUnuActTagInfo[]) jceInputStream.read(cache_vecBlkUnuActTag, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null array writes nothing for tag 0, while an empty array is still written; the long
        // at tag 1 is written in every case, zero included.
        if (this.vecBlkUnuActTag != null) {
            jceBuffer.write(this.vecBlkUnuActTag, 0);
        }
        jceBuffer.write(this.lRefreshTime, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    /**
     * Filled once at class load with a single default element, so read always gets a template.
     */
    static FBlkUnuActTagInfo[] cache_vecBlkUnuActTag = new FBlkUnuActTagInfo[1];

    static {
        cache_vecBlkUnuActTag[0] = new FBlkUnuActTagInfo();
    }
}
