/*
 * Carries a rank-list request as a tagged JCE struct: readFrom decodes tags 0 to 4 into the public
 * fields and writeTo encodes them under the same tags, so the tag numbers in both methods must
 * stay in step with each other and with the peer. The header at tag 0 is optional on both sides.
 * Tags 1 and 2 are the only ones read with the required flag set; the rest are read as optional.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 排行榜请求(rank)
 */
public final class FRankTopReq extends JceStruct {

    /**
     * Shared static prototype handed to the stream so it knows which struct type to decode at tag
     * 0; it is not the request's own header.
     */
    static HeaderInfo cache_stHeader = new HeaderInfo();

    static int cache_eSortType = 0;

    static int cache_eSortColumn = 0;

    static int cache_eBlockType = 0;


    // 请求头
    public HeaderInfo stHeader = null;

    // 类型
    public int eSortType = 0;

    //排序字段
    public int eSortColumn = 0;

    // 请求数量
    public int shtNum = 0;

    // 板块类型
    public int eBlockType = 0;


    public FRankTopReq() {
    }

    public FRankTopReq(HeaderInfo stHeader, int eSortType, int eSortColumn, int shtNum, int eBlockType) {
        this.stHeader = stHeader;
        this.eSortType = eSortType;
        this.eSortColumn = eSortColumn;
        this.shtNum = shtNum;
        this.eBlockType = eBlockType;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();

        stHeader = (HeaderInfo) _is.read(cache_stHeader, 0, false);

        // Required on read, and writeTo always emits it, so a request built with the no-arg
        // constructor still sends 0 here.
        eSortType = _is.read(this.eSortType, 1, true);

        eSortColumn = _is.read(this.eSortColumn, 2, true);

        shtNum = _is.read(this.shtNum, 3, false);

        eBlockType = _is.read(this.eBlockType, 4, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (stHeader != null) {
            _os.write(stHeader, 0);
        }

        _os.write(eSortType, 1);

        _os.write(eSortColumn, 2);

        _os.write(shtNum, 3);

        _os.write(eBlockType, 4);

        _os.endWrite();
    }
}
