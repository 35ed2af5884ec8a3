/*
 * Response holding an int code at tag 0 and a String array, vtUids, at tag 1, under the same tags
 * in both directions.
 */
package com.velrodor.taf.protocol.SA;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
*<p>获取关注该股票的用户响应接口
*/

public final class GetStockUserRsp extends JceStruct {

    public GetStockUserRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        iCode = _is.read(iCode, 0, false);
        // No cast: the String[] sample selects an overload that returns String[].
        vtUids = _is.read(cache_vtUids, 1, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(iCode, 0);
        // A null array is left out; the code is always written.
        if (null != vtUids) {
            _os.write(vtUids, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    public GetStockUserRsp(int iCode, String[] vtUids) {
        this.iCode = iCode;
        this.vtUids = vtUids;
    }

    /**
     * iCode defaults to 0 here, while the message responses start theirs at -1.
     */
    public int iCode = 0;
    public String vtUids[] = null;

    // Sample value that gives the reader the element type of vtUids
    static String cache_vtUids[];

    static  {
        cache_vtUids = new String[1];
        cache_vtUids[0] = "";
    }

}
