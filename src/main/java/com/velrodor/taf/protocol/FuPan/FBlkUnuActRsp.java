/*
 * Response carrying an array of FBlkUnuActDetailInfo under tag 0 and a refresh time under tag 1,
 * with the same layout as FBlkUnuActFlagRsp but a different element type. writeTo sets the
 * buffer's double precision, writes the fields that are present in tag order, then calls endWrite;
 * readFrom calls beginRead, reads the fields and copies the stream's precision back last.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBlkUnuActRsp extends JceStruct {

    public FBlkUnuActDetailInfo[] vecBlkUnuActDetail = null;

    public long lRefreshTime = 0;

    public FBlkUnuActRsp() {
    }

    public FBlkUnuActRsp(FBlkUnuActDetailInfo[] vecBlkUnuActDetail, long lRefreshTime) {
        this.vecBlkUnuActDetail = vecBlkUnuActDetail;
        this.lRefreshTime = lRefreshTime;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        this.vecBlkUnuActDetail = (FBlkUnuActDetailInfo[]) jceInputStream.read(cache_vecBlkUnuActDetail, 0, false);
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceBuffer) {
        jceBuffer.setDoublePrecision(_jce_double_precision_);
        // A null array leaves tag 0 out of the output; an empty array is still written.
        if (this.vecBlkUnuActDetail != null) {
            jceBuffer.write(this.vecBlkUnuActDetail, 0);
        }
        jceBuffer.write(this.lRefreshTime, 1);
        jceBuffer.endWrite();
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    static FBlkUnuActDetailInfo[] cache_vecBlkUnuActDetail = new FBlkUnuActDetailInfo[1];

    static {
        cache_vecBlkUnuActDetail[0] = new FBlkUnuActDetailInfo();
    }
}
