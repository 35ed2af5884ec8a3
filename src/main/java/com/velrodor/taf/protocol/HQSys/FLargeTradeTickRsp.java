/*
 * Response wrapping an array of FLargeTradeInfo at tag 1: readFrom decodes the list through a
 * one-element prototype array, and writeTo omits the tag when the list is null.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

public final class FLargeTradeTickRsp extends JceStruct {
    public FLargeTradeTickRsp() {
        vlist=null;
    }

    public FLargeTradeTickRsp(FLargeTradeInfo[] vlist) {
        this.vlist=null;
        this.vlist = vlist;
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }


    public FLargeTradeInfo[] vlist;

    /**
     * The single element gives read the element type to build for each entry; the array is static,
     * so changing its content affects reads in every instance.
     */
    static FLargeTradeInfo[] cache_vlist = new FLargeTradeInfo[1];

    static {
        cache_vlist[0] = new FLargeTradeInfo();
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        jceInputStream.beginRead();
        vlist = (FLargeTradeInfo[]) jceInputStream.read(cache_vlist, 1, false);
        _jce_double_precision_ = jceInputStream.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer jceOutputStream) {
        jceOutputStream.setDoublePrecision(_jce_double_precision_);
        if (null != this.vlist) {
            jceOutputStream.write(vlist, 1);
        }

        jceOutputStream.endWrite();
    }
}
