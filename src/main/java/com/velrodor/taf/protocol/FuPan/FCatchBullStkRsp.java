/*
 * Response carrying three arrays of FSimpleZTStockInfo at tags 0, 1 and 2, plus a long refresh
 * time at tag 3. writeTo drops any null array and always writes lRefreshTime, so an instance whose
 * three arrays are all null encodes only tag 3. readFrom reads the tags in the same ascending
 * order.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

/**
 * 抓牛股回馈消息
 */
public final class FCatchBullStkRsp extends JceStruct {
    static FSimpleZTStockInfo[] cache_vecZtStk = new FSimpleZTStockInfo[1];
    static FSimpleZTStockInfo[] cache_vecFbStk;
    static FSimpleZTStockInfo[] cache_vecSnStk;

    public FSimpleZTStockInfo[] vecZtStk = null;

    public FSimpleZTStockInfo[] vecFbStk = null;

    public FSimpleZTStockInfo[] vecSnStk = null;

    public long lRefreshTime = 0;

    static {
        // Each of the three templates ends up as a length-one array holding its own fresh
        // FSimpleZTStockInfo, which gives read the element type for its tag.
        cache_vecZtStk[0] = new FSimpleZTStockInfo();
        cache_vecFbStk = new FSimpleZTStockInfo[1];
        cache_vecFbStk[0] = new FSimpleZTStockInfo();
        cache_vecSnStk = new FSimpleZTStockInfo[1];
        cache_vecSnStk[0] = new FSimpleZTStockInfo();
    }

    public FCatchBullStkRsp() {

    }

    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.startRead();
        this.vecZtStk = (FSimpleZTStockInfo[]) jceInputStream.read(cache_vecZtStk, 0, false);
        this.vecFbStk = (FSimpleZTStockInfo[]) jceInputStream.read(cache_vecFbStk, 1, false);
        this.vecSnStk = (FSimpleZTStockInfo[]) jceInputStream.read(cache_vecSnStk, 2, false);
        // Because writeTo always writes tag 3, a value survives a round trip through writeTo and
        // then readFrom.
        this.lRefreshTime = jceInputStream.read(this.lRefreshTime, 3, false);
        _jce_double_precision_ = jceInputStream.endRead();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.startWrite(_jce_double_precision_);
        if (this.vecZtStk != null) {
            jceOutputStream.write(this.vecZtStk, 0);
        }
        if (this.vecFbStk != null) {
            jceOutputStream.write(this.vecFbStk, 1);
        }
        if (this.vecSnStk != null) {
            jceOutputStream.write(this.vecSnStk, 2);
        }
        jceOutputStream.write(this.lRefreshTime, 3);
        jceOutputStream.endWrite();
    }

    /**
     * Keeps the three array references as given, with no copying and no null check; a null here
     * just omits that tag on write.
     */
    public FCatchBullStkRsp(FSimpleZTStockInfo[] vecZtStk, FSimpleZTStockInfo[] vecFbStk, FSimpleZTStockInfo[] vecSnStk, long lRefreshTime) {
        this.vecZtStk = vecZtStk;
        this.vecFbStk = vecFbStk;
        this.vecSnStk = vecSnStk;
        this.lRefreshTime = lRefreshTime;
    }
}
