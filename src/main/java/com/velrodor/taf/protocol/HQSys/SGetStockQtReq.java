/*
 * Request pairing client info at tag 0 with an array of stock keys at tag 1, encoded and decoded
 * with the JCE stream classes. Both fields are optional on read and skipped on write when null.
 * The static cache_ fields are shared templates that give the reader the struct class and the
 * array element type.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 获取行情请求
 */
public final class SGetStockQtReq extends JceStruct {
    static ClientInfo cache_stClientInfo;
    /**
     * Template array whose single String element tells readStringArray the element type.
     */
    static String[] cache_vStock;

    /**
     * 客户端信息
     */
    public ClientInfo stClientInfo = null;

    /**
     * 键值为market_code,如’600001‘
     */
    public String[] vStock = null;

    static {
        cache_stClientInfo = new ClientInfo();
        cache_vStock = new String[1];
        cache_vStock[0] = "";
    }

    public SGetStockQtReq() {

    }

    public SGetStockQtReq(ClientInfo stClientInfo, String[] vStock) {
        this.stClientInfo = stClientInfo;
        this.vStock = vStock;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();

        // cache_stClientInfo tells readStruct which class to build for tag 0; the read is not
        // required.
        stClientInfo = (ClientInfo) _is.readStruct(cache_stClientInfo, 0, false);

        vStock = _is.readStringArray(cache_vStock, 1, false);

        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        // Restores the precision captured by readFrom before writing, keeping it across a decode
        // and re-encode.
        _os.setDoublePrecision(_jce_double_precision_);

        if (null != stClientInfo) {
            _os.writeStruct(stClientInfo, 0);
        }

        // A null vStock is skipped, so a request built with only client info encodes tag 0 alone.
        if (null != vStock) {
            _os.writeArray(vStock, 1);
        }
        _os.endWrite();
    }

    @Override
    public void display(StringBuilder _os, int _level) {

    }

}
