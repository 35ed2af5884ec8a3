/*
 * Carries a rank-list reply: readFrom fills the fields from tags 1 to 5, all read as optional, and
 * writeTo emits the same tags, skipping only a null vRankList. No tag 0 is used. The full
 * constructor takes its arguments in tag order, vRankList first.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 排行榜响应(rank)
 */
public final class FRankTopRsp extends JceStruct {

    /**
     * One-element array whose single FRankTopInfo tells the stream the element type of the list at
     * tag 1; its length of 1 says nothing about how many entries a reply holds.
     */
    static FRankTopInfo[] cache_vRankList;

    static {
        cache_vRankList = new FRankTopInfo[1];
        cache_vRankList[0] = new FRankTopInfo();
    }

    // 交易状态
    public byte bTransactionStatus = 0;

    //排序数据个数
    public int iTotalSize = 0;

    //交易时间
    public int iTradeTime = 0;

    //交易日期
    public int iTradeDate = 0;

    //排序后的结果
    public FRankTopInfo[] vRankList = null;

    public FRankTopRsp() {
    }

    public FRankTopRsp(FRankTopInfo[] vRankList, byte bTransactionStatus, int iTotalSize, int iTradeTime, int iTradeDate) {
        this.vRankList = vRankList;
        this.bTransactionStatus = bTransactionStatus;
        this.iTotalSize = iTotalSize;
        this.iTradeTime = iTradeTime;
        this.iTradeDate = iTradeDate;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();

        vRankList = (FRankTopInfo[]) _is.read(cache_vRankList, 1, false);

        bTransactionStatus = _is.read(this.bTransactionStatus, 2, false);

        iTotalSize = _is.read(this.iTotalSize, 3, false);

        iTradeTime = _is.read(this.iTradeTime, 4, false);

        iTradeDate = _is.read(this.iTradeDate, 5, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (vRankList != null) {
            _os.write(vRankList, 1);
        }

        // Written unconditionally, so a reply built with the no-arg constructor still sends 0 for
        // each of tags 2 to 5.
        _os.write(bTransactionStatus, 2);

        _os.write(iTotalSize, 3);

        _os.write(iTradeTime, 4);

        _os.write(iTradeDate, 5);

        _os.endWrite();
    }
}
