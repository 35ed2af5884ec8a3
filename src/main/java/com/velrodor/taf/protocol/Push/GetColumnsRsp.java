/*
 * Reply to a column list request: an error code, an error message, an array of ColumnInfo and the
 * MD5 of the column details at tags 0 to 3. readFrom decodes the array with the shared one-element
 * cache_columns array. writeTo always writes the code and writes the message, array and MD5 only
 * when non-null.
 */
package com.velrodor.taf.protocol.Push;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取分栏列表返回
 */
public final class GetColumnsRsp extends JceStruct {

    /**
     * 返回error code
     */
    public int iRet = 0;

    /**
     * 错误信息
     */
    public String message = "";

    /**
     * 分栏列表
     */
    public ColumnInfo[] columns = null;

    /**
     * 分栏详情的md5
     */
    public String sColumnMD5 = "";

    @Override
    public void readFrom(JceInputStream _ios) {
        _ios.beginRead();
        this.iRet = _ios.read(this.iRet, 0, false);
        this.message = _ios.readString(1, false);
        // columns starts null, so cache_columns is passed to read in its place to supply the
        // element type. The result is cast to ColumnInfo[].
        this.columns = (ColumnInfo[]) _ios.read(cache_columns, 2, false);
        this.sColumnMD5 = _ios.readString(3, false);
        _jce_double_precision_ = _ios.endRead();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.beginWrite(_jce_double_precision_);
        _os.write(this.iRet, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        // A null columns array omits tag 2, while a zero-length array is non-null and is still
        // written.
        if (null != this.columns) {
            _os.write(this.columns, 2);
        }
        if (null != this.sColumnMD5) {
            _os.write(this.sColumnMD5, 3);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

    public GetColumnsRsp() {

    }

    /**
     * Parameters follow tag order 0 through 3, and a null array or string passed here is later
     * left out by writeTo.
     */
    public GetColumnsRsp(int iRet, String message, ColumnInfo[] columns, String sColumnMD5) {
        this.iRet = iRet;
        this.message = message;
        this.columns = columns;
        this.sColumnMD5 = sColumnMD5;
    }

    /**
     * Built once when the class loads; its single default ColumnInfo is the element that gives
     * read the array's element type.
     */
    static ColumnInfo[] cache_columns = new ColumnInfo[1];

    static {
        cache_columns[0] = new ColumnInfo();
    }
}
