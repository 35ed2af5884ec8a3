/*
 * Request with a header, an int array of pool types, a long refresh time and an int trading date
 * under tags 0 to 3. The type list is a primitive array, so unlike the struct arrays in this
 * package its decoded result needs no cast. The two scalar fields are written on every call.
 */
package com.velrodor.taf.protocol.FuPan;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceBuffer;

public final class FBatchUnitedStockPoolReq extends JceStruct {

    static com.velrodor.taf.protocol.HQSys.HeaderInfo cache_stHeader = new com.velrodor.taf.protocol.HQSys.HeaderInfo();

    /**
     * Sample int array of length one holding 0, passed to read for tag 1; its element is a
     * primitive, so the static block only sets a value instead of creating an object.
     */
    static int[] cache_vecType = new int[1];
    static {
        cache_vecType[0] = 0;
    }

    /**
     * 公共头部
     */
    public com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader = null;

    /**
     * 个股池类型
     */
    public int vecType[] = null;

    /**
     * 刷新时间
     */
    public long lRefreshTime = 0L;

    /**
     * 交易日
     */
    public int iDate = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.stHeader = (com.velrodor.taf.protocol.HQSys.HeaderInfo) _is.read(cache_stHeader,
                0, false);
        // No cast is needed here because read with an int[] sample returns int[] directly, whereas
        // the struct-array reads in these classes cast their result.
        this.vecType = _is.read(cache_vecType, 1, false);
        this.lRefreshTime = _is.read(this.lRefreshTime, 2, false);
        this.iDate = _is.read(this.iDate, 3, false);
        _jce_double_precision_=_is.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.startWrite(_jce_double_precision_);
        if (this.stHeader != null) {
            _os.write(this.stHeader, 0);
        }
        if (this.vecType != null) {
            _os.write(this.vecType, 1);
        }
        // Refresh time and date go out unconditionally under tags 2 and 3, after the optional
        // header and type list.
        _os.write(this.lRefreshTime, 2);
        _os.write(this.iDate, 3);
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public FBatchUnitedStockPoolReq() {
    }

    /**
     * Keeps the passed vecType array by reference, so changing its entries after construction
     * changes what writeTo sends.
     */
    public FBatchUnitedStockPoolReq(
            com.velrodor.taf.protocol.HQSys.HeaderInfo stHeader, int vecType[],
            long lRefreshTime, int iDate) {
        this.stHeader = stHeader;
        this.vecType = vecType;
        this.lRefreshTime = lRefreshTime;
        this.iDate = iDate;
    }
}
