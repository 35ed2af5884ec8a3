/*
 * Holds two strings, a width and a height, and a raw byte array under tags 1 to 5; tag 0 is
 * unused. readFrom reads every tag as optional. writeTo skips the two strings and the byte array
 * when they are null but always writes the two ints. The byte array's content is not parsed here.
 */
package com.velrodor.taf.protocol.HQSys;

import com.velrodor.taf.wup.jce.JceBuffer;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceStruct;

/**
 * 因子
 */
public final class FactorInfo extends JceStruct {

    /**
     * One-byte array passed to the stream to mark tag 5 as a byte array.
     */
    static byte[] cache_vJceBuf;

    static {
        cache_vJceBuf = new byte[1];
        cache_vJceBuf[0] = 0;
    }

    //因子类型
    public String strJceBuf = "";

    //因子地址
    public String strUrl = "";

    public int intWidth = 0;

    public int intHeight = 0;

    //因子数据
    public byte[] vJceBuf = null;

    public FactorInfo() {
    }

    public FactorInfo(String strJceBuf, String strUrl, int intWidth, int intHeight, byte[] vJceBuf) {
        this.strJceBuf = strJceBuf;
        this.strUrl = strUrl;
        this.intWidth = intWidth;
        this.intHeight = intHeight;
        this.vJceBuf = vJceBuf;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.startRead();
        this.strJceBuf = _is.readString(1, false);
        this.strUrl = _is.readString(2, false);
        this.intWidth = _is.read(this.intWidth, 3, false);
        this.intHeight = _is.read(this.intHeight, 4, false);
        this.vJceBuf = _is.read(cache_vJceBuf, 5, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceBuffer _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        if (this.strJceBuf != null) {
            _os.write(this.strJceBuf, 1);
        }
        if (this.strUrl != null) {
            _os.write(this.strUrl, 2);
        }
        // The ints go out even when they are 0, so a receiver cannot tell an unset size from a
        // zero one.
        _os.write(this.intWidth, 3);
        _os.write(this.intHeight, 4);
        if (this.vJceBuf != null) {
            _os.write(this.vJceBuf, 5);
        }
        _os.endWrite();
    }
}
